/*
 * Calculator screen with four modes, picked by the "type" intent extra: BMI, a fat value, a
 * one-rep maximum, and daily calories by sex. Setup relabels the shared layout for the chosen
 * mode. A click reads weight, height (or repetitions) and, for calories, age. Each mode converts
 * imperial input to metric when the kg option is unchecked, and any parse failure shows an error
 * message in red.
 */
package com.zallabex.lose.weight.workout;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zallabex.lose.weight.workout.ads.AdManager;
import com.zallabex.lose.weight.workout.ads.AppUtils;

public class CaculateActivity extends AppCompatActivity {
    /**
     * 1, 2 and 3 select the first three modes; any other value selects the calorie mode.
     */
    private int calculatorType;

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private AppCompatEditText weightInput;
    private AppCompatEditText heightInput;
    private AppCompatRadioButton kgRadioButton;
    private TextView resultText;
    private TextView descriptionText;
    private TextView heightLabel;
    private Button calculateButton;

    private AdManager adHelper;

    private void setupViews() {
        AdManager.showAdMobBanner(this, findViewById(R.id.view_ad));
        adHelper = AdManager.getInstance(getApplicationContext());
        weightInput = (AppCompatEditText) findViewById(R.id.txt_weight_result);
        heightInput = (AppCompatEditText) findViewById(R.id.txt_height);
        kgRadioButton = (AppCompatRadioButton) findViewById(R.id.radio_kg);
        resultText = (TextView) findViewById(R.id.txt_resutl);
        descriptionText = (TextView) findViewById(R.id.txtDescription);
        // The button is looked up inside the btn_caculate container by its caculate_text child.
        calculateButton = (Button) findViewById(R.id.btn_caculate).findViewById(R.id.caculate_text);
        heightLabel = (TextView) findViewById(R.id.txt_height_result);
        activityLevelGroup = (RadioGroup) findViewById(R.id.radio_group1);
        ageLayout = findViewById(R.id.txt_age);
        ageResultText = (TextView) findViewById(R.id.txt_age_result);
        if (calculatorType == 1) {
            descriptionText.setText(R.string.ibm_description);
            heightLabel.setText(R.string.height);
            calculateButton.setText(getResources().getString(R.string.caculate_bmi));
            setTitle(R.string.caculate_bmi);
        } else if (calculatorType == 2) {
            descriptionText.setText(R.string.fat_description);
            heightLabel.setText(R.string.height);
            calculateButton.setText(getResources().getString(R.string.caculate_fat));
            setTitle(R.string.caculate_fat);

        } else if (calculatorType == 3) {
            descriptionText.setText(R.string.mr_description);
            heightLabel.setText(R.string.repetitions);
            calculateButton.setText(getResources().getString(R.string.caculate_1mr));
            setTitle(R.string.caculate_1mr);
        } else {
            descriptionText.setText(R.string.ActivityReqCaloricoDescripcion);
            calculateButton.setText(getResources().getString(R.string.ActivityReqCaloricoTitulo));
            setTitle(R.string.ActivityReqCaloricoTitulo);
            activityLevelGroup.setVisibility(View.VISIBLE);
            ageLayout.setVisibility(View.VISIBLE);
            ageResultText.setVisibility(View.VISIBLE);
            // The listener receives this activity, so a change in activity level can reach the
            // activity's state.
            activityLevelGroup.setOnCheckedChangeListener(new ActivityLevelListener(this));
        }


    }

    private RadioGroup activityLevelGroup;
    private View ageLayout;
    private TextView ageResultText;


