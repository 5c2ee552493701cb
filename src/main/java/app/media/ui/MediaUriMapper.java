package app.media.ui;

import com.dorratec.zyplay.app.data.db.entities.Media;

import java.util.function.Function;

/**
 * Extracts the uri from a {@link Media} item.
 */
public final class MediaUriMapper implements Function {

    public MediaUriMapper() {
    }

    public MediaUriMapper(int i) {
    }

    @Override
    public final Object apply(Object media) {
        // Any input other than a Media throws ClassCastException.
        return ((Media) media).uri;
    }
}
