package com.rendanex.base.core.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter that keeps its context and an inflater for its rows.
 */
public abstract class BaseAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected final LayoutInflater inflater;
    private final Context context;

    public BaseAdapter(Context context) {
        this.context = context;
        // Built from the same context, so rows inflate with its theme.
        this.inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }
}
