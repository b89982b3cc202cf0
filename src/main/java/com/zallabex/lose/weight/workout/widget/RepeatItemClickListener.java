/*
 * Makes a tap on a repeat row toggle that row's checkbox.
 */
package com.zallabex.lose.weight.workout.widget;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.AdapterView;

import com.zallabex.lose.weight.workout.R;

class RepeatItemClickListener implements AdapterView.OnItemClickListener
{
    final RepeatDialog dialog;

    RepeatItemClickListener(RepeatDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        View target = view.findViewById(R.id.checkbox);
        if (target != null) {
            AppCompatCheckBox checkBox = (AppCompatCheckBox) target;
            // Toggling fires RepeatCheckListener, which stores the new state on the day item.
            checkBox.setChecked(!checkBox.isChecked());
        }
    }
}
