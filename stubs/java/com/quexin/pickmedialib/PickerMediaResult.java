package com.quexin.pickmedialib;

import java.util.List;

/**
 * Stand-in for pickmedialib, which no registry here serves: the answer to one pick request.
 */
public class PickerMediaResult {
    private final int code;
    private final List<i> items;

    PickerMediaResult(int code, List<i> items) {
        this.code = code;
        this.items = items;
    }

    /** The code of the request this answers. */
    public int b() {
        return code;
    }

    /** The picked items. */
    public List<i> c() {
        return items;
    }

    /** Whether anything was picked. */
    public boolean d() {
        return !items.isEmpty();
    }
}
