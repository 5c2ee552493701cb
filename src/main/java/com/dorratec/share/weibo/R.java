package com.dorratec.share.weibo;

/**
 * @description: 资源引用类
 *
 */
public final class R {

    private R() {
        //no op
    }

}
