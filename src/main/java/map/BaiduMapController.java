/*
 * Drives a Baidu MapView through the MapView2 interface. It builds or inflates the map view,
 * positions the camera, and draws FrameData items as clickable markers plus a pulsing marker at a
 * chosen point. It reports marker clicks and finished camera moves to a MapListener. Incoming
 * coordinates pass through GeoUtils.convertFromGps, and camera targets coming back pass through
 * GeoUtils.convertFromBaidu. The baiduMap field is assigned only in setCenter and clearMarkers, so
 * one of them must run after the view exists and before moveCamera, addMarker, animateTo or
 * reloadMarkers are called.
 */
package map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ZoomControls;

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
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.dorratec.map.R;

import frame.FrameData;
import geo.GeoUtils;
import map.config.MapListener;
import map.config.MapView2;

import java.util.List;

public class BaiduMapController implements MapView2 {
    private Context context;
    private MapView mapView;
    /**
     * Taken from mapView.getMap() in setCenter and clearMarkers, and null until one of them runs,
     * which refresh checks for.
     */
    private BaiduMap baiduMap;
    /**
     * Receives marker clicks and camera moves; it may stay null, and both callbacks check it
     * before use.
     */
    private MapListener listener;

    /**
     * Starting value of center; it is handed to the map as-is, without the GeoUtils conversion
     * applied to other points.
     */
    static final LatLng DEFAULT_LOCATION = new LatLng(39.915071, 116.403907);
    private static final float DEFAULT_ZOOM = 14f;
    /**
     * Never reassigned in this class, so clearMarkers always targets DEFAULT_LOCATION.
     */
    private LatLng center = DEFAULT_LOCATION;
    /**
     * Zoom 4 gives clearMarkers a wide view, against DEFAULT_ZOOM 14 used when centring on a
     * point.
     */
    private static final float OVERVIEW_ZOOM = 4.0f;

    /**
     * Initialises the SDK with the application context, so it is ready before attachView or
     * getView can create a map view.
     */
    public BaiduMapController(Context context) {
        this.context = context;
        SDKInitializer.initialize(context.getApplicationContext());
    }

    @Override
    public void attachView(ViewGroup view) {
        // Empties the container so only the new map view is shown; mapView is replaced, so
        // lifecycle calls go to this new view.
        view.removeAllViews();
        mapView = new MapView(context, new BaiduMapOptions());
        view.addView(mapView);
    }

