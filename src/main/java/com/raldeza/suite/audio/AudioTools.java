package com.raldeza.suite.audio;

import com.raldeza.suite.files.TempFileManager;
import com.raldeza.suite.injection.ComponentHolder;

import javax.inject.Inject;

/**
 * Native audio tool access
 */
public class AudioTools  {

    /**
     * Injected in the constructor, so the application component must exist before construction.
     */
    @Inject public TempFileManager fileManager;

    public AudioTools() {
        ComponentHolder.getComponent().inject(this);
    }

    /**
     * Crop an audio file
     * @param path path to the file to crop
     * @param startIndex start index in data samples
     * @param endIndex last index in data samples
     */
    public native void crop(String path, int startIndex, int endIndex);

    /**
     * Delete from an audio file
     * @param path path to the file to delete from
     * @param startIndex start index of deletion in data samples
     * @param endIndex last index of deletion in data samples
     */
    public native void delete(String path, int startIndex, int endIndex);
}
