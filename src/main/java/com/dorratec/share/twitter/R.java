package com.dorratec.share.twitter;

public final class R {

    private R() {
    }
}
