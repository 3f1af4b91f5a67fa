/*
 * Routes taps on a RecyclerView's item views, and on child views whose ids were registered, to one
 * listener along with the item's adapter position. Construction registers the instance as an
 * attach-state listener, so each item view receives the shared click handler when it is attached.
 * The id list is read at attach time, so ids set later reach only items attached after that.
 */
package com.rendanex.base.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports taps on a RecyclerView's items, and on the listed child views of each item, with the
 * item's position.
 */
public class ItemClickSupport implements RecyclerView.OnChildAttachStateChangeListener {

    public interface OnItemChildClickListener {
        void onItemChildClick(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private int[] childIds = new int[0];
    private OnItemChildClickListener listener;

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // findContainingItemView climbs from the tapped view to its item view, so one handler
            // serves both rows and their children; a view no longer inside the list gives null and
            // the tap is dropped.
            View itemView = recyclerView.findContainingItemView(v);
            int position = itemView == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(itemView);
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemChildClick(recyclerView, position, v);
            }
        }
    };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(this);
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
        return this;
    }

    public ItemClickSupport setOnItemChildClickListener(int[] childIds, OnItemChildClickListener listener) {
        this.childIds = childIds;
        return setOnItemChildClickListener(listener);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        view.setOnClickListener(clickListener);
        for (int id : childIds) {
            View child = view.findViewById(id);
            if (child != null) {
                child.setOnClickListener(clickListener);
            }
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
    }
}
