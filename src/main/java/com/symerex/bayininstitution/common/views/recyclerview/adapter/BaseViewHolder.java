/*
 * Holder base whose hooks do nothing until a subclass overrides them. The ViewGroup constructor
 * inflates the row against the parent without attaching it, so RecyclerView can add it itself.
 */
package com.symerex.bayininstitution.common.views.recyclerview.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of BaseRecyclerAdapter: initView once after creation, bindData per item, a click on
 * the row goes to onItemClick, unbindData when the row is recycled.
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    T item;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public void initView(View view) {
    }

    void bind(T item) {
        this.item = item;
        // The lambda reads the field, not the parameter, so a tap always reports the item bound
        // most recently. Setting the field first also lets bindData overrides rely on it.
        itemView.setOnClickListener(v -> onItemClick(this.item));
        bindData(item);
    }

    public void bindData(T item) {
    }

    public void unbindData(T item) {
    }

    public void onItemClick(T item) {
    }
}
