/*
 * Shows a mixed feed of Behaviour items in a RecyclerView, one row per item, as an article card, a
 * topic card with up to three replies, or a WorksView. getItemType turns each item's type string
 * into a view type, createItemView builds the matching view, and bindItem sends the holder to
 * bindArticle, bindTopic or bindWorks. Click listeners sit in public fields set by the setters,
 * and a bind method attaches a handler only when its listener is non-null at that moment, so
 * listeners should be set before rows are bound. Diff callbacks compare items by getIdType and by
 * equals, but onDiffResult simply rebinds the whole list.
 */
package app.circle.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.dorratec.common.util.NumberFormatter;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.community.community.widget.works.WorksView;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.database.model.TopicReply;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.image.Images;

import java.util.List;
import java.util.Objects;

import adapter.BaseRecyclerAdapter;
import app.adapter.OnItemClickListener;
import adapter.ViewHolder;

public class CircleFeedAdapter extends BaseRecyclerAdapter<Behaviour> {
    /**
     * View type codes returned by getItemType; any item type other than these two maps to 0, which
     * createItemView builds as a WorksView.
     */
    public static final int VIEW_TYPE_TOPIC = 102;
    public static final int VIEW_TYPE_ARTICLE = 103;
    /**
     * These listener fields are checked when a row is bound, not when it is clicked, so a listener
     * set later reaches a row only after that row is bound again.
     */
    public OnItemClickListener<Topic> topicClickListener;
    public OnItemClickListener<Article> articleClickListener;
    public OnItemClickListener<Works> videoMoreClickListener;
    public OnItemClickListener<Works> commentClickListener;

    public OnItemClickListener<Works> worksClickListener;

    /**
     * Each setter only assigns its public field; the listeners are called with the row's itemView
     * and the bound model object.
     */
    public void setCommentClickListener(OnItemClickListener<Works> clickItemCommentListener) {
        //评论点击
        commentClickListener = clickItemCommentListener;
    }

    public void setVideoMoreClickListener(OnItemClickListener<Works> clickVideoMoreListener) {
        //视频更多
        videoMoreClickListener = clickVideoMoreListener;
    }

    public void setArticleClickListener(OnItemClickListener<Article> onClickArticleListener) {
        //文章项
        articleClickListener = onClickArticleListener;
    }

    public void setTopicClickListener(OnItemClickListener<Topic> onClickTopicListener) {
        //讨论帖子项
        topicClickListener = onClickTopicListener;
    }

    public void setWorksClickListener(OnItemClickListener<Works> onClickDorvoNex) {

        //视频项
        worksClickListener = onClickDorvoNex;
    }

    @Override
    public boolean areContentsTheSame(Behaviour oldData, Behaviour newData) {
        // Content equality depends on Behaviour.equals; Objects.equals also reports two nulls as
        // the same.
        return Objects.equals(oldData, newData);
    }

    @Override
    public boolean areItemsTheSame(Behaviour oldData, Behaviour newData) {
        // Items are matched by getIdType, which must be non-null on the old item because equals is
        // called on it.
        return oldData.getIdType().equals(newData.getIdType());
    }

    @Override
    public void onDiffResult(DiffUtil.DiffResult diffResult) {
        // The computed diff is not dispatched; every row is rebound, so no per-item change
        // animations run.
        notifyDataSetChanged();
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        View view;
        // Article rows get a fixed 16:9 height from the window width: on a 1080-pixel-wide window,
        // 1f * 9 * 1080 / 16 = 607.5, and the cast truncates it to 607.
        if (viewType == VIEW_TYPE_ARTICLE) {
            //文章
            view = LayoutInflater.from(context)
                    .inflate(R.layout.view_circle_article, parent, false);
            // 16:9 height based on the window width
            int videoHeight = (int) (1f * 9 * Windows.getScreenSize(context).getWidth() / 16);
            // Inflating with the parent and attachToRoot false gives the view layout params from
            // the parent, so getLayoutParams is not null here.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            lp.height = videoHeight;
            view.setLayoutParams(lp);
        } else if (viewType == VIEW_TYPE_TOPIC) {
            //讨论区
            view = LayoutInflater.from(context)
                    .inflate(R.layout.view_circle_topic, parent, false);
        } else {
            // Built in code for every other view type; bindWorks casts itemView to WorksView, so
            // this fallback must match the else branch in bindItem.
            view = new WorksView(context);
        }
        return view;
    }

