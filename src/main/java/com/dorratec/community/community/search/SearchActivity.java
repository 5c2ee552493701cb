/*
 * Runs the search screen: a search field, hot keywords, and a content area that holds a history
 * fragment and a result fragment, switched through FragmentNavigator. It implements the view side
 * of SearchContract. The SearchPresenter made in initObservers receives clicks, cancel and editor
 * actions and calls back into the visibility and fragment methods. The keyword flows through
 * SearchViewModel: hot-key taps and setSearchKey store it, and the keyword observer saves it
 * through the presenter and then runs viewModel.search. onInit binds views before styling the
 * status bar, and creates the presenter before setupSearchInput hands it to the editor listener.
 */
package com.dorratec.community.community.search;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.data.resource.Status;
import com.dorratec.playcommon.widget.viewgroup.FlowLayout;

import databinding.ActivitySearchBinding;
import ui.binding.MessageLayoutBinding;

import ui.BaseActivity;

import app.muxer.FragmentNavigator;

import app.community.search.SearchEditorActionListener;
import app.community.search.SearchViewModel;

import navigation.ActivityNavigator;

public class SearchActivity extends BaseActivity implements SearchContract.View2 {
    /**
     * Inflated in onInit with no parent; its root becomes the content view.
     */
    public ActivitySearchBinding binding;

    public ImageButton backButton;
    public Button rightButton;
    public TextView titleView;
    public EditText searchEdit;
    public ImageView clearButton;
    public FrameLayout hintLayout;
    public Button cancelButton;
    public TextView hotTitle;
    public FlowLayout hotKeysLayout;

    public FrameLayout historyContainer;
    public LinearLayout historyLayout;
    public LinearLayout searchBar;

    /**
     * Null until showHistory first runs; that method creates it at most once.
     */
    public HistoryFragment historyFragment;
    /**
     * Null until showResult first runs; that method creates it at most once.
     */
    public ResultFragment resultFragment;

    public SearchViewModel viewModel;

    /**
     * Assigned in initObservers and also through setPresenter.
     */
    public SearchContract.Presenter presenter;

    @Override
    public void onInit(Bundle visibleBundle) {
        binding = ActivitySearchBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);

