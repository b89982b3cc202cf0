package com.zallabex.lose.weight.workout;

import com.zallabex.lose.weight.workout.model.TimeSelection;
import com.zallabex.lose.weight.workout.widget.OnSoundSelectedListener;

/**
 * Keeps the sound chosen for a new reminder: its uri is saved, its title shown.
 */
class PickItemListener implements OnSoundSelectedListener {
    final AddReminderActivity activity;

    PickItemListener(AddReminderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSoundSelected(TimeSelection sound) {
        activity.soundPath = sound.uri;
        activity.soundTextView.setText(sound.title);
    }
}
