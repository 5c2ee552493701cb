/*
 * Content observer that re-reads the airplane-mode flag through the view model when the watched
 * settings URI changes, and pushes it into the Rx emitter.
 */
package com.dorratec.common.viewmodel;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import io.reactivex.FlowableEmitter;

public class AirplaneModeObserver extends ContentObserver {

    private final DeviceViewModel model;
    private final FlowableEmitter emitter;
    private final Uri uri;


    public AirplaneModeObserver(DeviceViewModel model, Handler handler,
                                Uri uri,
                                FlowableEmitter emitter) {
        super(handler);
        this.model = model;
        this.uri = uri;
        this.emitter = emitter;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Only notifications for the URI given at construction emit anything. The flag is read
        // fresh from settings, not taken from the notification.
        if (uri.equals(this.uri)) {
            emitter.onNext(model.isAirplaneModeOn());
        }
    }
}
