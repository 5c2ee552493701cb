/*
 * Wraps a MapView behind the MapController interface. attachView builds the view and asks for the
 * map asynchronously; until that callback sets map, addMarker queues frames in pending, and the
 * camera methods only store a centre or do nothing. When the map arrives, the callback places the
 * camera at defaultCenter and defaultZoom, routes marker clicks and camera-idle events to the
 * listener, then drains pending. The lifecycle methods pass through to the MapView and do nothing
 * before attachView has made one.
 */
package googlemap;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

import app.map.MapController;
import app.map.MapEventListener;
import geo.GeoUtils;
import media3.PreviewFrame;

/**
 * The nearby map on Google Maps (outside China, where Play services are there), the counterpart of
 * BaiduMapPresenter: markers are PreviewFrames (index the type, count the id, offsets longitude and
 * latitude); a marker click reports (type, id) and the end of a camera move reports the centre to
 * the MapEventListener. Markers given before the map is ready are added once it is.
 */
public class GoogleMapPresenter implements MapController {
    public static final float DEFAULT_ZOOM = 14f;
    public static final float DETAIL_ZOOM = 4f;

    public final Context context;
    public MapView mapView;
    public GoogleMap map;
    public MapEventListener listener;
    /** Where the map opens, and its zoom there (set before attachView). */
    public LatLng defaultCenter = new LatLng(39.9150710, 116.403907);
    /**
     * Starts at DETAIL_ZOOM (4), so the map opens wide; setCenter raises it to DEFAULT_ZOOM (14).
     */
    public float defaultZoom = DETAIL_ZOOM;
    /**
     * Holds frames added while map is null; the map-ready callback and clear both empty it.
     */
    public final List<PreviewFrame> pending = new ArrayList<>();

    public GoogleMapPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void attachView(ViewGroup container) {
        // Replaces whatever the container held with a fresh MapView.
        container.removeAllViews();
        mapView = new MapView(context);
        // A null bundle means no saved map state is restored.
        mapView.onCreate((Bundle) null);
        container.addView(mapView);
        mapView.getMapAsync(googleMap -> {
            map = googleMap;
            map.getUiSettings().setCompassEnabled(false);
            // The camera is placed here, not only in setCenter, so a centre stored before the map
            // was ready still takes effect.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCenter, defaultZoom));
            map.setOnMarkerClickListener(this::onMarkerClick);
            map.setOnCameraIdleListener(() -> {
                LatLng center = map.getCameraPosition().target;
                // Any centre with a latitude or longitude of exactly 0 is skipped. The coordinates
                // are rounded to six decimals and the zoom is cast down, so 14.7 is reported as
                // 14.
                if (center != null && center.latitude != 0 && center.longitude != 0 && listener != null) {
                    listener.onLocationSelected(GeoUtils.roundToSixDecimals(center.latitude),
                            GeoUtils.roundToSixDecimals(center.longitude), (int) map.getCameraPosition().zoom);
                }
            });
            // The map is set now, so addMarker sends each queued frame straight to it; pending is
            // emptied afterwards.
            addMarkers(new ArrayList<>(pending));
            pending.clear();
        });
    }

    private boolean onMarkerClick(Marker marker) {
        Object tag = marker.getTag();
        if (tag instanceof PreviewFrame && listener != null) {
            PreviewFrame frame = (PreviewFrame) tag;
            // The listener's first method takes (type, id), as the Baidu map reports a click.
            listener.onSizeChanged(frame.getIndex(), frame.getCount());
        }
        // Returning false keeps the map's default marker-click handling.
        return false;
    }

    @Override
    public View getView() {
        return mapView;
    }

    @Override
    public void onDestroy() {
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    public void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onLowMemory() {
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onResume() {
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onStart() {
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onStop() {
        if (mapView != null) {
            mapView.onStop();
        }
    }

    @Override
    public void addMarker(PreviewFrame frame) {
        if (map == null) {
            pending.add(frame);
            return;
        }
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(frame.getOffsetY(), frame.getOffsetX()))
                .icon(BitmapDescriptorFactory.fromBitmap(frame.getBitmap()))
                .zIndex(2);
        // The tag set here is what onMarkerClick reads back; a null marker gets no tag.
        Marker marker = map.addMarker(options);
        if (marker != null) {
            marker.setTag(frame);
        }
    }

    @Override
    public void addMarkers(List<PreviewFrame> list) {
        for (PreviewFrame frame : list) {
            addMarker(frame);
        }
    }

    @Override
    public void clear() {
        pending.clear();
        if (map != null) {
            // Removes everything drawn on the map, not only the markers added here.
            map.clear();
        }
    }

    @Override
    public void clearMarkers() {
        // Back to the wide view of the opening point, without markers.
        clear();
        if (map != null) {
            // Uses DETAIL_ZOOM rather than defaultZoom, so the reset view is wide even after
            // setCenter.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCenter, DETAIL_ZOOM));
        }
    }

    @Override
    public boolean isReady() {
        return map != null;
    }

    @Override
    public void moveTo(double lat, double lng) {
        if (map != null) {
            // Keeps the zoom and leaves defaultCenter unchanged, so clearMarkers still returns to
            // the earlier centre.
            map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lng)));
        }
    }

    @Override
    public void setCenter(double lat, double lng) {
        // Stored even while map is null, so the ready callback opens here at zoom 14.
        defaultCenter = new LatLng(lat, lng);
        defaultZoom = DEFAULT_ZOOM;
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(defaultCenter, DEFAULT_ZOOM));
        }
    }

    @Override
    public void setCenterOrNull(Double lat, Double lng) {
        // Only a full pair moves the map; if either value is null the centre stays as it was.
        if (lat != null && lng != null) {
            setCenter(lat, lng);
        }
    }

    @Override
    public void setListener(MapEventListener listener) {
        this.listener = listener;
    }
}
