/*
 * Background writer for PCMPlayer. While the owner is playing, it reads up to one second of
 * samples into its buffer and feeds them to the AudioTrack, tracking samples written and buffered
 * bytes still pending. When samples written reach the total length, or a read or write fails, it
 * clears playing and posts completion (and any error) to the listener. Counters change only under
 * a lock on this thread object, which PCMPlayer.setPosition also takes.
 */
package com.raldeza.suite.audio.player;

import android.os.Handler;

import java.io.IOException;

final class PlaybackThread extends Thread {
    final PCMPlayer owner;
    public volatile boolean running = true;

    private int bufferOffset = 0;
    private final byte[] buffer;
    int pendingBytes = 0;
    int framesWritten = 0;

    /**
     * Created on the thread that builds the PCMPlayer, so listener callbacks run there rather than
     * on this writer thread.
     */
    private final Handler handler = new Handler();

    PlaybackThread(PCMPlayer owner, int sampleRate) {
        this.owner = owner;
        // one second of audio
        buffer = new byte[sampleRate * 2];
    }

    private void notifyCompletion() {
        handler.post(owner.listener::onComplete);
    }

    private void reportError(Exception e) {
        handler.post(() -> owner.listener.onError(e));
    }

    @Override
    public final void run() {
        // number of 16 bit samples the buffer holds
        int bufferLength = buffer.length / 2;

        while (running) {
            // Idles in 100 ms naps while not playing instead of spinning.
            if (!owner.playing) {
                try {
                    Thread.sleep(100L);
                } catch (InterruptedException e) { }
                continue;
            }

            // Clearing playing sends the next pass into the idle branch, so completion is posted
            // once per run to the end.
            if (framesWritten >= owner.totalLength) {
                owner.playing = false;
                notifyCompletion();
                continue;
            }

            synchronized (this) {
                if (pendingBytes == 0) {
                    bufferOffset = 0;
                    // Reads at most one buffer, trimmed at the end; for example, at 44100 Hz with
                    // a total of 100000 and 88200 already written, 11800 samples are read.
                    int nFrames = Math.min(bufferLength, owner.totalLength - framesWritten);
                    try {
                        // the native reader fills the buffer starting at the current frame
                        owner.read(framesWritten, buffer, nFrames);
                    } catch (IOException e) {
                        // Playing is cleared, so the loop goes back to idle instead of retrying.
                        owner.playing = false;
                        reportError(new Exception("Could not read from audio stream", e));
                        notifyCompletion();
                        continue;
                    }

                    pendingBytes = nFrames * 2;
                }

                // The track may accept fewer bytes than offered; the rest stays pending and is
                // written from bufferOffset on the next pass.
                int bytesWritten = owner.audioTrack.write(buffer, bufferOffset, pendingBytes);

                // A negative return is an AudioTrack error code rather than a byte count.
                if (bytesWritten < 0) {
                    owner.playing = false;
                    reportError(new Exception("Could not write to audio output. Try playing again."));
                    notifyCompletion();
                } else {
                    pendingBytes -= bytesWritten;
                    bufferOffset += bytesWritten;
                    // two bytes per 16-bit sample
                    framesWritten += bytesWritten / 2;
                }
            }
        }
    }
}
