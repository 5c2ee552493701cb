/*
 * Implements a permission callback: when it is granted, it calls
 * PublishArticleActivity.startImagePick with the stored activity and res value. A cancel is
 * ignored.
 */
package publish;

import com.dorratec.community.publish.article.PublishArticleActivity;

import permission.ActionCallback;

public final class PublishArticleIdTask implements ActionCallback {

    public final PublishArticleActivity activity;
    public final int res;

    public PublishArticleIdTask(PublishArticleActivity activity, int res) {
        this.activity = activity;
        this.res = res;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public final void onGranted() {
        PublishArticleActivity.startImagePick(activity, res);
    }
}
