/*
 * Drives the save-as explorer over real directories, starting at external storage: currentDir is
 * the folder on screen, history stacks the folders above it, and SaveMediatorListener changes both
 * while navigating. There is no prebuilt tree. Each refresh relists currentDir through
 * SaveFileFilter and adds folders and .mp3 files to the view, sorted by FileSortComparator.
 */
package com.raldeza.suite.files.mediators;

import android.os.Environment;

import com.app.common.stream.ArrayIterable;
import com.app.common.stream.CollectionStream;
import com.app.common.stream.Function;
import com.app.common.stream.Identity;
import com.app.common.stream.Stream;
import com.raldeza.suite.base.mediator.BaseFragmentMediator;
import com.raldeza.suite.callbacks.ListenerRegistry;
import com.raldeza.suite.files.views.ExplorerCallback;
import com.raldeza.suite.files.views.ExplorerView;
import com.raldeza.suite.injection.ComponentHolder;
import com.raldeza.suite.tools.StringResolver;
import com.raldeza.suite_ad.R;

import java.io.File;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class FileSaveMediator extends BaseFragmentMediator implements ListenerRegistry<ExplorerView> {

    @Inject StringResolver resourceProvider;

    ExplorerView view = ExplorerView.DEFAULT;

    private final ExplorerCallback listener = new SaveMediatorListener(this);
    private final File rootDir = Environment.getExternalStorageDirectory();

    Deque<File> history = new LinkedList<>();
    File currentDir = rootDir;

    /**
     * Read by SaveFileFilter; only names with these endings are listed.
     */
    static final Iterable<String> supportedExtensions = Arrays.asList(new String[] { ".mp3" });

    public FileSaveMediator() {
        ComponentHolder.getComponent().inject(this);
    }

    final void refresh() {
        // Reference comparison: currentDir holds the rootDir object itself until the user
        // navigates, and popping history restores that same object, so the root shows the save
        // title.
        view.showTitle(rootDir == currentDir ? resourceProvider.getString(R.string.save) : currentDir.getName());
        view.clearEntries();

        // listFiles returns null when the folder can't be read, and the view then stays empty.
        File[] dirContents = currentDir.listFiles(SaveFileFilter.getInstance());
        if (dirContents != null) {
            Stream<File> contents = new Stream<>(new ArrayIterable<>(dirContents));
            // Entries are copied through the Identity mapper into a list that can be sorted.
            Function<File, File> mapper = new Identity<>(contents);
            List<File> entries = new LinkedList<>();
            for (File file : contents.source) {
                entries.add(mapper.apply(file));
            }
            // FileSortComparator puts files first, then folders, each ordered by lowercased path.
            Stream.forEachOf(
                    new CollectionStream<>(entries).sorted(FileSortComparator.getInstance()).asIterable(),
                    file -> view.addEntry(file, 0)
            );
        }

    }

    @Override
    public final void clear() {
        view.setListener(null);
        view = ExplorerView.DEFAULT;

        super.clear();
    }

    @Override
    public final void register(ExplorerView newView) {
        super.startTracking(newView);
        view = newView;
        view.setListener(listener);
        view.showSaveLayout();
        refresh();
    }
}
