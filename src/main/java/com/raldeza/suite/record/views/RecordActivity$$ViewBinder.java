/*
 * Binds RecordActivity's layout views into the activity's fields and wires the start and stop
 * buttons to its click methods. bind looks up each id in source, failing if a required view is
 * missing, then casts the view into its field. It also collects the two duration views and the two
 * available-space views into lists, which the activity fills together. unbind sets all seven
 * fields to null, so the activity keeps no view references after teardown.
 */
package com.raldeza.suite.record.views;

import android.view.View;
import android.widget.TextView;

import com.raldeza.suite_ad.R;

public class RecordActivity$$ViewBinder<T extends com.raldeza.suite.record.views.RecordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.normal_layout, "field 'normalLayout'");
    target.normalLayout = finder.castView(view, R.id.normal_layout, "field 'normalLayout'");
    view = finder.findRequiredView(source, R.id.recording_layout, "field 'recordingLayout'");
    target.recordingLayout = finder.castView(view, R.id.recording_layout, "field 'recordingLayout'");
    view = finder.findRequiredView(source, R.id.start, "field 'startButton' and method 'onStartClick'");
    target.startButton = finder.castView(view, R.id.start, "field 'startButton'");
    // Both buttons get debouncing listeners; start and stop each end in a toggle on the activity's
    // current listener.
    view.setOnClickListener(new StartClickListener(this, target));
    view = finder.findRequiredView(source, R.id.stop, "field 'stopButton' and method 'onStopClick'");
    target.stopButton = finder.castView(view, R.id.stop, "field 'stopButton'");
    view.setOnClickListener(new StopClickListener(this, target));
    // The list order follows the ids, duration1 then duration2; the activity writes the same text
    // to both.
    target.durationText = finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.record_duration1, "field 'durationText'"), 
        (TextView) finder.findRequiredView(source, R.id.record_duration2, "field 'durationText'")
    );
    target.availableText = finder.listOf(
        (TextView) finder.findRequiredView(source, R.id.record_available1, "field 'availableText'"), 
        (TextView) finder.findRequiredView(source, R.id.record_available2, "field 'availableText'")
    );
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.normalLayout = null;
    target.recordingLayout = null;
    target.startButton = null;
    target.stopButton = null;
    target.durationText = null;
    target.availableText = null;
  }
}
