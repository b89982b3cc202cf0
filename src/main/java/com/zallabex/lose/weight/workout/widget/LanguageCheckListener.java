/*
 * Handles a pick in the language radio group: it saves the chosen code, applies it as the app
 * locale, tells the dialog's listener, then closes the dialog.
 */
package com.zallabex.lose.weight.workout.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.widget.RadioGroup;

import java.util.Locale;

class LanguageCheckListener implements RadioGroup.OnCheckedChangeListener {
    final LanguageDialog dialog;
    final RadioGroup group;

    LanguageCheckListener(LanguageDialog dialog, RadioGroup group) {
        this.dialog = dialog;
        this.group = group;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The preferences file is named after the package, and the language is saved under the key
        // "language".
        SharedPreferences setting = dialog.context.getSharedPreferences(dialog.context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        // checkedId works as an index into the languages list because LanguageDialog gives each
        // button its list position as its id.
        editor.putString("language", dialog.languages.get(checkedId).key);
        editor.commit();
        Locale locale = new Locale(dialog.languages.get(checkedId).key);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        // Updates the configuration of this context's resources in place. Views already built keep
        // the text they already show until they are rebuilt.
        dialog.context.getResources().updateConfiguration(
                config, dialog.context.getResources().getDisplayMetrics());
        if (dialog.listener != null) dialog.listener.onLanguageChanged();
        // Detaching the listener first means no later check change in this group can save or apply
        // the language again.
        this.group.setOnCheckedChangeListener(null);
        dialog.cancel();
    }
}
