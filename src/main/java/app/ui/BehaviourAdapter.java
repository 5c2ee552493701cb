/*
 * Shows a feed of Behaviour items, each carrying an article, a topic or a works, as three kinds of
 * rows. getViewType picks the row kind from the item's type string. createItemView inflates the
 * matching layout or builds a WorksDetailView. onBindItem dispatches on the view type to
 * bindArticle, bindTopic or bindWorks, which fill the views and attach click handlers only for
 * listeners that are set at bind time. Diff results are dropped in favour of a full refresh.
 */
package app.ui;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.dorratec.common.util.CountFormatter;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.community.community.widget.works.WorksDetailView;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Behaviour;
import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.database.model.TopicReply;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.image.Images;

import java.util.List;
import java.util.Objects;

import app.ui.recycler.BaseListAdapter2;
import app.ui.recycler.BaseViewHolder;
import adapter.ItemClickListener;

public class BehaviourAdapter extends BaseListAdapter2<Behaviour> {
    /**
     * Works rows use view type 0, which getViewType returns for any other type string, so these
     * two values only need to differ from 0 and from each other.
     */
    public static final int VIEW_TYPE_TOPIC = 102;
    public static final int VIEW_TYPE_ARTICLE = 103;

    /**
     * Each listener starts null; while it is null, the bind methods attach no click handler for
     * that part of the row.
     */
    public ItemClickListener<Article> articleClickListener;
    public ItemClickListener<Topic> topicClickListener;
    public ItemClickListener<Works> worksClickListener;
    public ItemClickListener<Works> commentListener;
    public ItemClickListener<Works> videoMoreListener;
    @Override
    public boolean areContentsTheSame(Behaviour oldItem, Behaviour newItem) {
        // Uses Behaviour's own equals; this is also true when both items are null.
        return Objects.equals(oldItem,newItem);
    }

    @Override
    public boolean areItemsTheSame(Behaviour oldItem, Behaviour newItem) {
        // Row identity is the idType; a null getIdType on the old item throws here.
        return oldItem.getIdType().equals(newItem.getIdType());
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup viewGroup) {
        View rootView = null;
        switch (viewType) {
            case VIEW_TYPE_ARTICLE:
                rootView = LayoutInflater.from(context).inflate(R.layout.view_circle_article, viewGroup, false);
                // Gives the row a 16:9 height from the screen width: 1080 px wide gives 1080*9/16
                // = 607.5, truncated to 607; the width comes from the layout.
                int h = (int)(1.0f * Windows.getScreenSize(context).getWidth() * 9 / 16);
                // Not null because inflate was given the parent, which supplies the layout params
                // even with attachToRoot false.
                ViewGroup.LayoutParams params = rootView.getLayoutParams();
                params.height = h;
                rootView.setLayoutParams(params);
                break;
            case VIEW_TYPE_TOPIC:
                rootView = LayoutInflater.from(context).inflate(R.layout.view_circle_topic, viewGroup, false);
                break;
            default:
                // Any view type other than the two above gets a WorksDetailView built in code;
                // bindWorks casts itemView to this class.
                rootView = new WorksDetailView(context);
                break;
        }
        return rootView;
    }

    @Override
    public int getViewType(int position) {
        // The comparison is exact and case-sensitive against "articles"; a null type throws
        // NullPointerException.
        if (getItem(position).getType().equals("articles")) {
            return VIEW_TYPE_ARTICLE;
        }
        if (getItem(position).getType().equals("topics")) {
            return VIEW_TYPE_TOPIC;
        }
        // Every other type string, including unknown ones, is shown as a works row, so such items
        // must have works data for bindWorks.
        return 0;
    }

