/*
 * Runs a UDP receive loop and a UDP send loop as Rx Observables on the io scheduler. receive2
 * binds a socket for each subscription and emits a copied Packet for every datagram. send drains
 * the TaskQueue and sends each packet to an address looked up in addressCache, which cacheAddress
 * must fill first because send never resolves names itself. Failures become
 * UdpInteractiveException errors carrying numeric codes, and the end of a send loop clears both
 * the queue and the cache.
 */
package app.udp;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dorratec.zysocket.udp.interactive.UdpInteractiveException;

import app.common.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

import packet.Packet;

import net.valroza.SocketBuilder;
import net.valroza.SocketSenderBase;

import app.taskqueue.TaskQueue;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class UdpInteractiveClient extends SocketSenderBase {

    /**
     * Maps a host string to its resolved address. cacheAddress is the only writer and
     * resolveAddress is the reader; clearAll empties it when a send loop ends.
     */
    public final Map<String, InetAddress> addressCache = new HashMap<>();

    /**
     * Must be set through setQueue before send is subscribed, because send calls takeNext on it
     * without a null check; enqueue and enqueueAll drop packets while it is null.
     */
    public TaskQueue queue;

    /**
     * emits each packet received on the given port.
     *
     * @param serverPort  -端口号
     * @param bufferSize  -buffer大小
     * @param soTimeout   -超时时间
     * @param needAddress -是否需要addr信息
     * @return Observable<Packet>
     */
    public Observable<Packet> receive2(int serverPort, int bufferSize, int soTimeout, boolean needAddress) {

        // defer gives each subscriber its own AtomicReference, so each subscription binds its own
        // socket and doFinally closes only that socket.
        Observable<Packet> source = Observable.defer(() -> {

            final AtomicReference<DatagramSocket> reference = new AtomicReference<>();

            return Observable.<Packet>create(emitter -> {

                receivePackets(reference, serverPort, bufferSize, soTimeout, needAddress, emitter);

            }).doFinally(() -> close((Closeable) reference.get()));
        }).subscribeOn(Schedulers.io());

        return source;
    }

    /**
     * create a udp socket and binding on the specified port,
     * receiving packet keeps cycling until the observer dispose.
     */
    public static void receivePackets(
            AtomicReference<DatagramSocket> socketAR,
            int serverPort,
            int bufferSize,
            int soTimeout,
            boolean needAddress,
            ObservableEmitter<Packet> emitter) {

        // A fresh instance is emitted for every datagram; this one is reported only if an error
        // occurs before the first receive.
        Packet receivedPacket = new Packet();

        try {

            SocketBuilder sb = new SocketBuilder();

            sb.port = serverPort;

            // Zero or a negative size leaves receiveBufferSize as the builder has it.
            if (bufferSize > 0) {
                sb.receiveBufferSize = bufferSize;
            }

            sb.timeout = soTimeout;

            sb.reuseAddress = true;

            socketAR.set(sb.createSocket());

            // A single 1 MiB buffer is larger than any UDP payload and is reused; each datagram's
            // bytes are copied out before the next receive overwrites them.
            byte[] buffer = new byte[1048576]; // 1mb

            DatagramPacket datagramPacket = new DatagramPacket(buffer, 1048576);

            while (true) {

                // Disposal is checked only between datagrams. If the loop is blocked in receive,
                // the socket closed by doFinally makes receive throw, and the isDisposed checks in
                // the catch blocks keep that error from being reported.
                if (emitter.isDisposed()) {
                    socketAR.get().close();
                    break;
                }

                socketAR.get().receive(datagramPacket);

                receivedPacket = new Packet();

                // getHostName may trigger a reverse DNS lookup, so this cost is paid only when
                // needAddress is set.
                if (needAddress) {
                    InetAddress senderAddress = datagramPacket.getAddress();
                    String hex = senderAddress.getHostAddress();
                    String ip = senderAddress.getHostName();

                    receivedPacket.hostAddress = hex;
                    receivedPacket.port = serverPort;
                    receivedPacket.hostName = ip;
                }

                // Copies only the received bytes starting at the offset; e.g. a 12-byte datagram
                // yields a 12-byte data array.
                int offset = datagramPacket.getOffset();
                byte[] copied = Arrays.copyOfRange(buffer, offset, offset + datagramPacket.getLength());

                receivedPacket.data = copied;
                receivedPacket.port = serverPort;

                emitter.onNext(receivedPacket);
            }

        } catch (SocketException | UnknownHostException e) {

            if (!emitter.isDisposed()) {
                emitter.onError(new UdpInteractiveException(e, receivedPacket, 10401));
            }

        } catch (SocketTimeoutException e) {

            // SocketTimeoutException is an IOException subclass, so it must be caught before
            // IOException to get code 10402; the stream ends at the first timeout and does not
            // retry.
            if (!emitter.isDisposed()) {
                emitter.onError(new UdpInteractiveException(e, receivedPacket, 10402));
            }

        } catch (IOException e) {

            if (!emitter.isDisposed()) {
                emitter.onError(new UdpInteractiveException(e, receivedPacket, 10400));
            }

        } catch (Exception e) {

            if (!emitter.isDisposed()) {
                emitter.onError(new UdpInteractiveException(e, receivedPacket, 10403));
            }
        }
    }

    /**
     * 等待任务直到观察者取消订阅
     */
    public Observable<Packet> send() {

        // The socket is not bound to a given port and lasts for one subscription; the finally
        // block closes it and calls clearAll, which drops queued packets and cached addresses for
        // every user of this client.
        return Observable.<Packet>create(emitter -> {

            DatagramSocket datagramSocket = null;

            Packet sendPacket = null;

            try {

                SocketBuilder sb = new SocketBuilder();

                datagramSocket = sb.createSocket();

                // One DatagramPacket is reused for every send; address, data and port are all
                // reset before each send, so nothing carries over between packets.
                DatagramPacket datagramPacket = new DatagramPacket(new byte[0], 0);

                while (!emitter.isDisposed()) {

                    sendPacket = queue.takeNext();

                    if (sendPacket != null && sendPacket.getData() != null) {

                        // Packets with a negative port, empty data or a host missing from
                        // addressCache are skipped silently and are not emitted.
                        if (sendPacket.getPort() <= -1) {
                            continue;
                        }

                        int data_len_length = sendPacket.getData().length;

                        if (data_len_length <= 0) {
                            continue;
                        }

                        InetAddress inetAddress = resolveAddress(sendPacket);

                        if (inetAddress == null) {
                            continue;
                        }

                        datagramPacket.setAddress(inetAddress);
                        datagramPacket.setData(sendPacket.getData(), 0, data_len_length);
                        datagramPacket.setPort(sendPacket.getPort());

                        sendPacket(datagramSocket, datagramPacket);

                        // Emitted only after sendPacket returns.
                        emitter.onNext(sendPacket);
                    }
                }

                emitter.onComplete();

            } catch (SocketException | UnknownHostException e) {

                if (!emitter.isDisposed()) {
                    emitter.onError(new UdpInteractiveException(e, sendPacket, 10301));
                }

            } catch (IOException e) {

                if (!emitter.isDisposed()) {
                    emitter.onError(new UdpInteractiveException(e, sendPacket, 10300));
                }

            } catch (Exception e) {

                if (!emitter.isDisposed()) {
                    emitter.onError(new UdpInteractiveException(e, sendPacket, 10403));
                }
            } finally {

                close(datagramSocket);

                clearAll();
            }
        }).subscribeOn(Schedulers.io());
    }

    public final synchronized void clearAll() {
        if (queue != null)
            queue.clear();
        addressCache.clear();
    }


    /**
     * cache the resolved address to avoid resolving it again on each send.
     *
     * @param hostAddress -地址
     */
    public synchronized void cacheAddress(String hostAddress) {

        if (TextUtils.isEmpty(hostAddress)) {
            return;
        }

        try {

            InetAddress inetAddress = InetAddress.getByName(hostAddress);
            // The lookup runs on every call, but putIfAbsent keeps the first stored address, so a
            // new DNS answer takes effect only after removeCachedAddress.
            addressCache.putIfAbsent(hostAddress, inetAddress);

        } catch (UnknownHostException e) {
            // A failed lookup is only logged, and later sends to that host are skipped.
            Logger.info(e, "地址解析失败，无法添加到地址列表-----ip:%s", hostAddress);
        }
    }

    public synchronized void removeCachedAddress(String hostAddress) {

        if (TextUtils.isEmpty(hostAddress)) {
            return;
        }

        addressCache.remove(hostAddress);
    }

    @Nullable
    public final synchronized InetAddress resolveAddress(Packet packet) {

        // A null or empty host gives null, which send treats as a reason to skip the packet.
        if (TextUtils.isEmpty(packet.getHostAddress())) {
            return null;
        }

        return addressCache.get(packet.getHostAddress());
    }

    public void enqueueAll(List<Packet> packetList) {

        if (queue == null) {
            return;
        }

        queue.enqueueAll(packetList);
    }

    public void enqueue(Packet packet) {

        if (queue == null) {
            return;
        }

        queue.enqueue(packet);
    }

    /**
     * Always false, whatever state the sockets opened by receive2 or send are in.
     */
    @Override
    public boolean isClosed() {
        return false;
    }

    public void setQueue(TaskQueue queue) {
        this.queue = queue;
    }
}
