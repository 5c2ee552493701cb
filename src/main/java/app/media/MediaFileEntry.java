/*
 * Pairs a file with a scale factor on top of the inherited EffectConfig fields; create sets both
 * in one call.
 */
package app.media;

import java.io.File;

public class MediaFileEntry
        extends EffectConfig {

    public File file;
    public float scale;

    public static MediaFileEntry create(File f, float scale) {

        MediaFileEntry entry = new MediaFileEntry();
        entry.file = f;
        entry.scale = scale;
        return entry;
    }

}
