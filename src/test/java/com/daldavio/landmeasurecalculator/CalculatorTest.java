/*
 * Checks the one-screen calculator activity, which takes its shape from the "Flag" extra and shows
 * every unit in place instead of opening another screen. Each test opens a fresh activity through
 * open. It fills fields and taps calculate with MeasuringFlowTest's helpers, which also run the ad
 * callbacks posted to the main looper. RewardedVideoAd.fill is static and shared by all tests, so
 * serveNoAd clears it after each one.
 */
package com.daldavio.landmeasurecalculator;

import static com.daldavio.landmeasurecalculator.MeasuringFlowTest.calculate;
import static com.daldavio.landmeasurecalculator.MeasuringFlowTest.text;
import static com.daldavio.landmeasurecalculator.MeasuringFlowTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The one-screen calculator, opened by an explicit intent with a "Flag". */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * Shared with MeasuringFlowTest, so both screens use the same flag strings in the same order;
     * SECTIONS and the cases below are indexed by it.
     */
    static final String[] FLAGS = MeasuringFlowTest.FLAGS;

    /** Each flag's section and fields, in FLAGS' order. */
    static final int[][] SECTIONS = {
            {R.id.lin_rectangular_view, R.id.edt_length_1, R.id.edt_length_2, R.id.edt_width_1,
                    R.id.edt_width_2},
            {R.id.lin_square_view, R.id.edt_square_Length},
            {R.id.lin_trapisium_view, R.id.edt_parallel_length_1, R.id.edt_parallel_length_2,
                    R.id.edt_trapisium_height},
            {R.id.lin_somokoni_triangle_view, R.id.edt_somokoni_triangle_length_1,
                    R.id.edt_somokoni_triangle_length_2},
            {R.id.lin_triangle_01_view, R.id.edt_trianlge_length_1, R.id.edt_triangle_length_2,
                    R.id.edt_triangle_length_3},
            {R.id.lin_circle_view, R.id.edt_radius_Length},
            {R.id.lin_half_circle_view, R.id.edt_half_circle_radius_Length},
    };

    @After
    public void serveNoAd() {
        // Without this reset, a test that turned ads on would leave later tests' loads reporting a
        // loaded ad.
        RewardedVideoAd.fill = false;
    }

    /**
     * setup() runs the activity through to resumed, so the flag has already picked the visible
     * section.
     */
    static Activity open(String flag) {
        return Robolectric.buildActivity(VumiPorimapCalculatorActivity.class,
                new Intent().putExtra("Flag", flag)).setup().get();
    }

    @Test
    public void onlyTheFlaggedShapeIsShown() {
        MeasuringFlowTest.assertOnlyTheFlaggedSectionShows(CalculatorTest::open,
                Arrays.stream(SECTIONS).mapToInt(section -> section[0]).toArray());
    }

    @Test
    public void calculateShowsTheUnitsOfEachShapeInPlace() {
        // Each row holds the flag's inputs in SECTIONS field order, then the expected area text.
        // The rectangle averages opposite sides: (40+50)/2 × (20+30)/2 = 45 × 25 = 1125. The
        // trapezium gives (20+30)/2 × 10 = 250, and the circle rows give 314.15 for radius 10 and
        // half that, shown as 157.08.
        String[][] cases = {
                {"40", "50", "20", "30", "1125.00  বর্গফুট"},
                {"20", "400.00  বর্গফুট"},
                {"20", "30", "10", "250.00  বর্গফুট"},
                {"30", "40", "600.00  বর্গফুট"},
                {"3", "4", "5", "6.00  বর্গফুট"},
                {"10", "314.15  বর্গফুট"},
                {"10", "157.08  বর্গফুট"},
        };
        for (int i = 0; i < FLAGS.length; i++) {
            Activity activity = open(FLAGS[i]);
            for (int f = 1; f < SECTIONS[i].length; f++) {
                // Field ids start at index 1 of a SECTIONS row while inputs start at 0, hence f -
                // 1.
                type(activity, SECTIONS[i][f], cases[i][f - 1]);
            }
            calculate(activity);
            assertEquals(FLAGS[i], View.VISIBLE, activity.findViewById(R.id.lin_result_view).getVisibility());
            assertEquals(FLAGS[i], cases[i][cases[i].length - 1], text(activity, R.id.txt_total_area));
            if (i == 0) {
                // The other units are checked only on the rectangle's 1125 square feet: 1125 /
                // 4.356 ≈ 258.26, / 435.6 ≈ 2.5826, / 720 = 1.5625, / 14400 = 0.078125 and / 43560
                // ≈ 0.025826.
                assertEquals("258.26  অযুতাংশ", text(activity, R.id.txt_total_ojutangsho));
                assertEquals("2.5826  শতাংশ", text(activity, R.id.txt_total_percentage));
                assertEquals("1.56250  কাঠা", text(activity, R.id.txt_total_katha));
                assertEquals("0.078125  বিঘা", text(activity, R.id.txt_total_bigha));
                assertEquals("0.025826  একর", text(activity, R.id.txt_total_acre));
            }
        }
    }

    @Test
    public void calculateMarksOnlyTheFirstEmptyOrNonNumericField() {
        Activity activity = open("trapisium");
        type(activity, R.id.edt_parallel_length_1, "20");
        calculate(activity);
        assertNull(((EditText) activity.findViewById(R.id.edt_parallel_length_1)).getError());
        assertNotNull(((EditText) activity.findViewById(R.id.edt_parallel_length_2)).getError());
        // The height is empty too, yet only the second side is marked, so validation stops at the
        // first bad field.
        assertNull(((EditText) activity.findViewById(R.id.edt_trapisium_height)).getError());

        activity = open("circle");
        // A lone decimal point fails Double.parseDouble, so it is rejected like an empty field.
        type(activity, R.id.edt_radius_Length, ".");
        calculate(activity);
        assertNotNull(((EditText) activity.findViewById(R.id.edt_radius_Length)).getError());
    }

    @Test
    public void eachCalculationShowsALoadedAdAndThenTheUnits() {
        RewardedVideoAd.fill = true;
        Activity activity = open("square");
        type(activity, R.id.edt_square_Length, "20");
        calculate(activity);
        // Delete comes between the two calculations, yet the second one must still show its
        // result, 30 × 30 = 900.
        activity.findViewById(R.id.btn_delete).performClick();
        type(activity, R.id.edt_square_Length, "30");
        calculate(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_result_view).getVisibility());
        assertEquals("900.00  বর্গফুট", text(activity, R.id.txt_total_area));
    }

    @Test
    public void deleteClearsTheFieldsAndHidesTheResult() {
        Activity activity = open("rectangle");
        // Fields of the hidden sections are filled too, so the checks below prove that delete
        // clears every section.
        for (int[] section : SECTIONS) {
            for (int f = 1; f < section.length; f++) {
                type(activity, section[f], "7");
            }
        }
        calculate(activity);
        activity.findViewById(R.id.btn_delete).performClick();
        for (int[] section : SECTIONS) {
            for (int f = 1; f < section.length; f++) {
                assertEquals("", text(activity, section[f]));
            }
        }
        // After delete, the area text goes back to the unit alone and the other totals to "0".
        assertEquals("বর্গফুট", text(activity, R.id.txt_total_area));
        assertEquals("0", text(activity, R.id.txt_total_percentage));
        assertEquals("0", text(activity, R.id.txt_total_katha));
        assertEquals("0", text(activity, R.id.txt_total_bigha));
        assertEquals(View.GONE, activity.findViewById(R.id.lin_result_view).getVisibility());
    }

    @Test
    public void upArrowActsAsBack() {
        Activity activity = open("circle");
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
