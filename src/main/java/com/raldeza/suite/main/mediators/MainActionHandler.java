package com.raldeza.suite.main.mediators;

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
    public final void onOpenClicked() {
        // Playback pauses before the open screen appears, and before the action is tracked.
        main.audioPlayer.pause();
        main.view.requestReadStorage();
        main.analytics.trackAction("Open");
    }

    @Override
    public final void onSaveClicked() {
        main.audioPlayer.pause();
        main.view.requestWriteStorage();
        main.analytics.trackAction("Save");
    }

    @Override
    public final void onReadStorageGranted() {
        // The flag given to createMediator is the only difference between this and
        // onWriteStorageGranted. A null Uri requests a new file.
        FileMediators.createMediator(false);
        main.view.openFileBrowser(null);
    }

    @Override
    public final void onWriteStorageGranted() {
        FileMediators.createMediator(true);
        main.view.openFileBrowser(null);
    }

    @Override
    public final void onRecordClicked() {
        main.view.requestRecordAudio();
        main.analytics.trackAction("Record");
    }

    @Override
    public final void onRecordAudioGranted() {
        main.view.launchActivity(RecordActivity.class);
    }

    @Override
    public final void onFxButtonClicked() {
        main.audioPlayer.pause();
        main.view.showFxList();
    }

    @Override
    public final void onOnboardingFinished() {
        // clear() writes true under the key that register checks, so onboarding does not show
        // again.
        main.preferences.setFlag("onboarding");
    }

}
