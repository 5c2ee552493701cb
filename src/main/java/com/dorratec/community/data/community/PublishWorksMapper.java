/*
 * RxJava mapping step that casts each item to PublishWorks and publishes it via
 * PublishWorksTask.publishWorks with the stored user id; a PublishException becomes a stream
 * error.
 */
package com.dorratec.community.data.community;

import com.dorratec.community.data.database.model.PublishWorks;

import io.reactivex.functions.Function;

public final class PublishWorksMapper implements Function {
    @Override
    public final Object apply(Object works) throws PublishWorksTask.PublishException {
        return PublishWorksTask.publishWorks((PublishWorks) works, this.userId);
    }

    public PublishWorksMapper(String userId) {
        this.userId = userId;
    }

    public final String userId;
}
