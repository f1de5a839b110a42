/*
 * Sends usage, timing and crash data to Google Analytics and Firebase. The constructor creates the
 * tracker, puts CrashReporter in front of the previous default uncaught-exception handler, and
 * sends one startup event carrying the SDK level. Every Analytics hit goes through sendHit, and
 * all events share one fixed category. A timing pairs a Start event with the End event that
 * ActiveTiming.stop sends. trackWave and trackAction also log a Firebase select-content event.
 */
package com.raldeza.suite.tools;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crash.FirebaseCrash;
import com.raldeza.suite.utils.AssetFileCopier;
import com.raldeza.suite.utils.DebugLog;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

public class AnalyticsTracker {
    private static final DebugLog LOG = new DebugLog(AnalyticsTracker.class);
    private final Context context;
    private final Tracker tracker;
    private final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsTracker(Context app) {
        context = app;
        tracker = GoogleAnalytics.getInstance(context).newTracker("UA-00000000-0");
        tracker.enableAdvertisingIdCollection(true);
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Wrapping the current default handler keeps the platform's crash handling running after
        // the exception has been logged.
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this, Thread.getDefaultUncaughtExceptionHandler()));

        sendEvent("free", "3.6.1", (long) Build.VERSION.SDK_INT);
    }

    private static String stackTraceToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        PrintWriter printer = new PrintWriter(writer);
        throwable.printStackTrace(printer);
        return writer.toString();
    }

    /**
     * Any Throwable from the tracker is swallowed here, so a failed hit never reaches the caller,
     * even when CrashReporter calls during a crash.
     */
    private void sendHit(Map<String, String> hit) {
        try {
            tracker.send(hit);
        }
        catch (Throwable e) { }
    }

    public final void logException(Throwable throwable, boolean critical) {
        sendHit(new HitBuilders.ExceptionBuilder().setDescription(stackTraceToString(throwable)).setFatal(critical).build());
        // Critical throwables go to FirebaseCrash.report; all others are only logged as
        // stack-trace text.
        if (critical)
            FirebaseCrash.report(throwable);
        else
            FirebaseCrash.log(stackTraceToString(throwable));
    }

    public final void sendEvent(String action, String label, Long value) {
        // &ec, &ea, &el and &ev are the Measurement Protocol event category, action, label and
        // value. A null argument simply leaves its field out.
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder().set("&ec", "3.6");

        if (action != null) {
            builder.set("&ea", action);
        }

        if (label != null) {
            builder.set("&el", label);
        }

        if (value != null) {
            builder.set("&ev", Long.toString(value));
        }

        sendHit(builder.build());
    }

    /**
     * For example, startTiming("Screen", "Main") sends ScreenStart now. When stop is called on the
     * result, it sends ScreenEnd with the whole seconds elapsed.
     */
    public final Timing startTiming(String category, String label) {
        sendEvent(category + "Start", label, null);
        return ActiveTiming.create(this, category, label, System.currentTimeMillis());
    }

    public final Timing startFileTiming(boolean encode, File file) {
        // encode picks Encode or Decode as the category; the label is the extension that
        // AssetFileCopier derives from the file name.
        return startTiming(encode ? "Encode" : "Decode", AssetFileCopier.getFileExtension(file.getName()));
    }

    public final Timing trackScreen(Class<?> screenClass) {
        return startTiming("Screen", screenClass.getSimpleName());
    }

    public final void trackAudio(String action) {
        sendEvent("Audio", action, null);
    }

    public final void trackWave(String operation) {
        logSelectContent("Wave", operation);
        sendEvent("Wave", operation, null);
    }

    public final void trackCritical(String text) {
        sendEvent("Critical", text, null);
    }

    public final void trackAction(String name) {
        logSelectContent("Action", name);
        sendEvent("Action", name, null);
    }

    public final void logSelectContent(String id, String name) {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, id);
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Touch");

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }
}