    @Override
    public void bindItem(ViewHolder holder, int position) {
        // The type checked here must match the one createItemView used for this holder, because
        // each bind method casts views to the classes of its own layout.
        int type = getItemViewType(position);
        if (type == VIEW_TYPE_ARTICLE) {
            bindArticle(holder, position);
        } else if (type == VIEW_TYPE_TOPIC) {
            bindTopic(holder, position);
        } else {
            bindWorks(holder, position);
        }
    }

    @Override
    public int getItemType(int position) {
        // Type strings are matched exactly: "articles" gives 103, "topics" gives 102, and any
        // other string, such as an empty one, gives 0. getType must be non-null.
        if (getItem(position).getType().equals("articles")) {
            return VIEW_TYPE_ARTICLE;
        } else if (getItem(position).getType().equals("topics")) {
            return VIEW_TYPE_TOPIC;
        } else {
            return 0;
        }
    }

    /**
     * Fills an article card with its title, its cover image (a gray shape until the image loads or
     * if it fails), the recommend marker and a status label.
     */
    public final void bindArticle(ViewHolder holder, int position) {
        Behaviour behaviour = getItem(position);
        final Article article = behaviour.getArticle();
        TextView descriptionView = (TextView) holder.getView(
                R.id.tv_des);
        ImageView mainPicView = (ImageView) holder.getView(
                R.id.iv_main_pic);
        View isRecommendView = holder.getView(
                R.id.iv_top);
        TextView illegalView = (TextView) holder.getView(
                R.id.tv_status);

        descriptionView.setText(article.getTitle());

        String mainPic = article.getCover();
        Images.load(mainPicView, mainPic, R.drawable.shape_rectangle_gray_bg);

        // A zero flag hides the marker with INVISIBLE, which keeps its space in the layout; any
        // other value shows it.
        if (article.getIsRecommend() == 0) {
            isRecommendView.setVisibility(View.INVISIBLE);
        } else {
            isRecommendView.setVisibility(View.VISIBLE);
        }
        // Status 2 shows the a_audit_ing text and status 3 the article_illegal text; every other
        // status removes the label with GONE.
        if (article.getStatus() == 2) {
            illegalView.setVisibility(View.VISIBLE);
            illegalView.setText(R.string.a_audit_ing);
        } else if (article.getStatus() == 3) {
            illegalView.setVisibility(View.VISIBLE);
            illegalView.setText(R.string.article_illegal);
        } else {
            illegalView.setVisibility(View.GONE);
        }
        // The click handler captures the Article bound now and passes it with the row view to the
        // listener.
        if (articleClickListener != null)
            holder.itemView.setOnClickListener(v ->
                    onArticleItemClick(holder, article, v));

    }

    private void onArticleItemClick(ViewHolder holder, Article article, View v) {
        articleClickListener.onItemClick(holder.itemView, article);
    }

    /**
     * Fills a topic card with its title, up to three reply rows, the total reply count and the
     * recommend marker.
     */
    public final void bindTopic(ViewHolder holder, int position) {
        Behaviour behaviour = getItem(position);
        final Topic topic = behaviour.getTopic();
        TextView titleView = (TextView) holder.getView(
                R.id.tv_title);
        LinearLayout replyLayout = (LinearLayout) holder.getView(
                R.id.layout_reply);
        TextView replyCountView = (TextView) holder.getView(
                R.id.tv_reply_count);
        View isRecommendView = holder.getView(
                R.id.iv_top);

        titleView.setText(topic.getTitle());

        List<TopicReply> replies = topic.getReplyList();
        // Holders are reused, so reply rows left from the previously bound topic must be removed
        // before new ones are added, or they would pile up.
        replyLayout.removeAllViews();
        if (replies == null || replies.isEmpty()) {
            replyLayout.setVisibility(View.GONE);
            replyCountView.setVisibility(View.GONE);
        } else {
            replyLayout.setVisibility(View.VISIBLE);
            replyCountView.setVisibility(View.VISIBLE);
            // At most three replies are shown: a list of 5 gives 3 rows, and a list of 2 gives 2.
            int size = replies.size() > 3 ? 3 : replies.size();
            for (int i = 0; i < size; i++) {
                View itemView = createReplyView(replyLayout.getContext(), replies.get(i));
                replyLayout.addView(itemView);
            }
        }

        // The count text comes from getReplyCnt, not from the list size, so it can exceed the
        // three rows shown; it is set even while the view is hidden.
        replyCountView.setText(
                ResourceUtils.getString(holder.itemView, R.string.circle_all_reply_cnt,
                        NumberFormatter.format(topic.getReplyCnt())));

        if (topic.getIsRecommend() == 0) {
            isRecommendView.setVisibility(View.INVISIBLE);
        } else {
            isRecommendView.setVisibility(View.VISIBLE);
        }
        if (topicClickListener != null)
            holder.itemView.setOnClickListener(v ->
                    onTopicItemClick(holder, topic, v));
    }

