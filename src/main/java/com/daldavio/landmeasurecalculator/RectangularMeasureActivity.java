/*
 * Lets the user enter the dimensions of one land shape, shows each typed value on that shape's
 * diagram as it is typed, and computes the area when calculate is pressed. The "Flag" intent extra
 * picks the shape: it decides which input container is shown and which branch of the calculate
 * handler runs. A valid calculation stores the area in totalArea and a description in
 * sharedResult, then asks for a rewarded video ad. The ad listener opens ResultActivity with those
 * two values once the ad is closed or fails to load. The listener is registered in onCreate before
 * any area exists, so the fields it reads are shared state between the click handler and the ad
 * callbacks.
 */
package com.daldavio.landmeasurecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.daldavio.landmeasurecalculator.utilities.CommonFunctions;

/**
 * A single screen serves seven shapes. All their views are looked up in onCreate, but only the
 * container matching flag is made visible and only that shape's inputs are read on calculate.
 */
public class RectangularMeasureActivity extends AppCompatActivity
{
    /**
     * Input fields for every shape. All of them are bound in onCreate, whichever shape is active,
     * so each watcher and resetAll can touch them without null checks.
     */
    EditText edt_length_1, edt_length_2, edt_width_1, edt_width_2, edt_length_11,edt_trianlge_length_1,edt_triangle_length_2,edt_triangle_length_3;
    EditText edt_somokoni_triangle_length_1, edt_somokoni_triangle_length_2, edt_radius_Length,edt_half_circle_radius_Length, edt_parallel_length_1, edt_parallel_length_2, edt_trapisium_height;
    /**
     * Per-shape containers. onCreate makes the one matching flag visible.
     */
    LinearLayout lin_rectangular_area, lin_square_area, lin_triangle_01_view, lin_somokoni_triangle_view;
    LinearLayout lin_circle_view, lin_half_circle_view, lin_trapisium_view;
    /**
     * Diagram labels that mirror the inputs. When an input is emptied they fall back to a letter
     * placeholder, or to an empty string for the two circle labels.
     */
    TextView tv_length_1, tv_length_2, tv_width_1, tv_width_2,tv_length_11, tv_length_22,tv_width_11, tv_width_22,tv_triangle_length1, tv_triangle_length2, tv_triangle_length3,tv_triangle_height,tv_triangle_width,
            tv_circle_radius_length, tv_half_circle_radius_length, tv_trapisium_length_1, tv_trapisium_length_2,tv_trapisium_height_1, tv_trapisium_height_2;

    /**
     * Last text seen by the rectangle and square watchers. The right-triangle watchers also write
     * length1 and length2. The calculate handler re-reads the EditTexts instead of trusting these
     * values.
     */
    String length1 = "", length2 = "", width1 = "", width2 = "",length11="";
    Button btn_delete, btn_calculate;
    /**
     * Shape key from the "Flag" extra, matched without regard to case. A value that matches none
     * of the seven keys leaves every container as the layout sets it and makes calculate do
     * nothing.
     */
    String flag = "";
    /**
     * Parsed rectangle sides, written only by the rectangle branch of calculate.
     */
    private double len1 = 0, len2 = 0, wdth1 = 0, wdth2 = 0;
    /**
     * Area of the last valid calculation. The ad listener opens the result only while it is above
     * zero, so a zero area, or NaN from impossible triangle sides, never reaches ResultActivity.
     * resetAll does not clear it, so it keeps its last value until the next valid calculation.
     */
    double totalArea = 0;
    /**
     * Description of the inputs sent to ResultActivity as the "SharedResult" extra. Each branch
     * rebuilds it from the raw typed strings.
     */
    String sharedResult = "";
    Toolbar toolbar;
    TextView txttoolbar;


    //Rewarded ad
    private RewardedVideoAd AdMobrewardedVideoAd;
    /**
     * Ad unit id used by the first load in loadRewardedVideoAd and by every reload from
     * showRewardedVideoAd.
     */
    private String AdId =" ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"   ;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The status bar styling call and setContentView both come before any findViewById below,
        // because those lookups need the inflated layout.
        super.onCreate(savedInstanceState);
        CommonFunctions.setStatusBarGradiant(RectangularMeasureActivity.this);
        setContentView(R.layout.activity_rectangular_measure);

