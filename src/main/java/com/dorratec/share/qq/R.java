package com.dorratec.share.qq;

public final class R {
    private R() {
    }
}
