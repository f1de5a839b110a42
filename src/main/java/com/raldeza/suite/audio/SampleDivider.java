package com.raldeza.suite.audio;

import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.utils.DebugLog;

import java.io.IOException;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import lombok.SneakyThrows;

/**
 * Responsible for division of samples into those required for visualisation in wave renderers.
 * Typically, this is samples per pixel.
 */
public class SampleDivider {

    private static final DebugLog logger = new DebugLog(SampleDivider.class);

    @Inject public AudioModel audioModel;

    /**
     * Previously computed samples; cleared when the range or the audio changes
     */
    public LinkedList<WaveSample> samples = new LinkedList<>();

    /**
     * The number of boxes that fit the viewport, set with the current samples
     * Used to invalidate samples
     */
    public int boxCount = 0;

    /**
     * The number of boxes the whole audio is split into, set with the current samples
     * Used to invalidate samples
     */
    public int totalBoxes = 0;

    /**
     * True when no application component is available; nothing is injected then
     */
    public final boolean disabled = ComponentHolder.getComponent() == null;

    public SampleDivider() {
        if (!disabled) {
            ComponentHolder.getComponent().inject(this);
            // Any model change clears the cached samples through this observer.
            audioModel.addObserver(SampleDividerObserver.create(this));
        }

    }

    /**
     * Load the given range of samples.
     * Given range is expected to match the samples per pixel and is implementation specific
     */
    @SneakyThrows
    public final Collection<WaveSample> loadSamples(final int startIndex, final int endIndex, final int samplesPerPixel, int offset) {
        // An empty or reversed range returns an empty list without calling native code.
        final List<WaveSample> newSamples = new LinkedList<>();
        if (startIndex < endIndex){
            final float[] waveSamples;
            try {
                waveSamples = computeWaveSamples(startIndex, endIndex, samplesPerPixel);
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }

            // values come in pairs: minimum, then maximum
            int dataIndex = 0;
            for (int i = 0; i < samplesPerPixel; i++) {
                final float min = waveSamples[dataIndex++];
                final float max = waveSamples[dataIndex++];
                // Indexes are shifted by offset. For example, offset 100 with 3 samples gives
                // indexes 100, 101 and 102.
                newSamples.add(new WaveSample(offset + i, min, max));
            }
        }
        // The result is not stored in samples; callers decide what to keep.
        return newSamples;
    }

    /**
     * Compute wave samples between the given range.
     * Range is expected to fit on screen and is implementation specific
     *
     * @param startIndex      start index (>= 0)
     * @param endIndex        end index (<= total number of samples)
     * @param samplesPerPixel number of samples to compute
     * @return an array of <code>samplesPerPixel * 2</code> values, minimum and maximum of each sample
     */
    private native float[] computeWaveSamples(int startIndex, int endIndex, int samplesPerPixel) throws IOException;

    /**
     * Set the range for new samples.
     * This will clear any existing samples if range changes.
     *
     * @param boxCount     boxes that fit the viewport
     * @param totalBoxes   boxes of the whole audio
     */
    public final void setRange(final int boxCount, final int totalBoxes) {
        // Setting the same range again keeps the existing samples.
        if (boxCount != this.boxCount || totalBoxes != this.totalBoxes) {
            this.boxCount = boxCount;
            this.totalBoxes = totalBoxes;
            this.samples.clear();
        }
    }

}
