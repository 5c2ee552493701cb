/*
 * Binds a mixed feed of Behaviour entries into three kinds of rows: an entry whose type string is
 * "articles" shows an article card, "topics" shows a topic card with up to three reply previews,
 * and any other type shows a WorksDetailView. getItemType picks the view type, createItemView
 * builds the matching view, and bindItemView switches on the view type to fill it. Click callbacks
 * live in public fields set through the setters; each bind step attaches a handler only when its
 * listener is non-null, so listeners should be set before rows are bound.
 */
package community.behaviour.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;

import com.dorratec.common.util.NumberFormatUtils;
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

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

import java.util.Objects;

import java.util.List;

public class BehaviourAdapter extends LoadMoreAdapter<Behaviour> {

    /**
     * View types for topic and article rows; works rows use 0 and reach the default branch of
     * bindItemView.
     */
    public static final int TYPE_TOPIC = 102;
    public static final int TYPE_ARTICLE = 103;

    /**
     * Callbacks for works comment clicks and the works more button; each stays null until its
     * setter runs.
     */
    public ItemClickListener<Works> commentListener;
    public ItemClickListener<Works> videoMoreListener;
    public ItemClickListener<Article> articleListener;
    public ItemClickListener<Topic> topicListener;
    /**
     * Called when the image inside a works row is tapped.
     */
    public ItemClickListener<Works> dorvoNex;

    public BehaviourAdapter() {
    }

    public BehaviourAdapter(int ignored) {
    }

    public void setCommentListener(ItemClickListener<Works> clickItemCommentListener) {
        this.commentListener = clickItemCommentListener;
    }

    public void setVideoMoreListener(ItemClickListener<Works> clickVideoMoreListener) {
        this.videoMoreListener = clickVideoMoreListener;
    }

    public void setArticleListener(ItemClickListener<Article> onClickArticleListener) {
        this.articleListener = onClickArticleListener;
    }

    public void setTopicListener(ItemClickListener<Topic> onClickTopicListener) {
        this.topicListener = onClickTopicListener;
    }

    public void setDorvoNex(ItemClickListener<Works> onClickDorvoNex) {
        this.dorvoNex = onClickDorvoNex;
    }

    @Override
    public void dispatchDiffResult(DiffUtil.DiffResult diffResult) {
        // The computed diff is not applied item by item; every row is rebound instead.
        notifyDataSetChanged();
    }

    @Override
    public boolean areItemsSame(Behaviour oldItem, Behaviour newItem) {
        // Two entries count as the same row when their getIdType values are equal; the old item's
        // getIdType must not return null.
        return oldItem.getIdType().equals(newItem.getIdType());
    }

    @Override
    public boolean areContentsSame(Behaviour oldItem, Behaviour newItem) {
        // Objects.equals tolerates nulls and relies on Behaviour's equals to detect changed
        // content.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        if (viewType == TYPE_TOPIC) {
            return LayoutInflater.from(context).inflate(R.layout.view_circle_topic, parent, false);
        }

