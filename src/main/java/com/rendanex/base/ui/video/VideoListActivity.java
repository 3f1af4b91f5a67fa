/*
 * Lets the user pick a cropped video and returns it to the caller. Saved video paths are read from
 * another app's content provider into a two-column grid, and tapping an item finishes the screen
 * with that path under output_path. Both crop triggers launch the external crop app with request
 * code 1002, and a successful crop result is forwarded to the caller in the same way. When no app
 * handles the crop scheme, a dialog offers to install one.
 */
package com.rendanex.base.ui.video;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendanex.base.utils.ItemClickSupport;
import com.rendanex.base.core.Presenter;
import com.rendanex.base.core.dialog.AlertDialog;
import com.rendanex.base.core.ui.BaseActivity;
import com.rendanex.colorlock.R;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity implements ItemClickSupport.OnItemChildClickListener {

  RecyclerView recyclerView;
  View containerEmpty;

  /**
   * Created in onViewReady and shared by reference with the adapter, so paths added later appear
   * after notifyDataSetChanged without the list being replaced.
   */
  private List<String> videoPaths;

  /**
   * Shows the empty container when no path was loaded and the grid otherwise; the empty container
   * is itself clickable and starts a crop.
   */
  private void updateEmptyState() {
    containerEmpty.setVisibility(videoPaths.isEmpty() ? View.VISIBLE : View.GONE);
    recyclerView.setVisibility(videoPaths.isEmpty() ? View.GONE : View.VISIBLE);
  }

  private void setupRecyclerView() {
    VideoListAdapter adapter = new VideoListAdapter(this, videoPaths);
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    recyclerView.setAdapter(adapter);
    // Clicks on item children come back through onItemChildClick, together with the adapter
    // position.
    ItemClickSupport.addTo(recyclerView).setOnItemChildClickListener(this);
  }

  /**
   * Appends one path per provider row, taken from the video_path column; a null cursor leaves the
   * list unchanged.
   */
  private void loadVideoPaths() {
    Uri uri = Uri.parse("content://com.rendanex.videocrop.provider.result");
    Cursor cursor = getContentResolver().query(uri, null, null, null, null);
    if (cursor != null) {
      // moveToFirst is false for an empty result, so the do-while body runs only when at least one
      // row exists.
      if (cursor.moveToFirst()) {
        int pathIndex = cursor.getColumnIndex("video_path");
        do {
          videoPaths.add(cursor.getString(pathIndex));
        } while (cursor.moveToNext());
      }
      // Closed only when it is non-null, on both the empty and the non-empty path.
      cursor.close();
    }
  }

  @Override public int getLayoutId() {
    return R.layout.activity_video_list;
  }

  @Override public Presenter getPresenter() {
    return null;
  }

  /**
   * Order matters here: the list must exist before the adapter captures it, and the empty state is
   * worked out only after loading.
   */
  @Override public void onViewReady(Bundle savedInstanceState, Bundle args) {
    videoPaths = new ArrayList<>();
    setupRecyclerView();
    loadVideoPaths();
    updateEmptyState();
    // The adapter was attached while the list was still empty, so it is told to redraw with the
    // loaded paths.
    recyclerView.getAdapter().notifyDataSetChanged();
  }

  @Override
  public void onItemChildClick(RecyclerView recyclerView, int position, View v) {
    Intent data = new Intent();
    // position indexes videoPaths directly, which is the same list the adapter draws.
    data.putExtra("output_path", videoPaths.get(position));
    setResult(Activity.RESULT_OK, data);
    finish();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful crop started with request 1002 that returns data is forwarded; a cancelled
    // crop leaves this screen open.
    if (requestCode == 1002
        && resultCode == Activity.RESULT_OK
        && data != null) {
      // getStringExtra gives null when the crop app sent no output_path, and that null is passed
      // on under the same key.
      String path = data.getStringExtra("output_path");
      Intent result = new Intent();
      result.putExtra("output_path", path);
      setResult(Activity.RESULT_OK, result);
      finish();
    }
  }

  /**
   * The empty-state view behaves the same as the crop button.
   */
  void onCreateCropClick() {
    onCropVideoClick();
  }

  void onCropVideoClick() {
    final Intent intent = new Intent(Intent.ACTION_VIEW,
        Uri.parse(getString(R.string.scheme_crop)));
    intent.putExtra("arg_launch_mode", 1);
    try {
      // Throws ActivityNotFoundException when no installed app handles the crop scheme URI, which
      // leads to the install prompt below.
      startActivityForResult(intent, 1002);
    } catch (ActivityNotFoundException activityNotFoundException) {
      // The crop app is not installed: offer to install it
      AlertDialog.Builder builder =
          new AlertDialog.Builder(this);
      // Taps outside do not dismiss the dialog, so the user has to choose install or cancel.
      builder.setCanceledOnTouchOutside(false);
      builder.setMessage(getString(R.string.msg_install_video_crop));
      builder.setPositiveButton(R.string.btn_btn_install, new InstallClickListener(this));
      builder.setNegativeButton(R.string.title_btn_cancel, null);
      builder.create().show();
    }
  }

  /**
   * Finishes without setting a result.
   */
  void onCloseClick() {
    finish();
  }
}
