package com.dorratec.share.twitter;

/**
 * @description: 资源引用
 *
 */
public final class R {

    private R() {
    }
}
