/*
 * Shows the language radio group under a title bar and forwards each checked-id change and each
 * save tap to the presenter. After saving, it opens the main activity. The presenter is handed in
 * through setPresenter, and afterStart calls its start method, which checks the stored option
 * through setCheckedLanguage. The change listener is installed in afterResume. The presenter
 * already stores the id it checks, so a callback from that check only stores the same value again.
 */
package com.dorratec.zyplay.app.me.lang;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.main.MainActivity;

import app.databinding.FragmentLanguageBinding;

import ui.binding.MessageLayoutBinding;

import appdata.AccountInfoProvider;

/**
 * 语言设置
 *
 */
public class LanguageFragment extends BaseFragment implements LanguageContract.View2 {
    public LanguageContract.Presenter presenter;
    public FrameLayout container;
    public TextView titleView;
    public ImageButton backButton;
    public Button saveButton;
    public RadioGroup languageGroup;
    public FragmentLanguageBinding binding;

    public static LanguageFragment newInstance() {
        return new LanguageFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_language;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        // Binds the view that the base class returns. bindViews must run after this line because
        // it reads every widget from binding.
        binding = FragmentLanguageBinding.bind(view);
        bindViews();
        return view;
    }

    private void bindViews() {
        // The back button, title, save button and container come from the included title-bar
        // binding. The radio group comes from the root binding.
        MessageLayoutBinding messageLayoutBinding = binding.titleBar;
        backButton = messageLayoutBinding.backButton;
        titleView = messageLayoutBinding.titleText;
        saveButton = messageLayoutBinding.saveButton;
        container = messageLayoutBinding.container;

        languageGroup = binding.languageGroup;

        backButton.setOnClickListener(this::onBackClicked);
        saveButton.setOnClickListener(this::onSaveClicked);
    }

    @Override
    public void afterDestroyView() {
        binding = null;
    }

    @Override
    public void setCheckedLanguage(int checkId) {
        // RadioGroup.check fires an attached change listener only when the id differs from the one
        // already checked.
        languageGroup.check(checkId);
    }

    private void setupLanguageListener() {
        languageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Forwards the radio button's view id, not a language code. The presenter converts
                // it only when saving.
                presenter.setSelectedLanguage(checkedId);
            }
        });
    }

    @Override
    public void afterResume() {
        setupLanguageListener();
    }

    @Override
    public void afterStart() {
        presenter.start();
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        applyTheme();
    }

    public void onBackClicked(View v) {
        // Back closes the hosting activity without saving the current selection.
        getActivity().finish();
    }

    private void applyTheme() {
        // Styles the shared title bar for this screen: a white background, the settings title in
        // black, and a visible save button with gray text.
        container.setBackgroundColor(Color.WHITE);
        titleView.setText(ResourceUtil.getString(requireContext(), R.string.me_setting));
        titleView.setTextColor(ResourceUtil.getColor(requireContext(), R.color.com_color_black));
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(R.string.save);
        saveButton.setTextColor(ResourceUtil.getColor(requireContext(), R.color.com_color_gray_text));

        backButton.setImageResource(R.drawable.ic_login_back_normal);
    }

    @Override
    public void setPresenter(@NonNull LanguageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getCurrentLanguage() {
        // Reads the language code from AccountInfoProvider, the same store that the presenter
        // writes when saving.
        return AccountInfoProvider.getLanguage(getActivity());
    }

    @Override
    public void showMessage(int msgId) {
    }

    public void onSaveClicked(View v) {
        // Saving runs before MainActivity.launch, so the stored language is already written when
        // the main screen starts.
        presenter.saveLanguage();
        MainActivity.launch(getActivity());
    }
}
