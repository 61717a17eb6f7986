/*
 * Shows one land area, passed in by the launching activity as a string in the "TotalSqm" extra,
 * converted into five further units, and lets the user share the figures as plain text. onCreate
 * reads the extras, binds the views and then calls setResult, which fills the unit fields, writes
 * the labels and appends a summary to sharedResult. initLisenerContents runs after that, so any
 * tap on the share view sends the finished summary. The rewarded-ad members only act once
 * loadRewardedVideoAd or showRewardedVideoAd is called; onCreate calls neither.
 */
package com.daldavio.landmeasurecalculator;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.daldavio.landmeasurecalculator.utilities.CommonFunctions;

public class ResultActivity extends AppCompatActivity {

    /**
     * Converted totals that setResult fills from the one area value; each starts at 0.0 until
     * then.
     */
    double totalArea = 0.0, totalOjutangsho = 0.0, totalPercentage = 0.0, totalKatha = 0.0,
            totalBigha = 0.0, totalAcre = 0.0;
    Toolbar toolbar;
    TextView txttoolbar;
    TextView tv_share_result;
    private TextView txt_total_area, txt_total_ojutangsho, txt_total_percentage,
            txt_total_katha, txt_total_bigha, txt_total_acre;
    /**
     * Share text: it starts as the "SharedResult" extra, and setResult appends the result block to
     * it, so it must run before any share tap.
     */
    String sharedResult = "";

    // Ad Mob
    private RewardedVideoAd AdMobrewardedVideoAd;
    private String AdId = " ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonFunctions.setStatusBarGradiant(this);

        setContentView(R.layout.activity_result);

        MobileAds.initialize(this);

        Intent intent = getIntent();
        // The extra must be a number string: Double.parseDouble throws NullPointerException if it
        // is missing and NumberFormatException if it is not numeric, which ends onCreate.
        totalArea = Double.parseDouble(intent.getStringExtra("TotalSqm"));
        sharedResult = intent.getStringExtra("SharedResult");

        toolbar = findViewById(R.id.toolbar);
        txttoolbar = findViewById(R.id.txttoolbar);
        setSupportActionBar(toolbar);
        // A blank title keeps the action bar from showing its own title; the visible title is the
        // custom txttoolbar text.
        getSupportActionBar().setTitle(" ");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txttoolbar.setText("ফলাফল");

        tv_share_result = findViewById(R.id.tv_share_result);
        txt_total_area = findViewById(R.id.txt_total_area);
        txt_total_ojutangsho = findViewById(R.id.txt_total_ojutangsho);
        txt_total_percentage = findViewById(R.id.txt_total_percentage);
        txt_total_katha = findViewById(R.id.txt_total_katha);
        txt_total_bigha = findViewById(R.id.txt_total_bigha);
        txt_total_acre = findViewById(R.id.txt_total_acre);

        setResult(totalArea);
        initLisenerContents();
    }

    /**
     * Each unit is the area divided by a fixed number of square feet per unit. For 43560 sq ft
     * this gives 100 percentage, 10000 ojutangsho, 60.5 katha, 3.025 bigha and 1 acre.
     */
    private void setResult(double totalResult) {
        totalPercentage = (totalResult / 435.6);
        // Ojutangsho is derived from the percentage, not from the area, so it is the area divided
        // by 4.356.
        totalOjutangsho = totalPercentage * 100;
        totalKatha = (totalResult / 720);
        totalBigha = (totalResult / 14400);
        totalAcre = (totalResult / 43560);

        // String.format uses the default locale, so the decimal separator shown can differ by
        // device; larger units get more decimals so that small plots do not round to zero.
        txt_total_area.setText(String.format("%.2f", totalResult) + "  বর্গফুট");
        txt_total_ojutangsho.setText(String.format("%.2f", totalOjutangsho) + "  অযুতাংশ");
        txt_total_percentage.setText(String.format("%.4f", totalPercentage) + "  শতাংশ");
        txt_total_katha.setText(String.format("%.5f", totalKatha) + "  কাঠা");
        txt_total_bigha.setText(String.format("%.6f", totalBigha) + "  বিঘা");
        txt_total_acre.setText(String.format("%.6f", totalAcre) + "  একর");

        // The shared area is the raw double, not the two-decimal form shown on screen; the other
        // units use the same formats as the display.
        sharedResult += " "
                + "\nফলাফল "
                + "\nমোট আয়তন " + totalResult + " বর্গফুট "
                + "\nঅথবা " + String.format("%.2f", totalOjutangsho) + " অযুতাংশ "
                + "\nঅথবা " + String.format("%.4f", totalPercentage) + " শতাংশ "
                + "\nঅথবা " + String.format("%.5f", totalKatha) + " কাঠা "
                + "\nঅথবা " + String.format("%.6f", totalBigha) + " বিঘা "
                + "\nঅথবা " + String.format("%.6f", totalAcre) + " একর ";

        Log.e("sharedResult ", sharedResult);
    }

    private void initLisenerContents() {
        // The listener reads sharedResult when tapped, so it sends whatever the field holds at
        // that moment.
        tv_share_result.setOnClickListener(view -> {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "জমি পরিমাপ ফলাফল");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharedResult);
            // createChooser makes the system list share targets each time instead of reusing a
            // default app.
            startActivity(Intent.createChooser(sharingIntent, "ফলাফল শেয়ার করুন"));
        });
    }

    /**
     * Gets the rewarded video ad instance, attaches a listener whose callbacks are all empty, and
     * starts loading the ad unit in AdId.
     */
    void loadRewardedVideoAd() {
        AdMobrewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        AdMobrewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem reward) {

            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onRewardedVideoAdLoaded() {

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
        AdMobrewardedVideoAd.loadAd(AdId, new AdRequest.Builder().build());
    }

    /**
     * Shows the ad only if a load has finished; otherwise it starts another load, so a later call
     * can show it. It needs loadRewardedVideoAd to have run first to set AdMobrewardedVideoAd.
     */
    public void showRewardedVideoAd() {
        if (AdMobrewardedVideoAd.isLoaded()) {
            AdMobrewardedVideoAd.show();
        } else {
            AdMobrewardedVideoAd.loadAd(AdId, new AdRequest.Builder().build());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow enabled in onCreate arrives as android.R.id.home and is treated like the
        // back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
