/*
 * Application-wide java.util.Observable for camera state: one shared instance, created by the
 * nested Holder class on first use and reached through getInstance.
 */
package com.dorratec.zyplay.app.camera;

import java.util.Observable;

public class CameraStateObservable extends Observable {

    public CameraStateObservable() {
    }

    public static class Holder {
        public static final CameraStateObservable INSTANCE = new CameraStateObservable();

        public static CameraStateObservable getInstance() {
            return INSTANCE;
        }
    }

    public static CameraStateObservable getInstance() {
        return Holder.getInstance();
    }

    /**
     * setChanged must come first, because notifyObservers skips the observers when the changed
     * flag is not set.
     */
    public void notifyChanged() {
        setChanged();
        notifyObservers();
    }
}
