/*
 * Holds the zoom, scroll position and a selection-lock flag for a waveform display, and notifies
 * its Observers with an integer change code after each setter. The selection bounds live behind
 * the native methods; this class only guards changes to them and announces them. The constructor
 * injects the AudioModel and then registers a WaveModelObserver on it, so each audio-model update
 * resets the selection, zoom and position.
 */
package com.raldeza.suite.wave.models;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.injection.ComponentHolder;

import java.util.Observable;

import javax.inject.Inject;

public class WaveModel extends Observable {
    @Inject AudioModel audioModel;
    public float zoom = 1;
    public int position = 0;
    public boolean selectionLocked = false;

    public WaveModel() {
        // Injection has to run first: audioModel stays null until then, and the next line
        // dereferences it.
        ComponentHolder.getComponent().inject(this);
        audioModel.addObserver(WaveModelObserver.create(this));
    }

    public final void setZoom(float zoom) {
        this.zoom = zoom;
        setChanged();
        notifyObservers(Integer.valueOf(4)); // zoom changed
    }

    public final void setPosition(final int position) {
        this.position = position;
        setChanged();
        notifyObservers(Integer.valueOf(2)); // position changed
    }

    public final void setSelection(int start, int end) {
        // While locked the call is dropped and no notification goes out.
        if (!selectionLocked) {
            // Only the start is clamped: (-5, 100) stores (0, 100), and the end passes through
            // unchanged.
            nativeSetSelection(start < 0 ? 0 : start, end);
            setChanged();
            notifyObservers(Integer.valueOf(1)); // selection changed
        }
    }

    public final void setSelectionLocked(boolean locked) {
        this.selectionLocked = locked;
        // Observers get the selection code even though only the lock changed.
        setChanged();
        notifyObservers(Integer.valueOf(1)); // selection changed
    }

    public final void resetSelection() {
        if (!selectionLocked) {
            nativeResetSelection();
            setChanged();
            notifyObservers(Integer.valueOf(1)); // selection changed
        }
    }

    public native boolean hasSelection();
    public native int getSelectionStart();
    public native int getSelectionEnd();
    private native void nativeSetSelection(int start, int end);
    public native void nativeResetSelection();
}
