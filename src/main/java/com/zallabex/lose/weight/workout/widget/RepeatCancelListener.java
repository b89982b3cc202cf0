/*
 * Closes the repeat dialog and reports no days.
 */
package com.zallabex.lose.weight.workout.widget;

import android.view.View;

class RepeatCancelListener implements View.OnClickListener {
    final RepeatDialog dialog;

    RepeatCancelListener(RepeatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
