package com.dorratec.push;

public final class R {

    private R() {
    }
}
