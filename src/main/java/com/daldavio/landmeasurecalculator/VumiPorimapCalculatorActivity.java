/*
 * Computes a plot's area from side lengths for one shape, chosen by the "Flag" intent extra, and
 * shows it in square feet and five derived units. onCreate binds the views, hides every shape
 * panel, reveals the one matching the flag and starts loading a rewarded video ad. The calculate
 * button checks that shape's fields, stores the area in the shared field totalArea and passes
 * control to the ad. The ad listener then calls setResult when the video completes or a load
 * fails, so results reach the screen only through those callbacks. The delete button clears every
 * input and hides the result panel.
 */
package com.daldavio.landmeasurecalculator;

import android.os.Bundle;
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

public class VumiPorimapCalculatorActivity extends AppCompatActivity {

    /**
     * lin_result_view holds the six result texts: setResult shows it and delete hides it. The
     * other seven are the shape input panels, and onCreate leaves at most one of them visible.
     */
    LinearLayout lin_result_view,lin_rectangular_view ,lin_square_view,lin_trapisium_view,
            lin_somokoni_triangle_view,lin_triangle_01_view,lin_circle_view,lin_half_circle_view;

    Toolbar toolbar;
    TextView txttoolbar;
    private EditText edt_length_1,edt_length_2,edt_width_1,edt_width_2,edt_square_Length,
            edt_trianlge_length_1,edt_trianlge_length_2,edt_trianlge_length_3,edt_radius_Length,
            edt_parallel_length_1,edt_parallel_length_2,edt_trapisium_height,edt_half_circle_radius_Length,
            edt_somokoni_triangle_length_1,edt_somokoni_triangle_length_2;
    /**
     * Raw text of the rectangle's four fields, filled only by the rectangle branch; the other
     * shapes read their fields into local variables of the same names instead.
     */
    String length1,length2,width1,width2;
    /**
     * Parsed rectangle sides, overwritten on each valid rectangle calculation and read nowhere
     * else.
     */
    private double len1=0, len2=0,wdth1=0,wdth2=0;
    private Button btn_calculate,btn_delete;
    /**
     * totalArea is the state shared between the click handler, which writes it, and the ad
     * listener, which reads it later; it stays 0.0 until the first valid calculation. The other
     * five are derived from it in setResult.
     */
    double totalArea = 0.0 , totalOjutangsho = 0.0,totalPercentage = 0.0,
            totalKatha = 0.0,totalBigha = 0.0,totalAcre = 0.0;
    private TextView txt_total_area,txt_total_ojutangsho,txt_total_percentage,txt_total_katha,
        txt_total_bigha,txt_total_acre;

    /**
     * Selects both the visible input panel and the branch taken on calculate, matched without
     * regard to case; a value that matches none leaves every panel hidden and makes calculate do
     * nothing. onCreate calls equalsIgnoreCase on it, so the extra has to be present.
     */
    String flag="";

    //admob integration
    private RewardedVideoAd AdMobrewardedVideoAd;
    /**
     * Ad unit id passed to both loadAd calls.
     */
    private String AdId = "ca-app-pub-3940256099942544/5224354917";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonFunctions.setStatusBarGradiant(this);
        setContentView(R.layout.activity_vumi_porimap_calculator);
        // The ads SDK is initialised before the first load request that follows.
        MobileAds.initialize(this);
        // The load starts at once so that an ad may already be ready by the first calculation.
        loadRewardedVideoAd();
        flag=getIntent().getStringExtra("Flag");
        toolbar=findViewById(R.id.toolbar);
        txttoolbar=findViewById(R.id.txttoolbar);
        setSupportActionBar(toolbar);
        // A blank title keeps the action bar from drawing its own, leaving txttoolbar to carry the
        // heading.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText("জমি পরিমাপ করুন");

        btn_calculate =findViewById(R.id.btn_calculate);
        btn_delete =findViewById(R.id.btn_delete);
        //Linear layout integration
        lin_result_view =findViewById(R.id.lin_result_view);
        lin_rectangular_view = findViewById(R.id.lin_rectangular_view);
        lin_square_view = findViewById(R.id.lin_square_view);
        lin_trapisium_view = findViewById(R.id.lin_trapisium_view);
        lin_somokoni_triangle_view = findViewById(R.id.lin_somokoni_triangle_view);
        lin_triangle_01_view = findViewById(R.id.lin_triangle_01_view);
        lin_circle_view = findViewById(R.id.lin_circle_view);
        lin_half_circle_view = findViewById(R.id.lin_half_circle_view);

