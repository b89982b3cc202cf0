/*
 * Closes the language dialog without changing the language.
 */
package com.zallabex.lose.weight.workout.widget;

import android.view.View;

class LanguageCancelListener implements View.OnClickListener {
    final LanguageDialog dialog;

    LanguageCancelListener(LanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
