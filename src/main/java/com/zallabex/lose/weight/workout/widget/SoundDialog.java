/*
 * Lists the available ringtones as radio buttons, with the first one selected, and keeps one
 * shared MediaPlayer for previews. SoundCheckListener replaces the player and plays a preview,
 * SoundStopRunnable releases it after a delay, and dismiss releases it whichever way the dialog
 * closes. OK reports the sound at selectedIndex.
 */
package com.zallabex.lose.weight.workout.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.model.TimeSelection;

import java.util.ArrayList;

public class SoundDialog extends Dialog
{
    /**
     * Shared with SoundCheckListener and SoundStopRunnable; null once released.
     */
    MediaPlayer player;
    /**
     * Starts at 0, so the first sound is selected and OK reports it unless another is picked.
     */
    int selectedIndex = 0;
    OnSoundSelectedListener listener;
    ArrayList<TimeSelection> sounds;

    public SoundDialog(Context context, OnSoundSelectedListener listener)
    {
        super(context);
        this.listener = listener;
        buildLayout();
    }

    private void buildLayout()
    {
        player = new MediaPlayer();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        sounds = AppUtils.loadRingtones(getContext());
        View view = getLayoutInflater().inflate(R.layout.choose_sound_popup_layout, null);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group);
        int position = 0;
        for(TimeSelection aSound : sounds)
        {
            RadioButton button = (RadioButton) LayoutInflater.from(getContext()).inflate(R.layout.radio_button_layout, null);
            // The id is the list position, and SoundCheckListener uses it as the index.
            button.setId(position);
            button.setText(aSound.title);
            try{
                button.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            }catch(Exception e){}
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, getContext().getResources().getDimensionPixelSize(R.dimen.radio_button_height));
            params.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.radio_button_margin_left);
            button.setPadding(params.leftMargin, 0, 0, 0);
            radioGroup.addView(button, params);
            // The listener isn't attached yet, so checking the first button plays no preview when
            // the dialog opens.
            if(position == selectedIndex) {
                button.setChecked(true);
            }
            position++;
        }
        radioGroup.setOnCheckedChangeListener(new SoundCheckListener(this));
        view.findViewById(R.id.cancel).setOnClickListener(new SoundCancelListener(this));
        view.findViewById(R.id.ok).setOnClickListener(new SoundOkListener(this));
        setContentView(view);
    }

    @Override
    public void dismiss()
    {
        // Releases the player, and so stops a playing preview, whichever way the dialog closes.
        super.dismiss();
        try {
            if (player != null)
                player.release();
            player = null;
        }catch(Exception e){}
    }
}
