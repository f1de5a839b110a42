/*
 * Records mono 16-bit PCM from the microphone into a temporary file, hands the finished file to
 * the audio model, and keeps the registered view's duration and free-space text current. The
 * constructor picks a sample rate and creates a single AudioRecord, which every recording in this
 * mediator uses. toggleRecording alternates between starting a RecordWriterThread and stopping it,
 * while register and clear attach and detach the view. samplesRecorded is written by the writer
 * thread and read on the UI thread, either from posts made during recording or after stopRecording
 * has joined the thread. clear stops any recording and releases the AudioRecord.
 */
package com.raldeza.suite.record.mediators;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.StatFs;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.callbacks.ListenerRegistry;
import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.record.views.RecordView;
import com.raldeza.suite.record.views.RecordViewListener;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Mediator for {@link RecordView}s.
 *
 * Manages recording and saving audio file, as well as managing
 * the UI according to these actions. Has an identical behavior
 * across different views.
 */
public class RecordMediator implements ListenerRegistry<RecordView>
{
    /**
     * Samples per second, and the divisor for every duration: 88,200 samples at 44,100 Hz is 2.0
     * seconds.
     */
    private final int sampleRate;
    long samplesRecorded; // written by the recording thread
    /**
     * Size in bytes of the AudioRecord buffer, and also of each chunk the writer thread reads.
     */
    final int bufferSize;
    final AudioRecord audioRecord;
    @Inject TempFileManager fileManager;
    @Inject AudioModel audioModel;
    @Inject ExceptionHandler exceptionHandler;
    @Inject AnalyticsTracker analytics;
    /**
     * Starts as NO_OP, so calls made before register or after clear reach a view that ignores them
     * instead of a null reference.
     */
    RecordView view = RecordView.NO_OP;
    private final RecordViewListener viewListener = new MediatorViewListener(this);
    /**
     * Temp file of the current recording, created when recording starts and set back to null once
     * toggleRecording has loaded it.
     */
    File outputFile = null;
    /**
     * Non-null exactly while a recording runs; isRecording and the back handling test it.
     */
    RecordWriterThread recordingThread = null;
    /**
     * Result of the last updateRemainingTime call; the writer thread's posted check stops
     * recording when it drops below two.
     */
    long remainingSeconds;

    public RecordMediator()
    {
        ComponentHolder.getComponent().inject(this);
        // Buffer size for 8000 Hz, kept when none of the higher rates is accepted.
        int minBufferSize = AudioRecord.getMinBufferSize(8000, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // use the first sample rate with a valid buffer size, 8000 Hz otherwise
        int sampleRate = 8000;
        for (int freq : new int[]{44100, 22050, 16000}) {
            int size = AudioRecord.getMinBufferSize(freq, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            // getMinBufferSize returns a negative error code for unsupported parameters, so those
            // rates are skipped.
            if (size <= 0) continue;
            minBufferSize = size;
            sampleRate = freq;
            break;
        }
        this.sampleRate = sampleRate;
        bufferSize = minBufferSize;
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                this.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
    }

    private boolean isRecording()
    {
        return recordingThread != null;
    }

    final void stopRecording()
    {
        if (isRecording()) {
            // Stopping the AudioRecord and raising the flag lets the writer loop end after its
            // current read. join then makes sure the file and samplesRecorded are final before
            // callers read them.
            audioRecord.stop();
            recordingThread.stopRequested = true;
            try {
                recordingThread.join();
            } catch (InterruptedException ignored) {}
            recordingThread = null;
        }
    }

    final void updateRemainingTime()
    {
        float duration = (float) samplesRecorded / sampleRate;
        StatFs stat = new StatFs(fileManager.cacheDir.getPath());
        long blockSize;
        long availableBlocks;
        // The long getters exist only from API 18, so older versions fall back to the int ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        }
        long freeSpace = availableBlocks * blockSize;
        // Free bytes, halved to samples, then divided by the rate. The written bytes are already
        // taken from the free space. Example: 1,000,000 bytes at 44,100 Hz gives 500,000 / 44,100
        // = 11 seconds.
        remainingSeconds = (freeSpace >>> 1) / sampleRate;
        view.showDurationAndAvailable(duration, remainingSeconds);
    }

    final void toggleRecording()
    {
        if (isRecording()) {
            stopRecording();
            float duration = (float) samplesRecorded / sampleRate;
            view.showDuration(duration);
            // The analytics value is the duration truncated to whole seconds.
            analytics.sendEvent("RecordFinish", null, (long) duration);
            try {
                // samplesRecorded is narrowed to int; the file holds twice that many bytes of
                // 16-bit PCM.
                audioModel.loadAudio(outputFile, (int) samplesRecorded, sampleRate);
            } catch (IOException e) {
                exceptionHandler.handle(new Exception("Could not read recorded file.", e), false);
            }
            outputFile = null;
            // The screen closes after this branch whether or not loading succeeded.
            view.close();
        } else {
            try {
                outputFile = fileManager.createTempFile();
            } catch (IOException e) {
                exceptionHandler.handle(new Exception("Cannot write on disk.", e), false);
                // If no temp file can be created, nothing starts and the view stays in its idle
                // layout.
                return;
            }
            // Must come before the thread starts: a read on a stopped AudioRecord returns a
            // negative code, which ends the writer loop at once.
            audioRecord.startRecording();
            recordingThread = new RecordWriterThread(this);
            recordingThread.start();
            view.showRecordingLayout();
        }
    }

    @Override
    public final void register(RecordView view)
    {
        this.view = view;
        view.setListener(viewListener);
        // Computing right away lets the view show free space before any recording starts.
        updateRemainingTime();
    }

    @Override
    public final void clear()
    {
        stopRecording();
        audioRecord.release();
        view.setListener(null);
        view = RecordView.NO_OP;
    }
}
