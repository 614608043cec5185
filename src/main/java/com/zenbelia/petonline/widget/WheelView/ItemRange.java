/*
 * Describes a run of consecutive item indices by its first index and its length; getLast and
 * contains derive from these two values, so a range (3, 4) covers 3 through 6, and with count 0 it
 * contains nothing.
 */
package com.zenbelia.petonline.widget.WheelView;

/**
 * 项目范围
 */
public class ItemRange {
    // 第一项
    private int first;
    // 项目数
    private int count;

    /**
     * 默认构造函数
     */
    public ItemRange() {
        this(0, 0);
    }

    /**
     * 构造函数
     */
    public ItemRange(int first, int count) {
        this.first = first;
        this.count = count;
    }

    /**
     * 获取第一项
     */
    public int getFirst() {
        return first;
    }

    /**
     * 获取最后一项
     */
    public int getLast() {
        return getFirst() + getCount() - 1;
    }

    /**
     * 获取项目数
     */
    public int getCount() {
        return count;
    }

    /**
     * 判断项目是否在范围之内
     */
    public boolean contains(int index) {
        return index >= getFirst() && index <= getLast();
    }

}
