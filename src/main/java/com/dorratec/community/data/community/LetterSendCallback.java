/*
 * Records the outcome of sending a letter to toUserId. Success stores the letter locally under the
 * server's id together with the returned Letter, then notifies the optional MessageCallback.
 * Failure stores the same content under a temporary id from createTempId, with no server item and
 * the sixth argument true. It then updates the recipient's block state from the error code and
 * shows the server's message as given.
 */
package com.dorratec.community.data.community;

import com.dorratec.community.data.database.model.Letter;

import app.callback.MessageCallback;
import app.errors.BaseNetCallback;

public class LetterSendCallback extends BaseNetCallback<Letter> {

    public final CommunityRepositoryImpl repository;
    public final int curId;
    public final int toUserId;
    public final String content;
    public final MessageCallback messageCallback;

    public LetterSendCallback(CommunityRepositoryImpl repository, int curId, int toUserId, String content,
                       MessageCallback messageCallback) {
        super(0);
        this.repository = repository;
        this.curId = curId;
        this.toUserId = toUserId;
        this.content = content;
        this.messageCallback = messageCallback;
    }

    @Override
    public void onSuccess(Letter item) {
        // The id is read on the calling thread, before the local write is queued.
        int id = item.getId();
        CommunityRepositoryImpl.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepositoryImpl.getLetterLocalDataSource(repository)
                        .sendLetter(curId, id, toUserId, content, item, false, false));

        if (messageCallback != null) messageCallback.onSuccess();
    }

    @Override
    public void onError(Throwable t, int errorCode, String errorMessage) {
        CommunityRepositoryImpl.getAppExecutors(repository).diskIO().execute(() ->
                CommunityRepositoryImpl.getLetterLocalDataSource(repository)
                        .sendLetter(curId, repository.createTempId(), toUserId, content, null, true, false));

        // Code 10182 maps to BEBLACK, 10183 maps to BLACK, and every other code maps to NORMAL.
        // Any other failure therefore resets the stored state for toUserId to NORMAL.
        int blackType = errorCode == 10182 ? BlackType.BEBLACK.getValue()
                : errorCode == 10183 ? BlackType.BLACK.getValue() : BlackType.NORMAL.getValue();
        repository.executors.diskIO().execute(() ->
                CommunityRepositoryImpl.getUserInfoLocalDataSource(repository)
                        .setBlocked(blackType, toUserId));

        if (messageCallback != null) messageCallback.showText(errorMessage);
    }

}
