/*
 * Confirms the repeat dialog and passes on only the ticked days.
 */
package com.zallabex.lose.weight.workout.widget;

import android.view.View;

class RepeatOkListener implements View.OnClickListener {
    final RepeatDialog dialog;

    RepeatOkListener(RepeatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.listener != null) {
            // Goes from the end so a removal doesn't move items not yet visited. For example, in
            // [Mon off, Tue on], index 1 is kept and then index 0 is removed, leaving [Tue].
            for (int i = dialog.days.size() - 1; i >= 0; i--) {
                if (!dialog.days.get(i).checked) dialog.days.remove(i);
            }
            // Hands over the dialog's own list, now trimmed. With no listener the list is left
            // unchanged.
            dialog.listener.onDaysSelected(dialog.days);
        }
        dialog.dismiss();
    }
}
