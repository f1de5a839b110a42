/*
 * Plays mono 16-bit PCM through a streaming AudioTrack. A PlaybackThread pulls samples from the
 * native read method and writes them to the track while playing is set. Position counts samples:
 * while playing it is the seek offset plus the track's playback head, and otherwise it is the
 * position stored by the last pause or seek. Seeking stops the track, rewinds the writer's
 * counters under its lock, and restarts if playback was running. release tears down the writer and
 * the track.
 */
package com.raldeza.suite.audio.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.io.IOException;

public class PCMPlayer implements Playback {
    final int totalLength;
    final AudioTrack audioTrack;

    /**
     * Volatile because the writer thread reads it and clears it on completion or error.
     */
    volatile boolean playing = false;
    private int positionOffset = 0;
    private int storedPosition = 0;
    private PlaybackThread writer = null;
    PlayerListener listener = PlayerListener.NO_OP;

    public PCMPlayer(int totalLength, int sampleRate) {
        this.totalLength = totalLength;
        // Uses the larger of the platform minimum and sampleRate / 10 bytes, kept to whole 16-bit
        // samples; for example, 44100 Hz gives 4410 bytes and 22050 Hz 2204.
        int bufferSize = Math.max(AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT), (sampleRate / 10) & ~1);
        this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);
        this.audioTrack.setPlaybackRate(sampleRate);
        writer = new PlaybackThread(this, sampleRate);
        this.writer.start();
    }

    /**
     * Fills output with length 16-bit samples starting at sample index position; the writer asks
     * for at most one second at a time.
     */
    final native void read(int position, byte[] output, int length) throws IOException;

    @Override
    public final int getPosition() {
        return playing ? positionOffset + audioTrack.getPlaybackHeadPosition() : storedPosition;
    }

    @Override
    public final synchronized void setPosition(int position) {
        // Saved before stop() clears the flag, so playback can resume afterwards.
        boolean playing = this.playing;

        stop();
        storedPosition = position;

        if (writer != null) {
            // Locks the writer so the counters are not rewound in the middle of its read-and-write
            // step; a pendingBytes of 0 makes its next pass read fresh from the new position.
            synchronized(writer) {
                positionOffset = position;
                writer.framesWritten = position;
                writer.pendingBytes = 0;
            }
        }

        if (playing) {
            play();
        }
    }

    @Override
    public final void setListener(PlayerListener playerListener) {
        listener = playerListener == null ? PlayerListener.NO_OP : playerListener;
    }

    @Override
    public final boolean isPlaying() {
        return playing;
    }

    @Override
    public final synchronized void play() {
        playing = true;
        audioTrack.play();
    }

    @Override
    public final synchronized void pause() {
        storedPosition = getPosition();
        playing = false;
        audioTrack.pause();

        try {
            Thread.sleep(200L);
        } catch (InterruptedException e) { }
    }

    @Override
    public final synchronized void stop() {
        playing = false;
        // playing is already false here, so pause() keeps storedPosition unchanged and only pauses
        // the track; the value is then zeroed.
        pause();
        audioTrack.flush();
        audioTrack.stop();
        storedPosition = 0;
    }

    @Override
    public final void release() {
        stop();

        if (writer != null) {
            // Clearing running ends the writer's loop, and join waits for it, so the track is
            // released only after the writer has stopped using it.
            writer.running = false;
            try {
                writer.join();
            } catch (InterruptedException e) { }
            writer = null;
        }

        audioTrack.release();
        positionOffset = 0;
    }
}
