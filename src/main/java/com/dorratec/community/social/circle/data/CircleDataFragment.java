/*
 * Shows one circle's data: avatar, name, description, location, manager, invite code, a members
 * list with agree and close actions, and an action button. Everything is read from the
 * activity-scoped SocialViewModel. setListeners observes the circle and hands each emission, with
 * the current user id, to the presenter, which calls back into the show and hide methods here;
 * observeMembers fills the horizontal members list on its own. Approving, rejecting, exiting and
 * closing go through the view model with this package's callback classes, which re-enable buttons,
 * show error toasts or finish the activity.
 */
package com.dorratec.community.social.circle.data;

import app.social.SocialViewModel;

import android.content.Context;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.circle.applicant.ApplicantAdapter;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseStatusFragment;
import com.dorratec.community.base.StatusContracts;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.data.resource.Status;
import com.dorratec.community.social.create.CreateCircleActivity;
import com.dorratec.playcommon.dialog.ConfirmDialog;

import app.muxer.ImageLoader;

import decoration.SpacingItemDecoration;

import ui.binding.FragmentCircleDataBinding;

public class CircleDataFragment extends BaseStatusFragment implements CircleDataContract.CircleDataView {
    public ImageView avatarImage;
    public TextView nameView;
    public TextView descriptionView;
    public TextView locationView;
    public AvatarImageView managerAvatar;
    public TextView managerNameView;
    public TextView managerLabel;
    public View managerDivider;
    public TextView membersTitle;
    public RecyclerView membersList;
    public View membersDivider;
    public Button actionButton;
    public ApplicantAdapter membersAdapter;
    public TextView inviteCodeView;
    /**
     * Set through setPresenter, which casts to CircleInfoPresenter.
     */
    public CircleDataContract.CircleDataPresenter presenter;
    /**
     * Shared with the host activity and null until setListeners runs.
     */
    public SocialViewModel viewModel;
    /**
     * Created in setListeners; getGeocoder returns null before that.
     */
    public Geocoder geocoder;
    public TextView locationIcon;
    public ImageView locationImage;
    /**
     * True unless the latest circle emission was a SUCCESS carrying data; isListEmpty returns it.
     */
    public boolean loading;
    public FragmentCircleDataBinding binding;

    public static CircleDataFragment newInstance() {
        CircleDataFragment fragment = new CircleDataFragment();
        return fragment;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_circle_data;
    }

    @Override
    public void initView(View view) {
        // Horizontal spacing of com_margin_community in a transparent color, which is also added
        // before the first item and after the last.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL, (int) ResourceUtils.getDimen(view, R.dimen.com_margin_community), ResourceUtils.getColor(view.getContext(), R.color.com_color_transparent));
        itemDecoration.includeStart = true;
        itemDecoration.includeEnd = true;
        membersList.addItemDecoration(itemDecoration);
        membersList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        membersAdapter = new ApplicantAdapter(0);

        membersAdapter.userClickListener = (v, info) -> {
            UserPageActivity.start(getActivity(), info.getId());
        };
        // Each button disables itself until ApproveCallback or RejectCallback enables it again, so
        // a second tap cannot send the same request while one is running.
        membersAdapter.setOnClickAgreeListener((v, info) -> {
            v.setEnabled(false);
            viewModel.reviewApplicant(info.getId(), info.getApplicantId(), new ApproveCallback(this, v));
        });
        membersAdapter.setOnClickCloseListener((v, info) -> {
            v.setEnabled(false);
            viewModel.handleApplication(info.getId(), info.getApplicantId(), new RejectCallback(this, v));
        });
        membersList.setAdapter(membersAdapter);
    }

    @NonNull
    @Override
    public Context getNonNullContext() {
        return requireContext();
    }

    @Override
    public void showName(String name) {
        nameView.setText(name);
    }

    @Override
    public void showDescription(String description) {
        descriptionView.setText(description);
    }

    @Override
    public void showLocation(String location) {
        locationView.setText(location);
    }

    @Override
    public void showAvatar(String avatar) {
        ImageLoader.load(avatarImage, avatar, R.drawable.ic_circle_avatar_default);
    }

    @Override
    public void showManagerAvatar(String url) {
        ImageLoader.load(managerAvatar, url, R.drawable.ic_avatar_normal);
    }

    @Override
    public void showManagerName(String name) {
        managerNameView.setText(name);
    }

