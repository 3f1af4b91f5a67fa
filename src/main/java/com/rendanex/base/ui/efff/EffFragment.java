/*
 * Shows the current call style as a full-screen preview. It reads the stored style id, loads that
 * CallStyle record and makes exactly one of three views visible for it. Video styles play in the
 * VideoView, looping and cropped to fill. Image styles load into the ImageView through Glide with
 * center crop. Every other type goes to the ShaderView as shader source, at the quality set in
 * AppPreferences. The three view fields are filled in by EffFragment_ViewBinding and must be set
 * before onViewReady runs, since every branch touches all three.
 */
package com.rendanex.base.ui.efff;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.RequestOptions;
import com.orm.SugarRecord;

import com.rendanex.base.AppPreferences;
import com.rendanex.base.utils.FileUtils;
import com.rendanex.base.core.ui.BaseFragment;
import com.rendanex.base.model.CallStyle;
import com.rendanex.base.model.StyleSetting;
import com.rendanex.base.render.ShaderView;
import com.rendanex.colorlock.R;

import java.io.File;

public class EffFragment extends BaseFragment {


    /**
     * Set by the binding class; after onViewReady with a style, only one of these three is VISIBLE
     * and the other two are GONE.
     */
    ShaderView shaderView;
    VideoView videoView;
    ImageView imgView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_eff;
    }

    @Override
    public void onViewReady(View view, @Nullable Bundle savedInstanceState, @Nullable Bundle persistentState) {
        CallStyle callStyle = findStyle();
        if (callStyle != null) {
            if (callStyle.getType() == CallStyle.TYPE_VIDEO) {
                shaderView.setVisibility(View.GONE);
                videoView.setVisibility(View.VISIBLE);
                imgView.setVisibility(View.GONE);

                playVideo(callStyle.getPath());
            } else if (callStyle.getType() == CallStyle.TYPE_IMAGE) {
                shaderView.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                imgView.setVisibility(View.VISIBLE);

                com.bumptech.glide.Glide.with(this).load(callStyle.path).apply(new RequestOptions().centerCrop()).into(imgView);
            } else {
                shaderView.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                imgView.setVisibility(View.GONE);

                showShader(callStyle.getPath());
            }
        }
    }

    /**
     * Falls back to a new shader-type style with an empty path when no id above zero is stored or
     * no record has that id, so the shown callers always get a style object.
     */
    private CallStyle findStyle() {
        long styleId = StyleSetting.findStyleId(null);
        if (styleId > 0) {
            CallStyle style = SugarRecord.findById(CallStyle.class, styleId);
            if (style != null) {
                return style;
            }
        }
        return CallStyle.builder().type(CallStyle.TYPE_SHADER).path("").build();
    }

    /**
     * Uses the file's contents when a file exists at path; otherwise passes whatever
     * FileUtils.readRawResource returns for R.raw.test.
     */
    private void showShader(String path) {
        File temp = new File(path);
        if (temp.exists()) {
            shaderView.setShader(FileUtils.readFile(temp), AppPreferences.getInstance().getShaderQuality());
        } else {
            String shaderPath = FileUtils.readRawResource(getContext(), R.raw.test);
            shaderView.setShader(shaderPath, AppPreferences.getInstance().getShaderQuality());
        }
    }

    private void playVideo(String path) {
        File temp = new File(path);
        if (temp.exists()) {
            videoView.setVideoURI(Uri.fromFile(temp));
        } else {
            // Falls back to the bundled raw video resource
            videoView.setVideoURI(Uri.parse("android.resource://" + getContext().getPackageName() + "/" + R.raw.default_video));
        }
        // Looping, crop scaling and start are applied only once the player is prepared, since a
        // MediaPlayer cannot start before then.
        videoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
            mediaPlayer.start();
        });
    }
}
