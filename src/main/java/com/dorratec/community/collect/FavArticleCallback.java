/*
 * Reports the result of a favourite action on one Article to the collect list fragment as a
 * message. A failure reported with text shows a retry-network message. Success picks its message
 * from the article's collect flag.
 */
package com.dorratec.community.collect;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Article;

import callback.ActionCallback;

public class FavArticleCallback implements ActionCallback {
  public final CollectListFragment listFragment;
  public final Article article;

  public FavArticleCallback(CollectListFragment listFragment, Article article) {
    this.listFragment = listFragment;
    this.article = article;
  }

  @Override
  public void onErrorCode(int code) {

  }

  @Override
  public void onError(String msg) {
    // The error text passed in is ignored, so every onError call shows the same fixed network
    // message.
    listFragment.showMessage(
        R.string.comm_retry_error_network);
  }

  @Override
  public void onSuccess() {
    // Only a getCanCollect value of exactly 1 gives the faved message; any other value, such as 0
    // or 2, gives the unfaved one.
    if (article.getCanCollect() == 1) {
      listFragment.showMessage(
          R.string.school_faved_course);
    } else {
      listFragment.showMessage(
          R.string.school_unfaved_course);
    }
  }
}