        //Initial Ad listener
        MobileAds.initialize(this);
        // Registers the listener and starts the first ad load. totalArea is still 0 here, so
        // onRewardedVideoAdLoaded only caches the ad and nothing is shown yet.
        loadRewardedVideoAd();

        // No null check is made on the extra. Every later flag comparison relies on the starting
        // activity supplying it.
        flag = getIntent().getStringExtra("Flag");
        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        setSupportActionBar(toolbar);
        // The built-in title is blanked because the custom txttoolbar TextView carries the visible
        // title.
        getSupportActionBar().setTitle(" ");
        // Shows the up arrow, which onOptionsItemSelected routes to onBackPressed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText("\u0986\u09df\u09a4\u0995\u09be\u09b0 \u099c\u09ae\u09bf \u09aa\u09b0\u09bf\u09ae\u09be\u09aa");


        lin_rectangular_area = findViewById(R.id.lin_rectangular_area);
        lin_square_area = findViewById(R.id.lin_square_area);
        lin_triangle_01_view = findViewById(R.id.lin_triangle_01_view);
        lin_somokoni_triangle_view = findViewById(R.id.lin_somokoni_triangle_view);
        lin_circle_view = findViewById(R.id.lin_circle_view);
        lin_half_circle_view= findViewById(R.id.lin_half_circle_view);
        lin_trapisium_view = findViewById(R.id.lin_trapisium_view);

        // Only the matched container is set visible here; nothing in this activity hides the
        // others.
        if (flag.equalsIgnoreCase("rectangle")) {
            lin_rectangular_area.setVisibility(View.VISIBLE);
        } else if (flag.equalsIgnoreCase("square"))
        {
            lin_square_area.setVisibility(View.VISIBLE);
        } else if (flag.equalsIgnoreCase("triangle1"))
        {
            lin_triangle_01_view.setVisibility(View.VISIBLE);
        } else if (flag.equalsIgnoreCase("triangle2"))
        {
            lin_somokoni_triangle_view.setVisibility(View.VISIBLE);
        } else if (flag.equalsIgnoreCase("circle"))
        {
            lin_circle_view.setVisibility(View.VISIBLE);
        } else if (flag.equalsIgnoreCase("halfCircle"))
        {
            lin_half_circle_view.setVisibility(View.VISIBLE);
        } else if (flag.equalsIgnoreCase("trapisium"))
        {
            lin_trapisium_view.setVisibility(View.VISIBLE);
        }


        //Initial btn
        btn_delete = findViewById(R.id.btn_delete);
        btn_calculate = findViewById(R.id.btn_calculate);
        edt_length_1 = findViewById(R.id.edt_length_1);
        edt_length_2 = findViewById(R.id.edt_length_2);
        edt_width_1 = findViewById(R.id.edt_width_1);
        edt_width_2 = findViewById(R.id.edt_width_2);
        edt_length_11 = findViewById(R.id.edt_length_11);
        //triangle
        edt_trianlge_length_1 = findViewById(R.id.edt_trianlge_length_1);
        edt_triangle_length_2 = findViewById(R.id.edt_triangle_length_2);
        edt_triangle_length_3 = findViewById(R.id.edt_triangle_length_3);
        //Somokoni triangle
        edt_somokoni_triangle_length_1 = findViewById(R.id.edt_somokoni_triangle_length_1);
        edt_somokoni_triangle_length_2 = findViewById(R.id.edt_somokoni_triangle_length_2);
        edt_radius_Length = findViewById(R.id.edt_radius_Length);
        edt_half_circle_radius_Length = findViewById(R.id.edt_half_circle_radius_Length);

