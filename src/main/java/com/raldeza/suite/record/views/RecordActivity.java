/*
 * Recording screen that implements RecordView for RecordMediator and forwards user actions to
 * whichever listener the mediator sets. The mediator is created together with the activity,
 * registered in onResume and cleared in onPause. While paused, the listener is therefore NO_OP and
 * button or back presses do nothing. showRecordingLayout and hideRecordingLayout switch between
 * the idle and recording layouts, using a circular reveal centred on the start button on Lollipop
 * and later.
 */
package com.raldeza.suite.record.views;

import android.animation.Animator;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.common.stream.Stream;
import com.raldeza.suite.base.TransitionActivity;
import com.raldeza.suite.format.TimeFormatter;
import com.raldeza.suite.record.mediators.RecordMediator;
import com.raldeza.suite.utils.SdkVersion;
import com.raldeza.suite.utils.ThemeHelper;
import com.raldeza.suite_ad.R;

import java.util.List;

public class RecordActivity extends TransitionActivity implements RecordView
{
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.normal_layout) ViewGroup normalLayout;
    @Bind(R.id.recording_layout) ViewGroup recordingLayout;
    @Bind(R.id.start) FloatingActionButton startButton;
    @Bind(R.id.stop) FloatingActionButton stopButton;
    @Bind({R.id.record_duration1, R.id.record_duration2}) List<TextView> durationText;
    @Bind({R.id.record_available1, R.id.record_available2}) List<TextView> availableText;
    /**
     * Built during field initialisation, so injection and AudioRecord setup run when the activity
     * is instantiated, before onCreate.
     */
    private final RecordMediator mediator = new RecordMediator();
    /**
     * Never null, because setListener maps null to NO_OP; the event methods can therefore call it
     * without checks.
     */
    private RecordViewListener listener = RecordViewListener.NO_OP;

    /**
     * Half the layout's diagonal: a 1080 by 1920 layout gives hypot(540, 960), about 1101 px.
     */
    private float computeRevealRadius()
    {
        int width = recordingLayout.getWidth();
        int height = recordingLayout.getHeight();

        return (float) Math.hypot(width * 0.5f, height * 0.5f);
    }

    /**
     * Start button centre in the recording layout's own coordinates, as createCircularReveal
     * expects. A button centre at (540, 1700) with the layout's top-left at (0, 200) gives (540,
     * 1500).
     */
    private Point computeRevealCenter()
    {
        Rect buttonBounds = new Rect();
        Rect layoutBounds = new Rect();
        startButton.getGlobalVisibleRect(buttonBounds);
        recordingLayout.getGlobalVisibleRect(layoutBounds);
        return new Point(
                buttonBounds.centerX() - layoutBounds.left,
                buttonBounds.centerY() - layoutBounds.top);
    }

    @Override
    public void setListener(RecordViewListener newListener)
    {
        listener = newListener != null ?
                newListener :
                RecordViewListener.NO_OP;
    }

    @Override
    public final void showRecordingLayout()
    {
        // Below Lollipop the layout appears at once, without animation.
        if (SdkVersion.isAtLeastLollipop()) {
            Point center = computeRevealCenter();
            float endRadius = computeRevealRadius();
            ViewAnimationUtils.createCircularReveal(recordingLayout,
                    center.x, center.y, 0, endRadius)
                    .start();
        }
        // Needed on every version; the reveal only clips drawing and does not change visibility.
        recordingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void postOnUiThread(Runnable runnable)
    {
        runOnUiThread(runnable);
    }

    @Override
    public final void hideRecordingLayout()
    {
        if (SdkVersion.isAtLeastLollipop()) {
            Point center = computeRevealCenter();
            float startRadius = computeRevealRadius();
            // The layout must stay visible while it shrinks, so LayoutHideListener hides it when
            // the animator ends.
            Animator animator = ViewAnimationUtils.createCircularReveal(recordingLayout,
                    center.x, center.y, startRadius, 0);
            animator.addListener(new LayoutHideListener(this));
            animator.start();
        } else {
            recordingLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void close()
    {
        finish();
    }

    @Override
    public final void showDuration(float duration)
    {
        // Duration in seconds, written as the same precise text to both duration views.
        Stream.forEachOf(durationText, t -> t.setText(TimeFormatter.formatPrecise(duration)));
    }

    @Override
    public final void showDurationAndAvailable(float duration, long remaining)
    {
        Stream.forEachOf(durationText, t -> t.setText(TimeFormatter.formatPrecise(duration)));
        // remaining is narrowed to int for formatTime, then placed into the record_available
        // string for both views.
        Stream.forEachOf(availableText, t -> t.setText(getString(
                R.string.record_available,
                TimeFormatter.formatTime((int) remaining))));
    }

    @Override
    public void onBackPressed()
    {
        // The mediator decides whether to discard a recording or finish. super is not called, so
        // back closes the screen only through close.
        listener.onBack();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ok;
        if (item.getItemId() == android.R.id.home) {
            // back button from the toolbar
            onBackPressed();
            ok = true;
        } else {
            ok = super.onOptionsItemSelected(item);
        }
        return ok;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyPrimaryDarkStatusBar(this);
        setContentView(R.layout.record);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Shows the toolbar arrow that onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onDestroy()
    {
        // Drops view references before the base class tears the activity down.
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        // Stops any recording and releases the AudioRecord before the activity leaves the
        // foreground.
        mediator.clear();
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Sets this activity's listener and refreshes the free-space text each time the screen
        // returns.
        mediator.register(this);
    }

    @OnClick(R.id.start) public void onStartClick()
    {
        listener.onToggle();
    }

    @OnClick(R.id.stop) public void onStopClick()
    {
        listener.onToggle();
    }
}
