/*
 * Callback fired after the language dialog applies a new locale.
 */
package com.zallabex.lose.weight.workout.widget;

public interface OnLanguageChangedListener
{
    void onLanguageChanged();
}
