/*
 * Adapts a list of numeric choices to rows of a checkbox and a label with "分钟" appended, for
 * SingleListChoiceActivity. Each row's checked state is read from the activity's selectedMap by
 * position. Each checkbox gets a new SingleListChoiceCheckListener for that position, so the map
 * stays the one record of which row is chosen.
 */
package com.zenbelia.petonline.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenbelia.petonline.R;

import java.util.List;

/**
 * 类名: SingleListChoiceAdapter
 * 说明: 单选项列表适配器
 */
class SingleListChoiceAdapter extends BaseAdapter {

    final SingleListChoiceActivity activity;

    private Context context;                                //环境
    private LayoutInflater inflater;                        //布局加载器
    /**
     * Raw list of choices; each element's toString is shown, and its position is the key into
     * selectedMap.
     */
    List items;

    public SingleListChoiceAdapter(SingleListChoiceActivity activity,
                                   Context context, List items) {
        this.activity = activity;
        this.context = context;
        this.items = items;

        initInflater();
    }

    void initInflater() {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers must go by position, not by id.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SingleListChoiceViewHolder holder = null;

        if (convertView == null) {
            // 列表项XML获取
            convertView = inflater.inflate(R.layout.single_list_choice_item, null);
            holder = new SingleListChoiceViewHolder(activity);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (SingleListChoiceViewHolder) convertView.getTag();
        }

        // A new listener is bound on each call because a recycled row may now show a different
        // position.
        holder.checkBox.setOnClickListener(new SingleListChoiceCheckListener(this, position));
        holder.nameView.setText(items.get(position).toString() + "分钟");
        //刷新用户的选择状态
        holder.checkBox.setChecked((Boolean) activity.selectedMap.get(position));

        return convertView;
    }
}
