/*
 * RxJava mapper that casts each item to PublishWorks and returns PublishWorksTask.publishWorks for
 * it and the key fixed at construction. A PublishException from that call propagates out of apply.
 */
package com.dorratec.community.data.community;

import com.dorratec.community.data.database.model.PublishWorks;

import io.reactivex.functions.Function;

/**
 * 把作品交给 PublishWorksTask 发布。
 */
public final class PublishWorkFunction implements Function {
    public PublishWorkFunction(final String key) {
        this.key = key;
    }

    @Override
    public final Object apply(final Object o) throws PublishWorksTask.PublishException {
        return PublishWorksTask.publishWorks((PublishWorks) o, this.key);
    }

    public final String key;
}
