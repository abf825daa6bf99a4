package com.quexin.pickmedialib;

import java.util.List;

/**
 * Stand-in for pickmedialib, which no registry here serves: the answer to one pick request.
 */
public class PickerMediaResult {
    private final int code;
    private final List<MediaModel> items;

    PickerMediaResult(int code, List<MediaModel> items) {
        this.code = code;
        this.items = items;
    }

    /** The code of the request this answers. */
    public int getRequestCode() {
        return code;
    }

    /** The picked items. */
    public List<MediaModel> getItems() {
        return items;
    }

    /** Whether anything was picked. */
    public boolean isPicked() {
        return !items.isEmpty();
    }
}
