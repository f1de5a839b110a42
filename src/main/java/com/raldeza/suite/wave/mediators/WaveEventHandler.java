/*
 * Turns wave view gestures into model, audio and analytics updates for one WaveMediator, reading
 * and writing its package-private fields directly. Changes the view has already made (zoom,
 * dragged selection, scroll) go through runWithoutWaveObserver, so the mediator's wave observer
 * does not send them back to the view. Crop and delete write the edited audio to a new temp file
 * and reload the audio model from it. Long press and scale set stored flags that retire the
 * matching education hints.
 */
package com.raldeza.suite.wave.mediators;

import com.raldeza.suite.audio.AudioTools;
import com.raldeza.suite.wave.callbacks.ExtendedWaveListener;

import java.io.File;
import java.io.IOException;

final class WaveEventHandler implements ExtendedWaveListener {
    /**
     * Time of the last scroll in milliseconds; starting at 0 means the first scroll is always
     * tracked.
     */
    private long lastScrollTime;
    final WaveMediator mediator;

    WaveEventHandler(WaveMediator mediator) {
        this.mediator = mediator;
        this.lastScrollTime = 0;
    }

    @Override
    public final void onScale() {
        // Only the first scale sets the flag and stops the open-hint timing; later scales just
        // track and hide the tip.
        if (!mediator.storage.getBoolean("scale")) {
            mediator.storage.setFlag("scale");
            // openHint stays null unless register showed the open tip.
            if (mediator.openHint != null) mediator.openHint.stop();
        }
        mediator.analytics.trackWave("Scale");
        mediator.view.hideGestureTip();
    }

    @Override
    public final void setZoom(float zoom) {
        mediator.runWithoutWaveObserver(() ->
                mediator.waveModel.setZoom(zoom)
        );
    }

    @Override
    public final void onTap(int position) {
        // A tap outside [start, end) clears the selection, since end is exclusive. With a
        // selection of 100..200, a tap at 200 clears it and a tap at 150 keeps it.
        if (mediator.waveModel.getSelectionStart() > position ||
            mediator.waveModel.getSelectionEnd() <= position) {
            mediator.waveModel.resetSelection();
            mediator.analytics.trackWave("Unselected");
        } else {
            mediator.analytics.trackWave("TapNoSelection");
            // Until the long-press flag is set, a tap inside the selection starts a TapOnLong
            // education timing.
            if (!mediator.storage.getBoolean("long"))
                mediator.analytics.startTiming("Education", "TapOnLong");
        }
    }

    @Override
    public final void onSelectionDrag(int start, int end) {
        mediator.runWithoutWaveObserver(() ->
                mediator.waveModel.setSelection(start, end)
        );
        // A locked selection does not show the menu.
        if (!mediator.waveModel.selectionLocked)
            mediator.view.showMenu();
    }

    @Override
    public final void onError(Exception error) {
        mediator.exceptionHandler.handle(error, true);
    }

    @Override
    public final void onCrop() {
        if (mediator.waveModel.hasSelection()) {
            // Bounds are captured before resetSelection clears the selection.
            final int start = mediator.waveModel.getSelectionStart();
            final int end = mediator.waveModel.getSelectionEnd();
            mediator.waveModel.resetSelection();
            try {
                AudioTools audioTools = mediator.audioTools;
                File target = audioTools.fileManager.createTempFile();
                audioTools.crop(target.getAbsolutePath(), start, end);
                // The new length is end - start samples at the old sample rate, so cropping
                // 1000..5000 loads 4000 samples.
                mediator.audioModel.loadAudio(target, end - start, mediator.audioModel.currentSource.sampleRate);
            } catch (IOException err) {
                // Tracking sits outside the try, so Cropped is logged even when the crop fails.
                mediator.exceptionHandler.handle(new Exception("Could not crop the audio.", err), false);
            }
            mediator.analytics.trackWave("Cropped");
        }
    }

    @Override
    public final void onLongClick(int position) {
        if (!mediator.storage.getBoolean("long")) {
            mediator.storage.setFlag("long");
            // longHint stays null unless register showed the long-press tip.
            if (mediator.longHint != null) mediator.longHint.stop();
        }
        // Selects 10% of the wave width on each side of the press, unclamped. With a width of
        // 1000, a press at 500 gives 400..600 and a press at 50 gives -50..150.
        int selectionWidth = (int) (mediator.view.getWaveWidth() * 0.1f);
        // Unlike a drag, this keeps the wave observer attached, so the mediator hears the
        // selection change.
        mediator.waveModel.setSelection(position - selectionWidth, position + selectionWidth);
        mediator.analytics.trackWave("LongClick");
        mediator.view.hideGestureTip();
    }

    @Override public final void onDelete() {
        if (mediator.waveModel.hasSelection()) {
            final int start = mediator.waveModel.getSelectionStart();
            final int end = mediator.waveModel.getSelectionEnd();
            // Length is read before the edit, so deleting 1000..5000 from 20000 samples reloads
            // 16000.
            final int length = mediator.audioModel.currentSource.length;
            mediator.waveModel.resetSelection();
            try {
                AudioTools audioTools = mediator.audioTools;
                File target = audioTools.fileManager.createTempFile();
                audioTools.delete(target.getAbsolutePath(), start, end);
                mediator.audioModel.loadAudio(target, length - (end - start), mediator.audioModel.currentSource.sampleRate);
            } catch (IOException err) {
                mediator.exceptionHandler.handle(new Exception("Could not delete the part of audio.", err), false);
            }
            mediator.analytics.trackWave("Delete");
        }
    }

    @Override public final void onDoubleTap(int position) {
        mediator.analytics.trackWave("DoubleTap");
        // Each double tap doubles the current zoom around the tapped position, for example from
        // 1.5 to 3.
        mediator.view.zoomAt(mediator.waveModel.zoom * 2f, position);
    }

    @Override public final void onZoomToSelection() {
        if (mediator.waveModel.hasSelection()) {
            mediator.view.zoomToRange(
                    mediator.waveModel.getSelectionStart(),
                    mediator.waveModel.getSelectionEnd()
            );
            mediator.analytics.trackWave("Zoom");
        }
    }

    @Override public final void onScroll(int position) {
        // Scrolls are logged only after more than 3 s of no scrolling. Each call refreshes
        // lastScrollTime, so a continuous scroll logs once.
        if (System.currentTimeMillis() - lastScrollTime > 3000) {
            mediator.analytics.trackWave("Scroll");
        }
        lastScrollTime = System.currentTimeMillis();

        mediator.runWithoutWaveObserver(() ->
            mediator.waveModel.setPosition(position)
        );
    }
}
