package com.zallabex.lose.weight.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallabex.lose.weight.workout.ads.AdManager;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {
    // Metric calories by hand for 70 kg, 175 cm, 30 years (men, women).
    static final double MEN = 66.473 + 13.7516 * 70 + 5.0033 * 175 - 6.755 * 30,
            WOMEN = 655.0955 + 9.5634 * 70 + 1.8496 * 175 - 4.6756 * 30;
    private MainActivity main;

    // Clicks a MainActivity menu item as the user does and returns the started intent.
    private Intent open(int item) {
        if (main == null) {
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        shadowOf(main).clickMenuItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static CaculateActivity calc(int type, boolean imperial) {
        CaculateActivity a = Robolectric.buildActivity(CaculateActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        if (imperial) a.findViewById(R.id.radio_lb).performClick();
        return a;
    }

    // Fills the fields (age only when given), clicks calculate and returns the result text.
    private static String run(CaculateActivity a, String w, String h, String age) {
        ((TextView) a.findViewById(R.id.txt_weight_result)).setText(w);
        ((TextView) a.findViewById(R.id.txt_height)).setText(h);
        if (age != null) ((TextView) a.findViewById(R.id.txt_age_result)).setText(age);
        a.findViewById(R.id.caculate_text).performClick();
        return ((TextView) a.findViewById(R.id.txt_resutl)).getText().toString();
    }

    // AppUtils.formatDouble's form for values with more than 5 decimals.
    static String f(double v) { return String.format(Locale.US, "%.5f", v); }

    static String cal(double men, double women) {
        return "Daily calories: men " + (int) men + " kcal, women " + (int) women + " kcal";
    }

    // The four calculator menu items open CaculateActivity with types 1..4; metric results by hand.
    @Test
    public void calculatorsFromMenu() {
        int[] items = {R.id.caculate_bmi, R.id.caculate_fat, R.id.caculate_1mr, R.id.caculate_cal};
        String[] w = {"70", "70", "100", "70"}, h = {"175", "175", "5", "175"};
        String[] want = {"Your BMI: " + f(70 / (1.75 * 1.75)), "Your body fat: " + f(70 / Math.pow(1.75, 1.5) - 18),
                "Your one-rep max: " + f(100 / (1.0278 - 0.0278 * 5)), cal(MEN, WOMEN)};
        for (int i = 0; i < 4; i++) {
            Intent in = open(items[i]);
            assertEquals(CaculateActivity.class.getName(), in.getComponent().getClassName());
            assertEquals(i + 1, in.getIntExtra("type", 0));
            CaculateActivity a = Robolectric.buildActivity(CaculateActivity.class, in).setup().get();
            int shown = i == 3 ? View.VISIBLE : View.GONE;
            assertEquals(shown, a.findViewById(R.id.radio_group1).getVisibility());
            assertEquals(shown, a.findViewById(R.id.txt_age_result).getVisibility());
            assertEquals(want[i], run(a, w[i], h[i], i == 3 ? "30" : null));
        }
    }

    // Imperial units (lb, ft) are converted for each formula; the one-rep max goes back to lb.
    @Test
    public void imperialFormulas() {
        double kg = 150 * 0.4536, m = 5.5 * 0.3048;
        assertEquals("Your BMI: " + f(kg / (m * m)), run(calc(1, true), "150", "5.5", null));
        assertEquals("Your body fat: " + f(kg / Math.pow(m, 1.5) - 18), run(calc(2, true), "150", "5.5", null));
        assertEquals("Your one-rep max: " + f(220 / (1.0278 - 0.0278 * 5)), run(calc(3, true), "220", "5", null));
        assertEquals(cal(66.473 + 13.7516 * kg + 5.0033 * m * 100 - 6.755 * 30,
                655.0955 + 9.5634 * kg + 1.8496 * m * 100 - 4.6756 * 30), run(calc(4, true), "150", "5.5", "30"));
    }

    // The activity level scales the calorie figures (moderate: men 1.78, women 1.64).
    @Test
    public void activityLevelScalesCalories() {
        CaculateActivity a = calc(4, false);
        a.findViewById(R.id.level_moderate).performClick();
        assertEquals(cal(MEN * 1.78, WOMEN * 1.64), run(a, "70", "175", "30"));
    }

    // An empty or non-numeric field shows invalid_data in red; a valid one then shows black.
    @Test
    public void invalidData() {
        CaculateActivity a = calc(4, false);
        TextView r = a.findViewById(R.id.txt_resutl);
        String bad = a.getString(R.string.invalid_data);
        assertEquals(bad, run(a, "70", "175", ""));
        assertEquals(Color.RED, r.getCurrentTextColor());
        assertEquals(cal(MEN, WOMEN), run(a, "70", "175", "30"));
        assertEquals(Color.BLACK, r.getCurrentTextColor());
        assertEquals(bad, run(a, "abc", "175", "30"));
        assertEquals(Color.RED, r.getCurrentTextColor());
    }

    // The four nutrition menu items open DietActivity with its page and title; closing slides out.
    @Test
    public void nutritionPagesFromMenu() {
        AdManager.resetInstance();
        int[] items = {R.id.bulking_diet, R.id.cutting_diet, R.id.supplement, R.id.tips};
        int[] titles = {R.string.ActivityNutricionDietaVolumen, R.string.ActivityNutricionDietaDefinicion,
                R.string.ActivityNutricionSuplementacion, R.string.ActivityNutricionConsejos};
        int[] texts = {R.string.bulking_diet_text, R.string.cutting_diet_text, R.string.supplement_text, R.string.tips_text};
        for (int i = 0; i < 4; i++) {
            Intent in = open(items[i]);
            assertEquals(DietActivity.class.getName(), in.getComponent().getClassName());
            assertEquals(i + 1, in.getIntExtra("type", 0));
            DietActivity d = Robolectric.buildActivity(DietActivity.class, in).setup().get();
            assertEquals(d.getString(titles[i]), d.getTitle().toString());
            ViewGroup root = d.findViewById(R.id.rootView);
            assertEquals(1, root.getChildCount());
            View page = ((ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0)).getChildAt(0);
            assertEquals(d.getString(texts[i]), ((TextView) page).getText().toString());
            d.finish(); // the ad stand-ins never load an interstitial
            assertEquals(R.anim.slide_out_right, shadowOf(d).getPendingTransitionExitAnimationResourceId());
        }
    }
}
