/*
 * Reports whether the device runs Android Lollipop's API level or higher.
 */
package com.raldeza.suite.utils;

import android.os.Build;

public final class SdkVersion {
	public static boolean isAtLeastLollipop() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

}
