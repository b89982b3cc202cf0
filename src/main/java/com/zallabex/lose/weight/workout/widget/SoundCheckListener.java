/*
 * When a sound is picked, it records the index on the dialog and plays a preview of that sound on
 * the ring stream. Before that, it releases the dialog's previous player. After a 7 second delay,
 * SoundPreparedListener and SoundStopRunnable release it again.
 */
package com.zallabex.lose.weight.workout.widget;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.RadioGroup;

import com.zallabex.lose.weight.workout.model.TimeSelection;

class SoundCheckListener implements RadioGroup.OnCheckedChangeListener {
    final SoundDialog dialog;

    SoundCheckListener(SoundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The id is the button's list position, and SoundOkListener reports the sound at this
        // index.
        dialog.selectedIndex = checkedId;
        RingtoneManager manager = new RingtoneManager(dialog.getContext());
        manager.stopPreviousRingtone();
        TimeSelection sound = dialog.sounds.get(dialog.selectedIndex);
        // Releases the previous player, playing or not, before a new one starts.
        try {
            if (dialog.player != null)
                dialog.player.release();
            dialog.player = null;
        } catch (Exception e) {
        }
        try {
            dialog.player = new MediaPlayer();
            dialog.player.setDataSource(dialog.getContext(), Uri.parse(sound.uri));
            // Plays on the ring stream, so the ringer volume controls the preview.
            dialog.player.setAudioStreamType(AudioManager.STREAM_RING);
            dialog.player.setLooping(false);
            // prepare blocks until the player is ready, and only then does start run.
            dialog.player.prepare();
            dialog.player.setOnPreparedListener(new SoundPreparedListener(this));
            dialog.player.start();
        } catch (Exception e) {
            // On failure the error is printed, and the dialog may keep a player that never
            // started.
            e.printStackTrace();
        }
    }
}
