package com.dorratec.tracker;

public final class R {

    private R() {
    }
}
