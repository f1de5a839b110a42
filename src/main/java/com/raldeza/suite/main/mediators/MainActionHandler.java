package com.raldeza.suite.main.mediators;

import android.net.Uri;

import com.raldeza.suite.files.mediators.FileMediators;
import com.raldeza.suite.main.views.MainViewListener;
import com.raldeza.suite.record.views.RecordActivity;

/**
 * Routes view events to the mediator's collaborators. It reads main.view at call time, so events
 * reach whichever view is attached.
 */
final class MainActionHandler implements MainViewListener {
    final MainMediator main;

    MainActionHandler(MainMediator main) {
        this.main = main;
    }

    @Override
    public final void onOpen() {
        // Playback pauses before the open screen appears, and before the action is tracked.
        main.audioPlayer.pause();
        main.view.showOpenScreen();
        main.analytics.trackAction("Open");
    }

    @Override
    public final void onSave() {
        main.audioPlayer.pause();
        main.view.showSaveScreen();
        main.analytics.trackAction("Save");
    }

    @Override
    public final void onNewFile() {
        // The flag given to setMode is the only difference between this and onNewFileAndClear. A
        // null Uri requests a new file.
        FileMediators.setMode(false);
        main.view.openFile((Uri) null);
    }

    @Override
    public final void onNewFileAndClear() {
        FileMediators.setMode(true);
        main.view.openFile((Uri) null);
    }

    @Override
    public final void onRecord() {
        main.view.showRecordScreen();
        main.analytics.trackAction("Record");
    }

    @Override
    public final void onOpenRecorder() {
        main.view.launchActivity(RecordActivity.class);
    }

    @Override
    public final void onPlaybackStop() {
        main.audioPlayer.pause();
        main.view.showPlaybackStopped();
    }

    @Override
    public final void onDismissOnboarding() {
        // Clears the key attachView checks. What getBoolean returns for a missing key decides
        // whether onboarding shows again.
        main.preferences.clear("onboarding");
    }

}
