/*
 * Hosts a Google Maps MapView behind the MapView2 interface and queues frame markers until the
 * asynchronous map is ready. addMarker draws at once when a map exists and otherwise parks the
 * item in pendingMarkers. onMapReady then installs the listeners, positions the camera and drains
 * that queue. attachView rebuilds the view and moves drawn items back to pending for the new map.
 * Camera moves and marker taps are forwarded to the MapListener. The lifecycle methods need
 * getView to have created mapView first.
 */
package ui.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dorratec.map.R;

import frame.Extent;
import frame.FrameData;
import geo.GeoUtils;
import map.config.MapListener;
import map.config.MapView2;

import java.util.ArrayList;
import java.util.List;

public class GoogleMapPresenter implements MapView2, OnMapReadyCallback {

    /**
     * Zoom used by moveCamera and stored by setCenter.
     */
    public static final float DEFAULT_ZOOM = 15f;

    /**
     * Initial camera target until setCenter replaces it.
     */
    public static final LatLng DEFAULT_LOCATION = new LatLng(40.73, -73.99);

    public Context context;

    public MapView mapView;

    public GoogleMap map;

    public MapListener listener;

    /**
     * Applied with location by clearMarkers, which runs from onMapReady.
     */
    public float zoom = 4f;

    public LatLng location = DEFAULT_LOCATION;

    /**
     * Items already drawn on the current map; addMarker checks it to skip repeats.
     */
    public List<FrameData> markers = new ArrayList<>();

    // markers requested before the map was ready
    public List<FrameData> pendingMarkers = new ArrayList<>();

    // the two position icons currently shown, replaced on each animateTo
    private Marker positionMarker;

    private Marker positionMarkerBack;

    public GoogleMapPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void moveCamera(double latitude, double longitude) {
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), DEFAULT_ZOOM));
            animateTo(latitude, longitude);
        }
    }

    @Override
    public void setCenter(Double latitude, Double longitude) {
        location = new LatLng(latitude, longitude);
        zoom = DEFAULT_ZOOM;
    }

    @Override
    public void addMarkers(List<FrameData> frameData) {
        // Each item goes through addMarker, so repeats are skipped and items are queued while no
        // map exists.
        for (FrameData datum : frameData) {
            addMarker(datum);
        }
    }

    @Override
    public void refresh() {
        // Before the map is ready nothing is cleared, so queued items stay pending.
        if (map != null) {
            map.clear();
            markers.clear();
            pendingMarkers.clear();
        }
    }

    @Override
    public void reloadMarkers(){

    }

    /**
     * Sends the center rounded to six decimals and the zoom truncated to an int (15.7 becomes 15).
     * Centers with a zero latitude or longitude are skipped.
     */
    public GoogleMap.OnCameraChangeListener cameraListener = new GoogleMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            LatLng center = cameraPosition.target;
            if (center != null && center.latitude != 0f && center.longitude != 0f && listener != null) {
                listener.onCameraMoved(GeoUtils.roundToSixDecimals(center.latitude), GeoUtils.roundToSixDecimals(center.longitude), (int) cameraPosition.zoom);
            }
        }
    };

    @Override
    public void clearMarkers() {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, zoom));
        map.getUiSettings().setCompassEnabled(false);
    }

    @Override
    public void hideInfoWindow(){

    }

    @Override
    public void addMarker(FrameData frameData) {
        // The check uses FrameData equality, so an item already drawn is never added twice.
        if (markers.contains(frameData)) return;
        if (map == null) {
            if (!pendingMarkers.contains(frameData)) {
                pendingMarkers.add(frameData);
            }
            return;
        }
        markers.add(frameData);
        // zIndex 1 keeps frame markers beneath the position icons at 2 and 5.
        MarkerOptions options = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(frameData.getBitmap())).draggable(false);
        // getX is used as latitude and getY as longitude.
        options.position(new LatLng(frameData.getX(), frameData.getY())).zIndex(1);
        // The marker's Extent tag stores the frame size that the click listener reports back.
        Extent extent = new Extent();
        extent.width = frameData.getWidth();
        extent.height = frameData.getHeight();
        map.addMarker(options).setTag(extent);
    }

    @Override
    public void attachView(ViewGroup parent) {
        if (mapView != null) {
            mapView.onPause();
            mapView.onDestroy();
            map = null;
            positionMarker = null;
            positionMarkerBack = null;
            for (FrameData datum : markers) {
                if (!pendingMarkers.contains(datum)) {
                    pendingMarkers.add(datum);
                }
            }
            markers.clear();
        }
        parent.removeAllViews();
        parent.addView(getView());
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(context).inflate(R.layout.map_google_map, null);
        mapView = (MapView) view.findViewById(R.id.google_map);
        mapView.onCreate(null);
        mapView.onResume();
        mapView.onStart();
        mapView.getMapAsync(this);
        return view;
    }

    @Override
    public void animateTo(double latitude, double longitude) {
        if (map != null) {
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_oval);
            BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_oval_back);
            MarkerOptions options = new MarkerOptions().position(new LatLng(latitude, longitude)).icon(bitmap).anchor(.5f, .5f).zIndex(5);
            MarkerOptions options2 = new MarkerOptions().position(new LatLng(latitude, longitude)).icon(bitmap2).anchor(.5f, .5f).zIndex(2);
            if (positionMarkerBack != null) {
                positionMarkerBack.remove();
            }
            if (positionMarker != null) {
                positionMarker.remove();
            }
            positionMarkerBack = map.addMarker(options2);
            positionMarker = map.addMarker(options);
        }
    }

    @Override
    public boolean isMapReady() {
        return map != null;
    }

    @Override
    public void setListener(MapListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        mapView.onLowMemory();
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
    public void onMapReady(GoogleMap googleMap) {
        if (googleMap == null) {
            return;
        }
        // The map is stored first so that addMarkers below draws directly. addMarker then never
        // appends to pendingMarkers while that list is being iterated.
        this.map = googleMap;
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Only frame markers carry an Extent; the position icons have no tag and are
                // ignored.
                Extent extent = (Extent) marker.getTag();
                if (listener != null && extent != null) {
                    // Height is passed before width.
                    listener.onSizeChanged(extent.getHeight(), extent.getWidth());
                }
                // Returning true consumes the tap, so the map's default camera move and info
                // window do not happen.
                return true;
            }
        });
        map.setOnCameraChangeListener(cameraListener);
        clearMarkers();
        addMarkers(pendingMarkers);
    }
}
