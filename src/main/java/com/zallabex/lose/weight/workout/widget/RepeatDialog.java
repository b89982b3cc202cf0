/*
 * Builds a title-less day picker from the week string array and numbers the first seven entries 1
 * to 7. Ticks go into the items through RepeatAdapter and RepeatItemClickListener. OK reports the
 * ticked days and Cancel closes the dialog.
 */
package com.zallabex.lose.weight.workout.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.model.ExerciseItem;

import java.util.ArrayList;

public class RepeatDialog extends Dialog
{
    /**
     * Called only by RepeatOkListener, and only when it is not null.
     */
    OnDaysSelectedListener listener;
    /**
     * Shared by reference with the adapter, and trimmed to the ticked days when OK is pressed.
     */
    ArrayList<ExerciseItem> days;

    public RepeatDialog(Context context, OnDaysSelectedListener listener)
    {
        super(context);
        this.listener = listener;
        buildLayout();
    }

    private void buildLayout()
    {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside doesn't close the dialog, so it closes through OK or Cancel.
        setCanceledOnTouchOutside(false);
        days = new ArrayList<>();
        String[] daysString = getContext().getResources().getStringArray(R.array.week);
        for(int i = 0; i < daysString.length; i ++)
        {
            // The day number is the index plus one for the first seven entries (entry 0 gets 1,
            // entry 6 gets 7). Later entries keep the default 0.
            ExerciseItem day = new ExerciseItem(daysString[i]);
            // set the day number
            switch(i)
            {
                case 0:
                    day.dayNumber = 1;
                    break;
                case 1:
                    day.dayNumber = 2;
                    break;
                case 2:
                    day.dayNumber = 3;
                    break;
                case 3:
                    day.dayNumber = 4;
                    break;
                case 4:
                    day.dayNumber = 5;
                    break;
                case 5:
                    day.dayNumber = 6;
                    break;
                case 6:
                    day.dayNumber = 7;
                    break;
            }
            days.add(day);
        }
        View view = getLayoutInflater().inflate(R.layout.choose_repeat_popup_layout, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(new RepeatAdapter(this, getContext(), 1, days));
        // Lets a tap anywhere on a row toggle its checkbox, as well as a tap on the box itself.
        listView.setOnItemClickListener(new RepeatItemClickListener(this));
        view.findViewById(R.id.cancel).setOnClickListener(new RepeatCancelListener(this));
        view.findViewById(R.id.ok).setOnClickListener(new RepeatOkListener(this));
        setContentView(view);
    }
}
