/*
 * Plain holder that only wraps an item view; HomeOffLineAdapter uses it.
 */
package com.teltator.home.fragment.main_home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyViewHolder extends RecyclerView.ViewHolder {
    public MyViewHolder(View itemView) {
        super(itemView);

    }
}
