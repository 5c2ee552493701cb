/*
 * Shows a user's courses as a vertical list on BaseListFragment, with two optional flags passed as
 * fragment arguments. setupExtras obtains the activity-scoped CommunityViewModel for the list data
 * and WorksViewModel for likes and sharing, then schedules a scroll to top and starts loading.
 * createAdapter reads the arguments and wires the inner adapter's click, like and share listeners.
 * It uses caller-supplied listeners when they are set and built-in defaults otherwise. The default
 * share goes through the static shareCourse, which opens a share dialog; once a platform is chosen
 * it shares the course and, on completion, asks for its share count to be increased.
 */
package com.dorratec.community.community.user.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.NumberFormatUtils;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.TimeUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.community.share.ShareDialogFragment;
import com.dorratec.community.data.api.entity.CountBaseEntity;
import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.school.course.CourseDetailActivity;
import com.dorratec.image.Images;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;
import app.community.CommunityViewModel;
import java.util.Objects;
import app.errors.BaseNetCallback;
import app.ui2.PunishHandler;
import data.resource.Resource;
import app.share4.SharePlatformHelper;
import app.repository3.ShareUrls;
import app.works.WorksViewModel;

import java.util.List;

/**
 * 个人主页-课程列表
 */
public class UserCourseFragment extends BaseListFragment<Course> {

    public static final String TAG4 = "UserCourseFragment";

    public CommunityViewModel viewModel;
    /**
     * Caller-supplied handlers; when null at adapter creation, createAdapter installs its defaults
     * instead.
     */
    public ItemClickListener<Course> itemClickListener;  // 课程列表某项点击事件
    public ItemClickListener<Course> shareClickListener;  // 课程列表分享点击事件

    /**
     * Used for liking and sharing courses, separate from the view model that supplies the list.
     */
    public WorksViewModel shareViewModel;

    /**
     * Read from the arguments in createAdapter; together with isMe it decides hasExistingItems.
     */
    public boolean isLightCollector = false;//是不是“灯收藏”

    public boolean isMe = false;

    public UserCourseFragment() {
    }

    public static UserCourseFragment newInstance() {
        return new UserCourseFragment();
    }

