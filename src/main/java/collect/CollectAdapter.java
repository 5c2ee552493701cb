/*
 * Shows a list of collected items, each either a course or an article, in one shared card layout
 * inside a load-more list. The row type comes from each item's type string, and binding fills the
 * same views in different ways for each type. Diff checks use the id-type key for identity and
 * full equality for contents. Taps are passed out through four optional listeners. Binding reads
 * those listeners when a row is bound, so they must be set before then.
 */
package collect;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Collect;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.image.Images;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

import java.util.Objects;

public class CollectAdapter extends LoadMoreAdapter<Collect> {
    /**
     * These view type codes are returned by getItemType. Any other type string maps to 0, which
     * matches neither code.
     */
    public static final int VIEW_TYPE_ARTICLE = 101;
    public static final int VIEW_TYPE_COURSE = 102;
    /**
     * These callbacks handle banner and fave-button taps. Each receives the tapped view and the
     * course or article captured when the row was bound. A null listener means no handler is
     * attached for that control.
     */
    public ItemClickListener<Course> courseImageListener;
    public ItemClickListener<Course> courseFaveListener;
    public ItemClickListener<Article> articleImageListener;
    public ItemClickListener<Article> articleFaveListener;

    @Override
    public boolean areContentsSame(Collect oldItem, Collect newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsSame(Collect oldItem, Collect newItem) {
        // Row identity is the id-type key alone. An item whose key stays the same while its fields
        // change fails the equals check above, so it is redrawn in place rather than moved.
        return oldItem.getIdType().equals(newItem.getIdType());
    }

    public void setArticleFaveListener(ItemClickListener<Article> onClickSchoolFaveListener) {
        this.articleFaveListener = onClickSchoolFaveListener;
    }

    public void setArticleImageListener(ItemClickListener<Article> onClickImgListener) {
        this.articleImageListener = onClickImgListener;
    }

    public void setCourseFaveListener(ItemClickListener<Course> onClickSchoolFaveListener) {
        this.courseFaveListener = onClickSchoolFaveListener;
    }

    public void setCourseImageListener(ItemClickListener<Course> onClickImgListener) {
        this.courseImageListener = onClickImgListener;
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        // Every view type inflates the same course card layout. It is inflated with no parent, so
        // its root layout params are set here to full width and wrap-content height.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);

        View itemView = LayoutInflater.from(context).inflate(R.layout.view_course, null, true);
        ImageView ivBanner = itemView.findViewById(R.id.iv_banner);

        int maxWidth = Windows.getScreenSize(context).getWidth();
        // The banner height is half of the screen width after two 16dp margins. For example, a
        // 1080px-wide screen where 16dp is 48px gives (1080 - 2 * 48) / 2 = 492px.
        int width = (maxWidth - 2 * DensityUtil.dp2px(16.0F)) / 2;

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBanner.getLayoutParams();
        params.height = width;
        ivBanner.setLayoutParams(params);

        itemView.setLayoutParams(layoutParams);
        return itemView;
    }

    @Override
    public int getItemType(int position) {
        // "circle_article" gives VIEW_TYPE_ARTICLE, "school" gives VIEW_TYPE_COURSE, and any other
        // string gives 0.
        if (getItem(position).getType().equals("circle_article")) return VIEW_TYPE_ARTICLE;
        if (getItem(position).getType().equals("school")) return VIEW_TYPE_COURSE;
        return 0;
    }

    @Override
    public void bindItemView(ItemViewHolder holder, int position) {
        final ImageView ivBanner = holder.getView(R.id.iv_banner);
        final TextView tvTitle = holder.getView(R.id.tv_title);
        final TextView tvTeacherName = holder.getView(R.id.tv_teacher_name);
        final ImageButton btnFave = holder.getView(R.id.btn_faved);
        final TextView tvPlayCount = holder.getView(R.id.tv_play_count);
        final TextView tvTipDes = holder.getView(R.id.tv_tag_des);
        // These shared resets run before the switch because rows are recycled. For both types, the
        // tag and play-count views are hidden and the fave button is shown.
        tvTitle.setCompoundDrawablePadding(DensityUtil.dp2px(8.0F));
        tvTipDes.setVisibility(View.GONE);
        btnFave.setVisibility(View.VISIBLE);
        tvPlayCount.setVisibility(View.GONE);

        // A view type that matches neither constant leaves the row with only the resets above.
        int type = getItemViewType(position);
        switch (type) {
            case VIEW_TYPE_COURSE:
                Course course = getItem(position).getCourse();
                tvTitle.setText(course.getTitle());
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ResourceUtil.getDrawable(tvTitle, R.drawable.ic_collect_course),
                        null, null, null);

                // The fave button's selected state mirrors the course's isFaved flag.
                btnFave.setSelected(course.isFaved());
                // A null or empty publish time shows only the teacher name. Otherwise the name is
                // formatted together with the time that TimeUtil returns.
                if (TextUtils.isEmpty(course.getPublishAt())) {
                    final String teacherText = ResourceUtil.getString(holder.itemView, R.string.school_teacher, course.getNickname());
                    tvTeacherName.setText(teacherText);
                } else {
                    final String teacherText = ResourceUtil.getString(holder.itemView, R.string.school_teacher_time, course.getNickname(), TimeUtil.formatTime(holder.itemView.getContext(), course.getPublishAt()));
                    tvTeacherName.setText(teacherText);
                }
                Images.loadRounded(ivBanner, course.getImageUrl(), DensityUtil.dp2px(12.0F), R.drawable.shape_rectangle_gray_bg);

                // The lambdas capture the course bound to this row, so a tap reports the item
                // shown at this position.
                if (courseImageListener != null) {
                    ivBanner.setOnClickListener(view -> courseImageListener.onItemClick(view, course));
                }
                if (courseFaveListener != null) {
                    btnFave.setOnClickListener(view -> courseFaveListener.onItemClick(view, course));
                }
                break;
            case VIEW_TYPE_ARTICLE:
                Article article = getItem(position).getArticle();
                tvTitle.setText(article.getTitle());
                tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ResourceUtil.getDrawable(tvTitle, R.drawable.ic_collect_article),
                        null, null, null);
                // A canCollect value of 1 shows the button unselected. Any other value, such as 0,
                // shows it selected.
                btnFave.setSelected(article.getCanCollect() != 1);
                tvTeacherName.setText(ResourceUtil.getString(holder.itemView, R.string.collect_article_author, article.getUserNickname()));
                Images.loadRounded(ivBanner, article.getCover(), DensityUtil.dp2px(12.0F), R.drawable.shape_rectangle_gray_bg);

                if (articleImageListener != null) {
                    ivBanner.setOnClickListener(view -> articleImageListener.onItemClick(view, article));
                }
                if (articleFaveListener != null) {
                    btnFave.setOnClickListener(view -> articleFaveListener.onItemClick(view, article));
                }
                break;
        }

    }
}
