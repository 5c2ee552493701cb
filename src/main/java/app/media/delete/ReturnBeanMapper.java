/*
 * RxJava mapping step that passes each MediaBean to DeviceData.updateBean with the stored owner
 * and key, then returns the same bean reference downstream.
 */
package app.media.delete;

import com.dorratec.mediaprovider.data.MediaBean;

import io.reactivex.functions.Function;

public final class ReturnBeanMapper implements Function<MediaBean, MediaBean> {

    public final DeviceData owner;

    public final String key;

    public ReturnBeanMapper(DeviceData owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final MediaBean apply(MediaBean mediaBean) {
        DeviceData.updateBean(owner, key, mediaBean);
        return mediaBean;
    }
}
