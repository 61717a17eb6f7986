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

    /**
     * Whether a field's text can be read as a length: an empty field, or one holding only a
     * decimal point, cannot.
     */
    public static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
