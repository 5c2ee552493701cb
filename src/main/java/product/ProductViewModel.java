package product;

import com.dorratec.zyplay.app.camera.CameraUtils;

/**
 * Where the connected product's video stream is read from.
 */
public final class ProductViewModel {
    private ProductViewModel() {
    }

    /**
     * The stream's full address: an address with a scheme stays as it is; a path the product
     * reports is taken on the crane's own host (CameraUtils.toCraneUrl). Null gives "".
     */
    public static String resolveUrl(String url) {
        if (url == null) {
            return "";
        }
        if (url.contains("://")) {
            return url;
        }
        return CameraUtils.toCraneUrl(url);
    }
}