        if (viewType == TYPE_ARTICLE) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_circle_article, parent, false);

            // 16:9 cover, full window width
            int itemHeight = (int) (1f * Windows.getScreenSize(context).getWidth() * 9f / 16f);
            // Overrides the inflated height: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607.5,
            // truncated to 607 pixels; inflating with a parent supplies the layout params changed
            // here.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.height = itemHeight;
            view.setLayoutParams(layoutParams);
            return view;
        }

        // Every remaining view type gets a works view built in code, which bindWorksViewHolder
        // casts back to WorksDetailView.
        return new WorksDetailView(context);
    }

    @Override
    public int getItemType(int position) {
        // Matching is exact and case-sensitive; an unrecognised type string falls through to 0 and
        // is bound as works.
        if (getItem(position).getType().equals("articles")) {
            return TYPE_ARTICLE;
        } else if (getItem(position).getType().equals("topics")) {
            return TYPE_TOPIC;
        } else {
            return 0;
        }
    }

    @Override
    public void bindItemView(ItemViewHolder holder, int position) {
        final int type = getItemViewType(position);
        switch (type) {
            case TYPE_TOPIC:
                bindTopicViewHolder(holder, position);
                break;
            case TYPE_ARTICLE:
                bindArticleViewHolder(holder, position);
                break;
            default:
                bindWorksViewHolder(holder, position);

        }
    }


    public final void bindTopicViewHolder(ItemViewHolder holder, int position) {
        Topic item = getItem(position).getTopic();
        View topicView = holder.itemView;
        TextView tvTitle = holder.getView(R.ViewId.tv_title);
        LinearLayout layoutReply = holder.getView(R.ViewId.layout_reply);
        TextView tvReplyAll = holder.getView(R.ViewId.tv_reply_count);
        View ivTop = holder.getView(R.ViewId.iv_top);

        tvTitle.setText(item.getTitle());
        List<TopicReply> topicReplies = item.getReplyList();
        // Rows are recycled, so earlier reply views are cleared before adding new ones; without
        // this they would pile up.
        layoutReply.removeAllViews();
        if (topicReplies == null || topicReplies.isEmpty()) {
            layoutReply.setVisibility(View.GONE);
            tvReplyAll.setVisibility(View.GONE);
        } else {
            layoutReply.setVisibility(View.VISIBLE);
            tvReplyAll.setVisibility(View.VISIBLE);
            // At most three previews: five replies give three rows, two replies give two.
            int replyCount = topicReplies.size() > 3 ? 3 : topicReplies.size();
            for (int i = 0; i < replyCount; i++) {
                View inflate = createReplyView(layoutReply.getContext(), topicReplies.get(i));
                layoutReply.addView(inflate);
            }
        }

        // Set even while the view is hidden, using the topic's reply count rather than the size of
        // the preview list.
        tvReplyAll.setText(String.format(ResourceUtils.getStringFromView(topicView, R.string.circle_all_reply_cnt), NumberFormatUtils.formatCount(item.getReplyCnt())));
        // INVISIBLE rather than GONE keeps the badge's space, so the layout does not shift between
        // recommended and other items.
        if (item.getIsRecommend() == 0) {
            ivTop.setVisibility(View.INVISIBLE);
        } else {
            ivTop.setVisibility(View.VISIBLE);
        }
        if (topicListener != null) {
            topicView.setOnClickListener((v) -> topicListener.onClick(holder.itemView, item));
        }

    }

    public final void bindArticleViewHolder(ItemViewHolder holder, int position) {
        Article item = getItem(position).getArticle();
        View articleView = holder.itemView;
        TextView tvTitle = holder.getView(R.ViewId.tv_des);
        ImageView iv = holder.getView(R.ViewId.iv_main_pic);
        View ivTop = holder.getView(R.ViewId.iv_top);
        TextView status = holder.getView(R.ViewId.tv_status);

        tvTitle.setText(item.getTitle());
        Images.loadImage(iv, item.getCover(), R.drawable.shape_rectangle_gray_bg);

        if (item.getIsRecommend() == 0) {
            ivTop.setVisibility(View.INVISIBLE);
        } else {
            ivTop.setVisibility(View.VISIBLE);
        }

        // 2: under review, 3: rejected
        if (item.getStatus() == 2) {
            status.setVisibility(View.VISIBLE);
            status.setText(R.string.a_audit_ing);
        } else if (item.getStatus() == 3) {
            status.setVisibility(View.VISIBLE);
            status.setText(R.string.article_illegal);
        } else {
            // Any other status hides the label, so a recycled row does not keep an earlier status
            // text.
            status.setVisibility(View.GONE);
        }
        if (articleListener != null) {
            articleView.setOnClickListener((v) -> articleListener.onClick(holder.itemView, item));
        }
    }

    public final void bindWorksViewHolder(ItemViewHolder holder, int position) {
        WorksDetailView worksDetailView = (WorksDetailView) holder.itemView;
        TextView tvLocation = worksDetailView.findViewById(R.ViewId.works_tv_location);
        TextView tvTime = worksDetailView.findViewById(R.ViewId.works_tv_publish_time);
        View ivTop = worksDetailView.findViewById(R.ViewId.works_iv_top);
        View btMore = worksDetailView.findViewById(R.ViewId.works_bt_more);
        Works item = getItem(position).getWorks();
        worksDetailView.setWorks(item);
        // Runs after setWorks so it copies the text that call leaves in the time view into the
        // location view, then clears the time view and strips the location view's drawables.
        tvLocation.setText(tvTime.getText());
        tvTime.setText("");
        tvLocation.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        if (item.getIsRecommend() == 0) {
            ivTop.setVisibility(View.INVISIBLE);
        } else {
            ivTop.setVisibility(View.VISIBLE);
        }
        // The more button is shown even when videoMoreListener is null and no handler is attached.
        btMore.setVisibility(View.VISIBLE);
        if (dorvoNex != null) {
            worksDetailView.findViewById(R.ViewId.works_iv_img).setOnClickListener((v) -> dorvoNex.onClick(holder.itemView, item));
        }

        if (commentListener != null) {
            worksDetailView.setOnClickCommentListener((v) -> commentListener.onClick(holder.itemView, item));
        }
        if (videoMoreListener != null) {
            worksDetailView.findViewById(R.ViewId.works_bt_more).setOnClickListener((v) -> videoMoreListener.onClick(holder.itemView, item));
        }
    }

    public final View createReplyView(Context context, TopicReply topicReply) {
        // Inflated without a parent, so the root's XML layout params are dropped and addView in
        // bindTopicViewHolder applies LinearLayout defaults.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_behaviour_topic_reply, null, false);
        TextView tvContent = inflate.findViewById(R.ViewId.tv_content);
        TextView btUp = inflate.findViewById(R.ViewId.bt_up);
        tvContent.setTextColor(ResourceUtils.getColor(inflate.getContext(), R.color.com_color_gray_text));
        // Nickname and description are formatted into a string resource and parsed as HTML, so
        // tags in the result render as styling.
        tvContent.setText(Html.fromHtml(ResourceUtils.getString(inflate.getContext(), R.string.comm_comment_username_content, topicReply.getNickname(), topicReply.getDes())));
        btUp.setText(ResourceUtils.getString(inflate.getContext(), R.string.circle_cnt_people, topicReply.getUpCnt()));
        return inflate;
    }

}
