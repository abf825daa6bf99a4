package com.quexin.pickmedialib;

/**
 * Stand-in for pickmedialib, which no registry here serves: a pick request, made by the caller
 * with image(), video() or audio(), max(count) items at most and requestCode(code) to tell the
 * answers apart.
 */
public class PickerMediaParameter {
    String mimeType = "image/*";
    int max = 1;
    int code;

    public void image() {
        mimeType = "image/*";
    }

    public void video() {
        mimeType = "video/*";
    }

    public void audio() {
        mimeType = "audio/*";
    }

    public void max(int max) {
        this.max = max;
    }

    public void requestCode(int code) {
        this.code = code;
    }
}
