/*
 * Declares a map view contract: attaching to a container, forwarding lifecycle events, placing
 * markers from PreviewFrame values and moving the center. Events are reported to a
 * MapEventListener.
 */
package app.map;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import media3.PreviewFrame;

public interface MapController {

    void attachView(ViewGroup container);

    View getView();

    void onDestroy();

    void onPause();
    void onLowMemory();

    void onResume();

    void onStart();

    void onStop();

    void addMarker(PreviewFrame previewFrame);

    void addMarkers(List<PreviewFrame> list);

    void clear();

    void clearMarkers();

    boolean isReady();

    void moveTo(double lat, double lng);

    void setCenter(double lat, double lng);

    /**
     * Takes boxed Doubles, unlike setCenter, so callers can pass null.
     */
    void setCenterOrNull(Double lat, Double lng);

    void setListener(MapEventListener mapEventListener);
}
