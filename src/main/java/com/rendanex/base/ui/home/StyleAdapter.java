/*
 * Grid adapter for the style lists that holds the caller's list object, so it shows whatever the
 * fragment puts there once notified. Each item is inflated, set to a fixed height computed once in
 * the constructor, then bound with a new badge, a delete icon for owned styles and a thumbnail
 * loaded by Glide.
 */
package com.rendanex.base.ui.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rendanex.base.utils.DisplayUtils;
import com.rendanex.base.core.ui.BaseAdapter;
import com.rendanex.base.core.ui.BaseViewHolder;
import com.rendanex.base.model.CallStyle;
import com.rendanex.colorlock.R;

import java.util.List;

public class StyleAdapter extends BaseAdapter<StyleAdapter.StyleViewHolder> {
    private List<CallStyle> styles;
    private int thumbSize;

    /**
     * The integer height math runs left to right. If the screen is 1080 px wide and dpToPx gives
     * 48 for 16 dp, then (1080 - 48) / 2 = 516, 516 * 236 = 121776, and 121776 / 137 truncates to
     * 888 px.
     */
    protected StyleAdapter(Context context, List<CallStyle> list) {
        super(context);

        // Item height for a two-column grid, scaled by a 236:137 height-to-width ratio
        thumbSize = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 16)) / 2 * 236 / 137;
        // Kept by reference, so refills of the fragment's list show up here.
        styles = list;
    }

    @Override
    public int getItemCount() {
        return styles.size();
    }

    @Override
    public void onBindViewHolder(StyleViewHolder holder, int position) {
        holder.bind(getContext(), styles.get(position));
    }

    @Override
    public StyleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_call_style_simple, parent, false);

        return new StyleViewHolder(view, thumbSize);
    }

    static class StyleViewHolder extends BaseViewHolder {
        ImageView thumbView;
        ImageView statusView;
        ImageView deleteView;

        public StyleViewHolder(View itemView, int thumbSize) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.img_thumb);
            statusView = itemView.findViewById(R.id.imgStatus);
            deleteView = itemView.findViewById(R.id.imgDelete);
            // Inflating with the parent and attachToRoot false gives the item layout params, so
            // its height can be set here once per holder.
            itemView.getLayoutParams().height = thumbSize;
        }

        void bind(Context context, CallStyle style) {
            if (style.getStatus() == CallStyle.STATUS_NEW) {
                statusView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE instead of GONE keeps the badge's space, so item layout stays the same
                // for new and old styles.
                statusView.setVisibility(View.INVISIBLE);
            }

            // Delete is offered only for styles the user owns; the tap itself is handled in
            // BaseStyleFragment.
            deleteView.setVisibility(style.isOwner() ? View.VISIBLE : View.GONE);

            com.bumptech.glide.Glide.with(context).load(style.getThumb()).apply(new com.bumptech.glide.request.RequestOptions().centerCrop()).into(thumbView);
        }
    }
}
