/*
 * Builds the open explorer's FileTree of audio files in the background and hands it to
 * FileOpenMediator. onPreExecute shows the preloader, runInBackground fills a fresh rootDir, and
 * onFinished makes it the current level, hides the preloader and redraws. On Android M and newer a
 * fixed list of folders is scanned into one tree; older versions scan ANDROID_STORAGE, or /storage
 * when that variable is unset.
 */
package com.raldeza.suite.files.mediators;

import android.os.Build;
import android.os.Environment;

import com.raldeza.suite.files.FileTree;
import com.raldeza.suite.task.VoidAsyncTask;

import java.io.File;

final class RootScanTask extends VoidAsyncTask<Void> {

    final FileOpenMediator mediator;

    RootScanTask(FileOpenMediator mediator) {
        this.mediator = mediator;
    }

    @Override
    public final void runInBackground() {
        // A fresh tree is built on each run, and currentDir keeps its old value until onFinished.
        mediator.rootDir = new FileTree("", AudioFileFilter.getInstance());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From Android M on, search a fixed list of folders.
            for (File dir : new File[]{
                    Environment.getExternalStorageDirectory(),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_ALARMS),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PODCASTS)
            }) {
                // All folders feed one tree; scan skips files already recorded, such as those a
                // public folder shares with the storage root scanned first.
                mediator.rootDir.scan(dir);
            }
        } else {
            String env = System.getenv("ANDROID_STORAGE");
            if (env == null) {
                env = "/storage";
            }
            mediator.rootDir.scan(new File(env));
        }
    }

    @Override
    public final void onFinished() {
        super.onFinished();

        // Assigned on finish rather than during the scan, so refresh only shows a tree whose scan
        // has completed.
        mediator.currentDir = mediator.rootDir;
        mediator.view.hidePreloader();
        mediator.refresh();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        mediator.view.showPreloader();
    }
}
