package com.raldeza.suite.audio;

import android.content.Context;

import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.tools.AnalyticsTracker;
import com.raldeza.suite.tools.ExceptionHandler;
import com.raldeza.suite.utils.AssetFileCopier;
import com.raldeza.suite.utils.DebugLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Observable;

import javax.inject.Inject;

/**
 * Model of the currently loaded audio
 */
public class AudioModel extends Observable {

    private static final DebugLog logger = new DebugLog(AudioModel.class);
    private final Context context;
    @Inject TempFileManager fileManager;
    @Inject ExceptionHandler exceptionHandler;
    @Inject AnalyticsTracker analytics;

    public short maxValue;
    public AudioSource previousSource = AudioSource.EMPTY;
    public AudioSource currentSource = AudioSource.EMPTY;

    public AudioModel(Context context) {
        this.context = context;
        // Injection must run first because exceptionHandler is null until then.
        ComponentHolder.getComponent().inject(this);
        exceptionHandler.audioModel = this;
    }

    /**
     * Load the default audio file for first time use
     */
    public final void loadDefaultAudio() {
        // Only loads when there is no usable source, so existing audio is kept.
        if (!currentSource.isValid()) {
            try {
                final File file = AssetFileCopier.copyAssetToCache(context, "default.raw");
                // Bytes are halved to shorts, so 88200 bytes gives 44100 shorts.
                loadAudio(file, (int) (file.length() >>> 1), 44100);
            } catch (final IOException e) {
                analytics.trackCritical("Initial audio");
                exceptionHandler.handle(new Exception("Could not write to filesystem." +
                        " If this problem persists please contact us.", e), false);
            }
        }
    }

    /**
     * Load audio from a given file. If the file does not exist an exception will be thrown
     * and the previous source is cleared.
     *
     * @param file     the file to open
     * @param length   number of shorts in audio
     * @param sampleRate audio sample rate in hz
     */
    public final void loadAudio(final File file, final int length, final int sampleRate) throws FileNotFoundException {
        // Reloading the current file is a no-op: no native calls and no notification.
        if (!file.equals(currentSource.file)) {
            // A missing file drops the previous source but leaves the current one loaded.
            if (!file.exists()) {
                previousSource = AudioSource.EMPTY;
                throw new FileNotFoundException(String.valueOf(file));
            }
            // Must be saved before unload(), which replaces currentSource with EMPTY.
            previousSource = currentSource;
            unload();
            this.currentSource = new AudioSource(file, length, sampleRate);
            // Subtraction binds before the shift, so the limit is the largest power of two not
            // above max memory, divided by 8. For example, 256 MiB gives 32 MiB.
            final long cacheLimit = 1 << (int) Math.floor(Math.log(Runtime.getRuntime().maxMemory()) / Math.log(2)) - 3;
            setCacheLimit(cacheLimit);
            new StringBuilder().append("Cache limit set to ").append(cacheLimit >>> 10).append("kB");
            // The native state is set only after currentSource holds the new source.
            setAudioLength(currentSource.length);
            setFile(currentSource.file.getPath());
            maxValue = findMaxValue();
            // Observers are notified twice per load: once with EMPTY from unload(), then with the
            // new source.
            setChanged();
            notifyObservers();
        }
    }

    private native void setAudioLength(int length);

    private native void setFile(String path);

    private native short findMaxValue();

    private native void setCacheLimit(long limit);

    /**
     * Clear any cached audio.
     */
    public final void clearCache() {
        new StringBuilder().append("Clearing ").append(getCacheSizeBytes() >>> 10).append("kB");
        clearCachedAudio();
    }

    private native void clearCachedAudio();

    private native long getCacheSizeBytes();

    /**
     * Clear the cached audio and the current audio source.
     */
    public final void unload() {
        clearCache();
        currentSource = AudioSource.EMPTY;
        setAudioLength(currentSource.length);
        setChanged();
        notifyObservers();
    }

    /**
     * Restore the previous audio.
     * May raise a FileNotFoundException if no previous source is loaded or it can't be found.
     */
    public final void restorePreviousAudio() throws FileNotFoundException {
        // Because loadAudio makes the current source the previous one, restoring swaps the two
        // sources.
        if (previousSource.isValid()) {
            loadAudio(previousSource.file, previousSource.length, previousSource.sampleRate);
        } else {
            throw new FileNotFoundException();
        }
    }

}