    /**
     * Stores both flags under "isLightollector" and "isMe"; createAdapter reads the same keys, so
     * the two must match.
     */
    public static UserCourseFragment newInstance(boolean isLightollector,boolean isMe) {
        UserCourseFragment mFragment = new UserCourseFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("isLightollector",isLightollector);
        arguments.putBoolean("isMe",isMe);
        mFragment.setArguments(arguments);
        return mFragment;
    }
    @Override
    public void setupExtras() {
        // Without an attached activity neither view model is created and nothing loads.
        if (getActivity() == null) return;
        FragmentActivity activity = requireActivity();
        ViewModelProvider provider = new ViewModelProvider(activity);
        viewModel = provider.get(CommunityViewModel.class);
        shareViewModel = provider.get(WorksViewModel.class);
        scrollToTopDelayed(500L);
        loadData();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    public LoadMoreAdapter<Course> createAdapter() {
        // The flags are read here rather than in setupExtras; without arguments, as with the
        // no-argument newInstance, both stay false.
        Bundle arguments = getArguments();
        if(arguments != null){
            isLightCollector = arguments.getBoolean("isLightollector");
            isMe = arguments.getBoolean("isMe");
        }
        CourseAdapter adapter = new CourseAdapter();
        if (itemClickListener != null) {
            adapter.setItemClickListener(itemClickListener);
        } else { // 默认跳转到课程的详情界面;
            // The default banner tap opens the course through CourseDetailActivity.launchUserPage
            // with the course id and true.
            adapter.setItemClickListener((v, c) -> CourseDetailActivity.launchUserPage(getActivity(), c.getId(),true));
        }

        adapter.setLikeClickListener((v, data) -> {
            // When viewModel.canLoadMore() is true, the like request is sent with the course's
            // current liked state; otherwise the login screen opens instead.
            if (viewModel.canLoadMore()) {
                // The success callback is empty, so nothing here updates the row. Errors are shown
                // as a toast built from the result code and message.
                shareViewModel.like(requireContext(), data.getId(), data.isLiked(), new BaseNetCallback<CountBaseEntity>(0) {
                    @Override
                    public void onSuccess(CountBaseEntity result) {
                    }

                    @Override
                    public void onError(Throwable e, int resultCode, String message) {
                        showToast(BaseNetCallback.getErrorMessage(requireContext(), resultCode, message));
                    }

                    public void onResponse2(CountBaseEntity response) {

                    }
                });
            } else {
                LoginActivity.start(getActivity());
            }
        });

        if (shareClickListener != null) {
            adapter.setShareClickListener(shareClickListener);
        } else {
            // The default share handler passes this fragment to the static shareCourse.
            adapter.setShareClickListener((v, data) -> shareCourse(this, v, data));
        }
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * Stores the listener and, if the adapter already exists, pushes a non-null listener into it.
     * Passing null clears the field, but the adapter keeps its previous listener.
     */
    public void setItemClickListener(ItemClickListener<Course> listener) {
        itemClickListener = listener;
        if (itemClickListener != null && adapter != null) {
            ((CourseAdapter) adapter).setItemClickListener(listener);
        }
    }

    /**
     * Works like setItemClickListener, for the share action.
     */
    public void setShareClickListener(ItemClickListener<Course> listener) {
        shareClickListener = listener;
        if (shareClickListener != null && adapter != null) {
            ((CourseAdapter) adapter).setShareClickListener(listener);
        }
    }

    @Override
    public LiveData<Resource<List<Course>>> getDataLiveData() {
        return viewModel.getCourses();
    }

    @Override
    public void loadMore() {
        // Loading more only resets the course trigger on the view model.
        viewModel.resetCoursesTrigger();
    }

    @Override
    public void loadData() {
        viewModel.loadCourses();
    }

    @Override
    public boolean hasExistingItems() {
        // Reports existing items only when both argument flags are true.
        if (isLightCollector && isMe){
            return  true;
        }else{
            return false;
        }
    }

    public class CourseAdapter extends LoadMoreAdapter<Course> {

        public ItemClickListener<Course> itemClickListener;
        public ItemClickListener<Course> likeClickListener;
        public ItemClickListener<Course> shareClickListener;

        @Override
        public boolean areItemsSame(Course oldData, Course newData) {
            // Rows match by course id; equals decides whether a row's contents changed.
            return oldData.getId() == newData.getId();
        }

        @Override
        public boolean areContentsSame(Course oldData, Course newData) {
            return Objects.equals(oldData, newData);
        }

        @Override
        public void dispatchDiffResult(DiffUtil.DiffResult result) {
            // The computed diff is dropped and the whole list is redrawn, so no per-item change
            // animations run.
            notifyDataSetChanged();
        }

        public void setItemClickListener(ItemClickListener<Course> clickListener) {
            itemClickListener = clickListener;
        }

        public void setLikeClickListener(ItemClickListener<Course> clickListener) {
            this.likeClickListener = clickListener;
        }

        public void setShareClickListener(ItemClickListener<Course> shareClickListener) {
            this.shareClickListener = shareClickListener;
        }

        @Override
        public View createItemView(int type, Context context, ViewGroup parent) {
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Inflated without a root, so the RecyclerView params are applied explicitly
            // afterwards.
            View view = LayoutInflater.from(context).inflate(R.layout.view_user_course, null, true);
            ImageView ivCover = view.findViewById(R.id.iv_banner);

            int screenWidth = Windows.getScreenSize(context).getWidth();
            // The banner width is the screen width minus 16 dp on each side, and its height is
            // half of that. On a 1080 px screen where 16 dp is 48 px, (1080 - 96) / 2 = 492 px.
            float coverWidth = screenWidth - DensityUtil.dp2px(16) * 2;
            float coverHeight = coverWidth / 2;
            RelativeLayout.LayoutParams coverParams = (RelativeLayout.LayoutParams) ivCover.getLayoutParams();
            coverParams.height = (int) coverHeight;
            ivCover.setLayoutParams(coverParams);

            view.setLayoutParams(params);
            return view;
        }

        @Override
        public void bindItemView(ItemViewHolder holder, int position) {
            Course course = getItem(position);
            ImageView ivBanner = (ImageView) holder.getView(R.id.iv_banner);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvLikeCount = (TextView) holder.getView(R.id.tv_like_count);
            TextView tvShareCount = (TextView) holder.getView(R.id.tv_share_count);
            TextView tvPlayCount = (TextView) holder.getView(R.id.tv_play_count);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);

            tvTitle.setText(course.getTitle());
            tvLikeCount.setText(NumberFormatUtils.formatCountUpperK(course.getLikeCnt()));
            // The selected state marks the like count as liked.
            tvLikeCount.setSelected(course.isLiked());
            tvShareCount.setText(NumberFormatUtils.formatCountUpperK(course.getShareCnt()));
            tvPlayCount.setText(NumberFormatUtils.formatCountUpperK(course.getPv()));
            // Uses requireContext, so binding needs the fragment to be attached.
            tvTime.setText(TimeUtil.formatPublishTime(requireContext(), course.getPublishAt()));
            // The banner gets 6 dp rounded corners and a gray placeholder.
            Images.loadRoundImage(ivBanner, course.getImageUrl(), DensityUtil.dp2px(6), R.drawable.shape_rectangle_gray_bg);

            // The banner, like count and share count each get a click listener only when the
            // matching one is set.
            if (itemClickListener != null) {
                ivBanner.setOnClickListener(v -> itemClickListener.onItemClick(v, course));
            }

            if (likeClickListener != null) {
                tvLikeCount.setOnClickListener(v -> likeClickListener.onItemClick(v, course));
            }

            if (shareClickListener != null) {
                tvShareCount.setOnClickListener(v -> shareClickListener.onItemClick(v, course));
            }
        }
    }

    /**
     * Static accessor for the fragment's share view model, used inside shareCourse's callbacks.
     */
    public static WorksViewModel getShareViewModel(UserCourseFragment courseFragment) {
        return courseFragment.shareViewModel;
    }

    public static void shareCourse(UserCourseFragment courseFragment, View v1, Course data) {
        // Stops when the fragment has no activity or when PunishHandler.handleShareBlocked returns
        // true.
        if (courseFragment.getActivity() == null || PunishHandler.handleShareBlocked(courseFragment.getActivity())) {
            return;
        }
        ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance();
        // The dialog is shown before its result listener is assigned; the listener runs once the
        // user picks a share type.
        shareDialogFragment.showDialog(courseFragment.getActivity().getSupportFragmentManager());
        shareDialogFragment.shareResultListener = shareType -> {

            // The share info holds the title, the institute URL built from the course id, the
            // cover image and the works URL.
            ShareInfo info = new ShareInfo(
                    data.getTitle(),
                    ShareUrls.getInstituteUrl(data.getId()),
                    data.getImageUrl(), data.getWorksUrl());
            getShareViewModel(courseFragment).share(courseFragment.requireContext(), shareType, info, new SharePlatformHelper.ShareCallback() {
                @Override
                public void onComplete2() {
                    // On completion the view model is asked to increase this course's share count
                    // and a success toast is shown; cancel and dismiss do nothing.
                    getShareViewModel(courseFragment).increaseShareCount(data.getId());
                    courseFragment.showToast(ResourceUtil.getFragmentString(courseFragment, R.string.share_suceess));
                }

                @Override
                public void onCancel2() {
                }

                @Override
                public void onDismiss() {
                }

                @Override
                public void onError2(@StringRes int error) {
                    // Errors arrive as string resources and are shown as a toast.
                    courseFragment.showToast(ResourceUtil.getFragmentString(courseFragment, error));
                }
            });
        };
    }
}
