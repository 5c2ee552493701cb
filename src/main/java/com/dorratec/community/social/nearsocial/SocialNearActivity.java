/*
 * Shows a map around a location and marks nearby circles, works and users on it, then opens a
 * detail dialog or page when a marker is tapped. onInit reads the launch extras, creates
 * SocialNearPresenter and CircleViewModel, builds a map controller and observes the view model's
 * map data, and each emission redraws every marker. A location fix reaches onLocationChanged
 * through the presenter and sets the view model's location filter, as does a drag far enough from
 * the last load point. The map starts as BaiduMapPresenter and is rebuilt as GoogleMapPresenter
 * when the country lookup reports a country other than China and GeoUtils.isGooglePlayAvailable
 * passes.
 */
package com.dorratec.community.social.nearsocial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.model.LatLng;
import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;
import com.dorratec.community.community.works.WorksDetailActivity;
import com.dorratec.community.data.community.WorksPageType;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.data.database.model.MapCircleData;
import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.social.nearsocial.activity.ActivityDialogFragment;
import com.dorratec.community.social.nearsocial.circle.CircleDialogFragment;
import com.dorratec.community.social.nearsocial.theme.ThemeDialogFragment;
import com.dorratec.community.social.nearsocial.user.UserDialogFragment;
import com.dorratec.permission.Permission;

import app.map2.BaiduMapPresenter;
import binding.SocialNearBinding;
import app.callback.RequestCallback;
import googlemap.GoogleMapPresenter;
import intent.IntentFactory;
import app.map.MapController;
import app.map.MapEventListener;
import geo.GeoUtils;
import marker.MarkerFactory;
import social.circle.CircleViewModel;
import social.circle.SocialNearActionListener;
import media3.PreviewFrame;
import permission.PermissionRequest;
import ui.BaseActivity;
import app.muxer.Logger;

import java.util.List;

/**
 * desc    : 找圈子
 */

public class SocialNearActivity extends BaseActivity implements SocialNearContract.NearView {
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_CIRCLE_ID = "circle_id";
    public static final String EXTRA_RADIUS = "radius";

    public static final int DEFAULT_RADIUS = 20000;

    public MapController mapView;
    public FrameLayout mapContainer;
    public ImageButton backButton;
    public RelativeLayout locationBar;

    public SocialNearBinding binding;
    public boolean firstLaunch = true;
    /**
     * Starts at DEFAULT_RADIUS, but initData overwrites it with the radius extra, which reads as 0
     * when the launch intent has none.
     */
    public double radius = DEFAULT_RADIUS;
    /**
     * Starts true, so the first initMap, run from onInit, builds BaiduMapPresenter; only
     * checkCountry's success callback reassigns it.
     */
    public boolean inChina = true;

    public CircleViewModel viewModel;
    public SocialNearPresenter presenter;

    /**
     * Static, so it is shared by every instance of this screen; set from the launch extra and by a
     * tapped circle marker, and read by showCircleDialog in place of a parameter.
     */
    public static int selectedCircleId = -1;
    public double latitude;
    public double longitude;

    /**
     * Position of the last location-filter load; onLocationSelected measures drag distance from
     * here, not from the previous drag.
     */
    public double lastLatitude;
    public double lastLongitude;

    /**
     * Fills the same extras that initData reads; a circle id of -1 with both coordinates 0 makes
     * the new screen ask for location permission.
     */
    public static void launch(Activity context, int circleId, Double longitude, Double latitude, Double radius) {
        Intent intent = IntentFactory.createIntent(context, SocialNearActivity.class, EXTRA_CIRCLE_ID, circleId);
        intent.putExtra(EXTRA_LONGITUDE, longitude);
        intent.putExtra(EXTRA_LATITUDE, latitude);
        intent.putExtra(EXTRA_RADIUS, radius);
        context.startActivity(intent);
    }

    @Override
    public void setPresenter(@NonNull SocialNearContract.NearPresenter presenter) {
        this.presenter = (SocialNearPresenter) presenter;
    }

    @Override
    public void onDestroyHook() {
        mapView.onDestroy();
    }

    @Override
    public void onResumeHook() {
        setStatusBarTransparent();
        mapView.onResume();
    }

    @Override
    public void onStartHook() {
    }

    @Override
    public void onStopHook() {
        presenter.stopLocationUpdates();
    }

    @Override
    public void onPauseHook() {
        mapView.onPause();
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = SocialNearBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.getRoot(), true);

