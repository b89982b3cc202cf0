/*
 * Fragment base whose subclasses must redraw their content in refresh.
 */
package com.zallabex.lose.weight.workout.fragment;

import android.app.Fragment;

public abstract class BaseFragment extends Fragment {
   public abstract void refresh();
}