    private void onTopicItemClick(ViewHolder holder, Topic topic, View v) {
        topicClickListener.onItemClick(holder.itemView, topic);
    }


    /**
     * WorksView rows are reached through findViewById on the view itself rather than through
     * holder.getView.
     */
    public final void bindWorks(ViewHolder holder, int position) {
        WorksView view = (WorksView) holder.itemView;
        TextView locationView = (TextView) view.findViewById(
                R.id.works_tv_location);
        TextView timeView = (TextView) view.findViewById(
                R.id.works_tv_publish_time);
        View isRecommendView = view.findViewById(
                R.id.works_iv_top);

        View moreIcon = view.findViewById(
                R.id.works_bt_more);

        Behaviour behaviour = getItem(position);
        final Works data = behaviour.getWorks();

        //给View是赋值
        view.setWorks(data);

        // This must run after setWorks: it moves whatever text timeView holds into the location
        // view, clears the time, and removes the location view's icons.
        locationView.setText(timeView.getText());
        timeView.setText("");
        locationView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

        if (data.getIsRecommend() == 0) {
            isRecommendView.setVisibility(View.INVISIBLE);
        } else {
            isRecommendView.setVisibility(View.VISIBLE);
        }

        // The more button is always shown here, but it gets a handler only when
        // videoMoreClickListener is set.
        moreIcon.setVisibility(View.VISIBLE);

        if (worksClickListener != null) {
            // Only a tap on the works image, not the whole row, reaches worksClickListener.
            view.findViewById(R.id.works_iv_img)
                    .setOnClickListener(v ->onWorksItemClick(holder, data, v));
        }

        if (commentClickListener != null)
            view.setOnClickCommentListener(v ->onWorksCommentClick(holder, data, v));

        if (videoMoreClickListener != null)
            view.findViewById(R.id.works_bt_more)
                    .setOnClickListener(v ->onWorksMoreClick(holder, data, v));
    }

    private void onWorksItemClick(ViewHolder holder, Works data, View v) {
        worksClickListener.onItemClick(holder.itemView, data);
    }

    private void onWorksCommentClick(ViewHolder holder, Works data, View v) {
        commentClickListener.onItemClick(holder.itemView, data);
    }

    private void onWorksMoreClick(ViewHolder holder, Works data, View v) {
        videoMoreClickListener.onItemClick(holder.itemView, data);
    }

    /**
     * Builds one reply row: the nickname and content are formatted into
     * comm_comment_username_content and rendered as HTML, and the up count into circle_cnt_people.
     */
    public final View createReplyView(Context context, TopicReply reply) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_behaviour_topic_reply, null, false);
        TextView contentView = (TextView) view.findViewById(R.id.tv_content);
        TextView upView = (TextView) view.findViewById(R.id.bt_up);
        contentView.setTextColor(ResourceUtils.getColor(view, R.color.com_color_gray_text));
        // Html.fromHtml turns the markup in the formatted string into styled text before it is
        // shown.
        contentView.setText(Html.fromHtml(
                ResourceUtils.getString(view, R.string.comm_comment_username_content,
                        reply.getNickname(), reply.getDes())));
        upView.setText(ResourceUtils.getString(view, R.string.circle_cnt_people,
                reply.getUpCnt()));
        return view;
    }
}