    @Override
    public void showActionButton() {
        actionButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMembers() {
        membersList.setVisibility(View.GONE);
        membersTitle.setVisibility(View.GONE);
        membersDivider.setVisibility(View.GONE);
    }

    @Override
    public void observeMembers() {
        // The observer from an earlier load is replaced; the new one gets the latest members again.
        viewModel.getCircleUsers().removeObservers(getActivity());
        // The activity is the owner, so the observer lives as long as the activity does, not just
        // this fragment's view.
        viewModel.getCircleUsers().observe(getActivity(), resource -> {
            // A null resource, null data or an empty list all clear the adapter and hide the
            // members title, list and divider.
            if (resource != null && resource.data != null && resource.data.size() > 0) {
                membersAdapter.updateItems(resource.data);
                showMembers();
            } else {
                membersAdapter.updateItems(null);
                hideMembers();
            }
        });
    }

    @Override
    public void setVerified(boolean verify) {
        managerAvatar.setVerified(verify);
    }

    @Override
    public void showMembers() {
        membersList.setVisibility(View.VISIBLE);
        membersTitle.setVisibility(View.VISIBLE);
        membersDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void setActionText(String text) {
        actionButton.setText(text);
    }

    @Override
    public void hideActionButton() {
        // INVISIBLE keeps the button's space in the layout, unlike the GONE used for the members
        // and location views.
        actionButton.setVisibility(View.INVISIBLE);
    }


    @Override
    public void showInviteCode(String code) {
        inviteCodeView.setText(code);
    }

    @Override
    public void showManagerInfo() {
        locationView.setVisibility(View.VISIBLE);
        managerLabel.setVisibility(View.VISIBLE);
        managerDivider.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideManagerInfo() {
        locationView.setVisibility(View.GONE);
        managerLabel.setVisibility(View.GONE);
        managerDivider.setVisibility(View.GONE);
    }

    @Override
    public void showExitDialog() {
        // The title is empty. The listener runs only on confirm and passes the dialog to
        // ExitCallback, which uses it to look up its error string.
        ConfirmDialog dialog = ConfirmDialog.ofTitleMessage("", ResourceUtils.getContextString(requireContext(), R.string.circle_confirm_exit));
        dialog.showDialog(getActivity().getSupportFragmentManager());
        dialog.confirmListener = () -> {
            viewModel.leaveCircle(new ExitCallback(CircleDataFragment.this, dialog));
        };
    }

    @Override
    public void showCloseDialog() {
        // On confirm, the request's CloseCallback finishes the activity with RESULT_CODE_FINISH if
        // it succeeds.
        ConfirmDialog dialog = ConfirmDialog.ofTitleMessage("", ResourceUtils.getContextString(requireContext(), R.string.circle_confirm_close));
        dialog.showDialog(getActivity().getSupportFragmentManager());
        dialog.confirmListener = () -> {
            viewModel.loadMembers(new CloseCallback(CircleDataFragment.this, dialog));
        };
    }

    @Override
    public Geocoder getGeocoder() {
        return geocoder;
    }

    @Override
    public void showLocationViews() {
        locationIcon.setVisibility(View.VISIBLE);
        locationImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLocationViews() {
        locationIcon.setVisibility(View.GONE);
        locationImage.setVisibility(View.GONE);
    }

    @Override
    public boolean isListEmpty() {
        return loading;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is attached to overlayView after super has built the content, and every view
        // field below comes from that binding.
        View view = super.createContentView(inflater, container, savedInstanceState);
        binding = FragmentCircleDataBinding.bind(overlayView);
        locationIcon = binding.locationIcon;
        avatarImage = binding.avatarImage;
        locationImage = binding.locationImage;
        nameView = binding.nameView;
        descriptionView = binding.descriptionView;
        managerAvatar = binding.managerAvatar;
        managerNameView = binding.managerNameView;
        managerLabel = binding.managerLabel;
        managerDivider = binding.managerDivider;
        locationView = binding.locationView;
        membersTitle = binding.membersTitle;
        membersList = binding.membersList;
        membersDivider = binding.membersDivider;
        actionButton = binding.actionButton;
        inviteCodeView = binding.inviteCodeView;
        managerAvatar.setOnClickListener(this::onManagerClick);
        actionButton.setOnClickListener(this::onActionButtonClick);
        // The location icon and the location image both open the modify screen.
        locationIcon.setOnClickListener(this::onModifyClick);
        locationImage.setOnClickListener(this::onModifyClick);
        return view;
    }

    public void onManagerClick(View view) {
        UserPageActivity.start(getActivity(), presenter.getManagerId());
    }

    public void onActionButtonClick(View view) {
        presenter.onActionClick();
    }

    public void onModifyClick(View view) {
        // Opens CreateCircleActivity in modify mode for the current circle id, titled with
        // circle_modify_data.
        CreateCircleActivity.startForModify(getActivity(), ResourceUtils.getViewString(view, R.string.circle_modify_data), viewModel.getCircleId());
    }

    @Override
    public void onRetryClick(View view) {
        // Same as afterResume: the current circle id is set on the view model again.
        viewModel.setCircleId(viewModel.getCircleId());
    }

    @Override
    public void setPresenter(@NonNull StatusContracts.StatusPresenter presenter) {
        // Any presenter other than CircleInfoPresenter throws ClassCastException here.
        this.presenter = (CircleInfoPresenter)presenter;
    }

    @Override
    public void afterDestroyView() {
        statusHolder = null;
        binding = null;
    }

    @Override
    public void afterResume() {
        // 刷新数据
        if (viewModel != null) {
            viewModel.setCircleId(viewModel.getCircleId());
        }
    }

    @Override
    public void setListeners() {
        FragmentActivity activity = getActivity();
        // The host's own view model, on which CircleDataActivity set the circle id.
        viewModel = new ViewModelProvider(activity).get(SocialViewModel.class);
        viewModel.getCircle().observe(activity, resource -> {
            // loading starts as true for each emission and is cleared only for a SUCCESS with
            // data; for example, a LOADING or ERROR emission leaves it true.
            loading = true;
            // Emissions are skipped while no presenter is set, and loading stays true in that
            // case.
            if (resource != null && presenter != null) {
                if (resource.status == Status.SUCCESS && resource.data != null) {
                    loading = false;
                }
                // handleCircleResult runs before onStatusChanged. It gets the activity as context
                // and the current user id, which must not be null.
                presenter.handleCircleResult(activity, resource, viewModel.getCurrentUser().getId());
                presenter.onStatusChanged(resource.status);
            }
        });
        geocoder = new Geocoder(getActivity());
    }
}
