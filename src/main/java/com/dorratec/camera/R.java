package com.dorratec.camera;

public final class R {
    private R() {
    }
}
