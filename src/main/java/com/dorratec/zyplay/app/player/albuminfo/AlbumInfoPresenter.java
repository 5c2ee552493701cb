/*
 * Feeds album details to the view: constructing it registers it as the view's presenter, and
 * bindAlbumInfo pushes date, camera, size, format and location, then the connected device's model
 * name. start and release do nothing, and setLocation only stores the value.
 */
package com.dorratec.zyplay.app.player.albuminfo;

import com.dorratec.device.DeviceManager;

import app.device.rx.DeviceInfo2;

public class AlbumInfoPresenter implements AlbumInfoContract.AlbumPresenterApi {

    public AlbumInfoContract.AlbumInfoView view;
    public String location;

    public AlbumInfoPresenter(AlbumInfoContract.AlbumInfoView albumInfoView) {
        view = albumInfoView;
        albumInfoView.setPresenter(this);
    }

    @Override
    public void release() {
    }

    @Override
    public void start() {
    }

    // 显示当前已连接的设备
    public final void showCurrentDevice() {
        DeviceManager deviceManager = DeviceManager.DeviceHolder.getInstance();
        // With no stabilizer there is no device to name, so showDevice(null) hides the device row.
        if (deviceManager.getStabilizer() != null) {
            DeviceInfo2 deviceInfo2 = DeviceManager.DeviceHolder.INSTANCE.getDeviceInfo();
            view.showDevice( deviceInfo2.model.getName());
        } else {
            view.showDevice(null);
        }
    }

    @Override
    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public void bindAlbumInfo(album.AlbumInfo albumInfo) {
        view.showDate(albumInfo.getDate());
        view.showCamera(albumInfo.getCamera());
        view.showSize(albumInfo.getSize());
        view.showFormat(albumInfo.getFormat());
        view.showLocation(albumInfo.getLocation());
        showCurrentDevice();
    }
}
