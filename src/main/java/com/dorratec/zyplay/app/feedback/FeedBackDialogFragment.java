/*
 * A dialog fragment that shows the phone's brand, detected video resolutions and a model-name
 * field, and sends the entered name as support feedback. It is the view of
 * DialogFeedBackPresenter: the constructor builds the presenter, which hands itself back through
 * setPresenter. Each method here either reads device facts (Build fields, device id, camera data
 * from BitRateCalculator) or changes a widget for the presenter. Arguments set by newInstance
 * carry an angle, a transparency flag and an optional PhoneInfo. readArguments passes the
 * PhoneInfo on so that presenter.start, run on every resume, can skip the support lookup.
 */
package com.dorratec.zyplay.app.feedback;

import android.os.Build;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import databinding.DialogSupportFeedBackBinding;
import app.repository.PhoneInfoDataSource;
import app.stabilizer.connect.ServiceProviders;

import com.dorratec.common.util.Devices;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.BitRateCalculator;
import com.dorratec.zyplay.app.data.db.entities.PhoneInfo;

import java.util.List;
import java.util.Map;

public class FeedBackDialogFragment extends FeedBackBaseDialog implements FeedBackContract.FeedBackContractView {

    public static final String TAG = "FeedBackDialogFragment";
    private static final String ARG_ANGLE = "angle";
    private static final String ARG_PHONE_INFO = "phone_info";
    private static final String ARG_BG_TRANSPARENT = "bg_transparent";
    /**
     * Set by the presenter's constructor through setPresenter, not assigned directly in this
     * class.
     */
    public FeedBackContract.FeedBackContractPresenter presenter;
    public View container;
    public Button cancelButton;
    public Button submitButton;
    public EditText modelInput;
    public TextView brandText, resolutionText;
    public int angle;
    public PhoneInfo phoneInfo;
    public boolean bgTransparent;
    public DialogSupportFeedBackBinding mBinding;

    /**
     * The new presenter is not stored here; its constructor calls setPresenter(this), which fills
     * the presenter field.
     */
    public FeedBackDialogFragment() {
        PhoneInfoDataSource dataSubscriber = ServiceProviders.provideMediaRepository();
        new DialogFeedBackPresenter(this, dataSubscriber);
    }

    /**
     * The three values go into the fragment's argument bundle rather than into fields, and
     * readArguments reads them back under the same keys.
     */
    public static FeedBackDialogFragment newInstance(int angle,
                                                     boolean isTransparent, PhoneInfo phoneInfo) {
        FeedBackDialogFragment fragment = new FeedBackDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_ANGLE, angle);
        args.putParcelable(ARG_PHONE_INFO, phoneInfo);
        args.putBoolean(ARG_BG_TRANSPARENT, isTransparent);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getModel() {
        return Build.MODEL;
    }

    @Override
    public void setPresenter(@NonNull FeedBackContract.FeedBackContractPresenter aPresenter) {
        this.presenter = aPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_support_feed_back;
    }

    @Override
    public void showResolutions(String frontResolution, String rearResolution) {
        // The string resource takes the front list, then the rear list. Either may be "" or a
        // tab-separated list built by the presenter.
        String formatText = ResourceUtil.formatString(requireContext(),
                R.string.camera_video_resolution, frontResolution, rearResolution);
        this.resolutionText.setText(formatText);
    }

    @Override
    public void enableInput() {
        modelInput.setEnabled(true);
    }

    @Override
    public Map<String, String> getCameraInfos() {
        return BitRateCalculator.getCameraInfos(getActivity());
    }

    @Override
    public Map<String, List<Size>> getSupportedSizes() {
        return BitRateCalculator.getSupportedSizes(getActivity());
    }

    @Override
    public boolean isActivityAlive() {
        // Alive means attached to an activity that has not been destroyed.
        return getActivity() != null && !getActivity().isDestroyed();
    }

    @Override
    public String getBrand() {
        return Build.BRAND;
    }

    @Override
    public void bindViews(View root) {
        // Widgets are copied out of the binding into fields, which the presenter's calls such as
        // enableInput and showError then use.
        DialogSupportFeedBackBinding binding = DialogSupportFeedBackBinding.bind(root);
        mBinding = binding;
        container = binding.container;
        cancelButton = binding.btnCancel;
        submitButton = binding.btnSubmit;
        modelInput = binding.etModel;
        brandText = binding.tvBrand;
        resolutionText = binding.tvResolution;

        cancelButton.setOnClickListener(this::onCancelClick);
        submitButton.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void readArguments() {
        // Assumes arguments were set, as newInstance does. phoneInfo may be null, in which case
        // the presenter queries the data source on start.
        Bundle b = getArguments();
        angle = b.getInt(ARG_ANGLE);
        phoneInfo = b.getParcelable(ARG_PHONE_INFO);
        bgTransparent = b.getBoolean(ARG_BG_TRANSPARENT);
        // presenter.start only skips the lookup for this PhoneInfo if this method ran before it.
        presenter.setPhoneInfo(phoneInfo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // start runs on each resume, so returning to the dialog reloads supported sizes. The
        // support query repeats only while the presenter holds no PhoneInfo.
        presenter.start();
        // The dialog or its window can be null here, so the style is applied only when both exist.
        if (getDialog() != null && getDialog().getWindow() != null) {
            StatusBarUtil.applyWindowStyle(getDialog().getWindow(), true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bgTransparent comes from readArguments, so this depends on the arguments having been
        // read before the view is created.
        if (bgTransparent) {
            int bg = ResourceUtil.getColorFromView(view, R.color.com_color_transparent);
            container.setBackgroundColor(bg);
        }
    }

    @Override
    public void showError(int strResId) {
        // Shows the message as the model field's inline error, so the dialog stays open for
        // correction.
        modelInput.setError(ResourceUtil.getString(getResources(), strResId));
    }

    @Override
    public void showBrand(View view) {
        brandText.setText(getBrand());
    }

    @Override
    public void showMarketingName(String name) {
        // The marketing name replaces whatever is already in the model field.
        modelInput.setText(name);
    }

    @Override
    public void showMessage(int strResId) {
    }

    @Override
    public String getModelInput() {
        return modelInput.getText().toString();
    }

    @Override
    public void hide() {
        dismiss();
    }

    @Override
    public int getAngle() {
        return angle;
    }

    @Override
    public void disableInput() {
        modelInput.setEnabled(false);
    }

    @NonNull
    @Override
    public String getDeviceId() {
        return Devices.getDeviceId(getContext());
    }

    public void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Validation happens in the presenter; a blank field gets an error instead of a submit.
     */
    public void onSubmitClick(View view) {
        presenter.submit();
    }

}
