/*
 * Binds each OtherApp to an item_other_app row, showing its title and app content in two TextViews
 * that are found once per holder. The list is the one OtherAppActivity passes in, kept by
 * reference, so its size and order decide the rows.
 */
package com.rendanex.base.ui.other;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendanex.base.core.ui.BaseAdapter;
import com.rendanex.base.core.ui.BaseViewHolder;
import com.rendanex.base.model.OtherApp;
import com.rendanex.colorlock.R;

import java.util.List;

/**
 * One row per other app: its title and description.
 */
public class OtherAppAdapter extends BaseAdapter<OtherAppAdapter.OtherAppViewHolder> {
    private List<OtherApp> apps;

    OtherAppAdapter(Context context, List<OtherApp> apps) {
        super(context);
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public void onBindViewHolder(OtherAppViewHolder holder, int position) {
        holder.title.setText(apps.get(position).getTitle());
        holder.content.setText(apps.get(position).getAppContent());
    }

    @Override
    public OtherAppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        return new OtherAppViewHolder(inflater.inflate(R.layout.item_other_app, parent, false));
    }

    static class OtherAppViewHolder extends BaseViewHolder {
        TextView title;
        TextView content;

        /**
         * The views are looked up once here, so binding a recycled row only sets text.
         */
        OtherAppViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tvAppTitle);
            content = itemView.findViewById(R.id.tvAppContent);
        }
    }
}