    @Override
    public void setListener(MapListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView() {
        // Inflates without a parent and takes the mapview child as mapView; the returned root is
        // not attached anywhere here.
        View contentView = LayoutInflater.from(context).inflate(R.layout.map_baidu_map, null);
        mapView = contentView.findViewById(R.id.mapview);
        return contentView;
    }

    /**
     * The lifecycle forwards need mapView from attachView or getView, and they do not null-check
     * it.
     */
    @Override
    public void onPause() {
        mapView.onPause();
    }

    @Override
    public void onResume() {
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
    }

    /**
     * Has no effect; low-memory events are not forwarded to the map view.
     */
    @Override
    public void onLowMemory() {
    }

    /**
     * Always reports ready, whether or not a map view or map has been set up.
     */
    @Override
    public boolean isMapReady() {
        return true;
    }

    /**
     * Jumps to the converted point at zoom 14, then calls animateTo with the raw coordinates;
     * animateTo converts them itself, so the pulsing marker lands on the new centre.
     */
    @Override
    public void moveCamera(double lat, double lng) {
        LatLng latLng = new LatLng(lat, lng);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(GeoUtils.convertFromGps(latLng)).zoom(DEFAULT_ZOOM);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        animateTo(lat, lng);
    }

    /**
     * Takes the map from mapView and centres it at zoom 14 on the converted point. It then removes
     * every overlay through resetMap and registers a fresh status listener. The boxed Double
     * arguments are unboxed for LatLng, so a null fails there.
     */
    @Override
    public void setCenter(Double lat, Double lng) {
        baiduMap = mapView.getMap();

        LatLng latLng = new LatLng(lat, lng);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(GeoUtils.convertFromGps(latLng)).zoom(DEFAULT_ZOOM);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        resetMap();
        setMapStatusListener();
    }

    /**
     * Zooms out to OVERVIEW_ZOOM over center and removes all overlays, markers included, through
     * resetMap, then registers the status listener again.
     */
    @Override
    public void clearMarkers() {
        baiduMap = mapView.getMap();
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(center).zoom(OVERVIEW_ZOOM);
        baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        resetMap();
        setMapStatusListener();
    }

    /**
     * Only detaches the click listener; the next addMarker attaches it again.
     */
    @Override
    public void reloadMarkers() {
        baiduMap.removeMarkerClickListener(markerClickListener);
    }

    /**
     * Adds the items in list order; an empty list adds nothing.
     */
    @Override
    public void addMarkers(List<FrameData> argFrames) {
        for (FrameData frameData : argFrames) {
            addMarker(frameData);
        }
    }

    @Override
    public void addMarker(FrameData item) {
        // Stores height under "id" and width under "type" so the click listener can read them back
        // from the marker.
        Bundle extraInfo = new Bundle();
        extraInfo.putInt("id", item.getHeight());
        extraInfo.putInt("type", item.getWidth());

        MarkerOptions option = (new MarkerOptions())
                .icon(BitmapDescriptorFactory.fromBitmap(item.getBitmap())).draggable(false);
        // zIndex 2 keeps frame markers below the pulsing marker from animateTo, which uses 5.
        Overlay overlay = baiduMap.addOverlay(
                option.position(GeoUtils.convertFromGps(new LatLng(item.getX(), item.getY()))).zIndex(2));
        overlay.setExtraInfo(extraInfo);

        // Registered on every add, which also restores it after reloadMarkers removed it.
        baiduMap.setOnMarkerClickListener(markerClickListener);
    }

    /**
     * Reads back the bundle stored by addMarker and ignores markers without one. It passes the
     * "type" value first and the "id" value second, so a frame with height 7 and width 3 yields
     * onSizeChanged(3, 7).
     */
    private BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            Bundle extraInfo = marker.getExtraInfo();

            if (extraInfo != null) {
                int id = extraInfo.getInt("id");
                int height = extraInfo.getInt("type");
                if (getListener() != null) {
                    listener.onSizeChanged(height, id);
                }
            }
            return false;
        }
    };

    /**
     * Has no effect here.
     */
    @Override
    public void hideInfoWindow() {

    }

    @Override
    public void animateTo(double lat, double lng) {
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_oval);
        BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_oval_back);

        LatLng centerLatLng = new LatLng(lat, lng);
        // Anchored at its centre so the scaling pulse stays over the point, with zIndex 5 placing
        // it above frame markers.
        MarkerOptions option = new MarkerOptions().position(GeoUtils.convertFromGps(centerLatLng)).icon(bitmap)
                .anchor(.5f, .5f).zIndex(5);
        // Each call adds another pulsing marker; earlier ones remain until the map is cleared.
        Marker marker = (Marker) baiduMap.addOverlay(option);
        if (marker != null) {
            marker.setAnimation(createScaleAnimation());
            marker.startAnimation();
        }
    }

    /**
     * Removes all overlays once a map has been obtained, and does nothing before setCenter or
     * clearMarkers.
     */
    @Override
    public void refresh() {
        if (baiduMap != null) {
            baiduMap.clear();
        }
    }

    /**
     * Scales from full to half size and back over 5000 ms, then restarts, repeating 1000 times,
     * roughly 5000 seconds of pulsing; the listener callbacks are empty.
     */
    private Animation createScaleAnimation() {
        ScaleAnimation animation = new ScaleAnimation(1f, 0.5f, 1f);
        animation.setDuration(5000);
        animation.setRepeatMode(Animation.RepeatMode.RESTART);
        animation.setRepeatCount(1000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart() {

            }

            @Override
            public void onAnimationEnd() {

            }

            @Override
            public void onAnimationRepeat() {

            }

            @Override
            public void onAnimationCancel() {

            }
        });
        return animation;
    }

    /**
     * Removes every overlay and hides the scale bar, zoom buttons and compass. The child at index
     * 1 of the map view is hidden only when it is an ImageView or ZoomControls, so any other child
     * there is left visible.
     */
    private void resetMap() {
        baiduMap.clear();
        mapView.showScaleControl(false);
        mapView.showZoomControls(false);
        View child = mapView.getChildAt(1);
        if (child instanceof ImageView || child instanceof ZoomControls) {
            child.setVisibility(View.INVISIBLE);
        }
        baiduMap.setCompassEnable(false);
    }

    private MapListener getListener() {
        return listener;
    }

    /**
     * Replaces any earlier status listener on the map, and only the finish callback acts. It
     * converts the target back with convertFromBaidu and skips targets whose latitude or longitude
     * is exactly 0. It reports coordinates rounded to six decimals with the zoom truncated, so
     * zoom 14.7 becomes 14.
     */
    private void setMapStatusListener() {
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
                LatLng backLatLng = mapStatus.target;
                LatLng latLng = GeoUtils.convertFromBaidu(backLatLng);
                if (backLatLng != null && backLatLng.latitude != 0 && backLatLng.longitude != 0) {
                    if (getListener() != null) {
                        listener.onCameraMoved(
                                GeoUtils.roundToSixDecimals(latLng.latitude),
                                GeoUtils.roundToSixDecimals(latLng.longitude),
                                (int) mapStatus.zoom);
                    }
                }
            }
        });
    }
}
