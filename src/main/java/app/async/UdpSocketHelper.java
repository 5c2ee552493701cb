/*
 * Wraps UDP sending and receiving in Rx types that run their blocking socket work on the io
 * scheduler. receiveDatagrams binds a socket to a port and emits one byte array per datagram until
 * disposed; sendDatagram opens a one-off socket, sends a single packet and emits the bytes it
 * sent. Each socket is closed when its work ends, whether it finished or failed.
 */
package app.async;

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
    /**
     * Size of the reused receive buffer; longer datagrams are cut to this many bytes.
     */
    private static final int MAX_DATAGRAM_SIZE = 1480;

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null)
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    public static Observable<byte[]> receiveDatagrams(int port) {
        return Observable.<byte[]>create(e -> receiveDatagramEmitter(port, e))
                .subscribeOn(Schedulers.io());
    }

    private static void receiveDatagramEmitter(int port, ObservableEmitter<byte[]> e) {
        DatagramSocket receiveSocket = null;
        try {
            receiveSocket = new DatagramSocket(port);
            // Closing the socket on dispose unblocks the pending receive call with an exception,
            // which ends the loop; the disposed check in the catch keeps that from reaching the
            // subscriber as an error.
            e.setCancellable(receiveSocket::close);
            byte[] buffer = new byte[MAX_DATAGRAM_SIZE];
            DatagramPacket dp = new DatagramPacket(buffer, buffer.length);
            while (!e.isDisposed()) {
                receiveSocket.receive(dp);
                int offset = dp.getOffset();
                // The buffer is reused for every datagram, so each payload is copied out; a
                // 100-byte datagram at offset 0 yields a new array of bytes 0 to 99.
                byte[] copy = Arrays.copyOfRange(buffer, offset, offset + dp.getLength());
                if (!e.isDisposed())
                    e.onNext(copy);
            }
        } catch (Exception exp) {
            if (!e.isDisposed())
                e.onError(exp);
        } finally {
            closeQuietly(receiveSocket);
        }
    }

    public static Single<byte[]> sendDatagram(byte[] data, String host, int port) {
        return Single.<byte[]>create(e -> sendDatagramEmitter(host, data, port, e))
                .subscribeOn(Schedulers.io());
    }

    private static void sendDatagramEmitter(String host, byte[] data, int port, SingleEmitter<byte[]> e) {
        DatagramSocket dgSocket = null;
        try {
            dgSocket = new DatagramSocket();
            InetAddress address = InetAddress.getByName(host);
            DatagramPacket packet = new DatagramPacket(data, data.length, address, port);
            dgSocket.send(packet);
            if (!e.isDisposed())
                e.onSuccess(data);
        } catch (IOException exp) {
            if (!e.isDisposed())
                e.onError(exp);
        } finally {
            closeQuietly(dgSocket);
        }
    }

}
