/*
 * Stops playback, clears the audio model's cache and asks the temp file manager to delete unused
 * files. The three collaborators are injected from the application component when the object is
 * built.
 */
package com.raldeza.suite;

import com.raldeza.suite.audio.AudioModel;
import com.raldeza.suite.audio.player.AudioPlayer;
import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.injection.ComponentHolder;

import javax.inject.Inject;

public class ClearAppStateCommand {

    @Inject AudioModel audioModel;
    @Inject AudioPlayer audioPlayer;
    @Inject TempFileManager fileManager;

    public static ClearAppStateCommand create() {
        return new ClearAppStateCommand();
    }

    public ClearAppStateCommand() {
        // Fills the three fields; without it clearState would fail on null fields.
        ComponentHolder.getComponent().inject(this);
    }

    public final void clearState() {
        audioPlayer.stop();
        audioModel.clearCache();
        // While no audio is loaded, a source is EMPTY, so its file may be null here.
        fileManager.deleteUnused(audioModel.currentSource.file, audioModel.previousSource.file);
    }
}
