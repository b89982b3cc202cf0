package com.zallabex.lose.weight.workout.widget.custom;

/**
 * Receives the background colour of the video that CustomVideoView plays.
 */
public interface ColorChangeListener {
    void onColorChanged(int initialColor);
}
