package com.daldavio.landmeasurecalculator.utilities;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import com.daldavio.landmeasurecalculator.R;

public class CommonFunctions {

    /**
     * Gives the activity's status bar a gradient background: the bar is made transparent over a
     * window background of the gradient drawable. Call it before setContentView.
     */
    public static void setStatusBarGradiant(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setBackgroundDrawableResource(R.drawable.gradient_theme);
    }
}
