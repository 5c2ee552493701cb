/*
 * Maps a Media entry to its uri field. Any argument that is not a Media throws ClassCastException.
 */
package app.media.ui;

import com.dorratec.zyplay.app.data.db.entities.Media;

import java.util.function.Function;

public final class MediaUriFunction implements Function {

    @Override
    public final Object apply(Object arg) {
        return ((Media) arg).uri;
    }
}
