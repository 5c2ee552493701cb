package device.connection;

import com.polidea.rxandroidble2.RxBleConnection;

import io.reactivex.functions.Function;

/**
 * 连接整数函数，以固定的 MTU 值向RxBleConnection请求 MTU。
 */
public final class ConnectionIntFunction implements Function {
    /**
     * 传给 requestMtu 的整数参数
     */
    public final int index;

    /**
     * 构造函数，初始化ConnectionIntFunction实例
     *
     * @param index 传给 requestMtu 的整数参数
     */
    public ConnectionIntFunction(int index) {
        this.index = index;
    }

    /**
     * 在RxBleConnection上请求 MTU
     *
     * @param bleConnection RxBleConnection实例，执行请求的目标
     * @return 请求 MTU 的结果
     */
    @Override
    public Object apply(Object bleConnection) {
        // The same value is requested on every connection. The result is the MTU the link settled
        // on.
        return ((RxBleConnection) bleConnection).requestMtu(this.index);
    }
}
