/*
 * Reports the selected sound, if a listener is set, and closes the dialog.
 */
package com.zallabex.lose.weight.workout.widget;

import android.view.View;

class SoundOkListener implements View.OnClickListener {
    final SoundDialog dialog;

    SoundOkListener(SoundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null)
            dialog.listener.onSoundSelected(dialog.sounds.get(dialog.selectedIndex));
        dialog.dismiss();
    }
}
