package map.config;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import frame.FrameData;

/**
 * A map shown in a container: its life cycle, camera, and the frames it marks. The Baidu and
 * Google maps implement it.
 */
public interface MapView2 {

    void attachView(ViewGroup parent);

    void setListener(MapListener listener);

    View getView();

    void onPause();

    void onResume();

    void onDestroy();

    void onLowMemory();

    boolean isMapReady();

    void moveCamera(double latitude, double longitude);

    void setCenter(Double latitude, Double longitude);

    void clearMarkers();

    void reloadMarkers();

    void addMarkers(List<FrameData> frames);

    void addMarker(FrameData frame);

    void hideInfoWindow();

    void animateTo(double latitude, double longitude);

    void refresh();
}
