/*
 * Turns the outcome of an article collect toggle from the collect list into a toast on the owning
 * fragment.
 */
package com.dorratec.community.collect;

import app.callback.MessageCallback;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Article;

public class ArticleFavoriteCallback implements MessageCallback {
    public final CollectListFragment fragment;
    public final Article article;

    public ArticleFavoriteCallback(CollectListFragment fragment, Article article) {
        this.fragment = fragment;
        this.article = article;
    }

    @Override
    public void showText(String message) {
        // The incoming message is ignored, so every text failure shows the same network-retry
        // string.
        fragment.showToast(ResourceUtil.getString(fragment, R.string.comm_retry_error_network));
    }

    @Override
    public void showTextRes(int resId) {

    }

    @Override
    public void onSuccess() {
        // A canCollect value of 1 selects the faved text; any other value, including 0, selects
        // the unfaved text.
        if (article.getCanCollect() == 1)  {
            fragment.showToast(ResourceUtil.getString(fragment, R.string.school_faved_course));
        } else {
            fragment.showToast(ResourceUtil.getString(fragment, R.string.school_unfaved_course));
        }
    }
}
