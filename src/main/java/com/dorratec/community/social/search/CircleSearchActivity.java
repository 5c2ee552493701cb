/*
 * Runs a circle search screen made of a search box, hot-keyword chips, a history panel and a
 * result panel, plus a map of nearby circles. The history and result panels share one content
 * container. onInit wires the views and picks a map controller. It then creates the presenter and
 * the activity-scoped CircleSearchViewModel, asks for the country and fetches the location
 * callback. The presenter drives the screen through the SearchContract.SearchView methods.
 * Keywords from chips, history rows or setSearchKey all go to viewModel.submitSearchKey, and the
 * keyword observer then shows the keyword and starts the search. Location changes recenter the map
 * and request nearby circles, which come back as markers.
 */
package com.dorratec.community.social.search;

import android.app.Activity;
import android.content.Intent;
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

import app.callback.RequestCallback;
import app.map2.BaiduMapPresenter;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.KeyboardUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.data.resource.Status;
import com.dorratec.community.social.nearsocial.SocialNearActivity;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.widget.viewgroup.FlowLayout;
import databinding.CircleSearchBinding;
import ui.binding.MessageLayoutBinding;
import googlemap.GoogleMapPresenter;
import map.location.LocationManager2;
import app.map.MapController;
import app.map.MapEventListener;
import geo.GeoUtils;
import marker.MarkerFactory;
import media3.PreviewFrame;
import app.muxer.FragmentNavigator;
import permission.PermissionRequest;
import app.community.search2.CircleSearchViewModel;
import ui.BaseActivity;

import java.util.List;

public class CircleSearchActivity extends BaseActivity implements SearchContract.SearchView, MapEventListener {
    public SearchContract.SearchPresenter presenter;

    public CircleSearchViewModel viewModel;

    public ImageButton backButton;

    public TextView titleView;

    public Button rightButton;

    public FrameLayout hintLayout;

    public EditText searchInput;

    public Button cancelButton;

    public LinearLayout titleLayout;

    public TextView hotKeysTitle;

    public FrameLayout historyLayout;

    public FlowLayout hotKeysLayout;

    public ImageView deleteKeyButton;

    public LinearLayout searchBarLayout;

    public LinearLayout mapMoreLayout;

    public FrameLayout mapContainer;

    public HistoryFragment historyFragment;

    public ResultFragment resultFragment;

    /**
     * Coordinates of the last onLocationChanged call. They stay 0.0 until then, so clickMapMore
     * passes 0.0, 0.0 before any fix.
     */
    public Double latitude = 0.0;

    public Double longitude = 0.0;

    /**
     * Point of the previous onLocationSelected call, starting at 0.0. Only the movement threshold
     * there reads it.
     */
    public double lastLatitude;

    public double lastLongitude;

    public CircleSearchBinding binding;

    /**
     * 2000.0 * 10 evaluates to 20000.0. The same radius is used for nearby-circle requests and for
     * every SocialNearActivity launch.
     */
    public Double searchRadius = 2000.0 * 10;

    /**
     * Callback passed to LocationManager2 both to start and to stop locating. fetchLocationKey
     * sets it from the presenter, so the presenter must exist first.
     */
    public LocationManager2.LocationCallback locationKey;

    /**
     * Built by initNearbyDelegate and rebuilt by checkCountry; the resume, pause and destroy hooks
     * are forwarded to whichever instance is current.
     */
    public MapController nearbyDelegate;

    /**
     * Starts true, so the first onStartHook asks for location. hideResultFragment clears it and
     * showResultFragment sets it again, so location is requested only while results are showing.
     */
    public boolean showingResult = true;

    public static void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, CircleSearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onStartHook() {
        if (showingResult) {
            requestLocationPermission();
        }
    }

    @Override
    public void onResumeHook() {
        nearbyDelegate.onResume();
    }

    @Override
    public void onPauseHook() {
        nearbyDelegate.onPause();
    }

    @Override
    public void onDestroyHook() {
        nearbyDelegate.onDestroy();
        hideKeyboard();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        // Order matters here. bindViews must run before initNearbyDelegate, which attaches the map
        // to mapContainer. observeViewModel creates the view model and presenter that
        // checkCountry, fetchLocationKey and setupSearchInput all use.
        binding = CircleSearchBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);

