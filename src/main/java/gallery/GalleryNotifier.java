package gallery;

import android.content.Context;
import android.net.Uri;

/**
 * Tells the gallery that a picture or video was just written to the media store, so that lists and
 * thumbnails watching the store show it at once. One instance serves the whole app.
 */
public final class GalleryNotifier {

    private static final GalleryNotifier INSTANCE = new GalleryNotifier();

    private GalleryNotifier() {
    }

    public static GalleryNotifier getInstance() {
        return INSTANCE;
    }

    /** Notifies the observers of the media store entry at uri; a null context or uri is skipped. */
    public void notifyMediaAdded(Context context, Uri uri) {
        if (context == null || uri == null) {
            return;
        }
        context.getContentResolver().notifyChange(uri, null);
    }

    /** A picture saved by the camera screens: the same notice as {@link #notifyMediaAdded}. */
    public void notifyImageSaved(Context context, Uri uri) {
        notifyMediaAdded(context, uri);
    }
}