        edt_parallel_length_1 = findViewById(R.id.edt_parallel_length_1);
        edt_parallel_length_2 = findViewById(R.id.edt_parallel_length_2);
        edt_trapisium_height = findViewById(R.id.edt_trapisium_height);
        //rectangle
        tv_length_1 = findViewById(R.id.tv_length_1);
        tv_length_2 = findViewById(R.id.tv_length_2);
        tv_width_1 = findViewById(R.id.tv_width_1);
        tv_width_2 = findViewById(R.id.tv_width_2);
        //square
        tv_length_11 = findViewById(R.id.tv_length_11);
        tv_length_22 = findViewById(R.id.tv_length_22);
        tv_width_11 = findViewById(R.id.tv_width_11);
        tv_width_22 = findViewById(R.id.tv_width_22);
        //triangle
        tv_triangle_length1 = findViewById(R.id.tv_triangle_length1);
        tv_triangle_length2 = findViewById(R.id.tv_triangle_length2);
        tv_triangle_length3 = findViewById(R.id.tv_triangle_length3);
        //Somokoni triangle
        tv_triangle_height = findViewById(R.id.tv_triangle_height);
        tv_triangle_width = findViewById(R.id.tv_triangle_width);
        //circle
        tv_circle_radius_length = findViewById(R.id.tv_circle_radius_length);
        tv_half_circle_radius_length = findViewById(R.id.tv_half_circle_radius_length);
        //Trapisium
        tv_trapisium_length_1 = findViewById(R.id.tv_trapisium_length_1);
        tv_trapisium_length_2 = findViewById(R.id.tv_trapisium_length_2);
        tv_trapisium_height_1 = findViewById(R.id.tv_trapisium_height_1);
        tv_trapisium_height_2 = findViewById(R.id.tv_trapisium_height_2);

