package util;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/** What the phone's video encoders can do. */
public final class CodecUtil {
    private CodecUtil() {
    }

    /** Whether some encoder of this type takes frames of this size. */
    public static boolean isSupported(String mimeType, int width, int height) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (!info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (!type.equalsIgnoreCase(mimeType)) {
                    continue;
                }
                MediaCodecInfo.VideoCapabilities video = info.getCapabilitiesForType(type).getVideoCapabilities();
                if (video != null && video.isSizeSupported(width, height)) {
                    return true;
                }
            }
        }
        return false;
    }
}
