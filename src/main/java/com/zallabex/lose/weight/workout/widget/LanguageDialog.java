/*
 * Builds a title-less dialog with one radio button per supported language and checks the one
 * matching the current language. LanguageCheckListener handles a pick and LanguageCancelListener
 * handles cancel. Both read this dialog's package-private fields, and the dialog passes the change
 * on to an OnLanguageChangedListener if one is set.
 */
package com.zallabex.lose.weight.workout.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zallabex.lose.weight.workout.R;
import com.zallabex.lose.weight.workout.ads.AppUtils;
import com.zallabex.lose.weight.workout.model.TextPair;

import java.util.ArrayList;

public class LanguageDialog extends Dialog
{
    /**
     * May stay null, and LanguageCheckListener tests for null before calling it.
     */
    OnLanguageChangedListener listener;
    /**
     * The list order matters, because a button's id is its index here.
     */
    ArrayList<TextPair> languages;
    Context context;

    public LanguageDialog(Context context)
    {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        buildLayout();
    }

    private void buildLayout()
    {
        loadLanguages();
        // The context must be an Activity; any other context makes this cast throw.
        View view = ((Activity)context).getLayoutInflater().inflate(R.layout.change_language_popup_layout, null);
        RadioGroup language = (RadioGroup) view.findViewById(R.id.language);
        String currentLanguage = AppUtils.getSupportedLanguage();
        int position = 0;
        for(TextPair aLanguage : languages)
        {
            RadioButton button = (RadioButton) LayoutInflater.from(context).inflate(R.layout.radio_button_layout, null);
            // The id is the list position. For example, the fourth entry, "fr", gets id 3.
            button.setId(position);
            button.setText(aLanguage.value);
            try{
                button.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
            }catch(Exception e){}
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.radio_button_height));
            params.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.radio_button_margin_left);
            button.setPadding(params.leftMargin, 0, 0, 0);
            language.addView(button, params);
            // If the current language matches no key, no button starts checked.
            if(currentLanguage.equals(aLanguage.key)) {
                button.setChecked(true);
            }
            position++;
        }
        // Set only after the loop, so the setChecked call above doesn't count as a user pick.
        language.setOnCheckedChangeListener(new LanguageCheckListener(this, language));
        view.findViewById(R.id.btn_cancel).setOnClickListener(new LanguageCancelListener(this));
        setContentView(view);
    }

    private void loadLanguages()
    {
        languages = new ArrayList<>();
        languages.add(new TextPair("en", "English - Anglais"));
        languages.add(new TextPair("de", "Deutsch - German"));
        languages.add(new TextPair("es", "Español - Spanish"));
        languages.add(new TextPair("fr", "Français - French"));
        languages.add(new TextPair("it", "Italiano - Italian"));
        languages.add(new TextPair("pt", "Português - Portuguese"));
        languages.add(new TextPair("ru", "Pусский - Russian"));
        languages.add(new TextPair("zh", "简体中文 - Simp. Chinese"));
    }

    public void setOnLanguageChangedListener(OnLanguageChangedListener listener)
    {
        this.listener = listener;
    }
}
