/*
 * Error consumer for an RxJava chain that casts each failure to Throwable and forwards it to
 * PublishWorksTask.handleError with the user id and works fixed at construction.
 */
package com.dorratec.community.data.community;

import com.dorratec.community.data.database.model.PublishWorks;

import io.reactivex.functions.Consumer;

public final class PublishWorksErrorConsumer implements Consumer {
    @Override
    public final void accept(Object throwable) {
        PublishWorksTask.handleError((Throwable) throwable, this.userId, this.works);
    }

    public PublishWorksErrorConsumer(String userId, PublishWorks publishWorks) {
        this.userId = userId;
        this.works = publishWorks;
    }

    public final String userId;
    public final PublishWorks works;
}
