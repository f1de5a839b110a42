/*
 * Decodes one audio file on the worker thread into a temporary raw file of 16-bit little-endian
 * mono samples. The reader is picked by file extension: raw PCM, WAV, MP3 through JLayer, or
 * anything else through the platform's MediaExtractor and MediaCodec. Every reader passes its
 * samples to write, which mixes them to mono and adds to length, and the readers that know the
 * rate overwrite sampleRate. Once process has succeeded, finish hands the temp file, the sample
 * count and the rate to the audio model.
 */
package com.raldeza.suite.codec;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.utils.AssetFileCopier;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.inject.Inject;

import javazoom.jl.decoder.Bitstream;
import javazoom.jl.decoder.Decoder;
import javazoom.jl.decoder.Header;
import javazoom.jl.decoder.SampleBuffer;

/**
 * Decodes a file into a raw 16-bit mono PCM temp file, then makes it the current audio. Channels
 * are mixed down by averaging.
 */
public final class AudioLoadTask extends AudioTask {
    @Inject TempFileManager fileManager;
    @Inject ExceptionHandler exceptionHandler;

    /**
     * Mono samples written so far.
     */
    int length;
    /**
     * Kept as is for .raw input, which has no header to give a rate; the WAV, MP3 and platform
     * readers replace it.
     */
    int sampleRate = 44100;
    /**
     * Both are set only while process is inside its try block; in gives the file position used for
     * progress, and out receives every block that write produces.
     */
    private FileInputStream in;
    private OutputStream out;

    public AudioLoadTask(File file) {
        super(file, false);
        // Injection happens at construction, so the dependencies are in place before the task
        // runs.
        ComponentHolder.getComponent().inject(this);
    }

    @Override
    void process() throws Exception {
        // The new temp file becomes the task's output, which AudioTask deletes if the task fails
        // or is cancelled.
        output = fileManager.createTempFile();
        // Kept so that no deleteUnused removes it while it is being written.
        fileManager.keep(output);
        // Closing out here flushes the buffered bytes before the file is released and before
        // length is checked; these locals shadow the fields of the same names.
        try (FileInputStream in = new FileInputStream(file);
             OutputStream out = new BufferedOutputStream(new FileOutputStream(output))) {
            this.in = in;
            this.out = out;
            String extension = AssetFileCopier.getFileExtension(file.getName());
            // Matching is exact and case-sensitive, so a name ending in ".WAV" goes to readMedia.
            if (extension.equals(".raw")) {
                // Long.MAX_VALUE means read to the end of the stream; raw input is taken as mono
                // at the default rate.
                readPcm(new BufferedInputStream(in), Long.MAX_VALUE, 1);
            } else if (extension.equals(".wav")) {
                readWav(new DataInputStream(new BufferedInputStream(in)));
            } else if (extension.equals(".mp3")) {
                readMp3(new BufferedInputStream(in));
            } else {
                // readMedia opens the file by its path, so the stream opened above is not read.
                readMedia();
            }
        } finally {
            // Runs on failure too, so the keep is always undone.
            fileManager.release(output);
        }
        // A cancelled task may stop with nothing written and is not an error; otherwise an empty
        // result fails, e.g. a WAV whose data chunk has size 0.
        if (length == 0 && !isCancelled())
            throw new IOException("No audio found in " + file.getName());
    }

    @Override
    void finish() throws IOException {
        audioModel.loadAudio(output, length, sampleRate);
    }

    /**
     * Mixes interleaved samples down to mono and appends them to the output.
     */
    void write(short[] samples, int count, int channels) throws IOException {
        // Two bytes per mono sample: 4 interleaved stereo shorts give 2 frames and 4 bytes.
        byte[] bytes = new byte[count / channels * 2];
        for (int i = 0; i < bytes.length; i += 2) {
            int sum = 0;
            for (int c = 0; c < channels; c++)
                sum += samples[i / 2 * channels + c];
            // The average is stored low byte first; e.g. L=1000 and R=3000 sum to 4000, and 2000
            // is 0x07D0, so the bytes are D0 then 07.
            bytes[i] = (byte) (sum / channels);
            bytes[i + 1] = (byte) (sum / channels >> 8);
        }
        out.write(bytes);
        length += bytes.length / 2;
    }

