/*
 * Requests a location fix through the shared LocationManager2 instance and forwards the
 * coordinates to the view. start() builds the one listener that startLocation and stopLocation
 * both pass, so it must run before them. When a fix arrives or fails, the listener stops location
 * updates. A received fix is posted to the main thread before view.onLocationChanged is called.
 */
package com.dorratec.community.social.nearsocial;

import android.os.Handler;
import android.os.Looper;

import com.dorratec.common.util.AppExecutors;

import app.location.LocationManager2;

public class SocialNearPresenterImpl implements SocialNearContract.SocialNearPresenter{
    private SocialNearContract.SocialNearView view;

    private LocationManager2.LocationListener locationCallback;

    /**
     * 构造函数必须包含 view 参数
     */
    public SocialNearPresenterImpl(SocialNearContract.SocialNearView view) {
        this.view = view;
    }

    @Override
    public void start() {


       locationCallback = new LocationManager2.LocationListener() {
           private void dispatchLocation(double lon,double lat) {
               updateView(lon,lat);
           }
            @Override
            public void onLocationReceived(double longitude, double latitude) {
                // Updates are stopped as soon as a fix arrives, before the view is touched.
                stopLocation();

                // The view is notified on the main thread rather than directly from
                // this callback.
                new Handler(Looper.getMainLooper()).post(()-> {
                    dispatchLocation(longitude, latitude);
                });
            }

            @Override
            public void onLocationFailed() {
                // A failure only stops updates; the view is not told.
                stopLocation();
            }
        };
    }

    /**
     * 更新 view 界面
     * @param lon-经度
     * @param lat-纬度
     */
    private void updateView(double lon, double lat) {
        view.onLocationChanged(lon,lat);
    }


    @Override
    public void startLocation() {
        // Passes the listener built in start(); before start() has run, the field is still null.
        LocationManager2.Holder.INSTANCE.requestLocation(locationCallback);
    }

    @Override
    public void stopLocation() {
        LocationManager2.Holder.INSTANCE.stopLocation(locationCallback);
    }

    @Override
    public void release() {
    }
}
