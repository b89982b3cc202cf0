package com.zallabex.lose.weight.workout;

import android.widget.RadioGroup;

/**
 * Sets the activity factors of the daily calorie calculator, the FAO/WHO/UNU physical activity
 * levels of adults, men then women.
 */
class ActivityLevelListener implements RadioGroup.OnCheckedChangeListener {
    final CaculateActivity activity;

    ActivityLevelListener(CaculateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.level_light) {
            activity.maleScale = 1.55;
            activity.femaleScale = 1.56;
        } else if (checkedId == R.id.level_moderate) {
            activity.maleScale = 1.78;
            activity.femaleScale = 1.64;
        } else if (checkedId == R.id.level_heavy) {
            activity.maleScale = 2.10;
            activity.femaleScale = 1.82;
        }
    }
}
