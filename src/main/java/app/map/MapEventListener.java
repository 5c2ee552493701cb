/*
 * Callbacks for map size changes and a picked location with zoom level.
 */
package app.map;

public interface MapEventListener {
    void onSizeChanged(int width, int height);
    void onLocationSelected(double lat, double lng, int zoom);
}