        //edit text integration
        edt_length_1 =findViewById(R.id.edt_length_1);
        edt_length_2 =findViewById(R.id.edt_length_2);
        edt_width_1 =findViewById(R.id.edt_width_1);
        edt_width_2 =findViewById(R.id.edt_width_2);

        edt_square_Length =findViewById(R.id.edt_square_Length);

        edt_trianlge_length_1 =findViewById(R.id.edt_trianlge_length_1);
        edt_trianlge_length_2 =findViewById(R.id.edt_triangle_length_2);
        edt_trianlge_length_3 =findViewById(R.id.edt_triangle_length_3);

        edt_radius_Length =findViewById(R.id.edt_radius_Length);

        edt_parallel_length_1 =findViewById(R.id.edt_parallel_length_1);
        edt_parallel_length_2 =findViewById(R.id.edt_parallel_length_2);
        edt_trapisium_height =findViewById(R.id.edt_trapisium_height);

        edt_half_circle_radius_Length =findViewById(R.id.edt_half_circle_radius_Length);

        edt_somokoni_triangle_length_1 =findViewById(R.id.edt_somokoni_triangle_length_1);
        edt_somokoni_triangle_length_2 =findViewById(R.id.edt_somokoni_triangle_length_2);

        //text view integration

        txt_total_area=findViewById(R.id.txt_total_area);
        txt_total_ojutangsho =findViewById(R.id.txt_total_ojutangsho);
        txt_total_percentage =findViewById(R.id.txt_total_percentage);
        txt_total_katha =findViewById(R.id.txt_total_katha);
        txt_total_bigha =findViewById(R.id.txt_total_bigha);
        txt_total_acre =findViewById(R.id.txt_total_acre);

        //initial visibility
        lin_rectangular_view.setVisibility(View.GONE);
        lin_square_view.setVisibility(View.GONE);
        lin_trapisium_view.setVisibility(View.GONE);
        lin_somokoni_triangle_view.setVisibility(View.GONE);
        lin_triangle_01_view.setVisibility(View.GONE);
        lin_circle_view.setVisibility(View.GONE);
        lin_half_circle_view.setVisibility(View.GONE);

            // Uses the same flag strings as the calculate handler, so the panel shown and the
            // formula used always agree.
            if (flag.equalsIgnoreCase("rectangle"))
            {
                lin_rectangular_view.setVisibility(View.VISIBLE);
            }
            else if (flag.equalsIgnoreCase("square"))
            {
                lin_square_view.setVisibility(View.VISIBLE);
            }
            else if (flag.equalsIgnoreCase("trapisium"))
            {
                lin_trapisium_view.setVisibility(View.VISIBLE);
            }
            else if (flag.equalsIgnoreCase("triangle2"))
            {
                lin_somokoni_triangle_view.setVisibility(View.VISIBLE);
            }
            else if (flag.equalsIgnoreCase("triangle1"))
            {
                lin_triangle_01_view.setVisibility(View.VISIBLE);
            }
            else if (flag.equalsIgnoreCase("circle"))
            {
                lin_circle_view.setVisibility(View.VISIBLE);
            }
            else if (flag.equalsIgnoreCase("halfCircle"))
            {
                lin_half_circle_view.setVisibility(View.VISIBLE);
            }

