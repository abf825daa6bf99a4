package com.quexin.pickmedialib;

/**
 * Stand-in for pickmedialib, which no registry here serves: one picked item.
 */
public class MediaModel {
    private final String path;

    MediaModel(String path) {
        this.path = path;
    }

    /**
     * The item's path: the uri the system picker handed back.
     */
    public String getPath() {
        return path;
    }
}
