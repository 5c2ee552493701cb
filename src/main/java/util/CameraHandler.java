package util;

import android.content.Context;

/** What a camera feature needs from the screen that hosts it. */
public interface CameraHandler {
    Context getContext();
}
