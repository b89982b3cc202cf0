package com.zallabex.lose.weight.workout.ads;

import android.app.Dialog;
import android.view.View;

/**
 * The update button: closes the dialog and opens the app's store page.
 */
class ConfirmUpdateListener implements View.OnClickListener {
    final UpdateChecker updateChecker;
    final Dialog dialog;

    ConfirmUpdateListener(UpdateChecker updateChecker, Dialog dialog) {
        this.updateChecker = updateChecker;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
        updateChecker.context.startActivity(AppUtils.createMarketIntent(updateChecker.context));
    }
}
