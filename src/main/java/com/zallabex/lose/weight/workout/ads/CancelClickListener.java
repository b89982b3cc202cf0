/*
 * Click handler that closes the update dialog it was built with; it also holds the UpdateChecker
 * passed to it.
 */
package com.zallabex.lose.weight.workout.ads;

import android.app.Dialog;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final UpdateChecker updateChecker;
    final Dialog dialog;

    CancelClickListener(UpdateChecker updateChecker, Dialog dialog) {
        this.updateChecker = updateChecker;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
