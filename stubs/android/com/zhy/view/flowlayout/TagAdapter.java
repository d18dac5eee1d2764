// Stand-in for com.zhy.view.flowlayout.TagAdapter (hongyangAndroid/FlowLayout): supplies one view
// per item to a TagFlowLayout and holds the positions to show as selected at first.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> tagDatas;
    private TagFlowLayout layout;
    private final HashSet<Integer> checkedPosList = new HashSet<Integer>();

    public TagAdapter(List<T> datas) {
        tagDatas = datas;
    }

    void setLayout(TagFlowLayout layout) {
        this.layout = layout;
    }

    public void setSelectedList(Set<Integer> set) {
        checkedPosList.clear();
        if (set != null) {
            checkedPosList.addAll(set);
        }
        if (layout != null) {
            layout.changeAdapter();
        }
    }

    HashSet<Integer> getPreCheckedList() {
        return checkedPosList;
    }

    int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    T getItem(int position) {
        return tagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
