/*
 * Receives the text-to-speech engine's init status; onInit does nothing with it.
 */
package com.zallabex.lose.weight.workout.ads;

import android.speech.tts.TextToSpeech;

final class TtsInitListener implements TextToSpeech.OnInitListener {
    public void onInit(int status) {
    }
}
