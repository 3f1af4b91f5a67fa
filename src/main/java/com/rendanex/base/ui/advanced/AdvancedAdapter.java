/*
 * Recycler adapter over a list of Advanced items that it shares by reference with the presenter.
 * Items added or changed there appear after notifyDataSetChanged, with no new adapter needed. Each
 * row is inflated from item_advanced and filled by AdvancedViewHolder.bind from the item at that
 * position.
 */
package com.rendanex.base.ui.advanced;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.rendanex.base.core.ui.BaseAdapter;
import com.rendanex.base.core.ui.BaseViewHolder;
import com.rendanex.base.model.Advanced;
import com.rendanex.colorlock.R;

import java.util.List;

public class AdvancedAdapter extends BaseAdapter<AdvancedAdapter.AdvancedViewHolder> {

    /**
     * The caller's list is stored, not copied, and is read directly on every count and bind call.
     */
    private List<Advanced> advancedList;


    protected AdvancedAdapter(Context context, List<Advanced> advancedList) {
        super(context);
        this.advancedList = advancedList;
    }

    @Override
    public int getItemCount() {
        return advancedList.size();
    }

    @Override
    public void onBindViewHolder(AdvancedViewHolder holder, int position) {
        holder.bind(advancedList.get(position), position);
    }

    @Override
    public AdvancedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_advanced, parent, false);
        return new AdvancedViewHolder(view);
    }

    protected class AdvancedViewHolder extends BaseViewHolder {

        private AppCompatTextView titleView;
        private AppCompatTextView descriptionView;
        private AppCompatImageView statusView;
        private TextView numberView;

        public AdvancedViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            descriptionView = itemView.findViewById(R.id.tv_des);
            statusView = itemView.findViewById(R.id.img_status);
            numberView = itemView.findViewById(R.id.tvNum);
        }

        public void bind(Advanced advanced, int position) {
            titleView.setText(advanced.getTitle());
            descriptionView.setText(advanced.getDescription());
            // The done state is shown only through the status icon's selected flag.
            statusView.setSelected(advanced.isDone());
            // Row numbers are 1-based: position 0 shows "1" and position 2 shows "3".
            numberView.setText(String.valueOf(position + 1));
        }

    }
}