        bindViews();
        initTitleBar();
        initNearbyDelegate();
        observeViewModel();
        checkCountry();
        fetchLocationKey();
        setupSearchInput();
    }

    /**
     * Starts true, so the first controller built is always the Baidu one; checkCountry only ever
     * writes false here.
     */
    public boolean inChina = true;

    private void initNearbyDelegate() {
        if (inChina){
            nearbyDelegate = new BaiduMapPresenter(this);
        }
        else {
            // Outside China a Google map is used when Google Play is available, otherwise Baidu is
            // the fallback.
            nearbyDelegate = GeoUtils.isGooglePlayAvailable(this) ? new GoogleMapPresenter(this) : new BaiduMapPresenter(this);
        }
        // The controller is attached before the ready check; markers are cleared only if the map
        // is already ready.
        nearbyDelegate.attachView(mapContainer);
        if (nearbyDelegate.isReady()) {
            nearbyDelegate.clearMarkers();
        }
    }

    private void initTitleBar() {
        StatusBarUtil.setLightMode(this, true);
        titleView.setText(R.string.circle_search);
        titleView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_black_text, null));
        backButton.setImageResource(R.drawable.ic_community_back);
        rightButton.setVisibility(View.GONE);
    }

    /**
     * Builds one clickable chip: wrap_content size (-2), 12dp by 8dp padding, and a 16dp right and
     * bottom margin as the gap between chips.
     */
    private View createHotKeyView(String hot) {
        LinearLayout.LayoutParams dp = new LinearLayout.LayoutParams(-2, -2);
        TextView hotKeyView = new TextView(this);
        hotKeyView.setText(hot);
        int space = DensityUtil.dp2px(16.0F);
        Drawable drawable = getResources().getDrawable(R.drawable.shape_rectangle_dark_line_white_bg_4_corner, null);
        int horizontalPadding = DensityUtil.dp2px(12.0F);
        int verticalPadding = DensityUtil.dp2px(8.0F);
        hotKeyView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        hotKeyView.setBackground(drawable);
        hotKeyView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_gray_text, null));
        dp.rightMargin = space;
        dp.bottomMargin = space;
        hotKeyView.setLayoutParams(dp);
        // Tapping submits the chip text as the keyword, so the getKeyword observer in
        // observeViewModel runs the search.
        hotKeyView.setOnClickListener(v -> {
            viewModel.submitSearchKey(hot);
        });
        return hotKeyView;
    }

    private void checkCountry() {
        viewModel.loadCurrentLocation(new RequestCallback<String>() {
            @Override
            public void onSuccess(String countryName) {
                String countryInChina = ResourceUtil.getString(CircleSearchActivity.this, R.string.map_country_in_china);
                // The country name is compared with the localized string for China, so a
                // differently spelled name counts as outside China.
                boolean isNewInChina = countryInChina.equals(countryName);
                // The controller is kept when the region is unchanged. Otherwise the old one is
                // destroyed before a new one is built against the same container.
                if (inChina == isNewInChina) {
                    return;
                }

                inChina = false;
                nearbyDelegate.onDestroy();
                initNearbyDelegate();
            }

            @Override
            public void onError(Throwable t, int code, String message) {
            }
        });
    }

    private void bindViews() {
        MessageLayoutBinding titleBar = binding.titleBar;
        backButton = titleBar.backButton;
        titleView = titleBar.titleView;
        rightButton = titleBar.rightButton;

        hintLayout = titleBar.hintLayout;

        searchInput = binding.searchInput;
        cancelButton = binding.cancelButton;

        titleLayout = binding.titleLayout;

        hotKeysTitle = binding.hotKeysTitle;
        historyLayout = binding.historyLayout;
        hotKeysLayout = binding.hotKeysLayout;
        deleteKeyButton = binding.deleteKeyButton;

        searchBarLayout = binding.searchBarLayout;

        mapMoreLayout = binding.mapMoreLayout;
        mapContainer = binding.mapContainer;

        // Tapping the search box goes to presenter.showHistoryPage rather than editing directly;
        // triggerSearchClick reaches this path too.
        backButton.setOnClickListener(this::clickLeftBtn);
        searchInput.setOnClickListener(this::clickSearch);
        cancelButton.setOnClickListener(this::clickCancel);
        deleteKeyButton.setOnClickListener(this::clickDeleteSearchKey);

        binding.mapMoreButton.setOnClickListener(this::clickMapMore);
    }

    private void observeViewModel() {
        // The presenter is created before the view model, so presenter.start runs while viewModel
        // is still null.
        presenter = new CircleSearchPresenter(this);
        presenter.start();

        CircleSearchActivity context = this;
        viewModel = new ViewModelProvider(this).get(CircleSearchViewModel.class);

        // Only successful, non-empty history results add chips, and a null resource or a loading
        // state is ignored.
        viewModel.getSearchHistory().observe(this, resource -> {
            if (resource == null) {
                return;
            }
            if (resource.status != Status.SUCCESS) {
                return;
            }
            if (resource.data == null || resource.data.isEmpty()) {
                return;
            }
            // Chips are appended to whatever the layout already holds, so each new successful
            // emission adds to the existing ones.
            for (String hot : resource.data) {
                hotKeysLayout.setMaxRows(2);
                hotKeysLayout.addView(createHotKeyView(hot));
            }
        });

        // Null or empty keywords are dropped, so clearing the key never starts a search. Otherwise
        // the presenter shows the keyword first, and then the circle search is triggered.
        viewModel.getKeyword().observe(this, keyword -> {
            if (TextUtils.isEmpty(keyword)) {
                return;
            }
            presenter.showKeyword(keyword);
            viewModel.triggerCircleSearch();
        });

        // Results that arrive before the map is ready are discarded, not queued; later emissions
        // add their markers on top of the ones already placed.
        viewModel.getNearbyCircles().observe(this, resource -> {
            if (!nearbyDelegate.isReady()) {
                return;
            }

            List<PreviewFrame> frames = MarkerFactory.createCircleMarkers(context, resource.data);
            nearbyDelegate.addMarkers(frames);
        });
    }

    private void setupSearchInput() {
        // Editor actions such as the keyboard search key go to the presenter; its method matches
        // TextView.OnEditorActionListener.
        searchInput.setOnEditorActionListener(presenter::onEditorAction);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear-text icon is visible only while the box holds text, and
                // clickDeleteSearchKey empties the box, which hides it again.
                if (s.length() > 0) {
                    deleteKeyButton.setVisibility(View.VISIBLE);
                } else {
                    deleteKeyButton.setVisibility(View.GONE);
                }
            }
        });
    }

    public void clickLeftBtn(View view) {
        ActivityCompat.finishAfterTransition(this);
    }

    public void clickSearch(View view) {
        presenter.showHistoryPage();
    }

    public void clickCancel(View view) {
        presenter.showResultPage();
    }

    public void clickDeleteSearchKey(View view) {
        searchInput.setText("");
    }

    public void clickMapMore(View view) {
        // Passes -1 as the id, where onSizeChanged passes a real one, plus the current coordinates
        // and radius.
        SocialNearActivity.launch(this, -1, longitude, latitude, searchRadius);
    }

    public final void fetchLocationKey() {
        locationKey = presenter.getLocationKey();
    }

    @Override
    public void setPresenter(@NonNull SearchContract.SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setHint(String searchHint) {
        searchInput.setHint(searchHint);
    }

    @Override
    public void enableSearchInput() {
        searchInput.setCursorVisible(true);
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
    }

    @Override
    public void disableSearchInput() {
        searchInput.setCursorVisible(false);
        searchInput.setFocusable(false);
        searchInput.setFocusableInTouchMode(false);
    }

    @Override
    public void requestLocationPermission() {
        // Location is requested only after fine-location permission is granted; nothing happens on
        // denial.
        new PermissionRequest(new Permission[]{Permission.FINE_LOCATION})
                .request(getSupportFragmentManager(), new permission.ActionCallback() {
                    @Override
                    public void onGranted() {
                        LocationManager2.InstanceHolder.INSTANCE.requestLocation(locationKey);
                    }
                });
    }

    @Override
    public void showMessage(int resId) {
    }

    @Override
    public void stopLocating() {
        LocationManager2.InstanceHolder.INSTANCE.stopLocation(locationKey);
    }

    @Override
    public void hideMapMore() {
        mapMoreLayout.setVisibility(View.GONE);
    }

    @Override
    public void showHotKeys() {
        hotKeysTitle.setVisibility(View.VISIBLE);
        hotKeysLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHotKeys() {
        hotKeysTitle.setVisibility(View.GONE);
        hotKeysLayout.setVisibility(View.GONE);
    }

    @Override
    public void showHistoryLayout() {
        historyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHistoryPanel() {
        FragmentNavigator.show(getSupportFragmentManager(), historyFragment);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtil.hideSoftInput(this, searchInput);
    }

    @Override
    public void triggerSearchClick() {
        searchInput.performClick();
    }

    @Override
    public void hideCancelButton() {
        cancelButton.setVisibility(View.GONE);
    }

    @Override
    public void hideHistoryLayout() {
        historyLayout.setVisibility(View.GONE);
    }

    @Override
    public void hideMapContainer() {
        mapContainer.setVisibility(View.GONE);
    }

    @Override
    public void hideHintLayout() {
        hintLayout.setVisibility(View.GONE);
    }

    @Override
    public void showMapContainer() {
        mapContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHintLayout() {
        hintLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Returns null instead of an empty string when no hint is set.
     */
    @Override
    public String getSearchHint() {
        if (TextUtils.isEmpty(searchInput.getHint())) {
            return null;
        }
        return searchInput.getHint().toString();
    }

    @Override
    public void showCancelButton() {
        cancelButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHistoryFragment() {
        // The history fragment is created, given its list presenter and added to search_fl_content
        // only once; later calls do nothing. showHistoryPanel and hideHistoryPanel rely on this
        // having run.
        if (historyFragment == null) {
            historyFragment = HistoryFragment.newInstance();
            new ListPresenterImpl<>(historyFragment);
            FragmentNavigator.add(getSupportFragmentManager(), historyFragment, R.id.search_fl_content, false);
        }
    }

    @Override
    public void setTitleBackground(Drawable titleBackground) {
        titleLayout.setBackground(titleBackground);
    }

    @Override
    public void setHistoryBackground(Drawable background) {
        historyLayout.setBackground(background);
    }

    @Override
    public void setSearchKey(String value) {
        viewModel.submitSearchKey(value);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showKeyboard() {
        KeyboardUtil.showSoftInput(this, searchInput);
    }

    @Override
    public void hideHistoryPanel() {
        FragmentNavigator.hide(getSupportFragmentManager(), historyFragment);
    }

    @Override
    public void showResultFragmentInit() {
        // As with the history fragment, the result fragment is created only once.
        // showResultFragment and hideResultFragment rely on this having run.
        if (resultFragment == null) {
            resultFragment = ResultFragment.newInstance();
            new ListPresenterImpl<>(resultFragment);
            FragmentNavigator.add(getSupportFragmentManager(), resultFragment, R.id.search_fl_content, false);
        }
    }

    @Override
    public void setSearchBarHeight(int pad) {
        // pad is in dp. The search bar's own LayoutParams object is changed and set back on it.
        ViewGroup.LayoutParams layoutParams = searchBarLayout.getLayoutParams();
        layoutParams.height = DensityUtil.dp2px(pad);
        searchBarLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void setSearchBarBackground(Drawable searchBarBackground) {
        searchBarLayout.setBackground(searchBarBackground);
    }

    @Override
    public void setSearchText(String keyword) {
        // The input is disabled while the text is replaced and enabled again afterwards.
        searchInput.setEnabled(false);
        searchInput.setText(keyword);
        searchInput.setEnabled(true);
        // The cursor is put after the text, so "yoga" gives selection 4; an empty or null keyword
        // sets no selection.
        if (!TextUtils.isEmpty(keyword)) {
            searchInput.setSelection(keyword.length());
        }
    }

    @Override
    public void showResultFragment() {
        showingResult = true;
        FragmentNavigator.show(getSupportFragmentManager(), resultFragment);
    }

    @Override
    public void hideResultFragment() {
        // Results are emptied before the fragment is hidden, so the next showing starts blank.
        showingResult = false;
        resultFragment.clearSearchKey();
        FragmentNavigator.hide(getSupportFragmentManager(), resultFragment);
    }

    @Override
    public String getSearchKey() {
        return searchInput.getText().toString();
    }

    /**
     * Parameters arrive as (longitude, latitude), while setCenter takes (latitude, longitude).
     */
    @Override
    public void onLocationChanged(Double longitude, Double latitude) {
        // The old markers are cleared and the map is restarted before recentering, so stale
        // circles do not stay.
        nearbyDelegate.clear();
        nearbyDelegate.onStart();

        this.longitude = longitude;
        this.latitude = latitude;
        // Reverse geocoding runs only for logged-in users, and both outcomes are ignored here.
        if (viewModel.isLoggedIn()) {
            viewModel.reverseGeocode(longitude, latitude, new RequestCallback<String>() {
                @Override
                public void onSuccess(String result) {
                }

                @Override
                public void onError(Throwable t, int code, String message) {
                }
            });
        }
        nearbyDelegate.setCenter(latitude, longitude);
        viewModel.requestNearbyCircles(longitude, latitude, searchRadius);
    }

    @Override
    public void onSizeChanged(int type, int id) {
        SocialNearActivity.launch(getActivity(), id, longitude, latitude, searchRadius);
    }

    @Override
    public void showMapMore() {
        mapMoreLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLocationSelected(double latitude, double longitude, int level) {
        // Both axes must move more than 0.001 degrees. For example, moving from 30.000 to 30.002
        // in latitude but only 0.0005 in longitude does not refresh.
        if (Math.abs(latitude - lastLatitude) > 0.001 && Math.abs(longitude - lastLongitude) > 0.001) {
            nearbyDelegate.clear();
            nearbyDelegate.onStart();
            // The camera moves to the stored location fix, while the request below uses the
            // selected point.
            nearbyDelegate.moveTo(this.latitude, this.longitude);
            viewModel.requestNearbyCircles(longitude, latitude, searchRadius);
        }
        // The last point is updated on every call, refresh or not, so the threshold compares
        // against the previous call.
        lastLatitude = latitude;
        lastLongitude = longitude;
    }
}
