/*
 * Hosts the waveform screen and implements WaveView, so a WaveMediator can drive zoom, selection,
 * cursor, scroll position, time text, menu and gesture tip through it. Views are bound in
 * onViewCreated and released in onDestroyView, so the WaveView methods that touch views depend on
 * being called in between. From onResume to onPause the mediator stays registered and a scroll
 * listener watches the scroll view. The listener given to setListener is shared with the display
 * view and the menu.
 */
package com.raldeza.suite.wave.views;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldeza.suite.callbacks.ResultProvider;
import com.raldeza.suite.format.TimeFormatter;
import com.raldeza.suite.ui.GestureEducationView;
import com.raldeza.suite.utils.DebugLog;
import com.raldeza.suite.wave.callbacks.ExtendedWaveListener;
import com.raldeza.suite.wave.mediators.WaveMediator;
import com.raldeza.suite_ad.R;

public class WaveFragment extends Fragment implements WaveView {
    private static final DebugLog LOG = new DebugLog(WaveFragment.class);
    private float currentTime = 0;
    private float totalTime = 0;
    private WaveMediator mediator = new WaveMediator();
    /**
     * The no-op default makes listener calls harmless before setListener runs.
     */
    ExtendedWaveListener listener = ExtendedWaveListener.NO_OP_EXTENDED;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener =
            new WaveScrollListener(this);

    @Bind(R.id.scroll_view)
    View scrollView;

    @Bind(R.id.wave_display)
    WaveDisplayView waveDisplayView;

    @Bind(R.id.wave_menu)
    WaveMenu waveMenu;

    @Bind(R.id.wave_time)
    TextView waveTimeTextView;

    @Bind(R.id.gesture)
    GestureEducationView gestureEducationView;

    final void notifySelectionDrag(int start, int end) {
        // Forwards start and end unchanged to whichever listener is current.
        listener.onSelectionDrag(start, end);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.wave_layout, root, false);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedState) {
        super.onViewCreated(v, savedState);
        ButterKnife.bind(this, v);
        // This must follow bind, since waveDisplayView is null until then.
        waveDisplayView.setSelectionListener(WaveFragmentCallback.create(this));
    }

    @Override
    public final void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The scroll listener added here is removed again in onPause, in reverse order.
        mediator.register(this);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public final void onPause() {
        // The scroll listener is detached before the mediator is cleared, which is the reverse of
        // onResume.
        scrollView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        mediator.clear();
        super.onPause();
    }

    @Override
    public final int getWaveWidth() {
        // The result is a count of samples in one viewport, not pixels.
        return waveDisplayView.getVisibleNumberOfSamples();
    }

    @Override
    public final void hideSelection() {
        waveDisplayView.selectionVisible = false;
        waveDisplayView.invalidate();
    }

    @Override
    public final void showSelection(int start, int end) {
        waveDisplayView.selectionVisible = true;
        // These are sample positions, and updateOverlay converts them to pixels at the current
        // zoom before the redraw.
        waveDisplayView.selectionStart = start;
        waveDisplayView.selectionEnd = end;
        waveDisplayView.updateOverlay();
        waveDisplayView.invalidate();
    }

    @Override
    public final void zoomToRange(int start, int end) {
        // Zooms so that end-start samples fill one viewport: audioLength 44100 and a range of
        // 4410 give zoom 10. The scroll is posted because the width changes only on layout.
        waveDisplayView.setZoom((float) waveDisplayView.audioLength / (end - start));
        waveDisplayView.post(ViewPositionRunnable.create(waveDisplayView, start));
    }

    @Override
    public final void showMenu() {
        // Returns the selection midpoint relative to the viewport: midpoint 1500 with scrollX 1000
        // gives 500.
        ResultProvider positionSource = () -> waveDisplayView.getSelectionAnchorX() - scrollView
                .getScrollX();
        // The pre-draw listener is added only when no source was set, so it is never registered
        // twice; hideMenu clears the source again.
        if (waveMenu.positionSource != null) {
            waveMenu.positionSource = positionSource;
        } else {
            waveMenu.positionSource = positionSource;
            waveMenu.setVisibility(View.VISIBLE);
            waveMenu.getViewTreeObserver().addOnPreDrawListener(waveMenu.preDrawListener);
        }
    }

    @Override
    public final void hideMenu() {
        // INVISIBLE keeps the menu's layout space, unlike GONE.
        waveMenu.setVisibility(View.INVISIBLE);
        waveMenu.getViewTreeObserver().removeOnPreDrawListener(waveMenu.preDrawListener);
        waveMenu.positionSource = null;
    }

    @Override
    public final void hideGestureTip() {
        // Hides the tip by passing type 0 to the same setter that showGestureTip uses.
        gestureEducationView.setGestureEducationType(0);
    }

    @Override
    public final void zoomAt(float zoom, int sample) {
        // The sample is converted to its current content x, so zoomAroundX keeps that sample in
        // place while zooming.
        this.waveDisplayView.zoomAroundX(zoom, this.waveDisplayView.sampleToX(sample));
    }

    @Override
    public final void setZoom(float zoom) {
        this.waveDisplayView.setZoom(zoom);
    }

    @Override
    public final void setAudioLength(int length) {
        this.waveDisplayView.setAudioLength(length);
    }

    @Override
    public final void showGestureTip(int tip) {
        gestureEducationView.setGestureEducationType(tip);
    }

    @Override
    public final void setCursorPosition(int samplePosition) {
        this.waveDisplayView.setCursorPosition(samplePosition);
    }

    @Override
    public final void setCurrentTime(float time) {
        this.currentTime = time;
        updateTimeText();
    }

    @Override
    public final void setTotalTime(float time) {
        this.totalTime = time;
        updateTimeText();
    }

    private void updateTimeText() {
        // Both times are rounded to whole units before formatting, so 12.6 becomes 13.
        this.waveTimeTextView.setText(TimeFormatter.formatTime(Math.round(this.currentTime))
                + " / " + TimeFormatter.formatTime(Math.round(this.totalTime)));
    }

    @Override
    public final void setPosition(final int position) {
        // The position is in pixels of the scroll view's content.
        this.scrollView.scrollTo(position, 0);
    }

    @Override
    public final boolean post(Runnable runnable) {
        // View.post queues the runnable on the UI thread's message queue.
        return waveDisplayView.post(runnable);
    }

    @Override
    public void setListener(ExtendedWaveListener listener) {
        if (listener == null) listener = ExtendedWaveListener.NO_OP_EXTENDED;
        this.listener = listener;
        // The same listener goes to the display view and the menu, so all three report to one
        // receiver.
        this.waveDisplayView.setListener(listener);
        this.waveMenu.setListener(listener);
    }
}
