/*
 * Drives the app's multi-screen path. The menu opens RectangularMeasureActivity with a "Flag"
 * extra, and calculate there opens ResultActivity with the area in square feet as "TotalSqm" and
 * the inputs as "SharedResult". The result screen converts that area and shares it. CalculatorTest
 * reuses FLAGS and the static helpers measure, text, type, calculate and
 * assertOnlyTheFlaggedSectionShows. calculate idles the main looper after its tap, because the
 * rewarded ad posts its callbacks there, and then reports which activity was started, if any.
 * RewardedVideoAd.fill is static, so it is reset after each test.
 */
package com.daldavio.landmeasurecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.function.Function;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Menu, measuring screen and result screen, joined as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class MeasuringFlowTest {

    /**
     * Order matches StartTest.TILES, so the i-th menu tile must open the measuring screen with
     * FLAGS[i]; SECTIONS follows the same order.
     */
    static final String[] FLAGS = {"rectangle", "square", "trapisium", "triangle2", "triangle1",
            "circle", "halfCircle"};

    /** Each flag's section, in FLAGS' order. */
    static final int[] SECTIONS = {R.id.lin_rectangular_area, R.id.lin_square_area,
            R.id.lin_trapisium_view, R.id.lin_somokoni_triangle_view, R.id.lin_triangle_01_view,
            R.id.lin_circle_view, R.id.lin_half_circle_view};

    /** A field, what it is typed with, and the diagram labels that then show the value. */
    static final Object[][] WATCHERS = {
            {R.id.edt_length_1, "a", new int[] {R.id.tv_length_1}},
            {R.id.edt_length_2, "d", new int[] {R.id.tv_length_2}},
            {R.id.edt_width_1, "b", new int[] {R.id.tv_width_1}},
            {R.id.edt_width_2, "c", new int[] {R.id.tv_width_2}},
            {R.id.edt_trianlge_length_1, "a", new int[] {R.id.tv_triangle_length1}},
            {R.id.edt_triangle_length_2, "b", new int[] {R.id.tv_triangle_length2}},
            {R.id.edt_triangle_length_3, "c", new int[] {R.id.tv_triangle_length3}},
            {R.id.edt_somokoni_triangle_length_1, "a", new int[] {R.id.tv_triangle_height}},
            {R.id.edt_somokoni_triangle_length_2, "b", new int[] {R.id.tv_triangle_width}},
            {R.id.edt_radius_Length, "", new int[] {R.id.tv_circle_radius_length}},
            {R.id.edt_half_circle_radius_Length, "", new int[] {R.id.tv_half_circle_radius_length}},
            {R.id.edt_parallel_length_1, "a", new int[] {R.id.tv_trapisium_length_1}},
            {R.id.edt_parallel_length_2, "b", new int[] {R.id.tv_trapisium_length_2}},
            {R.id.edt_trapisium_height, "h",
                    new int[] {R.id.tv_trapisium_height_1, R.id.tv_trapisium_height_2}},
    };

    @After
    public void serveNoAd() {
        // Without this reset, the static fill set by one test would leave ads loading in the next.
        RewardedVideoAd.fill = false;
    }

    /**
     * setup() runs the activity to resumed, so the flag's section is already chosen when this
     * returns.
     */
    static Activity measure(String flag) {
        return Robolectric.buildActivity(RectangularMeasureActivity.class,
                new Intent().putExtra("Flag", flag)).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the field's text watchers at once, so the diagram labels can be read straight
     * afterwards.
     */
    static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Taps calculate and lets the ad stand-in report its load and play any ad it shows. */
    static Intent calculate(Activity activity) {
        activity.findViewById(R.id.btn_calculate).performClick();
        // Runs the load and show callbacks the ad posts to the main looper; without it, any step
        // waiting on them would not have run before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the tap started no activity, which the invalid-input test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachMenuTileOpensTheMeasuringScreenWithItsFlag() {
        Activity menu = Robolectric.buildActivity(VumirPorimapLandingActivity.class).setup().get();
        for (int i = 0; i < FLAGS.length; i++) {
            // One menu instance serves all seven taps; getNextStartedActivity removes each intent
            // it returns, so each check sees only the latest tap.
            menu.findViewById(StartTest.TILES[i]).performClick();
            Intent opened = shadowOf(menu).getNextStartedActivity();
            assertEquals(RectangularMeasureActivity.class.getName(), opened.getComponent().getClassName());
            assertEquals(FLAGS[i], opened.getStringExtra("Flag"));
        }
    }

    @Test
    public void upArrowActsAsBackOnEveryScreen() {
        // ResultActivity gets a "TotalSqm" extra, as a calculation would give it.
        Activity[] screens = {
                Robolectric.buildActivity(VumirPorimapLandingActivity.class).setup().get(),
                measure("square"),
                Robolectric.buildActivity(ResultActivity.class,
                        new Intent().putExtra("TotalSqm", "1.0")).setup().get()};
        for (Activity screen : screens) {
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
        }
    }

    /** Opens the screen with each flag and checks that only that flag's section shows. */
    static void assertOnlyTheFlaggedSectionShows(Function<String, Activity> open, int[] sections) {
        for (String flag : FLAGS) {
            Activity activity = open.apply(flag);
            for (int i = 0; i < FLAGS.length; i++) {
                // The message names the opened flag and the checked section, so a failure points
                // to the exact pair.
                assertEquals(flag + " / " + FLAGS[i], FLAGS[i].equals(flag) ? View.VISIBLE : View.GONE,
                        activity.findViewById(sections[i]).getVisibility());
            }
        }
    }

    @Test
    public void onlyTheFlaggedShapeIsShown() {
        assertOnlyTheFlaggedSectionShows(MeasuringFlowTest::measure, SECTIONS);
    }

    @Test
    public void typingWritesTheDiagramLabelsAndClearingPutsThePlaceholdersBack() {
        Activity activity = measure("square");
        // The square's single side field writes all four side labels; clearing it restores each
        // label to its own placeholder a, d, b, c.
        int[] square = {R.id.tv_length_11, R.id.tv_length_22, R.id.tv_width_11, R.id.tv_width_22};
        type(activity, R.id.edt_length_11, "12");
        for (int label : square) {
            assertEquals("12", text(activity, label));
        }
        type(activity, R.id.edt_length_11, "");
        assertEquals("a", text(activity, R.id.tv_length_11));
        assertEquals("d", text(activity, R.id.tv_length_22));
        assertEquals("b", text(activity, R.id.tv_width_11));
        assertEquals("c", text(activity, R.id.tv_width_22));

        // Each field gets a distinct number, i + 1, so a label wired to the wrong field would show
        // another field's number; hidden sections' fields are filled too.
        for (int i = 0; i < WATCHERS.length; i++) {
            type(activity, (int) WATCHERS[i][0], "" + (i + 1));
        }
        for (int i = 0; i < WATCHERS.length; i++) {
            for (int label : (int[]) WATCHERS[i][2]) {
                assertEquals("" + (i + 1), text(activity, label));
            }
        }
        // Delete must empty every field and put each label back to its placeholder from WATCHERS;
        // the radius labels go back to empty text.
        activity.findViewById(R.id.btn_delete).performClick();
        for (Object[] watcher : WATCHERS) {
            assertEquals("", text(activity, (int) watcher[0]));
            for (int label : (int[]) watcher[2]) {
                assertEquals(watcher[1], text(activity, label));
            }
        }
    }

    @Test
    public void calculateOpensTheResultWithTheAreaOfEachShape() {
        // Each case holds the flag, the field ids, the inputs and the expected "TotalSqm". The
        // rectangle averages opposite sides: (10+12)/2 × (6+8)/2 = 11 × 7 = 77.0. The trapezium
        // gives (10+14)/2 × 5 = 60.0, triangle2 gives 6 × 8 / 2 = 24.0, and triangle1 with sides
        // 3, 4, 5 gives 6.0.
        Object[][] cases = {
                {"rectangle", new int[] {R.id.edt_length_1, R.id.edt_length_2, R.id.edt_width_1,
                        R.id.edt_width_2}, new String[] {"10", "12", "6", "8"}, "77.0"},
                {"square", new int[] {R.id.edt_length_11}, new String[] {"12"}, "144.0"},
                {"triangle1", new int[] {R.id.edt_trianlge_length_1, R.id.edt_triangle_length_2,
                        R.id.edt_triangle_length_3}, new String[] {"3", "4", "5"}, "6.0"},
                {"triangle2", new int[] {R.id.edt_somokoni_triangle_length_1,
                        R.id.edt_somokoni_triangle_length_2}, new String[] {"6", "8"}, "24.0"},
                {"circle", new int[] {R.id.edt_radius_Length}, new String[] {"10"}, 314.15},
                {"halfCircle", new int[] {R.id.edt_half_circle_radius_Length},
                        new String[] {"10"}, 157.075},
                {"trapisium", new int[] {R.id.edt_parallel_length_1, R.id.edt_parallel_length_2,
                        R.id.edt_trapisium_height}, new String[] {"10", "14", "5"}, "60.0"},
        };
        for (Object[] c : cases) {
            Activity activity = measure((String) c[0]);
            int[] fields = (int[]) c[1];
            for (int i = 0; i < fields.length; i++) {
                type(activity, fields[i], ((String[]) c[2])[i]);
            }
            Intent result = calculate(activity);
            assertNotNull((String) c[0], result);
            assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
            String area = result.getStringExtra("TotalSqm");
            // The circle areas are doubles compared within 1e-9, since the computed product need
            // not print as exactly "314.15" or "157.075".
            if (c[3] instanceof String) {
                assertEquals(c[3], area);
            } else {
                assertEquals((String) c[0], (double) c[3], Double.parseDouble(area), 1e-9);
            }
            // The shared text must at least contain the first input typed.
            assertTrue(result.getStringExtra("SharedResult").contains(((String[]) c[2])[0]));
        }
    }

    @Test
    public void calculateOpensNothingForAnEmptyOrNonNumericFieldOrAnImpossibleTriangle() {
        Activity activity = measure("rectangle");
        type(activity, R.id.edt_length_1, "10");
        type(activity, R.id.edt_width_2, "8");
        // Length 2 and width 1 are both empty, but only length 2, the first empty field, is
        // marked, and nothing opens.
        assertNull(calculate(activity));
        assertNull(((EditText) activity.findViewById(R.id.edt_length_1)).getError());
        assertNotNull(((EditText) activity.findViewById(R.id.edt_length_2)).getError());
        assertNull(((EditText) activity.findViewById(R.id.edt_width_1)).getError());

        activity = measure("circle");
        type(activity, R.id.edt_radius_Length, ".");
        assertNull(calculate(activity));
        assertNotNull(((EditText) activity.findViewById(R.id.edt_radius_Length)).getError());

        activity = measure("triangle1");
        // Sides 1, 1 and 5 fail 1 + 1 > 5, so no result opens even though every field is numeric.
        type(activity, R.id.edt_trianlge_length_1, "1");
        type(activity, R.id.edt_triangle_length_2, "1");
        type(activity, R.id.edt_triangle_length_3, "5");
        assertNull(calculate(activity));
    }

    @Test
    public void eachCalculationShowsALoadedAdAndThenTheResult() {
        // With fill set, each load reports loaded and show plays the ad to its close during
        // calculate's idle. The second calculation must still reach the result, 5 × 5 = 25.0.
        RewardedVideoAd.fill = true;
        Activity activity = measure("square");
        type(activity, R.id.edt_length_11, "12");
        assertNotNull(calculate(activity));
        type(activity, R.id.edt_length_11, "5");
        Intent second = calculate(activity);
        assertNotNull(second);
        assertEquals("25.0", second.getStringExtra("TotalSqm"));
    }

    @Test
    public void resultScreenShowsTheUnitsAndSharesThem() {
        // 43560 square feet gives round values in every unit: / 4.356 = 10000, / 435.6 = 100, /
        // 720 = 60.5, / 14400 = 3.025 and / 43560 = 1 acre, each with two spaces before the unit.
        Intent intent = new Intent().putExtra("TotalSqm", "43560.0").putExtra("SharedResult", "INPUTS");
        Activity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        assertEquals("43560.00  বর্গফুট", text(result, R.id.txt_total_area));
        assertEquals("10000.00  অযুতাংশ", text(result, R.id.txt_total_ojutangsho));
        assertEquals("100.0000  শতাংশ", text(result, R.id.txt_total_percentage));
        assertEquals("60.50000  কাঠা", text(result, R.id.txt_total_katha));
        assertEquals("3.025000  বিঘা", text(result, R.id.txt_total_bigha));
        assertEquals("1.000000  একর", text(result, R.id.txt_total_acre));

        result.findViewById(R.id.tv_share_result).performClick();
        // Share opens a chooser that wraps a plain-text ACTION_SEND. Its text begins with the
        // SharedResult extra and has the acre line with one space before the unit rather than two.
        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("জমি পরিমাপ ফলাফল", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String shared = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared, shared.startsWith("INPUTS"));
        assertTrue(shared, shared.contains("1.000000 একর"));
    }
}
