/*
 * Exercises the home screen's wave view, playback and editing under Robolectric, and the native
 * crop, delete, sampling, player-read and selection rules through the classes that declare those
 * natives. start points the static SampleDivider inside WaveDisplayView at this test's AudioModel,
 * resets the native selection, loads a ramp or given samples and builds MainActivity. Touch
 * helpers build MotionEvents, including a two-finger pinch, and idle moves the main looper clock.
 * Playback tests hold the AudioTrack inside its first write using latches, so that position and
 * state can be checked in a fixed state before playback is let go.
 */
package com.raldeza.suite.wave;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.AudioTools;
import com.raldeza.suite.audio.SampleDivider;
import com.raldeza.suite.audio.WaveSample;
import com.raldeza.suite.audio.player.PCMPlayer;
import com.raldeza.suite.main.views.MainActivity;
import com.raldeza.suite.play.views.PlayPauseButton;
import com.raldeza.suite.wave.models.WaveModel;
import com.raldeza.suite.wave.views.WaveDisplayView;
import com.raldeza.suite_ad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

/** The wave, playback and edit jobs of the home screen, and the native rules under them. */
@RunWith(RobolectricTestRunner.class)
public class WaveJobsTest {
    /**
     * 132300 samples over 320 px gives 413.4375 samples per pixel.
     */
    static final int N = 3 * 44100; // 320 px of wave at zoom 1: 413.4375 samples per px

    MainActivity activity;
    WaveDisplayView wave;
    HorizontalScrollView scroll;
    WaveModel waveModel;
    /**
     * A fresh model per test instance, which start attaches to the shared divider.
     */
    AudioModel audioModel = new SampleDivider().audioModel;

    /** Starts the home screen with the given audio loaded, by default a ramp (sample i = i / 8). */
    void start() throws IOException {
        short[] ramp = new short[N];
        // i/8 keeps the ramp in short range (largest 16537) and makes each sample easy to predict.
        for (int i = 0; i < N; i++) ramp[i] = (short) (i / 8);
        start(ramp);
    }

