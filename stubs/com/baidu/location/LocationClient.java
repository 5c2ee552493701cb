// Stand-in for the Baidu Location SDK's LocationClient (the SDK is not on Maven Central).
// There is no location source here: each start() answers every registered listener once, on the main
// thread, with the position that the phone's location setting gives (mockFix, null by default) or else a
// result that is not a fix (BDLocation.TypeNone), which the app's callers treat as failure.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static volatile boolean agreePrivacy;
    /** The position a start() answers with (as a phone's mock location), or null for no fix. */
    public static volatile BDLocation mockFix;

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option;
    private boolean started;

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public static boolean isAgreePrivacy() {
        return agreePrivacy;
    }

    public LocationClient(Context context) throws Exception {
        this.context = context;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public synchronized void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public synchronized boolean isStarted() {
        return started;
    }

    public synchronized void start() {
        started = true;
        final List<BDAbstractLocationListener> targets = new ArrayList<>(listeners);
        final BDLocation fix = mockFix;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener l : targets) {
                    l.onReceiveLocation(fix != null ? fix : new BDLocation());
                }
            }
        });
    }

    public synchronized void stop() {
        started = false;
    }

    /** Whether the phone is on a mobile hot spot: the stand-in cannot tell and answers false. */
    public boolean requestHotSpotState() {
        return false;
    }
}
