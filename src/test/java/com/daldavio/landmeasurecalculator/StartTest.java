/*
 * Starts the app from the launch intent that the package manager resolves from the manifest, so
 * the test follows whichever activity is marked as launcher. It then checks the toolbar title and
 * that the seven menu tiles carry seven different labels.
 */
package com.daldavio.landmeasurecalculator;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher does: from the manifest's MAIN/LAUNCHER activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Tile ids in MeasuringFlowTest.FLAGS order; that test checks that the i-th tile opens the
     * screen with FLAGS[i].
     */
    static final int[] TILES = {R.id.lin_rectangular_land_area, R.id.lin_square_land_area,
            R.id.lin_trapisium_land_area, R.id.lin_somokoni_triangle_land_area,
            R.id.lin_triangluar_land_area, R.id.lin_circular_land_area,
            R.id.lin_half_circular_land_area};

    @Test
    public void launcherOpensTheMenuOfSevenShapes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(start, launch).setup().get();

        assertEquals("জমি পরিমাপ", ((TextView) menu.findViewById(R.id.txttoolbar)).getText().toString());
        Set<String> names = new HashSet<>();
        for (int tile : TILES) {
            names.add(((TextView) ((ViewGroup) menu.findViewById(tile)).getChildAt(0)).getText().toString());
        }
        // The set drops duplicates, so a size of seven means no two tiles share a label.
        assertEquals(7, names.size());
    }
}
