/*
 * Shows a Baidu MapView behind the MapController interface. A view comes from attachView or
 * getView. The BaiduMap handle is then taken from that view by setCenterOrNull or clearMarkers,
 * and only after that can frame markers, the centre and the pulsing location marker be drawn.
 * Coordinates go through CoordinateConverter.toMapCoordinate on the way in and fromMapCoordinate
 * on the way out. Marker taps and finished camera moves are reported to the MapEventListener.
 * Pause, resume and destroy are forwarded to the MapView.
 */
package app.map2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ZoomControls;

import app.geo.CoordinateConverter;
import app.map.MapController;
import app.map.MapEventListener;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.animation.Animation;
import com.baidu.mapapi.animation.ScaleAnimation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.dorratec.map.R;

import java.util.List;

import media3.PreviewFrame;

public class BaiduMapPresenter implements MapController {
    /**
     * Starting value of currentLocation, which clearMarkers uses as its camera target as is,
     * without toMapCoordinate.
     */
    public static final LatLng DEFAULT_LOCATION = new LatLng(39.9150710, 116.403907);
    public static final float DEFAULT_ZOOM = 14.f;
    /**
     * Used only by clearMarkers; it is smaller than DEFAULT_ZOOM, so that camera sits further out.
     */
    public static final float DETAIL_ZOOM = 4.f;
    public Context context;
    public MapView mapView;
    /**
     * Null until setCenterOrNull or clearMarkers reads it from mapView; addMarker, setCenter and
     * moveTo use it without a null check.
     */
    public BaiduMap baiduMap;
    public LatLng currentLocation = DEFAULT_LOCATION;
    public MapEventListener listener;
    /**
     * One shared instance handles taps on every marker placed by addMarker and reads the Bundle
     * that addMarker attached.
     */
    public BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {

        @Override
        public boolean onMarkerClick(Marker marker) {
            Bundle bundle = marker.getExtraInfo();
            // Markers without extra info, such as the pulse marker from moveTo, are ignored.
            if (bundle != null) {
                int id = bundle.getInt("id");
                // The keys hold the opposite fields from their names: a frame with count 7 and
                // index 2 is stored as id=7, type=2, so the listener gets onSizeChanged(2, 7).
                int count = bundle.getInt("type");
                if (listener != null) {
                    listener.onSizeChanged(count, id);
                }
            }
            return false;
        }
    };

    public BaiduMapPresenter(Context context) {
        this.context = context;
        // Initialises the SDK with the application context before attachView or getView builds a
        // MapView.
        SDKInitializer.initialize(context.getApplicationContext());
    }

