package com.dorratec.renderengine.dorratec;

public final class R {
    private R() {
    }
}