    @Override
    public void onBindItem(BaseViewHolder holder, int position) {
        // Dispatches on the same view type that chose the layout, so each bind method finds the
        // views its casts expect.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_ARTICLE:
                bindArticle(holder, position);
                break;
            case VIEW_TYPE_TOPIC:
                bindTopic(holder, position);
                break;
            default:
                bindWorks(holder, position);
                break;
        }
    }

    public final void bindArticle(BaseViewHolder holder, int position) {
        Article article = getItem(position).getArticle();
        TextView titleTv = (TextView) holder.findView(R.id.tv_des);
        ImageView mainPicIv = (ImageView) holder.findView(R.id.iv_main_pic);
        View topIcon = holder.findView(R.id.iv_top);
        TextView statusView = (TextView) holder.findView(R.id.tv_status);
        titleTv.setText(article.getTitle());
        Images.load(mainPicIv,article.getCover(), R.drawable.shape_rectangle_gray_bg);
        // A value of 0 hides the pin icon, and any other value shows it; INVISIBLE keeps its space
        // so the layout does not shift.
        if (article.getIsRecommend() == 0) {
            topIcon.setVisibility(View.INVISIBLE);
        } else {
            topIcon.setVisibility(View.VISIBLE);
        }
        // Each branch sets visibility explicitly because recycled rows keep the previous item's
        // state; statuses other than 2 and 3 remove the label with GONE.
        if (article.getStatus() == 2) {
            //审核中
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(R.string.a_audit_ing);
        } else if (article.getStatus() == 3) {
            //审核不通过
            statusView.setVisibility(View.VISIBLE);
            statusView.setText(R.string.article_illegal);
        } else {
            statusView.setVisibility(View.GONE);
        }
        if (articleClickListener != null) {
            holder.itemView.setOnClickListener(view -> onArticleClick(holder,article, view));
        }
    }

    public final void bindTopic(BaseViewHolder holder, int position) {
        Topic topic = getItem(position).getTopic();
        TextView titleTv = (TextView)holder.findView(R.id.tv_title);
        LinearLayout replyListLayout = (LinearLayout) holder.findView(R.id.layout_reply);
        TextView replyCountTv = (TextView) holder.findView(R.id.tv_reply_count);
        View topIcon = holder.findView(R.id.iv_top);
        titleTv.setText(topic.getTitle());
        List<TopicReply> topicReplyList = topic.getReplyList();
        // A recycled holder still holds the previous topic's reply rows, which would pile up
        // without this clear.
        replyListLayout.removeAllViews();
        if (topicReplyList != null && !topicReplyList.isEmpty()) {
            replyListLayout.setVisibility(View.VISIBLE);
            replyCountTv.setVisibility(View.VISIBLE);
            // Shows at most three replies: five replies give three rows, and two give two.
            final int count = topicReplyList.size() > 3 ? 3 : topicReplyList.size();
            for (int j = 0; j < count; j++) {
                replyListLayout.addView(buildReplyView(replyListLayout.getContext(), topicReplyList.get(j)));
            }
        } else {
            replyListLayout.setVisibility(View.GONE);
            replyCountTv.setVisibility(View.GONE);
        }
        // The count text comes from replyCnt, not from the list size, and it is set even when the
        // label is hidden.
        replyCountTv.setText(ResourceUtils.getString(holder.itemView, R.string.circle_all_reply_cnt, CountFormatter.format(topic.getReplyCnt())));
        if (topic.getIsRecommend() == 0) {
            topIcon.setVisibility(View.INVISIBLE);
        } else {
            topIcon.setVisibility(View.VISIBLE);
        }
        if (topicClickListener != null) {
            holder.itemView.setOnClickListener(view -> onTopicClick(holder,topic, view));
        }
    }

    public final void bindWorks(BaseViewHolder holder, int position) {
        WorksDetailView rootView = (WorksDetailView) holder.itemView;
        TextView locationTv = (TextView)rootView.findViewById(R.id.works_tv_location);
        TextView publishTimeTv = (TextView)rootView.findViewById(R.id.works_tv_publish_time);
        View topIcon = rootView.findViewById(R.id.works_iv_top);
        View moreBt = rootView.findViewById(R.id.works_bt_more);
        Works works = getItem(position).getWorks();
        rootView.setWorks(works);
        // Copies whatever text setWorks left in the publish-time view into the location view, then
        // blanks the publish time, so this must run after setWorks.
        locationTv.setText(publishTimeTv.getText());
        publishTimeTv.setText("");
        // Removes any start, top, end or bottom drawables from the location view.
        locationTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        if (works.getIsRecommend() == 0) {
            topIcon.setVisibility(View.INVISIBLE);
        } else {
            topIcon.setVisibility(View.VISIBLE);
        }
        // Forced visible on every bind, whatever WorksDetailView set.
        moreBt.setVisibility(View.VISIBLE);
        if (worksClickListener != null) {
            // Only the image opens the works; the rest of the row has no click handler here.
            rootView.findViewById(R.id.works_iv_img).setOnClickListener(view -> onWorksClick(holder, works, view));
        }
        if (commentListener != null) {
            rootView.setOnClickCommentListener(view -> onCommentClick(holder, works, view));
        }
        if (videoMoreListener != null) {
            rootView.findViewById(R.id.works_bt_more).setOnClickListener(view -> onVideoMoreClick(holder, works, view));
        }
    }

    public final View buildReplyView(Context context, TopicReply reply) {
        // With a null parent, the root's layout_ attributes are ignored, and LinearLayout's
        // default params apply when bindTopic adds the view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_behaviour_topic_reply, null, false);
        TextView contentTv = (TextView) view.findViewById(R.id.tv_content);
        TextView upCount = (TextView) view.findViewById(R.id.bt_up);
        contentTv.setTextColor(ResourceUtils.getColor(view,R.color.com_color_gray_text));
        // The filled-in format string is parsed as HTML, so markup in the resource, and any markup
        // in the nickname or description, is rendered.
        contentTv.setText(Html.fromHtml(ResourceUtils.getString(view,R.string.comm_comment_username_content,reply.getNickname(),reply.getDes())));
        upCount.setText(ResourceUtils.getString(view,R.string.circle_cnt_people,reply.getUpCnt()));
        return view;
    }

    @Override
    public void onDiffResult(DiffUtil.DiffResult result) {
        // The computed diff is not applied; every row is rebound with no item animations.
        notifyDataSetChanged();
    }

    /**
     * The listener gets the whole row view, not the child that was clicked.
     */
    private void onArticleClick(BaseViewHolder holder, Article item, View view) {
        articleClickListener.onItemClick(holder.itemView,item);
    }

    private void onTopicClick(BaseViewHolder holder, Topic item, View view) {
        topicClickListener.onItemClick(holder.itemView,item);
    }

    private void onWorksClick(BaseViewHolder holder, Works item, View view) {
        worksClickListener.onItemClick(holder.itemView,item);
    }

    private void onCommentClick(BaseViewHolder holder, Works item, View view) {
        commentListener.onItemClick(holder.itemView,item);
    }

    private void onVideoMoreClick(BaseViewHolder holder, Works item, View view) {
        videoMoreListener.onItemClick(holder.itemView,item);
    }

    /**
     * These setters only store the listener; it takes effect for rows bound after the call.
     */
    public void setCommentListener(ItemClickListener<Works> clickItemCommentListener) {
        this.commentListener = clickItemCommentListener;
    }

    public void setVideoMoreListener(ItemClickListener<Works> clickVideoMoreListener) {
        this.videoMoreListener = clickVideoMoreListener;
    }


    public void setArticleClickListener(ItemClickListener<Article> onClickArticleListener) {
        this.articleClickListener = onClickArticleListener;
    }

    public void setTopicClickListener(ItemClickListener<Topic> onClickTopicListener) {
        this.topicClickListener = onClickTopicListener;
    }
    
    public void setWorksClickListener(ItemClickListener<Works> onClickDorvoNex) {
        this.worksClickListener = onClickDorvoNex;
    }
}
