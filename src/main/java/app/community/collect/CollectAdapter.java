/*
 * Adapter for a list of saved items where each Collect entry is a course or a circle article, both
 * shown on the same course card layout. getItemType picks the kind from the entry's type string.
 * onCreateItemView sizes the banner once per created view. onBindItemView resets the shared parts
 * of the card, then fills the title, author line, banner image and fave state from the matching
 * model. Banner and fave taps go to four optional listeners, one per kind and target, set through
 * the setters or the public fields. Diffing treats entries with equal getIdType as the same item
 * and compares contents with equals.
 */
package app.community.collect;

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

import com.dorratec.common.util.Windows;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.TimeFormatter;
import com.dorratec.common.util.ViewUtil;
import com.dorratec.common.util.NotificationHelper;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Article;
import com.dorratec.community.data.database.model.Collect;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.image.Images;

import java.util.Objects;

import app.ui.recycler.BaseListAdapter2;
import adapter.ItemClickListener;
import app.ui.recycler.BaseViewHolder;

public class CollectAdapter extends BaseListAdapter2<Collect> {
    public static final int TYPE_ARTICLE = 101;
    public static final int TYPE_SCHOOL = 102;

    public ItemClickListener<Article> articleFaveListener;
    public ItemClickListener<Article> articleImageListener;
    public ItemClickListener<Course> courseFaveListener;
    public ItemClickListener<Course> courseImageListener;

    @Override
    public View onCreateItemView(int viewType, Context context, ViewGroup parent) {

        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a null root the attach flag has no effect and the view gets no layout params from a
        // parent, which is why full-width, wrap-content RecyclerView params are set on it before
        // returning.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_course, null, true);
        ImageView ivBanner = itemView.findViewById(R.id.iv_banner);

        // Banner height: half of the screen width minus 16dp on each side.
        int height = (Windows.getScreenSize(context).getWidth() - DensityUtil.dpToPx(16) * 2) / 2;
        // With a 1080px-wide screen where 16dp is 48px, the height is (1080 - 96) / 2 = 492px;
        // this cast requires the banner's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams wrapParams = (RelativeLayout.LayoutParams) ivBanner.getLayoutParams();
        wrapParams.height = height;
        ivBanner.setLayoutParams(wrapParams);

        itemView.setLayoutParams(params);
        return itemView;
    }

    @Override
    public int getItemType(int position) {
        // getType must not be null since equals is called on it; types other than circle_article
        // and school map to 0.
        if (getItem(position).getType().equals("circle_article")) {
            return TYPE_ARTICLE;
        }

        if (getItem(position).getType().equals("school")) {
            return TYPE_SCHOOL;
        }
        return 0;
    }

    @Override
    public void onBindItemView(BaseViewHolder viewHolder, int position) {
        ImageView ivBanner = viewHolder.findView(R.id.iv_banner);
        TextView tvTitle = viewHolder.findView(R.id.tv_title);
        TextView tvMeta = viewHolder.findView(R.id.tv_teacher_name);
        ImageButton ivFave = viewHolder.findView(R.id.btn_faved);
        TextView tvPlayCount = viewHolder.findView(R.id.tv_play_count);

        // These resets run on every bind because a recycled card may have shown either kind: the
        // tag label and play count are hidden and the fave button is shown each time.
        tvTitle.setCompoundDrawablePadding(DensityUtil.dpToPx(8));

        viewHolder.findView(R.id.tv_tag_des).setVisibility(View.GONE);

        ivFave.setVisibility(View.VISIBLE);
        tvPlayCount.setVisibility(View.GONE);

        // Entries of type 0 match no case, so only the resets above are applied to them.
        switch (getItemViewType(position)) {
            case TYPE_SCHOOL:
                final Course course = getItem(position).getCourse();
                tvTitle.setText(course.getTitle());
                ViewUtil.setLeftDrawable(tvTitle, R.drawable.ic_collect_course);

                ivFave.setSelected(course.isFaved());

                // An empty or null publish time selects the teacher-only string; otherwise the
                // formatted time is passed as a second argument.
                if (TextUtils.isEmpty(course.getPublishAt())) {
                    tvMeta.setText(NotificationHelper.getFormattedString(viewHolder.itemView, R.string.school_teacher, course.getNickname()));
                } else {
                    tvMeta.setText(NotificationHelper.getFormattedString(viewHolder.itemView, R.string.school_teacher_time, course.getNickname(), TimeFormatter.formatTime(viewHolder.itemView.getContext(), course.getPublishAt())));
                }

                Images.loadRoundedImage(ivBanner, course.getImageUrl(), DensityUtil.dpToPx(12), R.drawable.shape_rectangle_gray_bg);

                // Handlers are attached only when the matching listener is set, and each lambda
                // captures this position's model so the listener receives the bound item.
                if (courseImageListener != null) {
                    ivBanner.setOnClickListener(v -> {
                        onCourseImageClick(course, v);
                    });
                }
                if (courseFaveListener != null) {
                    ivFave.setOnClickListener(v -> {
                        onCourseFaveClick(course, v);
                    });
                }
                break;

            case TYPE_ARTICLE:
                final Article article = getItem(position).getArticle();

                tvTitle.setText(article.getTitle());
                ViewUtil.setLeftDrawable(tvTitle, R.drawable.ic_collect_article);

                // A canCollect of 1 shows the button unselected; any other value shows it
                // selected.
                ivFave.setSelected(article.getCanCollect() != 1);

                tvMeta.setText(NotificationHelper.getFormattedString(viewHolder.itemView, R.string.collect_article_author, article.getUserNickname()));
                Images.loadRoundedImage(ivBanner, article.getCover(), DensityUtil.dpToPx(12), R.drawable.shape_rectangle_gray_bg);

                if (articleImageListener != null) {
                    ivBanner.setOnClickListener(v -> {
                        onArticleImageClick(article, v);
                    });
                }
                if (articleFaveListener != null) {
                    ivFave.setOnClickListener(v -> {
                        onArticleFaveClick(article, v);
                    });
                }
                break;
        }
    }

    private void onArticleImageClick(Article article, View v) {
        articleImageListener.onItemClick(v, article);
    }

    private void onArticleFaveClick(Article article, View v) {
        articleFaveListener.onItemClick(v, article);
    }

    private void onCourseImageClick(Course course, View v) {
        courseImageListener.onItemClick(v, course);
    }

    private void onCourseFaveClick(Course course, View v) {
        courseFaveListener.onItemClick(v, course);
    }

    @Override
    public boolean areContentsSame(Collect oldItem, Collect newItem) {
        // Relies on Collect.equals to decide whether a row needs rebinding.
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsSame(Collect oldItem, Collect newItem) {
        // Row identity is getIdType, so two entries with the same value are treated as one item
        // that moved or changed.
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
}
