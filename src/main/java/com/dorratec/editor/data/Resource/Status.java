package com.dorratec.editor.data.Resource;

/**
 * Lists the four load states that a resource result can report.
 */
public enum Status {
    SUCCESS,
    CACHE,
    ERROR,
    LOADING;

    public static Status[] allStatuses() {
        return new Status[]{SUCCESS, CACHE, ERROR, LOADING};
    }

}
