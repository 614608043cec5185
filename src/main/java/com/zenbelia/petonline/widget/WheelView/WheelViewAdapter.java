package com.zenbelia.petonline.widget.WheelView;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * WheelViewAdapter
 */
public interface WheelViewAdapter {
    /**
     * 获取Item的数量
     */
    public int getItemsCount();

    /**
     * 根据index获取对应的Item
     */
    public View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取一个空的Item
     */
    public View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册一个数据观察者
     */
    public void registerDataSetObserver(DataSetObserver observer);

    /**
     * 反注册一个数据观察者
     */
    public void unregisterDataSetObserver(DataSetObserver observer);
}
