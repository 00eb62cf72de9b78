/*
 * A RecyclerView holder that wraps the given item view and adds nothing else.
 */
package com.obnomex.feature.catalog.presentation.tv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TvEntityViewHolder extends RecyclerView.ViewHolder {
    public TvEntityViewHolder(View view) {
        super(view);
    }
}