        // Listeners are attached only after every view above is bound, since the handlers use
        // those fields.
        initListenerContents();

    }


    /**
     * Fetches the rewarded video instance, installs the one listener it keeps for later shows and
     * reloads, and requests the first ad.
     */
    void loadRewardedVideoAd() {
        AdMobrewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        AdMobrewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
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
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewarded(RewardItem rewardItem) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                // A failed load shows the result without an ad, using whatever totalArea holds
                // when the callback runs.
                setResult(totalArea);
            }

            @Override
            public void onRewardedVideoCompleted() {
                // The result is shown only once the video finishes; the closed callback is empty,
                // so closing the ad before completion leaves the result panel as it was.
                setResult(totalArea);
            }
        });

        AdMobrewardedVideoAd.loadAd(AdId, new AdRequest.Builder().build());
    }

    /**
     * Calculating only stores totalArea and then comes here. If no ad is loaded, this starts a new
     * load and displays nothing itself. The result then appears through the listener: a load that
     * succeeds shows its ad, and one that fails shows the result at once.
     */
    public void showRewardedVideoAd(){
        if(AdMobrewardedVideoAd.isLoaded()){
            AdMobrewardedVideoAd.show();
        }
        else{
            AdMobrewardedVideoAd.loadAd(AdId, new AdRequest.Builder().build());
        }
    }

    private void initListenerContents()
    {

        btn_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Each shape follows the same rule: fields are checked in order, and only the
                // first one that is empty or holds no number gets an error. Only such a field is
                // rejected, and the text goes to Double.parseDouble as typed.
                if (flag.equalsIgnoreCase("rectangle")){

                    // Text is read from all four fields before any check, then validated in field
                    // order below.
                    length1 =edt_length_1.getText().toString();
                    length2 =edt_length_2.getText().toString();
                    width1 =edt_width_1.getText().toString();
                    width2 =edt_width_2.getText().toString();


                    if (!CommonFunctions.isNumber(length1)){

                        edt_length_1.setError("\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u09aa\u09cd\u09b0\u09a5\u09ae \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u09b2\u09bf\u0996\u09c1\u09a8 ");

                    }else if (!CommonFunctions.isNumber(length2)){
                        edt_length_2.setError("\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09af\u09bc \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u09b2\u09bf\u0996\u09c1\u09a8 ");
                    } else if (!CommonFunctions.isNumber(width1)){
                        edt_width_1.setError("\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u09aa\u09cd\u09b0\u09a5\u09ae \u09aa\u09cd\u09b0\u09b8\u09cd\u09a5 \u09b2\u09bf\u0996\u09c1\u09a8 ");
                    } else if (!CommonFunctions.isNumber(width2)){
                        edt_width_2.setError("\u09a6\u09af\u09bc\u09be \u0995\u09b0\u09c7 \u09a6\u09cd\u09ac\u09bf\u09a4\u09c0\u09af\u09bc \u09aa\u09cd\u09b0\u09b8\u09cd\u09a5 \u09b2\u09bf\u0996\u09c1\u09a8 ");
                    }
                    else {
                        // Opposite sides are averaged before multiplying. For example, lengths 40
                        // and 50 with widths 20 and 30 give 45 × 25 = 1125.
                        len1=Double.parseDouble(length1);
                        len2=Double.parseDouble(length2);
                        wdth1=Double.parseDouble(width1);
                        wdth2=Double.parseDouble(width2);

                       double averageLength= (len1 + len2)/2;
                       double averageWidth=(wdth1 + wdth2)/2;

                       totalArea = averageLength * averageWidth;
                        showRewardedVideoAd();
                    }

                }else if (flag.equalsIgnoreCase("square")){
                    String length1 =edt_square_Length.getText().toString();
                    if (!CommonFunctions.isNumber(length1)){
                    edt_square_Length.setError("যেকোন একটি সীমানার দৈর্ঘ্য ইনপুট দিন");

                }else {
                        // The side is squared; a side of 12 gives 144.
                        totalArea = Double.parseDouble(length1) * Double.parseDouble(length1);
                        showRewardedVideoAd();
                }
                }else if (flag.equalsIgnoreCase("triangle1")){
                    String length1 =edt_trianlge_length_1.getText().toString();
                    String length2 =edt_trianlge_length_2.getText().toString();
                    String length3 =edt_trianlge_length_3.getText().toString();

                    if (!CommonFunctions.isNumber(length1)){
                        edt_trianlge_length_1.setError("ত্রিভূজ আকৃতি জমির ১ম সীমানার দৈর্ঘ্য ইনপুট দিন");
                    }else if (!CommonFunctions.isNumber(length2)){
                        edt_trianlge_length_2.setError("\u09a4\u09cd\u09b0\u09bf\u09ad\u09c2\u099c \u0986\u0995\u09c3\u09a4\u09bf \u099c\u09ae\u09bf\u09b0 \u09e8\u09df \u09b8\u09c0\u09ae\u09be\u09a8\u09be\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                    }else if (!CommonFunctions.isNumber(length3)){
                        edt_trianlge_length_3.setError("\u09a4\u09cd\u09b0\u09bf\u09ad\u09c2\u099c \u0986\u0995\u09c3\u09a4\u09bf \u099c\u09ae\u09bf\u09b0 \u09e9\u09df \u09b8\u09c0\u09ae\u09be\u09a8\u09be\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                    }else {
                        // Heron's formula
                        double semiPerimeter = (Double.parseDouble(length1) + Double.parseDouble(length2) + Double.parseDouble(length3)) / 2;
                        // Worked example with sides 3, 4 and 5: the semi-perimeter is 6, the three
                        // differences are 3, 2 and 1, their product with 6 is 36, and the square
                        // root gives an area of 6.
                        double Sub_1 = semiPerimeter - Double.parseDouble(length1);
                        double Sub_2 = semiPerimeter - Double.parseDouble(length2);
                        double Sub_3 = semiPerimeter - Double.parseDouble(length3);
                        double mult_Sub = semiPerimeter * Sub_1 * Sub_2 * Sub_3;
                        totalArea = Math.sqrt(mult_Sub);

                        // Logs every intermediate value at error level under the tag "Perimeter".
                        Log.e("Perimeter",semiPerimeter+" "+Sub_1+" "+Sub_2+" "+Sub_3+" "+mult_Sub+" "+totalArea);

                        // Lengths that cannot form a triangle make mult_Sub negative and the area NaN.
                        if (Double.isNaN(totalArea)){
                            // The error always goes on the third field, whichever side makes the
                            // set impossible. For example, 1, 2 and 10 give a semi-perimeter of
                            // 6.5 and differences of 5.5, 4.5 and -3.5, so the product is negative
                            // and the area is NaN.
                            edt_trianlge_length_3.setError("এই তিনটি দৈর্ঘ্যে ত্রিভূজ হয় না");
                        }else {
                            showRewardedVideoAd();
                        }
                    }

                }
                else if (flag.equalsIgnoreCase("triangle2")){

                    String length1 =edt_somokoni_triangle_length_1.getText().toString();
                    String length2 =edt_somokoni_triangle_length_2.getText().toString();

                    if (!CommonFunctions.isNumber(length1)){
                        edt_somokoni_triangle_length_1.setError("\u09b8\u09ae\u0995\u09cb\u09a3 \u0989\u09ce\u09aa\u09a8\u09cd\u09a8\u0995\u09be\u09b0\u09c0 \u09e7\u09ae \u09b8\u09c0\u09ae\u09be\u09a8\u09be \u09ac\u09be \u09ac\u09be\u09b9\u09c1\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                    }else if (!CommonFunctions.isNumber(length2)){
                        edt_somokoni_triangle_length_2.setError("\u09b8\u09ae\u0995\u09cb\u09a3 \u0989\u09ce\u09aa\u09a8\u09cd\u09a8\u0995\u09be\u09b0\u09c0 \u09e8\u09df \u09b8\u09c0\u09ae\u09be\u09a8\u09be \u09ac\u09be \u09ac\u09be\u09b9\u09c1\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                    }else {

                        // The two entered sides are taken as the legs at the right angle, so the
                        // area is half their product. For example, 30 and 40 give 1200 / 2 = 600.
                        double legProduct= Double.parseDouble(length1)*Double.parseDouble(length2);
                        totalArea = legProduct/2;
                        showRewardedVideoAd();

                    }
                }

                else if (flag.equalsIgnoreCase("circle")){

                    String radiusLength =edt_radius_Length.getText().toString();

                    if (!CommonFunctions.isNumber(radiusLength)){

                        edt_radius_Length.setError("ব্যাসার্ধ এর দৈর্ঘ্য ইনপুট দিন");

                    }else {

                        double radius = Double.parseDouble(radiusLength);
                        // Uses 3.1415 for pi; a radius of 10 gives 314.15.
                        totalArea = 3.1415 * radius * radius;
                        showRewardedVideoAd();

                    }


                }
                else if (flag.equalsIgnoreCase("trapisium")){
                    String lengthParallel1 =edt_parallel_length_1.getText().toString();
                    String lengthParallel2 =edt_parallel_length_2.getText().toString();
                    String trapisiumHeight =edt_trapisium_height.getText().toString();

                    if (!CommonFunctions.isNumber(lengthParallel1)){
                        edt_parallel_length_1.setError("সমান্তরাল ১ম বাহুর দৈর্ঘ্য ইনপুট দিন");
                    }else if (!CommonFunctions.isNumber(lengthParallel2)){
                        edt_parallel_length_2.setError("\u09b8\u09ae\u09be\u09a8\u09cd\u09a4\u09b0\u09be\u09b2 \u09e8\u09df \u09ac\u09be\u09b9\u09c1\u09b0 \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8");
                    }else if (!CommonFunctions.isNumber(trapisiumHeight)){
                        edt_trapisium_height.setError("\u09b8\u09ae\u09be\u09a8\u09cd\u09a4\u09b0\u09be\u09b2 \u09ac\u09be\u09b9\u09c1\u09a6\u09cd\u09ac\u09df\u09c7\u09b0 \u09ae\u09a7\u09cd\u09af\u09ac\u09b0\u09cd\u09a4\u09c0 \u0989\u099a\u09cd\u099a\u09a4\u09be \u0987\u09a8\u09aa\u09c1\u099f \u09a6\u09bf\u09a8 ");
                    }else {

                        // The sum of the two parallel sides is halved after multiplying by the
                        // height. For example, 20 and 30 with height 10 give 50 × 10 / 2 = 250.
                        double parallelSum= Double.parseDouble(lengthParallel1)+Double.parseDouble(lengthParallel2);
                        double totalParallel = parallelSum*Double.parseDouble(trapisiumHeight);
                        totalArea= totalParallel/2;

                        showRewardedVideoAd();
                    }
                    
                   
                }
                else if (flag.equalsIgnoreCase("halfCircle")){

                    String radiusLength =edt_half_circle_radius_Length.getText().toString();

                    if (!CommonFunctions.isNumber(radiusLength)){

                        edt_half_circle_radius_Length.setError("ব্যাসার্ধ এর দৈর্ঘ্য ইনপুট দিন");

                    }else {

                        double radius = Double.parseDouble(radiusLength);
                        // Half of the circle formula above; a radius of 10 gives 157.075.
                        totalArea = 3.1415 * radius * radius/ 2;
                        showRewardedVideoAd();
                    }


                }


            }
        });


        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only some result texts are reset here, but the panel holding them is hidden at
                // the end of this handler, and setResult rewrites all six before showing it again.
                txt_total_area.setText("বর্গফুট");
                txt_total_percentage.setText("0");
                txt_total_katha.setText("0");
                txt_total_bigha.setText("0");

                // Clears the fields of every shape, not just the visible panel, so a later flag
                // value finds nothing stale.
                edt_length_1.setText("");
                edt_length_2.setText("");
                edt_width_1.setText("");
                edt_width_2.setText("");
                edt_square_Length.setText("");
                edt_trianlge_length_1.setText("");
                edt_trianlge_length_2.setText("");
                edt_trianlge_length_3.setText("");
                edt_radius_Length.setText("");
                edt_parallel_length_1.setText("");
                edt_parallel_length_2.setText("");
                edt_trapisium_height.setText("");
                edt_half_circle_radius_Length.setText("");
                edt_somokoni_triangle_length_1.setText("");
                edt_somokoni_triangle_length_2.setText("");

                // totalArea itself is not reset, so the ad listener still sees the last computed
                // area.
                lin_result_view.setVisibility(View.GONE);

            }
        });
    }

    /**
     * The parameter shadows the field of the same name, and the callbacks pass the field in. Each
     * unit comes from dividing the square-foot area by a fixed divisor, and ojutangsho is the
     * percentage times 100. For example, 43560 gives 100 percentage, 10000 ojutangsho, 60.5 katha,
     * 3.025 bigha and 1 acre.
     */
    private void setResult(double totalArea){

        totalPercentage = totalArea/435.6;   //শতাংশ
        totalOjutangsho =totalPercentage *100;  //	অযুতাংশ
        totalKatha = totalArea/720.0;   // কাঠা
        totalBigha = totalArea/14400.0;//বিঘা
        totalAcre = totalArea/43560.0;   //	একর


        // Each unit gets its own number of decimals, from 2 up to 6, so the small bigha and acre
        // values still show digits. String.format uses the device's default locale for the decimal
        // separator.
        txt_total_area.setText(String.format("%.2f", totalArea)+"  বর্গফুট");
        txt_total_ojutangsho.setText(String.format("%.2f", totalOjutangsho)+"  অযুতাংশ");
        txt_total_percentage.setText(String.format("%.4f", totalPercentage)+"  শতাংশ");
        txt_total_katha.setText( String.format("%.5f", totalKatha)+"  কাঠা");
        txt_total_bigha.setText(String.format("%.6f", totalBigha)+"  বিঘা");
        txt_total_acre.setText(String.format("%.6f", totalAcre)+"  একর");

        // The panel becomes visible only here, after all six texts are written.
        lin_result_view.setVisibility(View.VISIBLE);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow enabled in onCreate is handled as a back press, closing the screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
