package com.zallabex.lose.weight.workout.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.model.ExerciseItem;

import java.util.ArrayList;

/**
 * Lets the user tick weekdays. On OK, only the ticked days reach the listener.
 */
public class RepeatDialog extends Dialog
{
    OnDaysSelectedListener listener;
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
        // Outside taps do not close the dialog, so it ends only through OK or Cancel.
        setCanceledOnTouchOutside(false);
        days = new ArrayList<>();
        String[] daysString = getContext().getResources().getStringArray(R.array.week);
        for(int i = 0; i < daysString.length; i ++)
        {
            // count is the index plus one for the first seven entries (entry 0 gets 1, entry 6
            // gets 7). Later entries keep their default count.
            ExerciseItem day = new ExerciseItem(daysString[i]);
            // set count
            switch(i)
            {
                case 0:
                    day.count = 1;
                    break;
                case 1:
                    day.count = 2;
                    break;
                case 2:
                    day.count = 3;
                    break;
                case 3:
                    day.count = 4;
                    break;
                case 4:
                    day.count = 5;
                    break;
                case 5:
                    day.count = 6;
                    break;
                case 6:
                    day.count = 7;
                    break;
            }
            days.add(day);
        }
        View view = getLayoutInflater().inflate(R.layout.choose_repeat_popup_layout, null);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        // The adapter shares this days list, so checkbox changes land on the same items that OK
        // filters.
        listView.setAdapter(new RepeatAdapter(this, getContext(), 1, days));
        listView.setOnItemClickListener(new RepeatItemClickListener(this));
        view.findViewById(R.id.cancel).setOnClickListener(new RepeatCancelListener(this));
        view.findViewById(R.id.ok).setOnClickListener(new RepeatOkListener(this));
        setContentView(view);
    }
}
