/*
 * RxJava consumer that casts each item to PublishWorks and passes it to
 * PublishWorksTask.markPublishing; neither constructor stores any state.
 */
package com.dorratec.community.data.community;

import com.dorratec.community.data.database.model.PublishWorks;

import io.reactivex.functions.Consumer;

/**
 * 把作品转交 PublishWorksTask 标记。
 */
public final class PublishSuccessHandler implements Consumer {
    public PublishSuccessHandler() {}

    @Override
    public final void accept(final Object o) {
        final PublishWorks works = (PublishWorks) o;
        PublishWorksTask.markPublishing(works);
    }

    public PublishSuccessHandler(int i) {}
}
