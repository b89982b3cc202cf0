/*
 * Closes the sound dialog without reporting a choice; its dismiss releases the preview player.
 */
package com.zallabex.lose.weight.workout.widget;

import android.view.View;

class SoundCancelListener implements View.OnClickListener {
    final SoundDialog dialog;

    SoundCancelListener(SoundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
