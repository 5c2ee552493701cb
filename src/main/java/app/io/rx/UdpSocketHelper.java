/*
 * Wraps blocking DatagramSocket work in RxJava sources that run on the io scheduler. receiveUdp
 * binds a local port and emits a copy of each received datagram until it is disposed. sendUdp
 * sends one datagram from a free local port and succeeds with the bytes it sent. Both close their
 * socket through closeQuietly when they end.
 */
package app.io.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;

public class UdpSocketHelper {

    public static Observable<byte[]> receiveUdp(int localPort) {
        return Observable.create((ObservableEmitter<byte[]> emitter) -> {
            DatagramSocket ds = null;
            try {
                ds = new DatagramSocket(localPort);
                emitter.setCancellable(ds::close);
                // Datagrams larger than this 1480-byte buffer are truncated by
                // DatagramSocket.receive.
                byte[] receiveByte = new byte[1480];
                DatagramPacket dp = new DatagramPacket(receiveByte, receiveByte.length);
                // Disposal closes the socket, which ends a blocked receive.
                while (!emitter.isDisposed()) {
                    ds.receive(dp);
                    int off = dp.getOffset();
                    // The packet and its buffer are reused, so each payload is copied out; a
                    // 100-byte datagram becomes a new 100-byte array.
                    byte[] data = Arrays.copyOfRange(receiveByte, off, off + dp.getLength());
                    if (!emitter.isDisposed()) {
                        emitter.onNext(data);
                    }
                }
            } catch (Exception e) {
                // A receive ended by disposal throws once the socket closes; the disposed check
                // drops that error instead of emitting it.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            } finally {
                closeQuietly(ds);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static Single<byte[]> sendUdp(byte[] sendByte, String ip, int port) {
        return Single.create((SingleEmitter<byte[]> emitter) -> {
            DatagramSocket ds = null;
            DatagramPacket dp = null;
            try {
                // The no-argument socket binds to any free local port.
                ds = new DatagramSocket();
                InetAddress LocalAddress = InetAddress.getByName(ip);
                dp = new DatagramPacket(sendByte, sendByte.length, LocalAddress, port);
                ds.send(dp);

                if (!emitter.isDisposed()) {
                    emitter.onSuccess(sendByte);
                }
            } catch (IOException ex) {
                if (!emitter.isDisposed()) {
                    emitter.onError(ex);
                }
            } finally {
                closeQuietly(ds);
            }
        }).subscribeOn(Schedulers.io());
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
