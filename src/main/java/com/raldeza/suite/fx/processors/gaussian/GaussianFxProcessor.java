package com.raldeza.suite.fx.processors.gaussian;

import com.raldeza.suite.fx.processors.BaseFxProcessor;
import com.raldeza.suite.fx.processors.BaseFxProcessor.IAsyncProcess;
import com.raldeza.suite.fx.specs.FxType;
import com.raldeza.suite.utils.ByteReader;
import com.raldeza.suite.utils.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * <h1>Gaussian Fx Processor</h1><br>
 * Writes a new sound file with gaussian blur fx added to it. (Blurring a signal is smoothing it)
 */
public final class GaussianFxProcessor extends BaseFxProcessor {
    int kernelRadius = 0;
    float sigma = 1;

    /**
     * Blurring algorithm (smoothing) execution
     *
     * @param process         {@link com.raldeza.suite.fx.processors.BaseFxProcessor.IAsyncProcess} instance that keeps communication with {@link BaseFxProcessor} extending class
     * @param values          Processing parameters (the strength is read from the parameter model)
     * @param newFile         File to write audio data
     * @param sampleRate      Sample rate of the audio
     * @param start           Start point to blur in samples
     * @param end             End point to blur in samples
     * @param maxValue        Peak sample value of the audio, which scales samples to and from floats
     * @return Number of samples of the audio, -1 if cancelled
     * @throws IOException on read or write errors
     */
    @Override
    public final int processFile(final IAsyncProcess process, final float[] values, final File newFile, final int sampleRate, final int start, final int end, final short maxValue) throws IOException {
        // Per-call state: kernelRadius and sigma are stored in fields and overwritten on every
        // call.
        int localStart;
        // Calculate half kernel radius
        kernelRadius = Math.round(fxParameterModel.collectValues()[0] * 0.001f * sampleRate);
        // Set sigma value for Gaussian Algorithm
        sigma = kernelRadius == 0 ? 1 : 0.2f * kernelRadius;

        float[] kernel;
        final int kernelSize = kernelRadius * 2 + 1;

        // Initialize kernel
        kernel = new float[kernelSize];
        float smoothedSample;

        // Calculate kernel weights
        for (int ix = 0; ix < kernelSize; ix++) {

            // The distance runs from -kernelRadius to +kernelRadius, so the kernel is symmetric
            // and its centre weight is exp(0) = 1.
            final double distance = ix - kernelRadius;

            // Weights are not normalised here. Every sum below divides by the total of the weights
            // it actually used, so edge samples still average correctly.
            kernel[ix] = (float) Math.exp(distance * -distance / (2 * sigma * sigma));
        }

        // Initialize local variables
        localStart = start;

        final int bufferOverlap = kernelSize - 1;
        final int overlapOffset = bufferOverlap / 2;
        final int BUFFER_SIZE = 0x800; // Buffer size 2048 samples, grown to fit the kernel
        // The buffer must be at least kernelSize so that lastSample.length + ix - iy never goes
        // below 1 when reading up to bufferOverlap samples back.
        final int bufferSize = BUFFER_SIZE < kernelSize ? kernelSize : BUFFER_SIZE;
        float[] lastSample = new float[bufferSize];
        float[] currentSample = new float[bufferSize];
        float[] smoothSample = new float[bufferSize];

        // byte buffer for reading and writing 16 bit samples
        final byte[] byteBuffer = new byte[bufferSize * 2];

        // IO setup
        try (final InputStream inputStream = new FileInputStream(audioModel.currentSource.file);
             final OutputStream outputStream = new FileOutputStream(newFile) ) {
            // Samples before start are copied unchanged, at two bytes per sample.
            StreamUtils.copyBytes(inputStream, outputStream, start << 1);
            // Gets the next samples and process until the end;
            int bytesToMap;
            int currentBufferSamples;
            // SHORT: two byte per sample
            while (localStart < end) {
                // Limiter to read only the selected points
                currentBufferSamples = Math.min(end - localStart, bufferSize);
                bytesToMap = currentBufferSamples * 2;
                // Read the bytes of the next samples
                StreamUtils.readFully(inputStream, byteBuffer, bytesToMap);
                // Get and convert samples to a float buffer of its current form
                for (int ix = 0, ixs = 0; ix < bytesToMap; ix += 2, ixs++)
                    currentSample[ixs] = (float) ByteReader.readShortLittleEndian(byteBuffer, ix) / maxValue;
                /*
                 * Smooth the samples at the boundary between
                 * the last buffer and this one
                 */
                int limit;
                // The boundary pass finishes the overlapOffset samples held back from the previous
                // buffer, now that their right-hand neighbours in currentSample are known. It must
                // be written before this buffer's samples to keep the output in order.
                if (localStart > start && overlapOffset > 0) {
                    for (int ix = -overlapOffset, smoothIndex = 0; ix < 0; ix++, smoothIndex++) {
                        smoothedSample = 0;
                        float divisor = 0;

                        smoothedSample += kernel[overlapOffset] * lastSample[lastSample.length + ix];
                        divisor += kernel[overlapOffset];

                        for (int iy = 1; iy <= overlapOffset; iy++) {
                            smoothedSample += (ix - iy < 0 ? lastSample[ix - iy + lastSample.length] : currentSample[ix - iy]) * kernel[overlapOffset - iy];
                            divisor += kernel[overlapOffset - iy];
                            if (ix + iy < currentBufferSamples) {
                                smoothedSample += (ix + iy < 0 ? lastSample[ix + iy + lastSample.length] : currentSample[ix + iy]) * kernel[overlapOffset - iy];
                                divisor += kernel[overlapOffset - iy];
                            }
                        }

                        smoothSample[ix + overlapOffset] = divisor == 0 ? 0 : (smoothedSample / divisor);
                    }

                    for (int ix = 0, ixs = 0; ix < bufferOverlap; ix += 2, ixs++) {
                        final short value = (short) (smoothSample[ixs] * maxValue); //convert back to 16 bit two' complement
                        byteBuffer[ix] = (byte) (value & 0x00ff);
                        byteBuffer[ix + 1] = (byte) ((value >>> 8) & 0x00ff);
                    }

                    // bufferOverlap bytes hold exactly overlapOffset 16-bit samples.
                    outputStream.write(byteBuffer, 0, bufferOverlap);
                }

                // The last overlapOffset samples of a buffer are held back for the next boundary
                // pass. They are written here only when this buffer reaches the end of the range.
                limit = localStart + currentBufferSamples == end ? currentBufferSamples : (currentBufferSamples - overlapOffset);
                bytesToMap = limit * 2;
                for (int ix = 0; ix < limit; ix++) {
                    smoothedSample = 0;
                    float divisor = 0;

                    smoothedSample += currentSample[ix] * kernel[overlapOffset];
                    divisor += kernel[overlapOffset];

                    for (int iy = 1; iy <= overlapOffset; iy++) {
                        // Neighbours outside the range are skipped, and the divisor leaves out
                        // their weights.
                        if (ix - iy >= 0 || localStart > start) {
                            smoothedSample += (ix - iy < 0 ? lastSample[ix - iy + lastSample.length] : currentSample[ix - iy]) * kernel[overlapOffset - iy];
                            divisor += kernel[overlapOffset - iy];
                        }
                        if (ix + iy < currentBufferSamples) {
                            smoothedSample += currentSample[ix + iy] * kernel[overlapOffset - iy];
                            divisor += kernel[overlapOffset - iy];
                        }
                    }

                    smoothSample[ix] = divisor == 0 ? 0 : (smoothedSample / divisor);
                }

                for (int ix = 0, ixs = 0; ix < bytesToMap; ix += 2, ixs++) {
                    // The cast truncates toward zero, and the little-endian bytes are
                    // written low byte first.
                    final short value = (short) (smoothSample[ixs] * maxValue); //convert back to 16 bit two' complement
                    byteBuffer[ix] = (byte) (value & 0x00ff);
                    byteBuffer[ix + 1] = (byte) ((value >>> 8) & 0x00ff);
                }
                // Store this buffer on output
                outputStream.write(byteBuffer, 0, bytesToMap);

                // Progress reports the start of the buffer just written, not its end.
                process.setProgress(localStart - start);
                localStart += currentBufferSamples;

                // Stop if the process was cancelled
                if(process.isCancelled()) return -1;

                // Move buffer
                float[] temp = lastSample;
                // The arrays are swapped rather than copied, so no new arrays are allocated. The
                // old lastSample is overwritten by the next read.
                lastSample = currentSample;
                currentSample = temp;
            }
            // Subtraction binds tighter than <<, so this copies (sampleCount - end) * 2 bytes of
            // untouched trailing audio.
            StreamUtils.copyBytes(inputStream, outputStream, audioModel.currentSource.length - end << 1);
        }

        return audioModel.currentSource.length;
    }

    /**
     * Get enum ({@link FxType}) instance for this processor
     *
     * @return {@link FxType#GAUSSIAN}
     * @see BaseFxProcessor#getGroup()
     */
    @Override
    public final FxType getGroup() {
        return FxType.GAUSSIAN;
    }
}
