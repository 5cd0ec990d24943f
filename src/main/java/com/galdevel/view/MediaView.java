/*
 * A frame with a video view underneath and an image view on top, both filling it. Images and gifs
 * are loaded by Glide into the image view. setVideo hides the image view, shows the video view and
 * starts playing from the file's path. setImage and setGif do not change visibility, so once a
 * video has been set the image view stays hidden.
 */
package com.galdevel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Shows the card's media: a picture or an animated gif in an image view, or a video.
 */
public class MediaView extends FrameLayout {
    private final ImageView imageView;
    private final VideoView videoView;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        videoView.setVisibility(View.GONE);
        // Added first, so the image view added next is drawn above it.
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImage(File file) {
        Glide.with(this).load(file).into(imageView);
    }

    public void setGif(File file) {
        Glide.with(this).asGif().load(file).into(imageView);
    }

    public void setVideo(File file) {
        imageView.setVisibility(View.GONE);
        videoView.setVisibility(View.VISIBLE);
        videoView.setVideoPath(file.getAbsolutePath());
        videoView.start();
    }
}
