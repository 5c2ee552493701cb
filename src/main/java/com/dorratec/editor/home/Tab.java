/*
 * Five tabs, each tied to a fixed number from 1 to 5.
 */
package com.dorratec.editor.home;

public enum Tab {
    CLIB(1),
    TEXT(2),
    SORT(3),
    FILTER(4),
    MUSIC(5),
    ;

    public final int tab;

    /**
     * Returns a new array on each call.
     */
    public static Tab[] all() {
        return new Tab[]{CLIB, TEXT, SORT, FILTER, MUSIC};
    }

    Tab(int tab) {
        this.tab = tab;
    }
}
