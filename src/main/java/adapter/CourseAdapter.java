/*
 * Binds Course objects into course cards for the load-more list. createItemView inflates a card
 * and sizes its banner from the screen width. bindItemView fills in the title, teacher name, play
 * count, badge text and banner image for one position. The two comparison methods feed the base
 * adapter's diff. rectImage chooses between a plain and a rounded banner load, and
 * imgClickListener, when set, receives banner taps together with the bound course.
 */
package adapter;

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
import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.image.Images;

import java.util.Objects;

public class CourseAdapter extends LoadMoreAdapter<Course> {
    public ItemClickListener<Course> imgClickListener;
    public boolean rectImage = false;

    public void setRectImage(boolean rectangle) {
        rectImage = rectangle;
    }

    public void setImgClickListener(ItemClickListener<Course> clickListener) {
        imgClickListener = clickListener;
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a null parent, the layout's own root params are not applied. That is why explicit
        // MATCH_PARENT by WRAP_CONTENT RecyclerView params are set on the root before it is
        // returned.
        View root = LayoutInflater.from(context).inflate(R.layout.view_course, null, true);

        ImageView ivBanner = root.findViewById(R.id.iv_banner);
        // The banner height is half of the screen width minus 16dp on each side. With a 1080px
        // screen and a dp2px(16) of 48, that is (1080 - 96) / 2 = 492px.
        int width = (Windows.getScreenSize(context).getWidth() - DensityUtil.dp2px(16) * 2) / 2;
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) ivBanner.getLayoutParams();
        imgParams.height = width;
        ivBanner.setLayoutParams(imgParams);

        root.setLayoutParams(params);
        return root;
    }

    @Override
    public void bindItemView(ItemViewHolder holder, int position) {
        Course course = getItem(position);
        ImageView ivBanner = holder.getView(R.id.iv_banner);
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTeacherName = holder.getView(R.id.tv_teacher_name);
        TextView tvPlayCount = holder.getView(R.id.tv_play_count);
        TextView tvTagDes = holder.getView(R.id.tv_tag_des);

        // The like button, badge and play count have their visibility set on every bind because
        // holders are reused between courses.
        ImageButton ibLiked = holder.getView(R.id.btn_faved);
        ibLiked.setVisibility(View.GONE);
        tvTitle.setText(course.getTitle());
        tvTagDes.setVisibility(TextUtils.isEmpty(course.getBandage()) ? View.GONE : View.VISIBLE);
        tvPlayCount.setVisibility(View.VISIBLE);
        tvPlayCount.setText(NumberFormatUtils.formatCountUpperK(course.getPv()));
        tvTeacherName.setText(ResourceUtil.getString(holder.itemView, R.string.school_teacher, course.getNickname()));
        tvTagDes.setText(course.getBandage());
        if (rectImage) {
            Images.loadImage(ivBanner, course.getImageUrl(), R.drawable.shape_rectangle_gray_bg);
        } else {
            Images.loadRoundImage(ivBanner, course.getImageUrl(), (int) ResourceUtil.getDimension(holder.itemView, R.dimen.image_radius), R.drawable.shape_rectangle_gray_bg);
        }

        if (imgClickListener != null) {
            // The lambda captures this bind's course object, not the position.
            ivBanner.setOnClickListener(v -> {
                imgClickListener.onItemClick(v, course);
            });
        }
    }

    @Override
    public boolean areContentsSame(Course oldItem, Course newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsSame(Course oldItem, Course newItem) {
        // Rows are matched by id. For matched rows, areContentsSame then relies on Course.equals
        // to decide whether the row needs rebinding.
        return oldItem.getId() == newItem.getId();
    }
}
