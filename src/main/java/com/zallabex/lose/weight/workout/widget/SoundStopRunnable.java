/*
 * Ends a sound preview by releasing the dialog's player.
 */
package com.zallabex.lose.weight.workout.widget;

class SoundStopRunnable implements Runnable {
    final SoundPreparedListener listener;

    SoundStopRunnable(SoundPreparedListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // Releases whichever player the dialog holds when this runs, which may be a newer one
            // from a later pick.
            if (listener.checkListener.dialog.player != null) {
                listener.checkListener.dialog.player.release();
            }
            listener.checkListener.dialog.player = null;
        } catch (Exception e) {
        }
    }
}
