/*
 * Drives MainActivity under Robolectric the way a user would, then checks the fragments, views,
 * titles, dialogs and started activities that result. Each test builds its own MainActivity
 * through start(), which sets it up and drains the main looper. find() searches a view tree, tap()
 * sends a real touch through the window, and fragment() looks up a fragment by its tag.
 * Robolectric records activities started by the app but does not launch them, so each test takes
 * the recorded intent and builds that activity itself. The audio state is read through a freshly
 * made SampleDivider's audioModel, and the assertions expect it to reflect what the activity
 * loaded.
 */
package com.raldeza.suite.app;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.raldeza.suite.AppLauncher;
import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.SampleDivider;
import com.raldeza.suite.files.views.FileBrowserActivity;
import com.raldeza.suite.files.views.FileExplorerFragment;
import com.raldeza.suite.fx.list.views.FxListFragment;
import com.raldeza.suite.home.views.HomeFragment;
import com.raldeza.suite.main.views.MainActivity;
import com.raldeza.suite.onboarding.OnboardingFragment;
import com.raldeza.suite.play.views.PlayPauseButton;
import com.raldeza.suite.record.views.RecordActivity;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.wave.views.WaveDisplayView;
import com.raldeza.suite_ad.R;
import com.triggertrap.seekarc.SeekArc;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the start and its screens, driven from the launcher activity as a user would. */
@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {

    /**
     * Runs every task queued on the paused main looper, so work posted by clicks, fragment commits
     * or dialogs finishes before the next assertion reads the screen.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() {
        // setup() takes the activity through create, start and resume, and makes it visible. The
        // idle afterwards lets posted fragment transactions complete.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    private static <T> T find(View view, Class<T> type) {
        // Searches depth-first, checking a view before its children and the children in index
        // order, so the first match in that order wins. Returns null when there is no match.
        if (type.isInstance(view)) return type.cast(view);
        // For a view that is not a ViewGroup, the instanceof test fails at once, so the loop never
        // runs.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the view's centre through the window, as a finger does, so it must be the view on top there. */
    private static void tap(MainActivity main, int id) {
        View view = main.findViewById(id);
        int[] at = new int[2];
        // The location is the view's top-left corner in window coordinates. Adding half the size
        // gives the centre: a 50x40 view at (100, 200) is touched at (125, 220).
        view.getLocationInWindow(at);
        // The events go through the decor view rather than the view itself, so the hit test
        // chooses the topmost view at that point. A view still covering the target there would
        // receive the tap instead.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0));
        idle();
    }

    private static Fragment fragment(MainActivity main, String tag) {
        // The tests use the tags "fragment" and "onboarding". This returns null once no fragment
        // holds the tag.
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * On a first start, the onboarding fragment is shown alongside the home fragment. Both must be
     * present, together with the wave display, the seek arc and a play/pause button inside the
     * home fragment's view.
     */
    @Test
    public void startsToHomeWithTheDefaultAudioAsAWave() {
        MainActivity main = start();
        assertEquals(44100, new SampleDivider().audioModel.currentSource.length);
        assertTrue(fragment(main, "fragment") instanceof HomeFragment);
        assertTrue(main.findViewById(R.id.wave_display) instanceof WaveDisplayView);
        assertTrue(main.findViewById(R.id.seek) instanceof SeekArc);
        assertNotNull(find(fragment(main, "fragment").getView(), PlayPauseButton.class));
        assertTrue(fragment(main, "onboarding") instanceof OnboardingFragment);
        assertTrue(AppLauncher.screen(main).contains("00:00 / 00:01"));
    }

    @Test
    public void onboardingPagesAndDoneStaysDismissed() {
        // On this first start, onboarding is still showing.
        MainActivity main = start();
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        main.findViewById(R.id.next).performClick();
        assertEquals(1, pager.getCurrentItem());
        // Back is expected to go one page back in the pager rather than leave the screen.
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        // The loop starts again from page 0 and clicks next count - 2 times. With 5 pages it makes
        // 3 clicks and ends on page 3.
        for (int page = 0; page < pager.getAdapter().getCount() - 2; page++) {
            main.findViewById(R.id.next).performClick();
        }
        assertEquals(pager.getAdapter().getCount() - 2, pager.getCurrentItem());
        // Done and the fab are pressed with real touches, so each must be on top at its centre.
        // Once onboarding is gone, the fab tap must reach the fab and open the effects list.
        tap(main, R.id.done);
        assertTrue(fragment(main, "fragment") instanceof HomeFragment);
        assertNull(fragment(main, "onboarding"));
        tap(main, R.id.fab);
        assertTrue(fragment(main, "fragment") instanceof FxListFragment);
        // A fresh MainActivity must not show onboarding again, so the dismissal has to outlast the
        // activity instance.
        assertNull(fragment(start(), "onboarding"));
    }

    /**
     * Two passes check both ways back home: the first uses the back key, the second the toolbar's
     * home item.
     */
    @Test
    public void fabOpensTheElevenEffectsAndBackReturnsHome() {
        MainActivity main = start();
        for (int up = 0; up < 2; up++) {
            main.findViewById(R.id.fab).performClick();
            idle();
            Fragment list = fragment(main, "fragment");
            assertTrue(list instanceof FxListFragment);
            RecyclerView grid = (RecyclerView) list.getView().findViewById(R.id.fx_list);
            assertEquals(11, grid.getAdapter().getItemCount());
            // Scrolling to the last position (index 10 of 11) makes the layout manager hold items
            // 8 and 10. findViewByPosition only returns laid-out items.
            grid.scrollToPosition(10);
            idle();
            RecyclerView.LayoutManager layout = grid.getLayoutManager();
            // The last item's bottom decoration must be exactly twice that of item 8.
            assertEquals(2 * layout.getBottomDecorationHeight(layout.findViewByPosition(8)), layout.getBottomDecorationHeight(layout.findViewByPosition(10)));
            assertEquals(main.getString(R.string.fx_list_title), main.getTitle().toString());
            if (up == 0) main.onBackPressed();
            else shadowOf(main).clickMenuItem(android.R.id.home);
            idle();
            assertTrue(fragment(main, "fragment") instanceof HomeFragment);
        }
    }

    /**
     * Storage permissions are granted before the start, so Open and Save reach the browser
     * directly. Audio recording is not granted, so Record has to go through a permission request
     * first.
     */
    @Test
    public void menuGoesThroughPermissionsToBrowserRecorderAndLegal() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = start();

        shadowOf(main).clickMenuItem(R.id.action_open);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FileBrowserActivity.class.getName(), open.getComponent().getClassName());
        // Only the recorded intent is available here, so the browser is built from it so that it
        // receives the same extras.
        FileBrowserActivity browser = Robolectric.buildActivity(FileBrowserActivity.class, open).setup().get();
        idle();
        assertTrue(browser.getSupportFragmentManager().findFragmentByTag("tag") instanceof FileExplorerFragment);
        assertEquals(browser.getString(R.string.open), browser.getTitle().toString());

        shadowOf(main).clickMenuItem(R.id.action_save);
        FileBrowserActivity saver = Robolectric.buildActivity(FileBrowserActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // Save opens the same browser activity as Open, but with its save layout visible.
        assertEquals(View.VISIBLE, saver.findViewById(R.id.save_layout).getVisibility());

        shadowOf(main).clickMenuItem(R.id.action_record);
        // Record must ask for the permission with request code 584. The test then answers the
        // request by calling onRequestPermissionsResult directly with a grant, after which the
        // recorder must be started.
        assertEquals(584, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(584, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent record = shadowOf(main).getNextStartedActivity();
        assertEquals(RecordActivity.class.getName(), record.getComponent().getClassName());
        RecordActivity recorder = Robolectric.buildActivity(RecordActivity.class, record).setup().get();
        idle();
        assertTrue(((TextView) recorder.findViewById(R.id.record_available1)).getText().length() > 0);

        shadowOf(main).clickMenuItem(R.id.action_legal);
        // Legal opens a dialog holding a WebView, found by searching the dialog's view tree, which
        // must have loaded the bundled asset page.
        WebView legal = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WebView.class);
        assertEquals("file:///android_asset/legal.html", shadowOf(legal).getLastLoadedUrl());
    }

    @Test
    public void errorsShowSmallOrCriticalDialogs() {
        MainActivity main = start();
        AudioModel audio = new SampleDivider().audioModel;
        ExceptionHandler handler = new ExceptionHandler();
        // The handler is wired by assigning its fields directly; it is not obtained from the
        // activity.
        handler.activity = main;
        handler.audioModel = audio;

        // With false, the dialog must offer only OK on the negative button and hide the positive
        // one. Pressing OK must close it.
        handler.handle(new Exception("Small"), false);
        AlertDialog small = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("OK", small.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertFalse(small.getButton(AlertDialog.BUTTON_POSITIVE).isShown());
        small.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(small.isShowing());

        // The audio is unloaded before a critical error is handled. Proceed on the critical dialog
        // must then leave the model holding audio of 44100 samples again.
        audio.unload();
        handler.handle(new Exception("Critical"), true);
        AlertDialog critical = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Close", critical.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Proceed", critical.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        critical.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(44100, audio.currentSource.length);
    }
}
