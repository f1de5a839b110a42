/*
 * Reads values from the current theme and colors the status bar, by default with the theme's
 * colorPrimaryDark.
 */
package com.raldeza.suite.utils;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import com.raldeza.suite_ad.R;

public final class ThemeHelper {

    public static int getThemeAttrValue(Context context, int attribute) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs true follows references to the final value. The boolean result is ignored,
        // so an unresolved attribute returns the fresh TypedValue's data.
        context.getTheme().resolveAttribute(attribute, typedValue, true);
        return typedValue.data;
    }

    public static void applyPrimaryDarkStatusBar(Activity activity) {
        int color = ThemeHelper.getThemeAttrValue(activity, R.attr.colorPrimaryDark);
        setStatusBarColor(activity, color);
    }

    public static void setStatusBarColor(Activity activity, int statusBarColor) {
        if (SdkVersion.isAtLeastLollipop()) {
            Window window = activity.getWindow();
            // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared; when the version check fails, nothing changes.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(statusBarColor);
        }
    }

}
