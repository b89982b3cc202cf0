/*
 * Sets a timer to stop the preview once the player reports it is prepared.
 */
package com.zallabex.lose.weight.workout.widget;

import android.media.MediaPlayer;
import android.os.Handler;

class SoundPreparedListener implements MediaPlayer.OnPreparedListener {
    final SoundCheckListener checkListener;

    SoundPreparedListener(SoundCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Waits 7000 ms, then runs SoundStopRunnable on this thread's looper.
        new Handler().postDelayed(new SoundStopRunnable(this), 7000);
    }
}