    /**
     * Reads up to size bytes of 16-bit little-endian PCM, stopping at the end of the stream.
     */
    void readPcm(InputStream pcm, long size, int channels) throws IOException {
        // 8192 bytes per channel is 4096 whole frames, so a full read never splits a frame.
        byte[] bytes = new byte[8192 * channels];
        short[] samples = new short[bytes.length / 2];
        while (size > 0 && !isCancelled()) {
            // size limits the last read; e.g. size 10000 and mono: 8192 bytes, then 1808, and that
            // short read ends the loop.
            int count = read(pcm, bytes, (int) Math.min(bytes.length, size));
            // An odd trailing byte is dropped by count / 2.
            ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples, 0, count / 2);
            write(samples, count / 2, channels);
            // Progress is the position of the underlying file, which buffering can put ahead of
            // the bytes already decoded.
            setProgress(in.getChannel().position(), file.length());
            if (count < bytes.length)
                break;
            size -= count;
        }
    }

    /**
     * Takes the rate and channels from the "fmt " chunk and the samples from the "data" chunk.
     */
    void readWav(DataInputStream wav) throws IOException {
        // The first 12 bytes are "RIFF", a 4-byte size and "WAVE".
        byte[] head = new byte[12];
        wav.readFully(head);
        if (!new String(head, 0, 4, "US-ASCII").equals("RIFF") || !new String(head, 8, 4, "US-ASCII").equals("WAVE"))
            throw new IOException(file.getName() + " is not a WAV file.");
        int channels = 0;
        // Each pass reads one 8-byte chunk header; a file that ends before a "data" chunk ends
        // this loop with an EOFException from readFully.
        while (true) {
            wav.readFully(head, 0, 8);
            String id = new String(head, 0, 4, "US-ASCII");
            // The chunk size is read as an unsigned 32-bit value.
            long size = ByteBuffer.wrap(head, 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt() & 0xffffffffL;
            if (id.equals("data")) {
                // The samples cannot be read without the format, so "data" must come after "fmt ".
                if (channels == 0)
                    throw new IOException(file.getName() + " has no WAV format chunk.");
                readPcm(wav, size, channels);
                return;
            }
            if (id.equals("fmt ")) {
                byte[] chunk = new byte[(int) size];
                wav.readFully(chunk);
                ByteBuffer format = ByteBuffer.wrap(chunk).order(ByteOrder.LITTLE_ENDIAN);
                // 1 is PCM, 0xFFFE the extensible format that larger PCM files use.
                int tag = format.getShort(0) & 0xffff;
                // Offset 14 of the format chunk holds the bits per sample.
                if ((tag != 1 && tag != 0xfffe) || format.getShort(14) != 16)
                    throw new IOException("Only 16-bit PCM WAV files can be opened.");
                // Offset 2 is the channel count and offset 4 the sample rate.
                channels = format.getShort(2);
                sampleRate = format.getInt(4);
            } else {
                wav.skipBytes((int) size);
            }
            // Chunks of odd size are followed by a pad byte.
            wav.skipBytes((int) (size & 1));
        }
    }

    /**
     * Reads MP3 frames one at a time until the stream ends or the task is cancelled; the sample
     * rate of the last decoded frame is the one kept.
     */
    void readMp3(InputStream mp3) throws Exception {
        Bitstream bitstream = new Bitstream(mp3);
        Decoder decoder = new Decoder();
        Header header;
        while (!isCancelled() && (header = bitstream.readFrame()) != null) {
            SampleBuffer samples = (SampleBuffer) decoder.decodeFrame(header, bitstream);
            sampleRate = samples.getSampleFrequency();
            // getBufferLength counts interleaved shorts, the unit that write expects.
            write(samples.getBuffer(), samples.getBufferLength(), samples.getChannelCount());
            // Ends the current frame so that readFrame can move on to the next.
            bitstream.closeFrame();
            setProgress(in.getChannel().position(), file.length());
        }
    }

    /**
     * Decodes the first audio track with the platform's decoder, which gives 16-bit PCM.
     */
    void readMedia() throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(file.getPath());
            MediaFormat format = null;
            // The format == null test stops the loop at the first audio track, which is the only
            // track selected.
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    format = extractor.getTrackFormat(i);
                    extractor.selectTrack(i);
                }
            }
            if (format == null)
                throw new IOException("No audio found in " + file.getName());
            // Without a known duration, the task reports no progress during decoding.
            long duration = format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0;
            int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            codec.configure(format, null, null, 0);
            codec.start();
            ByteBuffer[] inputs = codec.getInputBuffers();
            ByteBuffer[] outputs = codec.getOutputBuffers();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            while (!isCancelled()) {
                if (!inputDone) {
                    // The timeout is in microseconds, so each dequeue waits at most 10 ms.
                    int index = codec.dequeueInputBuffer(10000);
                    if (index >= 0) {
                        int size = extractor.readSampleData(inputs[index], 0);
                        // A negative size means the track has no more samples; an empty buffer
                        // flagged end of stream is queued so the decoder can drain.
                        inputDone = size < 0;
                        codec.queueInputBuffer(index, 0, inputDone ? 0 : size, inputDone ? 0 : extractor.getSampleTime(),
                                inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        extractor.advance();
                    }
                }
                int index = codec.dequeueOutputBuffer(info, 10000);
                if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                    outputs = codec.getOutputBuffers();
                } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The decoded output can differ from the container's format, so the channel
                    // count and rate are taken again from the codec.
                    channels = codec.getOutputFormat().getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                    sampleRate = codec.getOutputFormat().getInteger(MediaFormat.KEY_SAMPLE_RATE);
                } else if (index >= 0) {
                    short[] samples = new short[info.size / 2];
                    ByteBuffer buffer = outputs[index];
                    buffer.limit(info.offset + info.size);
                    buffer.position(info.offset);
                    // The samples are copied out before releaseOutputBuffer hands the buffer back
                    // to the codec.
                    buffer.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
                    codec.releaseOutputBuffer(index, false);
                    write(samples, samples.length, channels);
                    if (duration > 0)
                        setProgress(Math.min(info.presentationTimeUs, duration), duration);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                        break;
                }
            }
        } finally {
            // Runs on error as well, so the codec and extractor are released whichever way
            // decoding ends.
            if (codec != null)
                codec.release();
            extractor.release();
        }
    }
}