        bindViews();
        setupStatusBar();
        initObservers();
        setupSearchInput();
    }

    @Override
    public void removeResult() {
        // Called once a keyword is saved: the results come back on show (removing them would
        // leave the search with nothing to show, and showResult adds the fragment only once).
        FragmentNavigator.showFragment(getSupportFragmentManager(), resultFragment);
    }

    @Override
    public void setPresenter(@NonNull SearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public String getSearchKey() {
        return searchEdit.getText().toString();
    }

    @Override
    public void setSearchBarHeight(int heightDP) {
        // 设置searchBar的高度
        ViewGroup.LayoutParams layoutParams = searchBar.getLayoutParams();
        // The height is given in dp and converted to pixels here.
        layoutParams.height = DensityUtil.dp2px(heightDP);
        searchBar.setLayoutParams(layoutParams);
    }

    @Override
    public void setSearchBarBackground(Drawable background) {
        searchBar.setBackground(background);
    }

    @Override
    public void setHistoryBackground(Drawable background) {
        historyLayout.setBackground(background);
    }

    @Override
    public void setSearchText(String text) {
        // The field is disabled while the text is replaced. The cursor then goes to the end, so
        // "hello" puts the selection at 5. Null or empty text leaves the selection alone.
        searchEdit.setEnabled(false);
        searchEdit.setText(text);
        searchEdit.setEnabled(true);
        if (!TextUtils.isEmpty(text)) {
            searchEdit.setSelection(text.length());
        }
    }

    @Override
    public void hideHotKeys() {
        hotTitle.setVisibility(View.GONE);
        hotKeysLayout.setVisibility(View.GONE);
    }

    @Override
    public void showHotKeys() {
        hotTitle.setVisibility(View.VISIBLE);
        hotKeysLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHistoryContainer() {
        historyContainer.setVisibility(View.GONE);
    }

    @Override
    public void showHistoryContainer() {
        historyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSearchHint(String hint) {
        searchEdit.setHint(hint);
    }

    @Override
    public String getSearchHint() {
        // A null or empty hint gives null rather than an empty string.
        if (TextUtils.isEmpty(searchEdit.getHint())) {
            return null;
        }
        return searchEdit.getHint().toString();
    }

    @Override
    public void hideHintLayout() {
        hintLayout.setVisibility(View.GONE);
    }

    @Override
    public void showHintLayout() {
        hintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCancelButton() {
        cancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCancelButton() {
        cancelButton.setVisibility(View.GONE);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(SearchActivity.this, searchEdit);
    }

    @Override
    public void openKeyboard() {
        KeyboardUtil.showKeyboard(SearchActivity.this, searchEdit);
    }

    @Override
    public void setSearchKey(String searchKey) {
        viewModel.setSearchKeyword(searchKey);
    }

    @Override
    public void enableEditing() {
        searchEdit.setCursorVisible(true);
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        // Focusability is set before requestFocus, because a view that cannot take focus ignores
        // the request.
        searchEdit.requestFocus();
    }

    @Override
    public void disableEditing() {
        searchEdit.setCursorVisible(false);
        searchEdit.setFocusable(false);
        searchEdit.setFocusableInTouchMode(false);
    }

    @Override
    public void performSearchClick() {
        // Runs the click listener set in bindViews, clickSearch, which calls presenter.search.
        searchEdit.performClick();
    }

    @Override
    public void removeHistory() {
        // Called as editing starts: the history comes back on show, as removeResult does.
        FragmentNavigator.showFragment(getSupportFragmentManager(), historyFragment);
    }

    @Override
    public void hideHistory() {
        FragmentNavigator.hideFragment(getSupportFragmentManager(), historyFragment);
    }

    @Override
    public void showHistory() {
        // Creates and adds the fragment only on the first call; later calls change nothing, and
        // showing it again is done through removeHistory.
        if (historyFragment == null) {
            historyFragment = new HistoryFragment();
            // A ListPresenterImpl is built for the fragment before it is added, and its reference
            // is not kept here.
            new ListPresenterImpl<>(historyFragment);
            FragmentNavigator.addFragment(getSupportFragmentManager(), historyFragment,
                    R.id.search_fl_content, false);
        }
    }

    @Override
    public void hideResult() {
        FragmentNavigator.hideFragment(getSupportFragmentManager(), resultFragment);
    }

    @Override
    public void showResult() {
        // Same pattern as showHistory: created and added once, and shown again later through
        // removeResult.
        if (resultFragment == null) {
            resultFragment = new ResultFragment();
            new ListPresenterImpl<>(resultFragment);
            FragmentNavigator.addFragment(getSupportFragmentManager(), resultFragment,
                    R.id.search_fl_content, false);
        }
    }

    private void initObservers() {
        // The presenter is created and started before the view model below is fetched.
        SearchPresenter searchPresenter = new SearchPresenter(this);
        presenter = searchPresenter;
        searchPresenter.start();

        // Fetched with this activity as owner.
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        // 热门搜索词
        viewModel.getHotWords().observe(this, listResource -> {
            // Null, non-success, null or empty results are ignored. Each successful list appends
            // one view per word to the flow layout.
            if (listResource == null || listResource.status != Status.SUCCESS || listResource.data == null || listResource.data.isEmpty()) {
                return;
            }

            for (String hotWord : listResource.data) {
                hotKeysLayout.addView(createHotKeyView(hotWord));
            }
        });

        // 搜索关键字变化
        viewModel.getSearchKeyword().observe(this, key -> {
            // An empty or null keyword is ignored. Otherwise it is saved through the presenter
            // first, and then the search runs.
            if (!TextUtils.isEmpty(key)) {
                presenter.saveSearchKey(key);
                viewModel.search();
            }
        });
    }

    // 设置搜索框事件
    private void setupSearchInput() {
        // Keyboard editor actions go to the presenter through SearchEditorActionListener.
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(presenter));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while the field has text. clickDeleteSearchKey
                // empties the field, which runs this and hides the button.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });
    }

    // 设置状态栏
    private void setupStatusBar() {
        // Light mode is set for the status bar before the toolbar title, color and back icon are
        // set.
        StatusBarUtil.setLightMode(this, true);
        titleView.setText(ResourceUtil.getString(getResources(), R.string.search));
        titleView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_black_text, null));
        backButton.setImageResource(R.drawable.ic_community_back);
        rightButton.setVisibility(View.GONE);
    }

    private void bindViews() {
        MessageLayoutBinding toolbar = binding.toolbar;
        backButton = toolbar.backButton;
        titleView = toolbar.titleView;
        rightButton = toolbar.rightButton;
        hintLayout = toolbar.hintLayout;

        searchEdit = binding.searchEdit;
        cancelButton = binding.cancelButton;
        searchBar = binding.searchBar;

        historyLayout = binding.historyLayout;
        hotTitle = binding.hotTitle;
        historyContainer = binding.historyContainer;
        hotKeysLayout = binding.hotKeysLayout;
        clearButton = binding.clearButton;

        backButton.setOnClickListener(this::clickLeftBtn);
        searchEdit.setOnClickListener(this::clickSearch);
        cancelButton.setOnClickListener(this::clickCancel);
        clearButton.setOnClickListener(this::clickDeleteSearchKey);
    }

    public static void start(Activity act) {
        ActivityNavigator.startActivity(act, SearchActivity.class);
    }

    @Override
    public void showMessage(int messageId) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    public void clickCancel(View v) {
        presenter.cancel();
    }

    /**
     * 清空输入框
     */
    public void clickDeleteSearchKey(View v) {
        searchEdit.setText("");
    }

    /**
     * 标题栏返回
     */
    public void clickLeftBtn(View v) {
        // Finishes after any exit transition has run.
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * 点击搜索框
     */
    public void clickSearch(View v) {
        presenter.search();
    }

    @Override
    public void onDestroyHook() {
        // The keyboard is hidden as the activity is destroyed.
        hideKeyboard();
    }

    /**
     * Builds one hot-key chip: 12 dp horizontal and 8 dp vertical padding, with 16 dp right and
     * bottom margins so chips space out in the flow layout.
     */
    public final View createHotKeyView(String s) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(this);
        textView.setText(s);

        int margin16 = DensityUtil.dp2px(16);
        int padding12 = DensityUtil.dp2px(12);
        int padding8 = DensityUtil.dp2px(8);

        textView.setPadding(padding12, padding8, padding12, padding8);
        textView.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_gray_line_white_bg_4_corner, null));
        textView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_gray_text, null));
        layoutParams.rightMargin = margin16;
        layoutParams.bottomMargin = margin16;

        textView.setLayoutParams(layoutParams);
        // A tap stores the word as the keyword, so the keyword observer in initObservers saves it
        // and runs the search.
        textView.setOnClickListener(v -> viewModel.setSearchKeyword(s));
        return textView;
    }
}
