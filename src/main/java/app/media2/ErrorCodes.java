package app.media2;

/**
 * Every code is negative and is built as a group base minus an offset. For example,
 * ERROR_ENCODER_STOP is -10201, ERROR_MUXER_STOP is -11002 and ERROR_STORAGE_FULL is -12001.
 */
public interface ErrorCodes {
    
    int ERROR_UNKNOWN = -10000;

    //========= start 相机打开错误
    int ERROR_DEVICE_OPEN = -10100;
    /**
     * 设备忙
     */
    int ERROR_CAMERA_BUSY = ERROR_DEVICE_OPEN - 1;
    /**
     * 断连
     */
    int ERROR_CAMERA_DISCONNECTED = ERROR_DEVICE_OPEN - 2;
    /**
     * 连接被远程拒绝
     */
    int ERROR_CAMERA_REJECTED = ERROR_DEVICE_OPEN - 3;
    //========= end 相机打开错误

    //========= start 编码器错误
    int ERROR_ENCODER_START = ERROR_UNKNOWN - 200;
    int ERROR_ENCODER_STOP = ERROR_ENCODER_START - 1;
    //========= end 编码器错误

    //======= start 混合器
    int ERROR_MUXER_START = ERROR_UNKNOWN - 1000;
    int ERROR_MUXER_WRITE = ERROR_MUXER_START - 1;
    int ERROR_MUXER_STOP = ERROR_MUXER_START - 2;
    //======= end muxer

    //======= start  存储
    int ERROR_STORAGE_OPEN = -12000;
    int ERROR_STORAGE_FULL = ERROR_STORAGE_OPEN - 1;
    int ERROR_STORAGE_WRITE = ERROR_STORAGE_OPEN - 2;
    int ERROR_STORAGE_CLOSE = ERROR_STORAGE_OPEN - 3;
    //======= end  存储

}
