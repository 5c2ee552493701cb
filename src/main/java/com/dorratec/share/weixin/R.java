package com.dorratec.share.weixin;

public final class R {

    private R() {
    }

}