        // initData must run before checkCountry and initMap: it creates the view model that
        // checkCountry calls and sets the coordinates that initMap centers on.
        bindViews();
        initData();
        checkCountry();
        initMap();
        observeMapData();
    }

    private void setStatusBarTransparent() {
        Window window = getWindow();
        if (window != null) {
            StatusBarUtil.setTransparent(window, true);
        }
    }

    private void bindViews() {
        mapContainer = binding.mapContainer;
        backButton = binding.backButton;
        locationBar = binding.locationBar;

        backButton.setOnClickListener(this::clickBack);
        binding.locationBtn.setOnClickListener(this::clickLocaton);
    }

    private void initData() {
        // Missing extras read as -1 for the circle id and 0 for the doubles, and 0 also serves as
        // "no coordinate" in the checks below.
        selectedCircleId = getIntent().getIntExtra(EXTRA_CIRCLE_ID, -1);
        longitude = getIntent().getDoubleExtra(EXTRA_LONGITUDE, 0);
        latitude = getIntent().getDoubleExtra(EXTRA_LATITUDE, 0);
        radius = getIntent().getDoubleExtra(EXTRA_RADIUS, 0);

        lastLatitude = latitude;
        lastLongitude = longitude;

        // start() creates the location callback, so it must run before onStopHook calls
        // stopLocationUpdates.
        presenter = new SocialNearPresenter(this);
        presenter.start();

        viewModel = new ViewModelProvider(this).get(CircleViewModel.class);
        // Both coordinates must be non-zero to load data now; otherwise data waits for a location
        // fix or a drag.
        if (latitude != 0 && longitude != 0) {
            viewModel.updateLocationFilter(longitude, latitude, radius);
        }

        // Example: latitude 0 with longitude 10 passes neither check, so there is no load and no
        // permission request; circle id 5 with both coordinates 0 also skips both.
        if (longitude == 0 && latitude == 0 && selectedCircleId == -1) {
            requestLocationPermission();
        }
    }

    /**
     * 检查是向是否有定位权限 否则请求
     */
    private void requestLocationPermission() {
        new PermissionRequest(new Permission[]{Permission.FINE_LOCATION}).request(getSupportFragmentManager(), new SocialNearActionListener(this));
    }

    public final void observeMapData() {
        viewModel.getMapCircleLiveData().observe(this, resource -> {
            final MapCircleData mapCircleData = resource.data;
            if (mapCircleData == null || mapView == null) {
                return;
            }
            // Clearing and restarting the map before adding markers makes each emission replace
            // the previous markers; the camera goes back to latitude and longitude, which a drag
            // does not change.
            mapView.clear();
            mapView.onStart();
            mapView.moveTo(latitude, longitude);
            showCircles(mapCircleData.getCircleList());
            showWorks(mapCircleData.getWorksList());

            List<UserInfo> userInfoList = mapCircleData.getUserInfoList();
            showUsers(userInfoList);
        });
    }

    public final void showWorks(List<Works> worksList) {
        MarkerFactory.createWorkMarkers(this, worksList, marker -> mapView.addMarker(marker));
    }

    public final void showUsers(List<UserInfo> userInfoList) {
        MarkerFactory.createUserMarkers(this, userInfoList, marker -> mapView.addMarker(marker));
    }

    public final void showCircles(List<Circle> circleList) {
        // A null or empty list adds nothing, so the map stays as clear() left it.
        if (circleList == null || circleList.size() == 0) {
            return;
        }

        final List<PreviewFrame> markers = MarkerFactory.createCircleMarkers(this, circleList);
        mapView.addMarkers(markers);
    }

    public final void checkCountry() {
        viewModel.requestSessionKey(new RequestCallback<String>() {
            @Override
            public void onSuccess(String country) {
                String chinaStr = ResourceUtil.getString(SocialNearActivity.this, R.string.map_country_in_china);
                // The country string from requestSessionKey is compared with the localized
                // R.string.map_country_in_china text; any other value, including null, counts as
                // outside China.
                inChina = chinaStr.equals(country);
                if (!inChina) {
                    if (mapView != null) {
                        mapView.onDestroy();
                    }
                    // With inChina now false, initMap takes the Google branch when available,
                    // otherwise builds BaiduMapPresenter again, and it also attaches a fresh
                    // listener.
                    initMap();
                    // onResumeHook has already run for the old map, so a replacement built while
                    // the activity is resumed must be resumed here.
                    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        mapView.onResume();
                    }
                    // The old observer is removed so data is not drawn twice; the new observer
                    // receives the latest value on registering and redraws it on the new map.
                    viewModel.getMapCircleLiveData().removeObservers(SocialNearActivity.this);
                    observeMapData();
                }
            }

            // Errors are ignored, leaving the map that was built while inChina was true.
            @Override
            public void onError(Throwable error, int errorCode, String errorMsg) {
            }
        });
    }

    public final void initMap() {
        if (inChina) {
            mapView = new BaiduMapPresenter(this);
        } else if (GeoUtils.isGooglePlayAvailable(this)) {
            GoogleMapPresenter googleMapView = new GoogleMapPresenter(this);
            mapView = googleMapView;
            // Google's initial center and zoom level 15 are set only when both coordinates are
            // non-zero.
            if (latitude != 0 && longitude != 0) {
                googleMapView.defaultCenter = new LatLng(latitude, longitude);
                googleMapView.defaultZoom = 15.0f;
            }
        } else {
            mapView = new BaiduMapPresenter(this);
        }
        // Attaches into the container that bindViews assigned, so bindViews must run before any
        // initMap call.
        mapView.attachView(mapContainer);
        // Positioning happens here only if the controller reports ready at once.
        if (mapView.isReady()) {
            if (latitude != 0 && longitude != 0) {
                //有参数的时候先保持中心再移动
                mapView.setCenterOrNull(latitude, longitude);
                mapView.moveTo(latitude, longitude);
            } else {
                mapView.clearMarkers();
            }
        }

        // Each new controller needs its own listener, since rebuilding in checkCountry replaces
        // the previous one.
        setMapListener();
    }

    private void setMapListener() {
        mapView.setListener(new MapEventListener() {
            @Override
            public void onSizeChanged(int type, int id) {
                // Types 1 to 5 only; other values are ignored. Type 1 stores the id first because
                // the circle dialog reads selectedCircleId.
                switch (type) {
                    case 1:
                        selectedCircleId = id;
                        showCircleDialog();
                        break;
                    case 2:
                        openWorkDetail(id);
                        break;
                    case 3:
                        showUserDialog(id);
                        break;
                    case 4:
                        showThemeDialog(id);
                        break;
                    case 5:
                        showActivityDialog(id);
                        break;
                }
            }

            @Override
            public void onLocationSelected(double currentLatitude, double currentLongitude, int zoomLevel) {
                //地图拖拽移动超过20千米重新加载数据
                double distance = GeoUtils.haversineDistance(currentLongitude, currentLatitude, lastLongitude, lastLatitude);
                Logger.log("distance = " + distance);
                if (distance > 20000) {
                    viewModel.updateLocationFilter(currentLongitude, currentLatitude, SocialNearActivity.this.radius);
                    lastLatitude = currentLatitude;
                    lastLongitude = currentLongitude;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passes the system's low-memory signal on to the map controller.
        mapView.onLowMemory();
    }

    @Override
    public void showMessage(int resId) {

    }

    @Override
    public void onLocationChanged(Double longitude, Double latitude) {
        //获取到异步定位的结果后根据位置请求数据
        this.longitude = longitude;
        this.latitude = latitude;
        mapView.clear();
        mapView.onStart();
        mapView.setCenter(latitude, longitude);
        viewModel.updateLocationFilter(longitude, latitude, radius);

        // Resets the drag reference point so later drags are measured from this fix.
        lastLatitude = this.latitude;
        lastLongitude = this.longitude;
    }

    public void showUserDialog(int userId) {
        // Each dialog receives the current latitude and longitude fields, which change only in
        // initData and onLocationChanged.
        UserDialogFragment userDialogFragment = UserDialogFragment.newInstance(userId, latitude, longitude);
        userDialogFragment.showDialog(getSupportFragmentManager());
    }

    public void showActivityDialog(int activityId) {
        ActivityDialogFragment activityDialogFragment = ActivityDialogFragment.newInstance(activityId, SocialNearActivity.this.latitude, SocialNearActivity.this.longitude);
        activityDialogFragment.showDialog(getSupportFragmentManager());
    }

    public void showCircleDialog() {
        CircleDialogFragment circleDialogFragment = CircleDialogFragment.newInstance(SocialNearActivity.selectedCircleId, SocialNearActivity.this.latitude, SocialNearActivity.this.longitude);
        circleDialogFragment.showDialog(getSupportFragmentManager());
    }

    public void showThemeDialog(int themeId) {
        ThemeDialogFragment themeDialogFragment = ThemeDialogFragment.newInstance(themeId, SocialNearActivity.this.latitude, SocialNearActivity.this.longitude);
        themeDialogFragment.showDialog(getSupportFragmentManager());
    }

    public void openWorkDetail(int feedId) {
        WorksDetailActivity.start(this, feedId, WorksPageType.WORKS_MAP_CIRCLE, "");
    }

    public void clickBack(View view) {
        ActivityCompat.finishAfterTransition(this);
    }

    public void clickLocaton(View view) {
        // Each tap starts a new permission request through SocialNearActionListener.
        requestLocationPermission();
    }
}
