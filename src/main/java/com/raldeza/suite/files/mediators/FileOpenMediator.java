/*
 * Drives the open-file explorer: a RootScanTask builds a FileTree of audio files, and the mediator
 * shows one level of it at a time in the registered ExplorerView. currentDir is the level on
 * screen, and history stacks the levels above it, which OpenMediatorListener pushes and pops.
 * refresh redraws from currentDir, listing subdirectory keys with their file counts before the
 * files themselves.
 */
package com.raldeza.suite.files.mediators;

import com.raldeza.suite.base.mediator.BaseFragmentMediator;
import com.raldeza.suite.callbacks.ListenerRegistry;
import com.raldeza.suite.files.FileTree;
import com.raldeza.suite.files.views.ExplorerCallback;
import com.raldeza.suite.files.views.ExplorerView;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.task.VoidAsyncTask;
import com.raldeza.suite.tools.StringResolver;
import com.raldeza.suite_ad.R;

import java.io.File;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedList;

import javax.inject.Inject;

public class FileOpenMediator extends BaseFragmentMediator implements ListenerRegistry<ExplorerView> {

    @Inject StringResolver resourceProvider;

    /**
     * Starts as DEFAULT and clear restores DEFAULT, so calls made between clear and the next
     * register go to that view.
     */
    ExplorerView view = ExplorerView.DEFAULT;
    private final ExplorerCallback listener = new OpenMediatorListener(this);
    /**
     * register starts a new task while no scan has finished, and clear cancels it.
     */
    private VoidAsyncTask<Void> loadTask = new RootScanTask(this);

    Deque<FileTree> history = new LinkedList<>();
    FileTree rootDir;
    FileTree currentDir;

    /**
     * Read by AudioFileFilter and matched with endsWith, so the case must agree.
     */
    static final Iterable<String> supportedExtensions = Arrays.asList(new String[] { ".mp3", ".raw", ".wav", ".3gp", ".flac", ".mp4", ".m4a", ".ogg", ".opus", ".awb", ".amr", ".aac" });

    public FileOpenMediator() {
        ComponentHolder.getComponent().inject(this);
    }

    final void refresh() {
        // Compared by reference with rootDir. Away from the root, the title is the tree's name,
        // which after chain collapsing can be a deeper folder than the entry that was opened.
        view.showTitle(currentDir == rootDir ? resourceProvider.getString(R.string.open) : currentDir.name);
        view.clearEntries();

        for (File dir : currentDir) {
            // Folder entries show their matching-file count, and files below use 0.
            view.addEntry(dir, currentDir.getSubtree(dir).fileCount);
        }
        for (File file : currentDir.files) {
            view.addEntry(file, 0);
        }
    }

    @Override
    public final void clear() {
        // Stops a running scan before the view is detached.
        loadTask.cancel(true);
        view.setListener(null);
        view = ExplorerView.DEFAULT;

        super.clear();
    }

    @Override
    public final void register(ExplorerView newView) {
        super.startTracking(newView);
        view = newView;
        view.setListener(listener);
        // A null currentDir means no scan has finished (clear cancels a running one); after one
        // has, a re-registered view just redraws the existing tree.
        if (currentDir == null) {
            view.showTitle(resourceProvider.getString(R.string.open));
            loadTask = new RootScanTask(this);
            loadTask.execute();
        } else {
            refresh();
        }
    }
}
