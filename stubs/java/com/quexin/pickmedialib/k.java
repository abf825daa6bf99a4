package com.quexin.pickmedialib;

/**
 * Stand-in for pickmedialib, which no registry here serves: a pick request, made by the caller
 * with h() images, j() videos or a() audio, g(max) items at most and i(code) to tell the answers
 * apart.
 */
public class k {
    String mimeType = "image/*";
    int max = 1;
    int code;

    public void h() {
        mimeType = "image/*";
    }

    public void j() {
        mimeType = "video/*";
    }

    public void a() {
        mimeType = "audio/*";
    }

    public void g(int max) {
        this.max = max;
    }

    public void i(int code) {
        this.code = code;
    }
}
