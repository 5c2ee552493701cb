/*
 * Turns a view click on a comment into a delete dispatch on the comment adapter. onClick hands
 * this object and the view to ClickCompat.handleClick. onCommentClick is the action callback and
 * passes the stored adapter, comment and clicked view to the adapter's static dispatchDelete.
 */
package community.comment;

import android.view.View;

import com.dorratec.community.community.works.comment.CommentListFragment;
import com.dorratec.community.data.database.model.Comment;

import app.ui.click.ClickCompat;
import app.ui.click.OnClickAction;

/**
 * 评论点击
 */
public final class CommentClickListener implements OnClickAction {
    public final CommentListFragment.CommentAdapter listener;
    public final Comment comment;


    public CommentClickListener(CommentListFragment.CommentAdapter listener, Comment comment) {
        this.listener = listener;
        this.comment = comment;
    }

    @Override
    public final void onCommentClick(View view) {
        CommentListFragment.CommentAdapter.dispatchDelete(this.listener, this.comment, view);
    }

    @Override
    public void onClick(View view) {
        ClickCompat.handleClick(this, view);
    }
}
