/*
 * FileFilter for FileTree.scan: directories always pass so the scan can descend, and regular files
 * pass only when the tree's filter accepts them.
 */
package com.raldeza.suite.files;

import java.io.File;
import java.io.FileFilter;

final class FileTreeFilter implements FileFilter {

    private final FileTree tree;

    private FileTreeFilter(FileTree tree) {
        this.tree = tree;
    }

    public static FileFilter of(FileTree tree) {
        return new FileTreeFilter(tree);
    }

    @Override
    public final boolean accept(File file) {
        return file.isDirectory() || file.isFile() && tree.filter.test(file);
    }
}
