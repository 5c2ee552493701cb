/*
 * Shows one feedback record from the shared FeedbackViewModel and lets the user act on it
 * according to its deal status. afterViewCreated wires LiveData observers: pageReload triggers
 * loadFeedbackDetail, detailStatus switches the status view between loading, content and error,
 * and detail binds the record and its thumbnails. The handler bound into the layout opens a
 * ChooseDialog whose options depend on the status, then either asks for confirmation through
 * ConfirmDialog before calling the view model or navigates to the edit screens. The submitting and
 * toastRes observers show a waiting dialog and error toasts while those calls run.
 */
package com.dorratec.community.me.help;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.community.me.help.data.FeedbackSet;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.dialog.ChooseDialog;
import com.dorratec.playcommon.dialog.ConfirmDialog;
import com.dorratec.playcommon.dialog.WaitingDialog;

import feedback2.EmptyConfirmListener;
import feedback2.FeedbackViewModel;

import app.binding2.FeedbackDetailFragmentBinding;

import nav.DoubleClickGuard;

public class FeedbackDetailFragment extends BaseFragment {

    public FeedbackViewModel viewModel;
    public FeedbackDetailFragmentBinding binding;

    @Override
    public int getLayoutRes() {
        return R.layout.me_feedback_detail_frag;
    }

    @Override
    public void afterAttach(Context context) {
        // Activity scoped, so this screen, the edit screen and the add screen share the loaded
        // record and its state.
        viewModel = ViewModelLocator.get(requireActivity(), FeedbackViewModel.class);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutRes(), parent, false);
        binding.setLifecycleOwner(this);
        binding.setHandler(new FeedbackDetailClickHandler());
        return binding.getRoot();
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void afterViewCreated(View view, Bundle savedState) {
        // 重新加载
        binding.statusView.setOnClickErrorListener(v -> viewModel.refresh());
        // The reload value is passed through unchanged; the view model decides what it means.
        viewModel.pageReload.observe(getViewLifecycleOwner(), reload -> viewModel.loadFeedbackDetail(reload));
        viewModel.detailStatus.observe(getViewLifecycleOwner(), resource -> {
            // A null resource leaves the page state and status view as they were.
            if (resource == null)
                return; // ignore
            // 页面状态
            binding.setStatus(resource.status);
            // 切换加载、内容、错误视图
            switch (resource.status) {
                // Any status other than these three falls through without changing the status
                // view.
                case RUNNING:
                    binding.statusView.showLoading();
                    break;
                case SUCCESS:
                    binding.statusView.showContent();
                    break;
                case FAILED:
                    binding.statusView.showError();
                    break;
            }
        });
        viewModel.detail.observe(getViewLifecycleOwner(), feedback -> {
            // A null record is ignored and the previous binding stays on screen.
            if (feedback != null) {
                binding.setFeedback(feedback);

                // 更改处理状态
                FeedbackSet.DealStatus status = FeedbackSet.DealStatus.from("" + feedback.getDealStatus());
                // The status is turned into a String by concatenation because from takes text;
                // whatever from returns is bound and later handed to showDealStatusDialog, which
                // does nothing for null.
                binding.setDealStatus(status);
                if (!TextUtils.isEmpty(feedback.getImages())) {
                    // Same three-thumbnail rule as the add screen: for example "x.png" loads only
                    // imageOne and entries after the third are ignored.
                    String[] pics = feedback.getImages().trim().split(",");
                    binding.imagesLayout.setVisibility(View.VISIBLE);
                    LifecycleOwner lifecycle = getViewLifecycleOwner();
                    int radius = DensityUtil.dpToPx(8);
                    FeedbackDetailAddFragment.loadThumbnail(lifecycle,binding.imageOne, pics[0],radius);

                    if (pics.length > 1)
                        FeedbackDetailAddFragment.loadThumbnail(lifecycle,binding.imageTwo, pics[1],radius);
                    if (pics.length > 2)
                        FeedbackDetailAddFragment.loadThumbnail(lifecycle,binding.imageThree, pics[2],radius);
                } else {
                    binding.imagesLayout.setVisibility(View.GONE);
                }

            }

        });
        // submitting （显示或关闭等待框）
        viewModel.submitting.observe(getViewLifecycleOwner(), submitting -> {
            // Shown on every true and dismissed on every false, so each submit must end by setting
            // submitting back to false.
            if (submitting) {
                WaitingDialog.show(getActivity());
            } else {
                WaitingDialog.dismissDialog();
            }
        });
        // toastMessage （显示错误信息）
        viewModel.toastRes.observe(getViewLifecycleOwner(), res -> {
            // res is a string resource id that is resolved against this fragment's context.
            ToastUtil.showToast(ResourceUtil.getString(requireContext(), res));
        });
    }

