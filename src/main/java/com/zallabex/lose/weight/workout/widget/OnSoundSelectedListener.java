/*
 * Callback that receives the sound chosen in SoundDialog.
 */
package com.zallabex.lose.weight.workout.widget;

import com.zallabex.lose.weight.workout.model.TimeSelection;

public interface OnSoundSelectedListener
{
    void onSoundSelected(TimeSelection sound);
}
