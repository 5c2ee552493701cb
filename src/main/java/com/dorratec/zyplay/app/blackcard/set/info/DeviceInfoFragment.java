/*
 * Renders four labelled text lines from one DeviceInfo2 value, with a title bar whose left button
 * closes the hosting activity. createContentView binds the layout and caches the text views.
 * afterViewCreated then sets the title and calls start on the presenter, which answers
 * synchronously through showDeviceInfo. The presenter must already be set through setPresenter
 * before the view is created, or start has nothing to call.
 */
package com.dorratec.zyplay.app.blackcard.set.info;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.device.rx.DeviceInfo2;
import app.databinding.FragmentDeviceInfoBinding;
import app.databinding.TitleBarBinding;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.zyplay.R;

public class DeviceInfoFragment extends BaseFragment implements DeviceInfoContract.View2 {

    public DeviceInfoContract.Presenter presenter;
    /**
     * Non-null only between createContentView and afterDestroyView, so any view access outside
     * that window must not go through it.
     */
    public FragmentDeviceInfoBinding binding;

    public TextView titleView;
    public TextView nameView;
    public TextView modelView;
    public TextView versionView;
    public TextView snView;

    public DeviceInfoFragment() {
        // Requires empty public constructor
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment DeviceInfoFragment.
     */
    public static DeviceInfoFragment newInstance() {
        return new DeviceInfoFragment();
    }

    /**
     * Static hook used by the back button's listener; the view argument is ignored.
     */
    public static void onBackClick(DeviceInfoFragment fragment, View unused) {
        fragment.closeScreen();
    }

    @Override
    public void setPresenter(@NonNull DeviceInfoContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(int resId) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_device_info;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.createContentView(inflater, container, savedInstanceState);
        binding = FragmentDeviceInfoBinding.bind(contentView);
        bindViews();
        return contentView;
    }

    @Override
    public void afterDestroyView() {
        // Dropping the binding lets the view tree be collected while the fragment instance lives
        // on. The cached TextView fields still point at the old views.
        binding = null;
    }

    /**
     * The title bar is a nested binding, so its text view and back button are reached through
     * binding.title.
     */
    private void bindViews() {
        {
            TitleBarBinding titleBar = binding.title;
            titleView = titleBar.tvTitleText;
        }
        nameView = binding.nameText;
        modelView = binding.modelText;
        versionView = binding.versionText;
        snView = binding.snText;

        binding.title.ibTitleLeft.setOnClickListener(v -> onBackClick(this, v));
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        // The title is set before the presenter starts, and the presenter's start fills the other
        // four text views.
        setTitle();
        startPresenter();
    }

    @Override
    public void showDeviceInfo(DeviceInfo2 info) {
        Resources r = getResources();
        // Each line is a formatted resource string with one argument, so the label wording stays
        // in resources and only the value comes from the device.
        nameView.setText(ResourceUtil.getFormattedString(r, R.string.black_card_camera_device_name, info.name));
        modelView.setText(ResourceUtil.getFormattedString(r, R.string.black_card_camera_device_model, info.model.getName()));
        // The version is turned into text with String.valueOf before formatting.
        versionView.setText(ResourceUtil.getFormattedString(r, R.string.black_card_camera_software_version, String.valueOf(info.version)));
        // String concatenation turns a null makeInfo into the text "null" instead of throwing.
        snView.setText(ResourceUtil.getFormattedString(r, R.string.black_card_camera_device_sn, "" + info.makeInfo));
    }

    private void startPresenter() {
        presenter.start();
    }

    private void setTitle() {
        Resources r = getResources();
        titleView.setText(ResourceUtil.getString(r, R.string.device_info));
    }

    public void closeScreen() {
        // getActivity is null once the fragment is detached, so a late back click does nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
