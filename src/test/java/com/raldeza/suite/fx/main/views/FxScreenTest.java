/*
 * Drives the effect screen under Robolectric: opening it from the home FX list, its colours and
 * parameter views, touch input on the equalizer and the resonant switch, and the apply, undo,
 * accept and cancel flows. The tests load a tone into the monitor of a new FxMediator and then
 * expect FxActivity to act on that same audio and parameter model, so the monitor holds the state
 * the screens share. idleUntil steps the main looper in virtual time while short real sleeps let
 * background work run, and each test asserts after the wait. The cancel test replaces the
 * AsyncTask executor so that the cancel arrives before the worker starts.
 */
package com.raldeza.suite.fx.main.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.fx.list.mediator.FxEffectsTest;
import com.raldeza.suite.fx.main.mediators.FxMediator;
import com.raldeza.suite.fx.models.FxParameterModel;
import com.raldeza.suite.fx.parameters.field.views.EqualizerParameterView;
import com.raldeza.suite.fx.parameters.field.views.ResonantFilterParameterView;
import com.raldeza.suite.fx.parameters.field.views.SteppedParameterView;
import com.raldeza.suite.fx.parameters.list.views.FxParametersFragment;
import com.raldeza.suite.fx.processors.FxProcessTask;
import com.raldeza.suite.fx.processors.FxProcessor;
import com.raldeza.suite.fx.specs.FxType;
import com.raldeza.suite.main.views.MainActivity;
import com.raldeza.suite.progress.views.ProgressFragment;
import com.raldeza.suite.task.FxTaskMonitor;
import com.raldeza.suite.utils.UnitFormatter;
import com.raldeza.suite.wave.views.WaveDisplayView;
import com.raldeza.suite_ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The effect screen: opened from the FX list, its parameter views, apply, undo and cancel. */
@RunWith(RobolectricTestRunner.class)
public class FxScreenTest {

    /**
     * Indexed by the value parameterAt(i).getType() returns, in the order the comment in the first
     * test gives.
     */
    static final Class<?>[] VIEWS = {null, SteppedParameterView.class, ResonantFilterParameterView.class, EqualizerParameterView.class};

    /**
     * The main-looper clock moves 50 ms per step and the 5 ms real sleeps let other threads
     * advance. The loop gives up after 10 s of wall time without failing and always runs at least
     * one step.
     */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(5);
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    static Fragment shown(FxActivity activity) {
        // The effect screen shows its current fragment under the tag "fx", so this reports which
        // stage is showing.
        return activity.getSupportFragmentManager().findFragmentByTag("fx");
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // One pointer whose down time and event time are the same moment.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static FxActivity open(Intent intent) {
        FxActivity activity = Robolectric.buildActivity(FxActivity.class, intent).setup().get();
        // setup has already run create, start and resume, and idling runs what they posted.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static FxActivity open(FxType type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), FxActivity.class).putExtra("fx_index", type.ordinal()));
    }

    /** Opens the FX list from home and picks the effect there; returns the intent it starts. */
    static Intent pick(FxType type) throws InterruptedException {
        // The home fab opens the list. The waits cover the list view appearing, its adapter
        // filling and the row being bound after the scroll, and the intent comes from the shadow
        // rather than from a started activity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.fab).performClick();
        idleUntil(() -> main.findViewById(R.id.fx_list) != null);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.fx_list);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        list.scrollToPosition(type.ordinal());
        idleUntil(() -> list.findViewHolderForAdapterPosition(type.ordinal()) != null);
        list.findViewHolderForAdapterPosition(type.ordinal()).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The FX screens' monitor, with a tone of the given length as the current audio. */
    static FxTaskMonitor withTone(double seconds) throws IOException {
        // FxEffectsTest.load also clears the selection, so effects applied later cover the whole
        // tone.
        FxTaskMonitor monitor = new FxMediator().fxTaskMonitor;
        FxEffectsTest.load(monitor.processor.audioModel, monitor, FxEffectsTest.tone(440, seconds, seconds));
        return monitor;
    }

    @Test
    public void everyEffectOpensInItsColoursWithItsParameterViews() {
        for (FxType type : FxType.values()) {
            FxActivity activity = open(type);
            int colour = ContextCompat.getColor(activity, type.colorRes);
            assertEquals(activity.getString(type.nameRes), activity.getTitle());
            assertEquals(colour, ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor());
            assertEquals(colour, ((FloatingActionButton) activity.findViewById(R.id.fab)).getBackgroundTintList().getDefaultColor());
            ViewGroup parameters = (ViewGroup) activity.findViewById(R.id.parameters);
            // One child view per parameter of the spec.
            assertEquals(type.spec.parameterCount(), parameters.getChildCount());
            for (int i = 0; i < parameters.getChildCount(); i++) // by ParameterType: STEPPED, FILTER, BANDS
                assertEquals(VIEWS[type.spec.parameterAt(i).getType()], parameters.getChildAt(i).getClass());
        }
    }

