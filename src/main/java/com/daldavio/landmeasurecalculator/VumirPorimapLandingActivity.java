/*
 * Landing menu for land measurement: a banner ad, a toolbar with an up arrow, and seven tappable
 * rows, one for each plot shape. onCreate loads the ad, sets up the toolbar, binds the rows and
 * then calls initListenerContents to attach their click handlers. Every row starts the same
 * RectangularMeasureActivity, and they differ only in the string put into the "Flag" extra. The
 * banner is tied to the activity lifecycle by pausing, resuming and destroying it in the matching
 * callbacks.
 */
package com.daldavio.landmeasurecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.daldavio.landmeasurecalculator.utilities.CommonFunctions;

public class VumirPorimapLandingActivity extends AppCompatActivity {

    /**
     * One row per shape; these are bound in onCreate and must be non-null before
     * initListenerContents attaches listeners.
     */
    LinearLayout lin_rectangular_land_area, lin_square_land_area, lin_trapisium_land_area,
            lin_somokoni_triangle_land_area, lin_triangluar_land_area, lin_circular_land_area,
            lin_half_circular_land_area;

    Toolbar toolbar;
    TextView txttoolbar;

    private AdView adView;
    /**
     * Request kept as a field after being built once in onCreate and handed to the banner.
     */
    AdRequest adRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonFunctions.setStatusBarGradiant(this);

        setContentView(R.layout.activity_vumir_porimap_landing);

        // The layout must contain ad_view, and the banner starts loading as soon as onCreate runs,
        // before the toolbar and rows are set up.
        adView = findViewById(R.id.ad_view);

        // Create an ad request.
        adRequest = new AdRequest.Builder().build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        setSupportActionBar(toolbar);
        // A blank title hides the action bar's own title so that only txttoolbar's text shows.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText("জমি পরিমাপ");

        lin_rectangular_land_area = findViewById(R.id.lin_rectangular_land_area);
        lin_square_land_area = findViewById(R.id.lin_square_land_area);
        lin_trapisium_land_area = findViewById(R.id.lin_trapisium_land_area);
        lin_somokoni_triangle_land_area = findViewById(R.id.lin_somokoni_triangle_land_area);
        lin_triangluar_land_area = findViewById(R.id.lin_triangluar_land_area);
        lin_circular_land_area = findViewById(R.id.lin_circular_land_area);
        lin_half_circular_land_area = findViewById(R.id.lin_half_circular_land_area);

        initListenerContents();
    }

    /**
     * Each listener builds a fresh intent for the same target and varies only the Flag value, so a
     * new shape needs a row, a listener and its own Flag string.
     */
    private void initListenerContents() {
        // Rectangular Area
        lin_rectangular_land_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VumirPorimapLandingActivity.this,
                        RectangularMeasureActivity.class);
                // The rectangle row sends "rectangle".
                intent.putExtra("Flag", "rectangle");
                startActivity(intent);
            }
        });

        // Square Area
        lin_square_land_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VumirPorimapLandingActivity.this,
                        RectangularMeasureActivity.class);
                // The square row sends "square", even though it opens the same activity as the
                // rectangle row.
                intent.putExtra("Flag", "square");
                startActivity(intent);
            }
        });

        // Trapisium Area
        lin_trapisium_land_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VumirPorimapLandingActivity.this,
                        RectangularMeasureActivity.class);
                // The trapezium row sends "trapisium" with that spelling.
                intent.putExtra("Flag", "trapisium");
                startActivity(intent);
            }
        });

        //Somokoni Triangle Area
        lin_somokoni_triangle_land_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VumirPorimapLandingActivity.this,
                        RectangularMeasureActivity.class);
                // The somokoni triangle row sends "triangle2", not "triangle1".
                intent.putExtra("Flag", "triangle2");
                startActivity(intent);
            }
        });

        // Triangular Area
        lin_triangluar_land_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VumirPorimapLandingActivity.this,
                        RectangularMeasureActivity.class);
                // The general triangle row sends "triangle1"; take care to keep these two triangle
                // values apart when editing either row.
                intent.putExtra("Flag", "triangle1");
                startActivity(intent);
            }
        });

        // Circular Area
        lin_circular_land_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VumirPorimapLandingActivity.this,
                        RectangularMeasureActivity.class);
                // The circle row sends "circle".
                intent.putExtra("Flag", "circle");
                startActivity(intent);
            }
        });

        // Half Circular Area
        lin_half_circular_land_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VumirPorimapLandingActivity.this,
                        RectangularMeasureActivity.class);
                // The half-circle row sends "halfCircle" in camel case, unlike the lower-case
                // values of the other rows.
                intent.putExtra("Flag", "halfCircle");
                startActivity(intent);
            }
        });
    }


    /**
     * Called when leaving the activity
     */
    @Override
    public void onPause() {
        // The banner is paused before super.onPause; the null check covers a call when the view
        // was never bound.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called when returning to the activity
     */
    @Override
    public void onResume() {
        // Resume runs in the reverse order from pause, with super first and then the banner, so
        // the ad restarts only after the activity is active again.
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, releasing it while the activity still
        // exists.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home id comes from the up arrow enabled in onCreate; consuming it and calling
        // onBackPressed returns to the previous screen.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
