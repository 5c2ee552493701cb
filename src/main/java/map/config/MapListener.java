package map.config;

/**
 * What a map view reports: a marker clicked (its type and id; the Google map passes the marked
 * frame's height and width) and where the camera came to rest.
 */
public interface MapListener {

    void onSizeChanged(int first, int second);

    void onCameraMoved(double latitude, double longitude, int zoom);
}
