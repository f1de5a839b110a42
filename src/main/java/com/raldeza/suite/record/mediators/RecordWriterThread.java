package com.raldeza.suite.record.mediators;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Copies recorder data into outputFile until stopRequested is set or a read fails.
 */
final class RecordWriterThread extends Thread
{
    final RecordMediator mediator;
    volatile boolean stopRequested = false;

    RecordWriterThread(RecordMediator mediator)
    {
        this.mediator = mediator;
    }

    @Override
    public final void run()
    {
        byte[] buffer = new byte[mediator.bufferSize];
        // Reset here so every recording counts from zero.
        mediator.samplesRecorded = 0;
        try (OutputStream fileOutput = new FileOutputStream(mediator.outputFile)) {
            while (!stopRequested)
            {
                int bytesRead = mediator.audioRecord.read(buffer, 0, buffer.length);
                // A negative result from AudioRecord.read is an error code and ends the loop.
                if (bytesRead < 0) {
                    break;
                }
                if (bytesRead != 0) {
                    fileOutput.write(buffer, 0, bytesRead);
                    // Two bytes per 16-bit sample.
                    mediator.samplesRecorded += bytesRead >> 1;
                    // stopping joins this thread, so it has to happen on the UI thread
                    mediator.view.postOnUiThread(() -> {
                        mediator.updateRemainingTime();
                        // Stops and loads on its own once less than two seconds of space remain.
                        // Later posts find no recording running and do nothing.
                        if (mediator.remainingSeconds < 2 && mediator.recordingThread != null) {
                            mediator.toggleRecording();
                        }
                    });
                }
            }
        } catch (IOException e) {
            mediator.exceptionHandler.handle(new Exception("Could not write recorded file.", e), false);
        }
    }
}