        // Must run last, after every findViewById, because the watchers and click handlers it
        // installs dereference these view fields.
        initListenerContents();
    }

    /**
     * Installs one TextWatcher per input that copies its text onto the diagram, plus the calculate
     * and delete click handlers. Only onTextChanged does work in each watcher; the before and
     * after callbacks are empty.
     */
    private void initListenerContents() {
        /////Rectangular area///////
        edt_length_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence already holds the new text. Reading the EditText again yields the
                // same content, which is then stored in the shared string field.
                if (charSequence.length() > 0) {
                    length1 = edt_length_1.getText().toString();
                    tv_length_1.setText(length1);
                } else {
                    // Restores the diagram letter when the field is cleared, either by the user or
                    // by resetAll.
                    tv_length_1.setText("a");
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edt_length_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    // Same mirror pattern as the first length, with placeholder "d" for this side.
                    length2 = edt_length_2.getText().toString();
                    tv_length_2.setText(length2);
                } else {
                    tv_length_2.setText("d");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edt_width_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    // Same mirror pattern, with placeholder "b".
                    width1 = edt_width_1.getText().toString();
                    tv_width_1.setText(width1);
                } else {
                    tv_width_1.setText("b");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edt_width_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    // Same mirror pattern, with placeholder "c".
                    width2 = edt_width_2.getText().toString();
                    tv_width_2.setText(width2);
                } else {
                    tv_width_2.setText("c");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ///////////Square area/////////
        edt_length_11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // A square has one input, so its value is copied to all four side labels. On
                // empty, the labels return to the same a, b, c, d letters the rectangle diagram
                // uses.
                if (charSequence.length() > 0) {
                    length11 = edt_length_11.getText().toString();
                    tv_length_11.setText(length11);
                    tv_length_22.setText(length11);
                    tv_width_11.setText(length11);
                    tv_width_22.setText(length11);
                } else {
                    tv_length_11.setText("a");
                    tv_length_22.setText("d");
                    tv_width_11.setText("b");
                    tv_width_22.setText("c");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
//////////////Triangle Area/////
        edt_trianlge_length_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    // Triangle side texts stay local because the calculate handler re-reads the
                    // fields.
                    String sh1 = edt_trianlge_length_1.getText().toString();
                    tv_triangle_length1.setText(sh1);
                } else {
                    tv_triangle_length1.setText("a");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edt_triangle_length_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    String sh2 = edt_triangle_length_2.getText().toString();
                    tv_triangle_length2.setText(sh2);
                } else {
                    // Placeholder "b" for the second triangle side.
                    tv_triangle_length2.setText("b");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edt_triangle_length_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    String sh3 = edt_triangle_length_3.getText().toString();
                    tv_triangle_length3.setText(sh3);
                } else {
                    // Placeholder "c" for the third triangle side.
                    tv_triangle_length3.setText("c");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
////Somokoni triangle///////////////////////
        edt_somokoni_triangle_length_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    // Writes the same length1 field as the rectangle watcher. This is harmless to
                    // calculate, which reads the EditText directly.
                    length1 = edt_somokoni_triangle_length_1.getText().toString();
                    tv_triangle_height.setText(length1);
                } else {
                    tv_triangle_height.setText("a");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edt_somokoni_triangle_length_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    // Likewise reuses length2 for the second right-triangle side shown as the
                    // width label.
                    length2 = edt_somokoni_triangle_length_2.getText().toString();
                    tv_triangle_width.setText(length2);
                } else {
                    tv_triangle_width.setText("b");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //////////////Circular area//////////////////
        edt_radius_Length.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    String cr = edt_radius_Length.getText().toString();
                    tv_circle_radius_length.setText(cr);
                } else {
                    // Unlike the other shapes, the circle label falls back to an empty string
                    // instead of a letter.
                    tv_circle_radius_length.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
//Half circular
        edt_half_circle_radius_Length.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    String cr = edt_half_circle_radius_Length.getText().toString();
                    tv_half_circle_radius_length.setText(cr);
                } else {
                    // The half-circle label also falls back to an empty string.
                    tv_half_circle_radius_length.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
///////Trapisium
        edt_parallel_length_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    String pr1 = edt_parallel_length_1.getText().toString();
                    tv_trapisium_length_1.setText(pr1);
                } else {
                    // Placeholder "a" for the first parallel side.
                    tv_trapisium_length_1.setText("a");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edt_parallel_length_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    String pr2 = edt_parallel_length_2.getText().toString();
                    tv_trapisium_length_2.setText(pr2);
                } else {
                    // Placeholder "b" for the second parallel side.
                    tv_trapisium_length_2.setText("b");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edt_trapisium_height.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The trapezium diagram shows the height in two places, so both labels get the
                // same text or both get "h".
                if (charSequence.length() > 0) {
                    String hi = edt_trapisium_height.getText().toString();
                    tv_trapisium_height_1.setText(hi);
                    tv_trapisium_height_2.setText(hi);
                } else {
                    tv_trapisium_height_1.setText("h");
                    tv_trapisium_height_2.setText("h");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //btn_calculate
        btn_calculate.setOnClickListener(view -> {

            // Each branch flags only the first field it finds empty or without a number, in
            // on-screen order. The area is computed only when every field of the active shape
            // holds a number.
            if (flag.equalsIgnoreCase("rectangle"))
            {
                // All four fields are read fresh on each click, so the area never depends on which
                // watcher fired last.
                length1 = edt_length_1.getText().toString();
                length2 = edt_length_2.getText().toString();
                width1 = edt_width_1.getText().toString();
                width2 = edt_width_2.getText().toString();
                // The else-if chain marks only the first failing field with setError. The parse
                // block below is reached only after isNumber has accepted all four texts.
                if (!CommonFunctions.isNumber(length1))
                {
                    edt_length_1.setError("\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u09aa\u09cd\u09b0\u09a5\u09ae \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u09b2\u09bf\u0996\u09c1\u09a8 ");
                } else if (!CommonFunctions.isNumber(length2)) {
                    edt_length_2.setError("\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09af\u09bc \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u09b2\u09bf\u0996\u09c1\u09a8 ");
                } else if (!CommonFunctions.isNumber(width1)) {
                    edt_width_1.setError("\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u09aa\u09cd\u09b0\u09a5\u09ae \u09aa\u09cd\u09b0\u09b8\u09cd\u09a5 \u09b2\u09bf\u0996\u09c1\u09a8 ");
                } else if (!CommonFunctions.isNumber(width2)) {
                    edt_width_2.setError("\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09af\u09bc \u09aa\u09cd\u09b0\u09b8\u09cd\u09a5 \u09b2\u09bf\u0996\u09c1\u09a8 ");
                } else {
                    // Parsed values go into fields, but nothing outside this branch reads them.
                    len1 = Double.parseDouble(length1);
                    len2 = Double.parseDouble(length2);
                    wdth1 = Double.parseDouble(width1);
                    wdth2 = Double.parseDouble(width2);
                    // Opposite sides are averaged before multiplying, which handles land whose
                    // opposite sides differ. Example: lengths 10 and 12, widths 5 and 7 give
                    // (22/2) * (12/2) = 11 * 6 = 66.
                    totalArea = ((len1+len2)/2) * ((wdth1+wdth2)/2);
                    // The description embeds the strings exactly as typed, so "10.50" stays
                    // "10.50" and is not turned into 10.5.
                    sharedResult = "";
                    sharedResult = "\u0986\u09df\u09a4\u0995\u09be\u09b0 \u099c\u09ae\u09bf\u09b0 \u09a6\u09c1\u099f\u09bf \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u09af\u09a5\u09be\u0995\u09cd\u09b0\u09ae\u09c7 " + length1 + " \u09ab\u09c1\u099f \u0993 " + length2 + " \u09ab\u09c1\u099f  \u098f\u09ac\u0982 \u09a6\u09c1\u099f\u09bf \u09aa\u09cd\u09b0\u09b8\u09cd\u09a5 \u09af\u09a5\u09be\u0995\u09cd\u09b0\u09ae\u09c7 " + width1 + " \u09ab\u09c1\u099f \u0993 " + width2 +" \u09ab\u09c1\u099f ";

                    // The result screen is not opened here. It opens only from the ad listener,
                    // after the ad closes or a load fails.
                    showRewardedVideoAd();
                }
            }
            else if (flag.equalsIgnoreCase("square"))
            {
                String sideText = edt_length_11.getText().toString();
                if (!CommonFunctions.isNumber(sideText))
                {
                    edt_length_11.setError("\u09af\u09c7\u0995\u09cb\u09a8 \u098f\u0995\u099f\u09bf \u09b8\u09c0\u09ae\u09be\u09a8\u09be\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                }
                else
                {
                    // The side is parsed once and squared. Example: 9 gives 81. A side of 0 gives
                    // area 0, which the listener never forwards.
                    double side = Double.parseDouble(sideText);
                    totalArea = (side * side);
                    sharedResult="";
                    sharedResult = "\u09ac\u09b0\u09cd\u0997\u09be\u0995\u09be\u09b0 \u099c\u09ae\u09bf\u09b0 \u09af\u09c7\u0995\u09cb\u09a8\u09cb \u098f\u0995\u099f\u09bf \u09b8\u09c0\u09ae\u09be\u09a8\u09be\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af "+sideText+" \u09ab\u09c1\u099f\u0964";
                    showRewardedVideoAd();

                }
            }
            else if (flag.equalsIgnoreCase("triangle1"))
            {
                String sh1 = edt_trianlge_length_1.getText().toString();
                String sh2 = edt_triangle_length_2.getText().toString();
                String sh3 = edt_triangle_length_3.getText().toString();
                // Sides are checked in on-screen order, and only the first bad one gets an error.
                if (!CommonFunctions.isNumber(sh1))
                {
                    edt_trianlge_length_1.setError("\u09a4\u09cd\u09b0\u09bf\u09ad\u09c2\u099c \u0986\u0995\u09c3\u09a4\u09bf \u099c\u09ae\u09bf\u09b0 \u09e7\u09ae \u09b8\u09c0\u09ae\u09be\u09a8\u09be\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                }
                else if (!CommonFunctions.isNumber(sh2))
                {
                    edt_triangle_length_2.setError("\u09a4\u09cd\u09b0\u09bf\u09ad\u09c2\u099c \u0986\u0995\u09c3\u09a4\u09bf \u099c\u09ae\u09bf\u09b0 \u09e8\u09df \u09b8\u09c0\u09ae\u09be\u09a8\u09be\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                }
                else if (!CommonFunctions.isNumber(sh3))
                {
                    edt_triangle_length_3.setError("\u09a4\u09cd\u09b0\u09bf\u09ad\u09c2\u099c \u0986\u0995\u09c3\u09a4\u09bf \u099c\u09ae\u09bf\u09b0 \u09e9\u09df \u09b8\u09c0\u09ae\u09be\u09a8\u09be\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                }
                else
                {
                    double sa = Double.parseDouble(sh1);
                    double sb = Double.parseDouble(sh2);
                    double sc = Double.parseDouble(sh3);

                    // Heron's formula: s = half perimeter, area = sqrt(s(s-a)(s-b)(s-c))
                    double semiPerimeter = ((sa+sb+sc)/2);
                    // Each difference is the half perimeter minus one side. Example: sides 3, 4, 5
                    // give s = 6 and differences 3, 2 and 1.
                    double diffA = semiPerimeter - sa;
                    double diffB = semiPerimeter - sb;
                    double diffC = semiPerimeter - sc;
                    // Continuing the example, the product is 6 * 3 * 2 * 1 = 36, so the area is
                    // sqrt(36) = 6.
                    double product = semiPerimeter * diffA * diffB * diffC;
                    // If the sides cannot form a triangle (one side longer than the other two
                    // combined), the product is negative and Math.sqrt returns NaN. Because NaN >
                    // 0 is false, the listener will not open the result, although the ad is still
                    // requested.
                    totalArea = Math.sqrt(product);
                    // Logs the half perimeter, the three differences, the product and the area at
                    // error level under the tag "Perimeter".
                    Log.e("Perimeter",semiPerimeter+" "+ diffA+" "+diffB+" "+diffC+" "+product+" "+totalArea);
                    sharedResult="";
                    sharedResult = "\u09a4\u09cd\u09b0\u09bf\u09ad\u09c1\u099c \u0986\u0995\u09c3\u09a4\u09bf \u099c\u09ae\u09bf\u09b0 \u09a4\u09bf\u09a8\u099f\u09bf \u09b8\u09c0\u09ae\u09be\u09a8\u09be\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u09af\u09a5\u09be\u0995\u09cd\u09b0\u09ae\u09c7 "+sh1+" \u09ab\u09c1\u099f , "+sh2+ " \u09ab\u09c1\u099f \u0993 "+sh3+" \u09ab\u09c1\u099f";
                    showRewardedVideoAd();
                }
            }
            else if (flag.equalsIgnoreCase("triangle2"))
            {
                String sh1 = edt_somokoni_triangle_length_1.getText().toString();
                String sh2 = edt_somokoni_triangle_length_2.getText().toString();
                if (!CommonFunctions.isNumber(sh1))
                {
                    edt_somokoni_triangle_length_1.setError("\u09b8\u09ae\u0995\u09cb\u09a3 \u0989\u09ce\u09aa\u09a8\u09cd\u09a8\u0995\u09be\u09b0\u09c0 \u09e7\u09ae \u09b8\u09c0\u09ae\u09be\u09a8\u09be \u09ac\u09be \u09ac\u09be\u09b9\u09c1\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                }
                else if (!CommonFunctions.isNumber(sh2))
                {
                    edt_somokoni_triangle_length_2.setError("\u09b8\u09ae\u0995\u09cb\u09a3 \u0989\u09ce\u09aa\u09a8\u09cd\u09a8\u0995\u09be\u09b0\u09c0 \u09e8\u09df \u09b8\u09c0\u09ae\u09be\u09a8\u09be \u09ac\u09be \u09ac\u09be\u09b9\u09c1\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                }
                else
                {
                    // Half the product of the two sides that meet at the right angle.
                    // Multiplication and division run left to right, so 6 and 4 give (6 * 4) / 2 =
                    // 12.
                    totalArea = (Double.parseDouble(sh1) * Double.parseDouble(sh2)/2);
                    sharedResult="";
                    sharedResult = "\u09b8\u09ae\u0995\u09cb\u09a3 \u0989\u09ce\u09aa\u09a8\u09cd\u09a8\u0995\u09be\u09b0\u09c0 \u09a6\u09c1\u099f\u09bf \u09b8\u09c0\u09ae\u09be\u09a8\u09be\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u09af\u09a5\u09be\u0995\u09cd\u09b0\u09ae\u09c7 "+sh1+" \u09ab\u09c1\u099f \u0993 "+sh2+" \u09ab\u09c1\u099f ";
                    showRewardedVideoAd();
                }
            }
            else if (flag.equalsIgnoreCase("circle"))
            {
                String radius = edt_radius_Length.getText().toString();
                // Only the one radius field is checked.
                if (!CommonFunctions.isNumber(radius))
                {
                    edt_radius_Length.setError("\u09ac\u09cd\u09af\u09be\u09b8\u09be\u09b0\u09cd\u09a7 \u098f\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                }
                else
                {
                   double r = Double.parseDouble(radius);
                   // Uses the constant 3.1415, not Math.PI. Example: radius 10 gives 3.1415 * 100
                   // = 314.15.
                   totalArea = (3.1415*r*r);
                   sharedResult="";
                   sharedResult = "\u09ac\u09c3\u09a4\u09cd\u09a4\u09be\u0995\u09be\u09b0 \u099c\u09ae\u09bf\u09b0 \u09ac\u09cd\u09af\u09be\u09b8\u09be\u09b0\u09cd\u09a7\u09c7\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af "+radius+" \u09ab\u09c1\u099f\u0964";
                   showRewardedVideoAd();
                }
            }
            else if (flag.equalsIgnoreCase("halfCircle"))
            {
                String radius = edt_half_circle_radius_Length.getText().toString();
                if (!CommonFunctions.isNumber(radius))
                {
                    edt_half_circle_radius_Length.setError("\u09ac\u09cd\u09af\u09be\u09b8\u09be\u09b0\u09cd\u09a7 \u098f\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                }
                else
                {
                    double r = Double.parseDouble(radius);
                    // Half of the circle formula above. Example: radius 10 gives 314.15 / 2 =
                    // 157.075.
                    totalArea = (3.1415*r*r)/2;
                    sharedResult="";
                    sharedResult = "\u0985\u09b0\u09cd\u09a7 \u09ac\u09c3\u09a4\u09cd\u09a4\u09be\u0995\u09be\u09b0 \u099c\u09ae\u09bf\u09b0 \u09ac\u09cd\u09af\u09be\u09b8\u09be\u09b0\u09cd\u09a7\u09c7\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af "+radius+" \u09ab\u09c1\u099f\u0964";
                    showRewardedVideoAd();
                }
            }
            else if (flag.equalsIgnoreCase("trapisium"))
            {
                String pr1 = edt_parallel_length_1.getText().toString();
                String pr2 = edt_parallel_length_2.getText().toString();
                String hight = edt_trapisium_height.getText().toString();
                // The two parallel sides, then the height, are checked in that order.
                if (!CommonFunctions.isNumber(pr1))
                {
                    edt_parallel_length_1.setError("\u09b8\u09ae\u09be\u09a8\u09cd\u09a4\u09b0\u09be\u09b2 \u09e7\u09ae \u09ac\u09be\u09b9\u09c1\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                }
                else if (!CommonFunctions.isNumber(pr2))
                {
                    edt_parallel_length_2.setError("\u09b8\u09ae\u09be\u09a8\u09cd\u09a4\u09b0\u09be\u09b2 \u09e8\u09df \u09ac\u09be\u09b9\u09c1\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                }
                else if (!CommonFunctions.isNumber(hight))
                {
                    edt_trapisium_height.setError("\u09b8\u09ae\u09be\u09a8\u09cd\u09a4\u09b0\u09be\u09b2 \u09ac\u09be\u09b9\u09c1\u09a6\u09cd\u09ac\u09df\u09c7\u09b0 \u09ae\u09a7\u09cd\u09af\u09ac\u09b0\u09cd\u09a4\u09c0 \u0989\u099a\u09cd\u099a\u09a4\u09be \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8 ");
                }
                else
                {
                    // Sum of the parallel sides times the height, halved; the multiplication
                    // happens before the division. Example: 8 and 12 with height 5 give (20 * 5) /
                    // 2 = 50.
                    totalArea = ((Double.parseDouble(pr1)+Double.parseDouble(pr2))*Double.parseDouble(hight)/2);
                    sharedResult="";
                    sharedResult ="\u09b8\u09ae\u09be\u09a8\u09cd\u09a4\u09b0\u09be\u09b2 \u09ac\u09b9\u09c1\u09a6\u09cd\u09ac\u09df\u09c7\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u09af\u09a5\u09be\u0995\u09cd\u09b0\u09ae\u09c7 "+pr1+" \u09ab\u09c1\u099f \u0993 "+pr2+" \u09ab\u09c1\u099f \u098f\u09ac\u0982 \u09b8\u09ae\u09be\u09a8\u09cd\u09a4\u09b0\u09be\u09b2 \u09ac\u09b9\u09c1\u09a6\u09cd\u09ac\u09df\u09c7\u09b0 \u09ae\u09b0\u09cd\u09a7\u09ac\u09b0\u09cd\u09a4\u09c0 \u0989\u099a\u09cd\u099a\u09a4\u09be "+hight+" \u09ab\u09c1\u099f\u0964";
                    showRewardedVideoAd();
                }

            }
        });

        //btn delete
        btn_delete.setOnClickListener(view -> {
            // Clears inputs only. totalArea and sharedResult keep their last values.
            resetAll();
        });
    }

    /**
     * Empties every input of every shape, not just the visible one. Each setText("") fires that
     * field's watcher with empty text, which puts the diagram labels back to their placeholders.
     */
    private void resetAll() {
        //Reset
        edt_length_1.setText("");
        edt_length_2.setText("");
        edt_width_1.setText("");
        edt_width_2.setText("");
        //square
        edt_length_11.setText("");
        //Triangle
        edt_trianlge_length_1.setText("");
        edt_triangle_length_2.setText("");
        edt_triangle_length_3.setText("");
        //Somokoni Triangle
        edt_somokoni_triangle_length_1.setText("");
        edt_somokoni_triangle_length_2.setText("");
        //Circular
        edt_radius_Length.setText("");
        edt_half_circle_radius_Length.setText("");
        //Trapisium
        edt_parallel_length_1.setText("");
        edt_parallel_length_2.setText("");
        edt_trapisium_height.setText("");

    }

    //////////Ad watching ////////////////
    void loadRewardedVideoAd() {
        // Gets the rewarded video instance tied to this activity. Its listener reads totalArea and
        // sharedResult when callbacks arrive, not when the listener is registered.
        AdMobrewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Three callbacks drive the flow: loaded shows the ad, while closed and failed-to-load
        // open the result. The other callbacks are left empty.
        AdMobrewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem rewardItem) {
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                // After the user closes the ad, the result opens for any positive area, whether or
                // not a reward was granted.
                if (totalArea > 0) setResultData(totalArea);
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {

                // A failed load still opens the result, so a missing ad never blocks a valid
                // calculation.
                if (totalArea > 0) setResultData(totalArea);
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // A load that calculate asked for shows its ad; the first load from onCreate,
                // before any area, waits for calculate.
                if (totalArea > 0) AdMobrewardedVideoAd.show();
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });

        // This first load uses the same ad unit id and an empty request, the same as the reloads
        // in showRewardedVideoAd.
        AdMobrewardedVideoAd.loadAd(AdId, new AdRequest.Builder().build());
    }



    /**
     * If an ad is loaded it is shown, and the result opens after it is closed. Otherwise a new
     * load is requested. In that case the result appears only through the listener: the loaded
     * ad is shown, or the load fails.
     */
    public void showRewardedVideoAd() {

         // isLoaded is true when the onCreate load or an earlier reload has finished. Otherwise
         // the reload below hands control to onRewardedVideoAdLoaded, or to the failure callback.
         if (AdMobrewardedVideoAd.isLoaded())
         {
             AdMobrewardedVideoAd.show();
         }
          else
         {
             AdMobrewardedVideoAd.loadAd(AdId, new AdRequest.Builder().build());
         }

    }


    /**
     * Takes a boxed Double. Concatenating it with "" turns it into text such as "66.0" for 66, so
     * ResultActivity receives the area as a String extra.
     */
    private void setResultData(Double totalSqm) {
        Intent intent = new Intent(this, ResultActivity.class);
        intent.putExtra("TotalSqm", "" + totalSqm);
        intent.putExtra("SharedResult", sharedResult);
        // A new activity is started on each call. This screen stays on the back stack, and its
        // inputs are still filled in when the user returns.
        startActivity(intent);

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles only the toolbar's up arrow and passes every other item to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow behaves like the back button instead of going to a declared parent
                // activity.
                RectangularMeasureActivity.this.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