    @Test
    public void equalizerBandsDragAndTheResonantSwitchTurnsHighPass() {
        // This model comes from an equalizer processor but is also checked after the resonant
        // switch below, so the test expects one parameter model behind every processor.
        FxParameterModel model = new FxProcessor(FxType.EQUALIZER).fxParameterModel;
        ViewGroup equalizer = (ViewGroup) ((ViewGroup) open(FxType.EQUALIZER).findViewById(R.id.parameters)).getChildAt(0);
        ViewGroup graph = (ViewGroup) equalizer.getChildAt(0);
        assertEquals(5, graph.getChildCount());
        // Robolectric measures text as 0 px high, so the graph (sized by its labels) gets its size here
        graph.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        graph.layout(0, 0, 300, 240);
        // Touches go to the band cursors only after a draw has placed them.
        graph.draw(new Canvas(Bitmap.createBitmap(300, 240, Bitmap.Config.ARGB_8888))); // places the band cursors
        assertEquals("-1.5k", UnitFormatter.formatWithSiPrefix(-1500)); // the labels' format keeps the sign
        // Dragging band 0 up from y 100 to 60 should raise its gain and leave its frequency near
        // 180.
        touch(graph.getChildAt(0), MotionEvent.ACTION_DOWN, 0, 100);
        touch(graph.getChildAt(0), MotionEvent.ACTION_MOVE, 0, 60);
        assertEquals(180, model.collectValues()[0], 5); // the first band kept its frequency
        assertTrue(model.collectValues()[1] > 1.1f); // and its gain went up

        FxActivity resonant = open(FxType.RESONANT);
        assertEquals(1, ((ViewGroup) resonant.findViewById(R.id.graph)).getChildCount());
        resonant.findViewById(R.id.highPass).performClick();
        // Index 2 is the resonant filter's high-pass value.
        assertEquals(1f, model.collectValues()[2], 0);
        assertTrue(((Switch) open(FxType.RESONANT).findViewById(R.id.highPass)).isChecked()); // shown on the next visit
    }

    @Test
    public void effectAppliesUndoRestoresAcceptKeepsAndItsValueIsKeptForTheNextVisit() throws Exception {
        // The intent comes from the real list pick, so the screen opens with the extras the app
        // itself sends.
        Intent intent = pick(FxType.AMPLIFY);
        FxTaskMonitor monitor = withTone(0.5);
        AudioModel audio = monitor.processor.audioModel;
        File original = audio.currentSource.file;

        FxActivity activity = open(intent);
        // the screen's wave is fed the current audio: at zoom 1 it spans all of it
        assertEquals(audio.currentSource.length, ((WaveDisplayView) activity.findViewById(R.id.wave_display)).getVisibleNumberOfSamples());
        View seek = activity.findViewById(R.id.seek);
        // Tapping at 20% of the seek arc's width should set a gain between 1.5 and 2.5.
        touch(seek, MotionEvent.ACTION_DOWN, seek.getWidth() * 0.2f, 0);
        touch(seek, MotionEvent.ACTION_UP, seek.getWidth() * 0.2f, 0);
        float gain = monitor.processor.fxParameterModel.collectValues()[0];
        assertTrue(gain > 1.5f && gain < 2.5f);

        activity.findViewById(R.id.fab).performClick();
        idleUntil(() -> shown(activity) instanceof FxApplyFragment);
        // Applying writes a new file, and its peak is the gain times the tone's 10000, within 3.
        assertNotEquals(original, audio.currentSource.file);
        assertEquals(gain * 10000, FxEffectsTest.peak(FxEffectsTest.current(audio), 0, 1), 3);

        activity.findViewById(R.id.undo).performClick();
        idleUntil(() -> shown(activity) instanceof FxParametersFragment);
        // Undo goes back to the very same File as before applying.
        assertEquals(original, audio.currentSource.file);

        activity.findViewById(R.id.fab).performClick();
        idleUntil(() -> shown(activity) instanceof FxApplyFragment);
        activity.findViewById(R.id.apply).performClick();
        assertTrue(activity.isFinishing());
        // Accepting closes the screen with result code 823 and keeps the processed audio.
        assertEquals(823, shadowOf(activity).getResultCode());
        assertEquals(gain * 10000, FxEffectsTest.peak(FxEffectsTest.current(audio), 0, 1), 3);
        // Reopening shows the last gain exactly, because it is kept in the shared model.
        open(intent);
        assertEquals(gain, monitor.processor.fxParameterModel.collectValues()[0], 0);
    }

    @Test
    public void cancelOnTheProgressScreenStopsTheEffectAndKeepsTheAudio() throws Exception {
        Intent intent = pick(FxType.STRETCH);
        FxTaskMonitor monitor = withTone(1);
        AudioModel audio = monitor.processor.audioModel;
        File original = audio.currentSource.file;
        // A no-op executor means the background work never starts by itself; the test calls
        // compute directly once the cancel has happened.
        ShadowPausedAsyncTask.overrideExecutor(work -> { }); // the worker is run below, after the cancel

        FxActivity activity = open(intent);
        activity.findViewById(R.id.fab).performClick();
        // currentTask is set once the fab starts processing.
        idleUntil(() -> monitor.processor.currentTask != null);
        FxProcessTask task = monitor.processor.currentTask;
        assertTrue(shown(activity) instanceof ProgressFragment);
        activity.findViewById(R.id.cancel).performClick();
        idleUntil(() -> shown(activity) instanceof FxParametersFragment);
        assertTrue(task.isCancelled());
        // compute returns -1 when it finds the task cancelled.
        assertEquals(-1, task.compute()); // the native run sees the cancel and stops
        // After the cancel the monitor is no longer busy and the current file is unchanged.
        assertFalse(monitor.busy);
        assertEquals(original, audio.currentSource.file);
    }
}
