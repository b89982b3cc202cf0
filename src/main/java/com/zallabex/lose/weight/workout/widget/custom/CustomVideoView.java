package com.zallabex.lose.weight.workout.widget.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Plays its video in a loop and reports the video's background colour, the top left pixel of the
 * first frame, to its listener once the video is prepared.
 */
public class CustomVideoView extends VideoView implements MediaPlayer.OnPreparedListener {
    private ColorChangeListener listener;
    private String videoPath;

    public CustomVideoView(Context context) {
        super(context);
        setOnPreparedListener(this);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(this);
    }

    public void setListener(ColorChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setVideoPath(String path) {
        videoPath = path;
        super.setVideoPath(path);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
        start();
        if (listener == null) {
            return;
        }
        // A video whose first frame can't be read leaves the background as it is.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), Uri.parse(videoPath));
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                listener.onColorChanged(frame.getPixel(0, 0));
            }
            retriever.release();
        } catch (Exception e) {
        }
    }
}