    public class FeedbackDetailClickHandler {

        public void showDealStatusDialog(View view, Feedback feedback, FeedbackSet.DealStatus status) {
            // Returns without a dialog when either argument is null, for example before the detail
            // has loaded.
            if (feedback == null || status == null)
                return; // ignore

            ChooseDialog.ChooseListener listener = null;
            String[] items = null;
            // Each case builds the option texts and a listener whose choice is an index into those
            // texts.
            switch (status) {
                // 未处理
                case TO_BE_CONFIRM:
                    // Index 0 is undo and index 1 is modify; onUndoChoice relies on this order.
                    items = new String[]{ResourceUtil.getViewString(view, R.string.help_undo), ResourceUtil.getString(view.getContext(), R.string.modify)};
                    listener = choice -> onUndoChoice(view, feedback, choice);
                    break;
                // 处理中
                case ING:
                    items = new String[]{ResourceUtil.getViewString(view, R.string.help_feedback_add)};
                    // 追加反馈
                    listener = choice -> DoubleClickGuard.navigate(view, R.id.feedbackEditAddFragment);
                    break;
                // 已关闭
                case CLOSE:
                    items = new String[]{ResourceUtil.getViewString(view, R.string.help_activation)};
                    listener = choice -> onActivateChoice(view, feedback, choice);
                    break;
                // Other statuses leave items null and no dialog is shown.
                default:
                    break;
            }
            if (items != null) {
                // The listener is assigned after creation and the dialog is hosted by the child
                // fragment manager, so it belongs to this fragment.
                ChooseDialog dialog = ChooseDialog.create(items, true);
                dialog.listener = listener;
                dialog.showDialog(getChildFragmentManager());
            }
        }

        private void onUndoChoice(View view, Feedback feedback, int choice) {
            // Undo needs confirmation; confirming calls resolveFeedback and cancelling gets an
            // EmptyConfirmListener.
            if (choice == 0) {
                ConfirmDialog dialog = ConfirmDialog.newInstance(
                        ResourceUtil.getViewString(view, R.string.notice),
                        ResourceUtil.getString(view.getContext(), R.string.help_undo_will_not_deal));
                dialog.confirmListener = () -> viewModel.resolveFeedback(feedback);
                dialog.cancelListener = new EmptyConfirmListener(0);
                dialog.showDialog(getChildFragmentManager());
            } else if (1 == choice){
                // 进入修改页面
                viewModel.type.setValue(FeedbackSet.Type.from(feedback.getType()));
                // type is set before navigating so the edit screen, sharing this view model, sees
                // the feedback's type, while the record itself travels in the argument bundle.
                DoubleClickGuard.navigateWithArgs(view, R.id.feedbackEditFragment, new FeedbackEditFragmentArgs.Builder().setFeedback(feedback).build().toBundle());
            }
        }

        /**
         * Reached only from the single CLOSE option, so choice is not checked; confirming calls
         * closeFeedback on the view model.
         */
        private void onActivateChoice(View view, Feedback feedback, int choice) {
            // 激活，确认后提交
            ConfirmDialog dialog = ConfirmDialog.newInstance(
                    ResourceUtil.getViewString(view, R.string.notice),
                    ResourceUtil.getString(view.getContext(), R.string.help_active_feedback));
            dialog.confirmListener = () -> viewModel.closeFeedback(feedback);
            dialog.cancelListener = new EmptyConfirmListener(0);
            dialog.showDialog(getChildFragmentManager());
        }

        /**
         * The add-detail screen reads detailExtras from the same view model.
         */
        public void onAddClick(View view) {
            // 进入追加详情页面
            DoubleClickGuard.navigate(view, R.id.feedbackDetailAddFragment);
        }

        public void onBackClick(View view) {
            DoubleClickGuard.navigateUp(view);
        }

    }

}
