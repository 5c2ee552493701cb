package request;

import android.content.Context;

import androidx.annotation.NonNull;

import app.media.delete.MediaRequestImpl;

/** A request for the media of this device's shared storage. */
public class LocalMediaRequest extends MediaRequestImpl {
    public LocalMediaRequest(@NonNull Context context) {
        super(context);
    }
}
