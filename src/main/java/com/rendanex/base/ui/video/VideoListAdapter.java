/*
 * Grid adapter that shows one thumbnail per video path. Tiles are sized so that two columns fill
 * the screen width at a fixed portrait ratio. The tile height is computed once in the constructor
 * from the screen width and applied to each holder as it is created. Binding only loads the image,
 * which Glide scales to fill the tile by center crop.
 */
package com.rendanex.base.ui.video;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import com.rendanex.base.utils.DisplayUtils;
import com.rendanex.base.core.ui.BaseAdapter;
import com.rendanex.base.core.ui.BaseViewHolder;
import com.rendanex.colorlock.R;

import java.util.List;

public class VideoListAdapter extends BaseAdapter<VideoListAdapter.VideoViewHolder>{
    /**
     * The same list object that the activity fills, so its additions show here after
     * notifyDataSetChanged.
     */
    private List<String> paths;
    private int thumbnailHeight;

    protected VideoListAdapter(Context context, List<String> paths) {
        super(context);
        // Two columns; each item keeps a 137:236 width-to-height ratio
        int width = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 16))/2;
        // Multiplying before dividing keeps precision in integer math. For a 1080 px screen where
        // 16 dp is 48 px: width = (1080 - 48) / 2 = 516, and height = 516 * 236 / 137 = 121776 /
        // 137 = 888.
        thumbnailHeight = width *  236 / 137 ;
      this.paths = paths;
    }

    @Override
    public int getItemCount() {
      return paths.size();
    }

    @Override
    public void onBindViewHolder(VideoViewHolder viewHolder, int position) {
      viewHolder.loadThumbnail(getContext(), paths.get(position));
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      View view = inflater.inflate(R.layout.item_video, viewGroup, false);
      // Each new holder gets the fixed height computed in the constructor.
      return new VideoViewHolder(view, thumbnailHeight);
    }

    static class VideoViewHolder extends BaseViewHolder {
      ImageView thumbnail;

      public VideoViewHolder(View itemView, int thumbHeight) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.img_thumb);
        // Since thumbnailHeight never changes after construction, every holder, recycled ones
        // included, keeps the same tile height.
        itemView.getLayoutParams().height = thumbHeight;
      }

      void loadThumbnail(Context context, String path) {
        // Glide ties the load to the context's lifecycle and replaces any earlier request on the
        // same view, so a recycled holder shows its new path rather than a stale image.
        com.bumptech.glide.Glide.with(context)
            .load(path).apply(new RequestOptions().centerCrop())
            .into(thumbnail);
      }
    }
}