    void start(short[] audio) throws IOException {
        // the divider is static: point it at this test's model
        SampleDivider divider = ReflectionHelpers.getStaticField(WaveDisplayView.class, "sampleDivider");
        divider.audioModel = audioModel;
        divider.samples.clear();
        // Cached wave samples are dropped whenever the model notifies, so a new load is redrawn
        // from the file.
        audioModel.addObserver((o, arg) -> divider.samples.clear());
        new WaveModel().nativeResetSelection(); // the native selection outlives earlier tests
        load(audio);
        // The activity is built after the load so its wave shows this audio.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(100);
        wave = (WaveDisplayView) activity.findViewById(R.id.wave_display);
        scroll = (HorizontalScrollView) activity.findViewById(R.id.scroll_view);
        // The selection model is a private field of the wave fragment's mediator.
        waveModel = ReflectionHelpers.getField(ReflectionHelpers.getField(((FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(R.id.wave), "mediator"), "waveModel");
    }

    void load(short[] samples) throws IOException {
        File file = File.createTempFile("wave", ".raw", RuntimeEnvironment.getApplication().getCacheDir());
        ByteBuffer bytes = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        bytes.asShortBuffer().put(samples);
        // The stream is closed before loadAudio, so the whole file is on disk.
        try (FileOutputStream out = new FileOutputStream(file)) { out.write(bytes.array()); }
        audioModel.loadAudio(file, samples.length, 44100);
        idle(100);
    }

    static short[] read(byte[] bytes) {
        short[] samples = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        return samples;
    }

    static short[] read(File file) throws IOException {
        return read(Files.readAllBytes(file.toPath()));
    }

    static void idle(long ms) {
        // Moves the looper's virtual clock forward and runs whatever falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    static void tap(View view, float x) {
        touch(view, MotionEvent.ACTION_DOWN, x, 50);
        touch(view, MotionEvent.ACTION_UP, x, 50);
    }

    void doubleTap(float x) {
        tap(wave, x);
        idle(50);
        tap(wave, x);
        // The longer wait after the second tap lets pending gesture timeouts run.
        idle(500);
    }

    int cursor() {
        // The view keeps the playback cursor in a private field.
        return ReflectionHelpers.getField(wave, "cursorPosition");
    }

    void longPress(float x) {
        touch(wave, MotionEvent.ACTION_DOWN, x, 50);
        // Holding for 1000 ms of virtual time passes the long-press timeout.
        idle(1000);
        touch(wave, MotionEvent.ACTION_UP, x, 50);
        idle(100);
    }

    /** A second finger goes down, both move through the given x pairs, and both lift. */
    static void pinch(View view, float... xs) {
        // The second pointer has id 1, and its index is put into the action bits by the shift.
        MotionEvent.PointerProperties[] ids = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        ids[1].id = 1;
        int pairs = xs.length / 2, second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(view, MotionEvent.ACTION_DOWN, xs[0], 50);
        for (int k = 0; k <= pairs; k++) {
            // Step 0 is POINTER_DOWN at the first pair, middle steps MOVE through the next pairs,
            // and the last step POINTER_UP reuses the last pair; with 8 xs there are 4 pairs, so k
            // runs 0 to 4 and k = 4 reuses pair 3.
            int p = Math.min(k, pairs - 1) * 2;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            at[0].x = xs[p];
            at[1].x = xs[p + 1];
            int action = k == 0 ? MotionEvent.ACTION_POINTER_DOWN | second
                    : k == pairs ? MotionEvent.ACTION_POINTER_UP | second : MotionEvent.ACTION_MOVE;
            long t = SystemClock.uptimeMillis();
            // Two pointers, with x and y precision 1.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // The first finger lifts last, at its starting x.
        touch(view, MotionEvent.ACTION_UP, xs[0], 50);
    }

    @Test
    public void homeScreenDrawsTheWaveOfTheLoadedAudio() throws IOException {
        short[] halfSilentHalfSquare = new short[N];
        // The first half is silence and the second alternates ±16384, half of full scale.
        for (int i = N / 2; i < N; i++) halfSilentHalfSquare[i] = (short) (i % 2 == 0 ? 16384 : -16384);
        start(halfSilentHalfSquare);
        List<RectF> bars = new ArrayList<>();
        // The canvas keeps only the rectangles drawn in white, the wave bars.
        wave.draw(new Canvas(Bitmap.createBitmap(wave.getWidth(), wave.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                if (paint.getColor() == 0xffffffff) bars.add(new RectF(rect)); // waveFillColor
            }
        });
        assertEquals(320, bars.size()); // one bar per pixel of the 320 px screen
        // Bar 10 falls in the silent half, and bar 300 in the square half.
        assertEquals(0, bars.get(10).height(), 0);
        // 0.5 of the height between the 8 px edge paddings: (90 - 8) * 0.5 each way
        assertEquals(82, bars.get(300).height(), 0.5);
    }

    @Test
    public void playPauseMovesThePositionAndTheSeekArcMovesPlayback() throws Exception {
        start();
        View seek = activity.findViewById(R.id.seek);
        PlayPauseButton button = (PlayPauseButton) ((ViewGroup) seek.getParent()).getChildAt(1);
        ByteArrayOutputStream played = new ByteArrayOutputStream();
        CountDownLatch written = new CountDownLatch(1), proceed = new CountDownLatch(1);
        // The listener records what was played, signals, then blocks until proceed, so playback
        // stays inside its first write while the test asserts; the finally block releases it and
        // removes the listener.
        ShadowAudioTrack.OnAudioDataWrittenListener track = (audioTrack, data, format) -> {
            played.write(data, 0, data.length);
            written.countDown();
            try { proceed.await(5, TimeUnit.SECONDS); } catch (InterruptedException e) { }
        };
        ShadowAudioTrack.addAudioDataListener(track);
        try {
            // the bottom of the arc is half of the audio
            touch(seek, MotionEvent.ACTION_DOWN, seek.getWidth() / 2f, seek.getHeight() - 20);
            touch(seek, MotionEvent.ACTION_UP, seek.getWidth() / 2f, seek.getHeight() - 20);
            idle(300);
            assertEquals(N / 2, cursor());

            button.performClick();
            assertTrue(written.await(5, TimeUnit.SECONDS));
            idle(100);
            // one second of the ramp from the seek point went to the AudioTrack
            short[] chunk = read(played.toByteArray());
            // One second of 44100 samples starts at sample 66150. The cursor then sits at 110250,
            // and progress in thousandths is round(1000 * 110250 / 132300) = 833.
            assertEquals((N / 2) / 8, chunk[0]);
            assertEquals((N / 2 + 44099) / 8, chunk[44099]);
            assertEquals(N / 2 + 44100, cursor());
            assertEquals(Math.round(1000 * (N / 2 + 44100f) / N), (int) ReflectionHelpers.getField(seek, "progress"));
            assertEquals(activity.getString(R.string.pause), button.getContentDescription());

            button.performClick();
            idle(100);
            assertEquals(activity.getString(R.string.play), button.getContentDescription());
            assertEquals(N / 2 + 44100, cursor());
        } finally {
            proceed.countDown();
            ShadowAudioTrack.removeAudioDataListener(track);
        }
    }

    @Test
    public void longPressSelectsHandlesDragAndATapOutsideClears() throws IOException {
        start();
        View menu = activity.findViewById(R.id.wave_menu);
        longPress(160); // sample 66150, 10% of the 132300 visible samples each side
        assertTrue(waveModel.hasSelection());
        assertEquals(66150 - 13230, waveModel.getSelectionStart());
        assertEquals(66150 + 13230, waveModel.getSelectionEnd());
        assertEquals(View.VISIBLE, menu.getVisibility());

        // 52920 / 413.4375 is 128 px. The drag starts 4 px left of that, at the bottom edge, and
        // moves 20 px further left.
        float startX = 52920 / 413.4375f; // the start handle sits just left of the selection start
        touch(wave, MotionEvent.ACTION_DOWN, startX - 4, wave.getHeight() - 4);
        touch(wave, MotionEvent.ACTION_MOVE, startX - 24, wave.getHeight() - 4);
        touch(wave, MotionEvent.ACTION_UP, startX - 24, wave.getHeight() - 4);
        // The start moves back about 20 * 413.4375 = 8269 samples and the end stays at 79380, with
        // one pixel of tolerance each.
        assertEquals(52920 - 20 * 413.4375, waveModel.getSelectionStart(), 413.4375);
        assertEquals(79380, waveModel.getSelectionEnd(), 413.4375);

        // x 300 lies outside the selection, and the second of idle lets the single tap be
        // confirmed.
        tap(wave, 300);
        idle(1000);
        assertFalse(waveModel.hasSelection());
        assertEquals(View.INVISIBLE, menu.getVisibility());
    }

    @Test
    public void scrollPinchAndDoubleTapZoom() throws IOException {
        start();
        doubleTap(100);
        assertEquals(2f, waveModel.zoom, 0);
        assertEquals(640, wave.getWidth());
        // At zoom 2 the tapped point moves from x 100 to x 200 of a 640 px wave, so scrolling by
        // 100 keeps it at x 100 on screen.
        assertEquals(100, scroll.getScrollX()); // the tapped sample stays under the finger

        pinch(wave, 100, 100, 50, 150, 0, 200, -50, 250); // span 100 -> 200 -> 300: factor 1.5
        idle(100);
        // Zoom 2 times 1.5 gives 3, a 960 px wave.
        assertEquals(3f, waveModel.zoom, 0.01);
        assertEquals(960, wave.getWidth());

        scroll.scrollTo(250, 0);
        // The model's position follows the scroll only when scroll-changed listeners are called.
        ReflectionHelpers.callInstanceMethod(scroll.getViewTreeObserver(), "dispatchOnScrollChanged"); // as a frame does
        assertEquals(250, waveModel.position);
    }

    @Test
    public void cropAndDeleteMakeTheSelectionOrTheRestTheCurrentAudio() throws IOException {
        start();
        short[] ramp = read(audioModel.currentSource.file);
        longPress(160); // 52920..79380
        activity.findViewById(R.id.action_delete).performClick();
        idle(100);
        assertFalse(waveModel.hasSelection());
        // Deleting 52920 to 79380 removes 26460 samples; the sample before the cut stays where it
        // was, and the one after it moves down to index 52920.
        assertEquals(N - 26460, audioModel.currentSource.length);
        short[] rest = read(audioModel.currentSource.file);
        assertEquals(ramp[52919], rest[52919]);
        assertEquals(ramp[79380], rest[52920]);

        // The audio is now 105840 samples at zoom 1, so x 160 is sample 52920 and 10% is 10584 on
        // each side, giving 42336 to 63504, which is 21168 samples.
        longPress(160); // 0.1 of 105840 each side of 52920
        assertEquals(42336, waveModel.getSelectionStart());
        activity.findViewById(R.id.action_crop).performClick();
        idle(100);
        assertEquals(21168, audioModel.currentSource.length);
        assertArrayEquals(Arrays.copyOfRange(rest, 42336, 63504), read(audioModel.currentSource.file));
    }

    @Test
    public void zoomToSelectionFillsTheViewWithIt() throws IOException {
        start();
        doubleTap(100); // zoom 2, scrolled by 100
        longPress(260);
        int start = waveModel.getSelectionStart(), end = waveModel.getSelectionEnd();
        activity.findViewById(R.id.action_zoom).performClick();
        idle(100);
        // Zoom is the full length over the selection's length, so the selection fills the 320 px
        // view.
        assertEquals((float) N / (end - start), waveModel.zoom, 0.01);
        assertEquals(Math.round(320 * waveModel.zoom), wave.getWidth());
        assertEquals(Math.round(start * (double) wave.getWidth() / N), scroll.getScrollX()); // start at the left edge
    }

    // ---- rules in libsoundfx, through the classes that declare the natives ----

    @Test
    public void cropAndDeleteClampTheirBounds() throws IOException {
        load(new short[] {0, 1, 2, 3, 4, 5, 6, 7, 8, 9});
        AudioTools tools = new AudioTools();
        File out = tools.fileManager.createTempFile();
        // The cases are: inside the audio, a negative start, an end past the audio, a start after
        // the end, and the whole range. Each crop and delete reads the loaded audio and overwrites
        // out, so every expected result is computed from samples 0 to 9.
        int[][] ranges = {{2, 5}, {-3, 2}, {8, 20}, {6, 4}, {0, 10}};
        short[][] cropped = {{2, 3, 4}, {0, 1}, {8, 9}, {}, {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}};
        short[][] deleted = {{0, 1, 5, 6, 7, 8, 9}, {2, 3, 4, 5, 6, 7, 8, 9}, {0, 1, 2, 3, 4, 5, 6, 7},
                {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {}};
        for (int i = 0; i < ranges.length; i++) {
            tools.crop(out.getPath(), ranges[i][0], ranges[i][1]);
            assertArrayEquals(Arrays.toString(ranges[i]), cropped[i], read(out));
            tools.delete(out.getPath(), ranges[i][0], ranges[i][1]);
            assertArrayEquals(Arrays.toString(ranges[i]), deleted[i], read(out));
        }
    }

    @Test
    public void waveSamplesAreTheMinimumThenMaximumOfEachRun() throws IOException {
        load(new short[] {100, -200, 300, -400, 16384, -32768, 0, 32767});
        SampleDivider divider = new SampleDivider();
        // Samples 0 to 8 in 4 runs give 2 samples per run. Each run holds its min and max divided
        // by 32768, and indices count from 7.
        List<WaveSample> runs = new ArrayList<>(divider.loadSamples(0, 8, 4, 7));
        float[][] expected = {{-200, 100}, {-400, 300}, {-32768, 16384}, {0, 32767}};
        for (int i = 0; i < 4; i++) {
            assertEquals(7 + i, runs.get(i).index);
            assertEquals(expected[i][0] / 32768, runs.get(i).min, 0);
            assertEquals(expected[i][1] / 32768, runs.get(i).max, 0);
        }
        // more runs than samples: each run takes the sample at its start
        runs = new ArrayList<>(divider.loadSamples(2, 4, 4, 0));
        assertEquals(300 / 32768f, runs.get(1).max, 0);
        assertEquals(-400 / 32768f, runs.get(2).min, 0);

        // With the file gone and the cache cleared, loadSamples has to read from disk and fail
        // there.
        assertTrue(audioModel.currentSource.file.delete());
        audioModel.clearCache();
        try {
            divider.loadSamples(0, 8, 2, 0);
            fail("an unreadable file must raise IOException");
        } catch (Exception error) {
            assertTrue(error instanceof IOException);
        }
    }

    @Test
    public void playerReadsSilencePastTheEndOfTheAudio() throws IOException {
        load(new short[] {1, 2, 0x1234, -2});
        PCMPlayer player = new PCMPlayer(4, 44100);
        byte[] out = new byte[8];
        // Filling with 9 shows which bytes read actually wrote.
        Arrays.fill(out, (byte) 9);
        ReflectionHelpers.callInstanceMethod(player, "read", from(int.class, 2), from(byte[].class, out), from(int.class, 4));
        player.release();
        // Reading 4 samples from sample 2 gives 0x1234 and -2 in little-endian bytes, then zeros
        // for the 2 samples past the end.
        assertArrayEquals(new byte[] {0x34, 0x12, (byte) 0xfe, (byte) 0xff, 0, 0, 0, 0}, out);
    }

    @Test
    public void selectionIsOrderedAndClampedToTheAudio() throws IOException {
        load(new short[1000]);
        WaveModel model = new WaveModel();
        model.resetSelection();
        assertFalse(model.hasSelection());
        assertEquals(0, model.getSelectionStart()); // no selection: the whole audio
        assertEquals(1000, model.getSelectionEnd());
        // The cases are a reversed pair, a negative end, and an end past the 1000 samples.
        int[][] set = {{700, 200}, {50, -20}, {900, 5000}};
        int[][] expected = {{200, 700}, {0, 50}, {900, 1000}};
        for (int i = 0; i < set.length; i++) {
            model.setSelection(set[i][0], set[i][1]);
            assertTrue(model.hasSelection());
            assertEquals(expected[i][0], model.getSelectionStart());
            assertEquals(expected[i][1], model.getSelectionEnd());
        }
    }

    @Test
    public void suspendKeepsThePlayingPositionAndFocusLossOrAReadErrorStopsPlayback() throws Exception {
        start();
        View seek = activity.findViewById(R.id.seek);
        PlayPauseButton button = (PlayPauseButton) ((ViewGroup) seek.getParent()).getChildAt(1);
        // The player is a private field of the wave fragment's mediator.
        com.raldeza.suite.audio.player.AudioPlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(
                ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.wave), "mediator"), "audioPlayer");
        CountDownLatch written = new CountDownLatch(1), proceed = new CountDownLatch(1);
        // Blocking in the first write keeps playback exactly one second in.
        ShadowAudioTrack.OnAudioDataWrittenListener track = (audioTrack, data, format) -> {
            written.countDown();
            try { proceed.await(5, TimeUnit.SECONDS); } catch (InterruptedException e) { }
        };
        ShadowAudioTrack.addAudioDataListener(track);
        try {
            button.performClick();
            assertTrue(written.await(5, TimeUnit.SECONDS)); // one second is playing
            player.suspend(); // a touch on a seek bar that doesn't move it
            assertEquals(44100, player.getPosition());
            // A transient focus loss must stop playback. proceed is released only afterwards, and
            // resume keeps position 44100 in both the player and its playback.
            player.focusHandler.focusChangeListener.onAudioFocusChange(android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
            assertFalse(player.isPlaying());
            proceed.countDown();
            player.resume();
            assertEquals(44100, player.getPosition());
            assertEquals(44100, player.playback.getPosition());

            // the audio can no longer be read: playback stops on the first error
            assertTrue(audioModel.currentSource.file.delete());
            audioModel.clearCache();
            button.performClick();
            for (int i = 0; i < 500 && player.isPlaying(); i++) Thread.sleep(10);
            assertFalse(player.isPlaying());
        } finally {
            proceed.countDown();
            ShadowAudioTrack.removeAudioDataListener(track);
        }
    }
}
