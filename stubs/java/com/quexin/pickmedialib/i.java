package com.quexin.pickmedialib;

/**
 * Stand-in for pickmedialib, which no registry here serves: one picked item.
 */
public class i {
    private final String path;

    i(String path) {
        this.path = path;
    }

    /**
     * The item's path: the uri the system picker handed back.
     */
    public String c() {
        return path;
    }
}