    @Override
    public void finish() {
        super.finish();
        // When no interstitial ad is shown, or the ad manager is missing, the normal slide-out
        // exit animation plays instead.
        if (adHelper == null || !adHelper.showInterstitial()) {
            overridePendingTransition(R.anim.stay, R.anim.slide_out_right);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.applyLanguage(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_caculate);

        // Defaults to 1, so a missing extra opens the BMI mode.
        calculatorType = getIntent().getIntExtra("type", 1);
        setupToolbar();
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Multipliers for the calorie results; both start at 1, which leaves the base formulas
     * unchanged.
     */
    double maleScale = 1;
    double femaleScale = 1;

    public void onClick(View view) {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both inputs hide the keyboard so that the result is visible whichever field had focus.
        imm.hideSoftInputFromWindow(weightInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(heightInput.getWindowToken(), 0);
        String weight = weightInput.getText().toString();
        String height = heightInput.getText().toString();
        try {
            String message;
            if (calculatorType == 1) {
                double result;
                // Imperial input is pounds and feet. For example, 154 lb × 0.4536 = 69.85 kg and
                // 5.75 ft × 0.3048 = 1.7526 m give 69.85 / 3.0716 ≈ 22.74.
                if (!kgRadioButton.isChecked()) {
                    double calculatedWeight = Double.parseDouble(weight) * 0.4536; //convertir libras en kilogramos
                    double calculatedHeight = Double.parseDouble(height) * 0.3048; //convertir pies en metros
                    result = calculatedWeight / (calculatedHeight * calculatedHeight);
                } else {
                    double calculatedWeight = Double.parseDouble(weight); //a kilogramos
                    double calculatedHeight = Double.parseDouble(height) / 100; //a metros
                    result = calculatedWeight / (calculatedHeight * calculatedHeight);
                }
                message = getResources().getString(R.string.result_bmi) + AppUtils.formatDouble(result);
            } else if (calculatorType == 2) {
                double result;
                if (!kgRadioButton.isChecked()) {
                    double calculatedWeight = Double.parseDouble(weight) * 0.4536;
                    double calculatedWaist = Double.parseDouble(height) * 0.3048;
                    // Weight is divided by height in metres raised to the power 1.5, then 18 is
                    // subtracted. For example, 70 kg at 1.75 m gives 70 / 2.315 − 18 ≈ 12.24.
                    result = calculatedWeight / (calculatedWaist * Math.sqrt(calculatedWaist)) - 18;
                } else {
                    double calculatedWeight = Double.parseDouble(weight);
                    double calculatedWaist = Double.parseDouble(height) / 100;
                    result = calculatedWeight / (calculatedWaist * Math.sqrt(calculatedWaist)) - 18;
                }
                message = getResources().getString(R.string.result_fat) + AppUtils.formatDouble(result);
            } else if (calculatorType == 3) {
                double result;
                if (!kgRadioButton.isChecked()) {
                    // Pounds are converted to kg, and the result is converted back at the end.
                    // Because both steps use 2.2 they cancel out: 220 lb for 5 reps gives 247.5
                    // lb.
                    double calculatedWeight = Double.parseDouble(weight) / 2.2;
                    double calculatedRepetions = Double.parseDouble(height);
                    result = calculatedWeight / (1.0278 - (0.0278 * calculatedRepetions));
                    result = result * 2.2;
                } else {
                    double calculatedWeight = Double.parseDouble(weight);
                    double calculatedRepetions = Double.parseDouble(height);
                    // Weight is divided by 1.0278 − 0.0278 × reps. For example, 100 kg for 5 reps
                    // gives 100 / 0.8888 ≈ 112.5 kg.
                    result = calculatedWeight / (1.0278 - (0.0278 * calculatedRepetions));
                }
                message = getResources().getString(R.string.result_1mr) + AppUtils.formatDouble(result);
            } else {
                // The age comes from a text view that is visible only in this mode; a blank value
                // fails to parse and leads to the error branch.
                String age = ageResultText.getText().toString();
                if (!kgRadioButton.isChecked()) {
                    double kgWeight = Double.parseDouble(weight) * 0.4536;
                    // Feet are converted straight to centimetres here, because the calorie
                    // formulas take height in cm.
                    double cmHeight = Double.parseDouble(height) * 30.48;
                    double ageYear = Double.parseDouble(age);
                    double maleCalories = (66.473 + (13.7516 * kgWeight) + (5.0033 * cmHeight) - (6.755 * ageYear)) * maleScale;
                    double femaleCalories = (655.0955 + (9.5634 * kgWeight) + (1.8496 * cmHeight) - (4.6756 * ageYear)) * femaleScale;

                    String text = getResources().getString(R.string.ActivityReqCaloricoResultado);
                    // Puts each result into its placeholder in the localized template. The casts
                    // drop the fractional part rather than rounding.
                    text = text.replaceAll("VALOR_HOMBRES", (int) maleCalories + "");
                    message = text.replaceAll("VALOR_MUJERES", (int) femaleCalories + "");
                } else {
                    double kgWeight = Double.parseDouble(weight);
                    double cmHeight = Double.parseDouble(height);
                    double ageYear = Double.parseDouble(age);
                    // For example, 70 kg, 175 cm and age 30 at scale 1 give 1702.01 for men and
                    // 1507.95 for women, shown as 1702 and 1507.
                    double maleCalories = (66.473 + (13.7516 * kgWeight) + (5.0033 * cmHeight) - (6.755 * ageYear)) * maleScale;
                    double femaleCalories = (655.0955 + (9.5634 * kgWeight) + (1.8496 * cmHeight) - (4.6756 * ageYear)) * femaleScale;

                    String text = getResources().getString(R.string.ActivityReqCaloricoResultado);
                    text = text.replaceAll("VALOR_HOMBRES", (int) maleCalories + "");
                    message = text.replaceAll("VALOR_MUJERES", (int) femaleCalories + "");

                }
            }
            resultText.setText(message);
            resultText.setTextColor(Color.BLACK);
        } catch (Exception e) {
            resultText.setText(R.string.invalid_data);
            resultText.setTextColor(Color.RED);
        }
    }

}
