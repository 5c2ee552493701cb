/*
 * An RxJava function that ignores the Stabilizer it receives and calls fetchBatch on the stored
 * DeviceManager with the stored list and callback.
 */
package device.connection;

import app.callback.ThumbnailCallback;

import com.dorratec.device.DeviceManager;
import com.dorratec.device.Stabilizer;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * 批量处理设备列表
 * 当接收到 Stabilizer 时，批量获取所有设备信息
 */
public final class DeviceBatchMapper implements Function<Stabilizer, Object> {

    public final DeviceManager device;
    public final List items;
    public final ThumbnailCallback callback;

    public DeviceBatchMapper(DeviceManager device, List items, ThumbnailCallback callback) {
        this.device = device;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public Object apply(Stabilizer stabilizer) throws Exception {
        // The stabilizer only triggers the call; whatever fetchBatch returns is passed on
        // unchanged as an Object.
        return device.fetchBatch(items, callback);
    }
}
