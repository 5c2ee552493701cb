/*
 * Maps each PhotoInfoMessage to its getPhotoNumber result; any other item type fails the cast with
 * ClassCastException.
 */
package app.device.rx;

import app.device.message.PhotoInfoMessage;

import io.reactivex.functions.Function;

public final class PhotoNumberExtractor implements Function {
    public PhotoNumberExtractor() {
    }

    @Override
    public final Object apply(Object obj) {
        return ((PhotoInfoMessage) obj).getPhotoNumber();
    }

    public PhotoNumberExtractor(int i) {
    }
}
