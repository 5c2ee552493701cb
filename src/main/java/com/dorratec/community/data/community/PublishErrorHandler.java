/*
 * RxJava error consumer that keeps a key and a PublishWorks from construction. It passes each
 * received Throwable, together with both, to PublishWorksTask.handleError.
 */
package com.dorratec.community.data.community;

import com.dorratec.community.data.database.model.PublishWorks;

import io.reactivex.functions.Consumer;

/**
 * 把错误转交 PublishWorksTask 处理。
 */
public final class PublishErrorHandler implements Consumer {
    public PublishErrorHandler(final String key, final PublishWorks works) {
        this.key = key;
        this.works = works;
    }

    @Override
    public final void accept(final Object o) {
        PublishWorksTask.handleError((Throwable) o, this.key, this.works);
    }

    public final String key;
    public final PublishWorks works;
}
