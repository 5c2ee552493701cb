package media;

import android.media.MediaMuxer;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Creates the platform muxer that writes the recorded or edited tracks into a file (e.g. an MP4
 * through MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4).
 */
public final class MuxerFactory {

    private MuxerFactory() {
    }

    /** A muxer writing to the open file; the file descriptor needs API 26. */
    public static MediaMuxer create(FileDescriptor fd, int format) throws IOException {
        return new MediaMuxer(fd, format);
    }
}
