package com.raldeza.suite.audio;

import java.io.File;

/**
 * Describes a raw audio file: the file that backs it, its length and its sample rate.
 */
public final class AudioSource {

    /**
     * Placeholder used while no audio is loaded.
     */
    public static final AudioSource EMPTY = new AudioSource(null, 0, 0);

    /** File holding the raw audio content. */
    public final File file;

    /** Number of shorts in the audio */
    public final int length;

    /** Sample rate in hz */
    public final int sampleRate;

    /**
     * Create an audio source with the given meta information
     *
     * @param file     the file that backs the audio
     * @param length   the length as a count of shorts
     * @param sampleRate the sample rate in hz
     */
    public AudioSource(final File file, final int length, final int sampleRate) {
        this.file = file;
        this.length = length;
        this.sampleRate = sampleRate;
    }

    /**
     * Existence is checked on every call, so a source becomes invalid once its file is deleted.
     */
    public final boolean isValid() {
        return file != null && file.exists();
    }
}
