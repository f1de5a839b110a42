/*
 * Checks the record screen against Robolectric's AudioRecord and StatFs shadows. feedTone installs
 * a microphone source that yields a 440 Hz tone up to a byte limit and reports the running total
 * after each read; the disk test uses that total to shrink the reported free space as recording
 * goes on. The finished recording is read from the AudioModel that ClearAppStateCommand holds,
 * reached by reflection. The three cases are a normal start and stop, free space running out, and
 * a cache path that is a plain file so the temp file cannot be created.
 */
package com.raldeza.suite.record;

import android.app.AlertDialog;
import android.os.Looper;

import com.raldeza.suite.ClearAppStateCommand;
import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.record.views.RecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.IntConsumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The record screen records the microphone (Robolectric's AudioRecord source) into the current audio. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    private static final int BYTES = 44100 * 2; // one second of 16-bit mono at 44100 Hz
    /**
     * The directory whose free space StatFs reports and in which temp files are made.
     */
    private final File cache = RuntimeEnvironment.getApplication().getCacheDir();

    @After
    public void tearDown() {
        // The source is static shadow state, so it is cleared after each test.
        ShadowAudioRecord.clearSource();
    }

    /** A 440 Hz tone, the given number of bytes long, then nothing; afterRead gets the bytes produced so far. */
    private static int[] feedTone(int bytes, IntConsumer afterRead) {
        // A one-element array lets the anonymous source update the count and lets the test poll
        // it.
        final int[] produced = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                // Takes the smaller of the request and what is left, rounded down to an even
                // number, so no half sample is given; a request of 4097 bytes yields 4096, and
                // once the limit is reached every read yields 0.
                int n = Math.min(size, bytes - produced[0]) & ~1;
                for (int i = 0; i < n; i += 2) {
                    // The sample index follows produced, so the sine's phase continues across
                    // reads.
                    short v = (short) (10000 * Math.sin(2 * Math.PI * 440 * ((produced[0] + i) / 2) / 44100.0));
                    // Low byte first, then high byte: 16-bit little-endian.
                    data[offset + i] = (byte) v;
                    data[offset + i + 1] = (byte) (v >> 8);
                }
                produced[0] += n;
                afterRead.accept(produced[0]);
                return n;
            }
        });
        return produced;
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The wait is limited to 5 s of wall time, and the caller asserts afterwards.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static AudioModel audioModel() throws Exception {
        Field field = ClearAppStateCommand.class.getDeclaredField("audioModel");
        field.setAccessible(true);
        // The model is a private field named audioModel, read from the instance that create()
        // returns.
        return (AudioModel) field.get(ClearAppStateCommand.create());
    }

    @Test
    public void recordedToneBecomesTheCurrentAudio() throws Exception {
        // 100000 free blocks: space never runs out in this test.
        ShadowStatFs.registerStats(cache, 100000, 100000, 100000);
        int[] produced = feedTone(BYTES, total -> { });
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        activity.onStartClick();
        idleUntil(() -> produced[0] >= BYTES);
        // A short real-time pause before stopping lets the other threads act on the last bytes.
        Thread.sleep(100);
        activity.onStopClick();
        shadowOf(Looper.getMainLooper()).idle();

        AudioModel model = audioModel();
        // 88200 bytes are 44100 16-bit samples, and the file holds exactly those bytes.
        assertEquals(BYTES / 2, model.currentSource.length);
        assertEquals(44100, model.currentSource.sampleRate);
        assertEquals(BYTES, model.currentSource.file.length());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void runningOutOfSpaceStopsAndLoadsTheRecording() throws Exception {
        // 65 blocks of 4096 bytes, about three seconds, which the recorded bytes use up before
        // the writer posts its update
        ShadowStatFs.registerStats(cache, 65, 65, 65);
        feedTone(5 * BYTES, total -> {
            // Free blocks fall by one per BLOCK_SIZE bytes produced and stop at 0; with 4096-byte
            // blocks, 131072 bytes leave 65 - 32 = 33.
            int free = Math.max(0, 65 - total / ShadowStatFs.BLOCK_SIZE);
            ShadowStatFs.registerStats(cache, 65, free, free);
        });
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        activity.onStartClick();
        // The screen is expected to stop and finish by itself once space runs out.
        idleUntil(activity::isFinishing);

        AudioModel model = audioModel();
        assertTrue(activity.isFinishing());
        assertTrue(model.currentSource.length > 0);
        // The length in samples and the file's byte size must agree at 2 bytes per sample.
        assertEquals(model.currentSource.length * 2L, model.currentSource.file.length());
    }

    @Test
    public void failedTempFileReachesTheErrorHandler() throws Exception {
        RecordActivity activity = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // A plain file where the cache directory should be: the temp file can't be made.
        for (File f : cache.listFiles()) {
            f.delete();
        }
        cache.delete();
        assertTrue(cache.createNewFile());
        ShadowStatFs.registerStats(cache, 100000, 100000, 100000);
        try {
            activity.onStartClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(String.valueOf(shadowOf(dialog).getMessage()).contains("Cannot write on disk."));
            activity.onBackPressed(); // no recording runs, so back closes the screen
            assertTrue(activity.isFinishing());
        } finally {
            // Removes the plain file this test created.
            cache.delete();
        }
    }
}
