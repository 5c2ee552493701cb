package publish;

import com.dorratec.community.publish.article.PublishArticleActivity;

import permission.ActionCallback;

/**
 * Implements a permission callback that calls PublishArticleActivity.startCoverPick on the stored
 * activity once granted. Cancelling has no effect.
 */
public final class PublishArticleTask implements ActionCallback {

    public final PublishArticleActivity activity;

    public PublishArticleTask(PublishArticleActivity publishArticleActivity) {
        this.activity = publishArticleActivity;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public final void onGranted() {
        PublishArticleActivity.startCoverPick(activity);
    }
}