    @Override
    public void addMarker(PreviewFrame frame) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", frame.getCount());
        bundle.putInt("type",frame.getIndex());

        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(frame.getBitmap()))
                .draggable(false);
        // The frame's offsetY is used as latitude and offsetX as longitude; zIndex 2 keeps these
        // markers below the pulse marker at 5.
        markerOptions.position(CoordinateConverter.toMapCoordinate(
                    new LatLng(frame.getOffsetY(), frame.getOffsetX())))
                .zIndex(2);
        baiduMap.addOverlay(markerOptions).setExtraInfo(bundle);
        // The same listener instance is set again on each add.
        baiduMap.setOnMarkerClickListener(markerClickListener);
    }

    @Override
    public void setCenter(double lat, double lng) {
        LatLng center = new LatLng(lat, lng);
        MapStatus.Builder builder = new MapStatus.Builder();
        // The target is converted, and the zoom is reset to DEFAULT_ZOOM on every call.
        builder.target(CoordinateConverter.toMapCoordinate(center)).zoom(DEFAULT_ZOOM);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // Passes the raw values, because moveTo runs toMapCoordinate itself.
        moveTo(lat, lng);
    }

    @Override
    public void setCenterOrNull(Double lat, Double lng) {
        // Reads the map again from the current mapView, so it follows whichever view attachView or
        // getView set last.
        baiduMap = mapView.getMap();
        LatLng center = new LatLng(lat, lng);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(CoordinateConverter.toMapCoordinate(center)).zoom(DEFAULT_ZOOM);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        // resetMapControls calls baiduMap.clear(), so every overlay is removed after recentring.
        // Then the camera-finish listener is installed.
        resetMapControls();
        setStatusChangeListener();
    }

    @Override
    public void clearMarkers() {
        baiduMap = mapView.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        // currentLocation is used unconverted here, unlike the targets in setCenter and
        // setCenterOrNull.
        builder.target(currentLocation).zoom(DETAIL_ZOOM);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        resetMapControls();
        setStatusChangeListener();
    }

    public final void resetMapControls() {
        baiduMap.clear();
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        // Only the child at index 1 is checked; it is hidden only when it is an ImageView or
        // ZoomControls, and any other type stays visible.
        View child = mapView.getChildAt(1);
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }

        baiduMap.setCompassEnable(false);
    }

    @Override
    public void addMarkers(List<PreviewFrame> markers) {
        // Each frame goes through addMarker; an empty list adds nothing.
        for (PreviewFrame marker : markers) {
            addMarker(marker);
        }
    }

    @Override
    public void attachView(ViewGroup viewGroup) {
        // Drops every existing child, so the group holds only the new MapView.
        viewGroup.removeAllViews();
        mapView = new MapView(context, new BaiduMapOptions());
        viewGroup.addView(mapView);
    }

    @Override
    public void onStart() {
        // Detaches the shared marker listener; the next addMarker sets it again.
        baiduMap.removeMarkerClickListener(markerClickListener);
    }

    @Override
    public void onStop() {

    }

    @Override
    public View getView(){
        // Inflated with a null parent, so the caller must add the returned view; mapView now
        // points at the layout's map.
        View view = LayoutInflater.from(context).inflate(R.layout.map_baidu_map, null);
        mapView = view.findViewById(R.id.mapview);
        return view;
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
    }

    @Override
    public void setListener(MapEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isReady() {
        // Returns true whatever state mapView or baiduMap is in.
        return true;
    }

    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
    }

    @Override
    public void onLowMemory() {

    }
    public final void setStatusChangeListener() {
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                LatLng ll = mapStatus.target;
                LatLng LatLng = CoordinateConverter.fromMapCoordinate(ll);
                // Targets whose latitude or longitude is exactly 0 are not reported. The zoom is
                // cut to an int, so 14.7 is reported as 14.
                if (ll != null && ll.latitude != 0 && ll.longitude != 0) {
                    if (listener != null) {
                        listener.onLocationSelected(CoordinateConverter.normalize(LatLng.latitude), CoordinateConverter.normalize(LatLng.longitude), (int)mapStatus.zoom);
                    }
                }
            }
        });
    }
    @Override
    public void moveTo(double lat, double lng) {
        BitmapDescriptor line = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_oval);
        BitmapDescriptorFactory.fromResource(R.drawable.ic_map_oval_back);

        LatLng latLon = new LatLng(lat, lng);
        // Anchoring at (0.5, 0.5) makes the scale pulse around the point itself; zIndex 5 draws it
        // above frame markers.
        MarkerOptions option = new MarkerOptions()
                .position(CoordinateConverter.toMapCoordinate(latLon))
                .icon(line)
                .anchor(0.5f, 0.5f)
                .zIndex(5);
        // 添加到地图上
        Marker marker = (Marker) baiduMap.addOverlay(option);
        // The animation is attached only when addOverlay returned a marker.
        if (marker != null) {
            // 创建并设置动画
            Animation animation = createPulseAnimation();

            marker.setAnimation(animation); // 设置动画
            marker.startAnimation(); // 开始动画
        }
    }

    public final Animation createPulseAnimation() {
        // The values run from 1.0 to 0.5 and back to 1.0, so each RESTART begins at the size where
        // the last cycle ended.
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.5f, 1.0f); // 创建一个缩小到一半的缩放动画
        animation.setDuration(5 * 1000); // 动画时长 5 秒
        animation.setRepeatMode(Animation.RepeatMode.RESTART); // 重复模式
        // At 5 s per cycle, 1000 repeats keep the pulse going for roughly 5000 s, a bit over 83
        // minutes.
        animation.setRepeatCount(1000); // 重复 1000 次
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {
            }

            @Override
            public void onAnimationRepeat() {
            }

            @Override
            public void onAnimationEnd() {
            }

            @Override
            public void onAnimationCancel() {
            }
        });
        return animation;
    }

    @Override
    public void clear(){
        // Does nothing before baiduMap is obtained, and unlike resetMapControls it leaves the map
        // controls as they are.
        if(baiduMap != null){
            baiduMap.clear();
        }
    }
}
