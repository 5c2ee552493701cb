/*
 * Routes an action's outcome to the comment list fragment: success makes it load more, and a
 * failure message is shown as a toast.
 */
package com.dorratec.community.social.article.comment;

import callback.ActionCallback;

public class DeleteCallback implements ActionCallback {
    private final ArticleCommentListFragment listFragment;
    
    
    public DeleteCallback(final ArticleCommentListFragment listFragment) {
        this.listFragment = listFragment;
    }
    
    @Override
    public void onSuccess() {
        listFragment.loadMore();
    }
    
    @Override
    public void onFailure(final String message) {
        listFragment.showToast(message);
    }
    
    /**
     * A return code gets no handling here, so the list is neither reloaded nor shown a message.
     */
    @Override
    public void onErrorCode(final int retcode) {
    
    }
}
