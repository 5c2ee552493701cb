package com.dorratec.share.weibo;

public final class R {

    private R() {
        //no op
    }

}
