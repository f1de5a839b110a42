/*
 * Runs each audio effect through the same steps the FX list and the parameter views use, over
 * generated tones, and checks the output with simple signal measures. The helpers write 16-bit
 * little-endian PCM to a temp file, load it as the current audio, then read the processed file
 * back. apply picks the effect through FxListBinding and takes the processor from the mediator's
 * task monitor, so the pick has to come before the load. It then copies the flat test values into
 * the parameter model, runs one FxProcessTask over the selection and drains the main looper. peak,
 * crossings and difference turn the output into numbers that each test compares with a bound.
 */
package com.raldeza.suite.fx.list.mediator;

import android.os.Looper;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.fx.models.FxParameterModel;
import com.raldeza.suite.fx.processors.BaseFxProcessor;
import com.raldeza.suite.fx.processors.FxProcessTask;
import com.raldeza.suite.fx.specs.FxType;
import com.raldeza.suite.task.FxTaskMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each effect as the FX list picks its processor and the parameter views set its values, over a generated tone. */
@RunWith(RobolectricTestRunner.class)
public class FxEffectsTest {
    /**
     * The sample rate for every tone and load, and the factor that turns seconds into sample
     * indices in peak.
     */
    public static final int RATE = 44100;

    /** A sine of hz (amplitude 10000) for its first toneSeconds, then silence. */
    public static short[] tone(double hz, double seconds, double toneSeconds) {
        // The array holds seconds*RATE samples, truncated, and the loop fills toneSeconds*RATE of
        // them, so toneSeconds must not exceed seconds; for example tone(440, 0.5, 0.1) gives
        // 22050 samples with the sine in the first 4410.
        short[] s = new short[(int) (seconds * RATE)];
        for (int i = 0; i < toneSeconds * RATE; i++) s[i] = (short) Math.round(10000 * Math.sin(2 * Math.PI * hz * i / RATE));
        return s;
    }

