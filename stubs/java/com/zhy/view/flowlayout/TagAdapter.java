/*
 * Stand-in for zhy FlowLayout's TagAdapter (com.zhy.view.flowlayout), which the registries don't
 * serve at the code's API. Only the members the code calls: it makes the view of each tag, and
 * notifyDataChanged() has the TagFlowLayout that shows it make them again.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private Runnable onChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onChanged != null) onChanged.run();
    }

    void setOnChanged(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
