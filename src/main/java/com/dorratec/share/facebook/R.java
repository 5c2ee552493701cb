package com.dorratec.share.facebook;

public final class R {
    private R() {
    }
}
