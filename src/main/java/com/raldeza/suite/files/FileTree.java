/*
 * Builds an in-memory tree of the directories that hold files a filter accepts, with fileCount
 * giving the number of matching files at or below each tree. scan recurses through FileTreeFilter,
 * drops empty folders and collapses single-child chains. One tree may be scanned from several
 * start folders, and files already recorded are skipped.
 */
package com.raldeza.suite.files;

import com.app.common.stream.Predicate;
import com.app.common.stream.Stream;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class FileTree implements Iterable<File> {
    final Predicate<File> filter;
    private final Map<File, FileTree> subtrees = new TreeMap<>();
    public final Set<File> files = new TreeSet<>();
    public final String name;
    /**
     * Matching files here and in every nested subtree.
     */
    public int fileCount = 0;

    public FileTree(String name, Predicate<File> filter) {
        this.filter = filter;
        this.name = name;
    }

    /**
     * Searches only the files sets, recursively; subtree keys are not checked, so directory
     * entries pass scan's duplicate test.
     */
    private boolean containsFile(File file) {
        return (
                files.contains(file) ||
                        Stream.anyMatch(subtrees.values(), input -> input.containsFile(file))
        );
    }

    private void removeSubtree(File entry) {
        FileTree subtree = subtrees.remove(entry);
        if (subtree != null) {
            fileCount -= subtree.fileCount;
        }
        if (files.remove(entry)) {
            fileCount--;
        }
    }

    public final FileTree scan(File start) {
        // listFiles returns null for an unreadable or non-directory start, and then nothing
        // changes.
        File[] dirContents = start.listFiles(FileTreeFilter.of(this));

        if (dirContents != null) {
            FileTree subtree;

            for (File entry : dirContents) {
                if (!containsFile(entry)) {
                    if (entry.isDirectory()) {
                        subtree = new FileTree(entry.getName(), filter).scan(entry);

                        // Example: for a/b/c/x.mp3 with nothing else, a's tree holds only b, so it
                        // is replaced by c's tree, and the entry is stored under key a with the
                        // name c.
                        while (true) {
                            if (subtree.fileCount == 0) {   // Empty, no need to keep
                                subtree = null;
                                break;
                            }
                            // A level that has files or two or more subdirectories is kept.
                            // Otherwise it has exactly one subtree, since fileCount is above zero.
                            if (!subtree.files.isEmpty() || subtree.subtrees.size() > 1) {
                                break;
                            }
                            // Contract chains of single-child directories
                            subtree = subtree.subtrees.get(subtree.iterator().next());
                        }

                        if (subtree != null) {
                            for (File subkey : subtrees.keySet()) {
                                if (subtree.containsFile(subkey)) {
                                    removeSubtree(subkey);
                                }
                            }

                            // Iterates a copy because removeSubtree removes from files during the
                            // loop.
                            for (File subfile : new ArrayList<>(files)) {
                                if (subtree.containsFile(subfile)) {
                                    removeSubtree(subfile);
                                }
                            }


                            fileCount += subtree.fileCount;
                            subtrees.put(entry, subtree);
                        }
                    } else {
                        files.add(entry);
                        fileCount++;
                    }
                }
            }
        }
        return this;
    }

    public final FileTree getSubtree(File key) {
        return subtrees.get(key);
    }

    @Override
    public final Iterator<File> iterator() {
        // Yields only subdirectory keys, in path order; files are read from the files set.
        return subtrees.keySet().iterator();
    }
}