    /** Writes the samples to a file and makes it the current audio, with no selection. */
    public static void load(AudioModel model, FxTaskMonitor monitor, short[] samples) throws IOException {
        // Two bytes per sample in little-endian order, the same layout current reads back.
        ByteBuffer bytes = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        bytes.asShortBuffer().put(samples);
        File file = File.createTempFile("tone", ".raw", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(file.toPath(), bytes.array());
        model.loadAudio(file, samples.length, RATE);
        // Clearing the selection makes the selection bounds cover the whole audio, 0 to its
        // length.
        monitor.waveModel.resetSelection();
    }

    /**
     * Reads the current source file back as shorts and asserts the count equals the model's stated
     * length, so a processor that writes a different number of samples than it reports fails here.
     */
    public static short[] current(AudioModel model) throws IOException {
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(model.currentSource.file.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        short[] s = new short[bytes.capacity() / 2];
        bytes.asShortBuffer().get(s);
        assertEquals(model.currentSource.length, s.length);
        return s;
    }

    static short[] apply(short[] tone, FxType type, float... values) throws Exception {
        return apply(tone, null, type, values);
    }

    /** Loads the tone, selects [selection[0], selection[1]) if given, picks the effect as the FX list does, sets the values
     *  (laid out as collectValues; none: the defaults) as the views do, runs it and returns the resulting current audio. */
    static short[] apply(short[] tone, int[] selection, FxType type, float... values) throws Exception {
        FxListMediator mediator = new FxListMediator();
        // The click sets fxTaskMonitor.processor, which the next line reads.
        new FxListBinding(mediator).onFxClick(type);
        BaseFxProcessor processor = mediator.fxTaskMonitor.processor;
        load(processor.audioModel, mediator.fxTaskMonitor, tone);
        if (selection != null) mediator.fxTaskMonitor.waveModel.setSelection(selection[0], selection[1]);
        FxParameterModel model = processor.fxParameterModel;
        model.attachEffect(type.spec);
        // Each parameter's toValues gives its value count, and that many floats are taken from
        // values starting at k, so a two-value parameter uses values[k] and values[k+1]. The loop
        // ends when k reaches values.length, and a value list that stops partway through a
        // parameter makes arraycopy throw.
        for (int p = 0, k = 0; k < values.length; p++) {
            float[] v = model.parameters[p].toValues();
            System.arraycopy(values, k, v, 0, v.length);
            k += v.length;
            model.parameters[p] = model.parameters[p].fromValues(v);
        }
        // With no selection the task covers 0 to the full length.
        FxProcessTask task = new FxProcessTask(processor, processor.fileManager.createTempFile(),
                mediator.fxTaskMonitor.waveModel.getSelectionStart(), mediator.fxTaskMonitor.waveModel.getSelectionEnd());
        // get blocks until the background work ends, and idling then runs what it posted to the
        // main looper, after which the monitor's applying flag is checked.
        task.execute().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(mediator.fxTaskMonitor.applying);
        return current(processor.audioModel);
    }

    /**
     * from and to are in seconds and the scan is clipped to the array, so peak(s, 0.1, 0.2) scans
     * indices 4410 to 8819, and an empty range gives 0.
     */
    public static int peak(short[] s, double from, double to) {
        int peak = 0;
        for (int i = (int) (from * RATE); i < to * RATE && i < s.length; i++) peak = Math.max(peak, Math.abs(s[i]));
        return peak;
    }

    /**
     * Zero counts as non-negative. A 440 Hz sine changes sign about 880 times a second, so the
     * ratio of two counts compares frequencies.
     */
    static int crossings(short[] s) {
        int n = 0;
        for (int i = 1; i < s.length; i++) if ((s[i - 1] < 0) != (s[i] < 0)) n++;
        return n;
    }

    /**
     * Mean absolute difference per sample, taken over a's length, so b must be at least that long.
     */
    static double difference(short[] a, short[] b) {
        double sum = 0;
        for (int i = 0; i < a.length; i++) sum += Math.abs(a[i] - b[i]);
        return sum / a.length;
    }

    @Test
    public void amplifyDoublesThePeak() throws Exception {
        short[] in = tone(440, 0.5, 0.5);
        // A gain of 2 on an amplitude-10000 tone gives 20000, with 4 allowed for rounding.
        assertEquals(20000, peak(apply(in, FxType.AMPLIFY, 2f), 0, 1), 4);
    }

    @Test
    public void chorusChangesTheSignalButKeepsTheLength() throws Exception {
        short[] in = tone(440, 0.5, 0.5), out = apply(in, FxType.CHORUS);
        assertEquals(in.length, out.length);
        assertTrue(difference(in, out) > 1000);
    }

    @Test
    public void compressorLowersThePeakAboveTheThreshold() throws Exception {
        short[] in = tone(440, 1, 1);
        // The second half drops to amplitude 2000.
        for (int i = RATE / 2; i < RATE; i++) in[i] /= 5; // a quiet second half, below the threshold
        short[] out = apply(in, FxType.COMPRESSOR, 0.5f, 10f, 0.1f);
        assertTrue(peak(out, 0.4, 0.5) < 7500);
        assertEquals(peak(in, 0.75, 1), peak(out, 0.75, 1), 2);
    }

    @Test
    public void delayAddsAnEcho() throws Exception {
        // The tone lasts 0.1 s. A 0.2 s delay at 0.6 puts an echo of about 6000 at 0.2 to 0.3 s,
        // with silence on each side of it.
        short[] out = apply(tone(440, 0.5, 0.1), FxType.DELAY, 0.2f, 0.6f, 0f);
        assertEquals(0, peak(out, 0.1, 0.2));
        assertEquals(6000, peak(out, 0.2, 0.3), 10);
        assertEquals(0, peak(out, 0.3, 0.5));
    }

    @Test
    public void equalizerAtGainOneLeavesTheAudio() throws Exception {
        short[] in = tone(440, 0.5, 0.5), out = apply(in, FxType.EQUALIZER);
        assertEquals(in.length, out.length);
        for (int i = 0; i < in.length; i++) assertEquals(in[i], out[i], 1);
    }

    @Test
    public void flangerChangesTheSignalButKeepsTheLength() throws Exception {
        short[] in = tone(440, 0.5, 0.5), out = apply(in, FxType.FLANGER);
        assertEquals(in.length, out.length);
        assertTrue(difference(in, out) > 1000);
    }

    @Test
    public void gaussianSmoothsAHighTone() throws Exception {
        // 10000 Hz sits close to half of the 44100 rate, so smoothing should nearly remove it.
        short[] in = tone(10000, 0.5, 0.5), out = apply(in, FxType.GAUSSIAN);
        assertEquals(in.length, out.length);
        assertTrue(peak(out, 0.1, 0.4) < 1000);
        // over a selection of 2.4 buffers of 2048 whose last part is silent: the rest is kept as it was
        in = tone(10000, 0.5, 0.1);
        // Samples 1000 to 6000 span about 2.44 buffers of 2048. The tone ends at 4410, so the
        // window from 0.03 to 0.09 s (1323 to 3969) holds smoothed tone, and the window from 0.12
        // to 0.136 s (5292 to 5997) lies in the silent part of the selection.
        out = apply(in, new int[]{1000, 6000}, FxType.GAUSSIAN);
        for (int i = 0; i < in.length; i++) if (i < 1000 || i >= 6000) assertEquals(in[i], out[i]);
        assertTrue(peak(out, 0.03, 0.09) < 1000);
        assertEquals(0, peak(out, 0.12, 0.136));
    }

    @Test
    public void pitchKeepsTheLengthAndMovesTheFrequency() throws Exception {
        // 12 semitones is one octave, which doubles the frequency and so doubles the number of
        // sign changes.
        short[] in = tone(440, 1, 1), out = apply(in, FxType.PITCH, 12f);
        assertEquals(in.length, out.length);
        assertEquals(2.0, crossings(out) / (double) crossings(in), 0.1);
    }

    @Test
    public void resonantLowPassLowersAHighToneAndHighPassALowOne() throws Exception {
        // The third value is 0 for low pass and 1 for high pass, which is the value the resonant
        // switch sets in FxScreenTest. Starting the window at 0.1 s leaves out the filter's
        // start-up.
        assertTrue(peak(apply(tone(8000, 0.5, 0.5), FxType.RESONANT, 1000f, 1f, 0f), 0.1, 0.5) < 500);
        assertTrue(peak(apply(tone(100, 0.5, 0.5), FxType.RESONANT, 1000f, 1f, 1f), 0.1, 0.5) < 500);
    }

    @Test
    public void stretchChangesTheLengthByTheRatioAndKeepsThePitch() throws Exception {
        short[] in = tone(440, 1, 1), out = apply(in, FxType.STRETCH, 2f);
        // The output is twice as long at the same frequency, so it also holds twice as many sign
        // changes.
        assertEquals(2 * in.length, out.length, 1);
        assertEquals(2.0, crossings(out) / (double) crossings(in), 0.1);
    }

    @Test
    public void anEffectOverTheSelectionLeavesTheRestOfTheAudio() throws Exception {
        // Stretching 11025 to 22050 by 2 adds RATE/4 samples. The part before the selection is
        // compared from the start, and the last RATE/2 samples are compared from the end.
        short[] in = tone(440, 1, 1), out = apply(in, new int[]{RATE / 4, RATE / 2}, FxType.STRETCH, 2f);
        assertEquals(in.length + RATE / 4, out.length, 1);
        for (int i = 0; i < RATE / 4; i++) assertEquals(in[i], out[i]);
        for (int i = 1; i <= RATE / 2; i++) assertEquals(in[in.length - i], out[out.length - i]);
    }

    @Test
    public void tremoloModulatesTheLevel() throws Exception {
        short[] out = apply(tone(440, 1, 1), FxType.TREMOLO, 0.1f, 0.8f);
        int low = Integer.MAX_VALUE, high = 0;
        // A 440 Hz period is about 2.3 ms, so each 5 ms window holds a full cycle and its peak
        // follows the tremolo envelope.
        for (double t = 0; t < 0.99; t += 0.005) {
            low = Math.min(low, peak(out, t, t + 0.005));
            high = Math.max(high, peak(out, t, t + 0.005));
        }
        assertTrue(low < 0.4 * high);
    }
}
