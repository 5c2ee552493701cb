/*
 * Drives UDP traffic over two paths: initClient opens a client whose send stream reports sends,
 * sendRequest subscribes that client's receive stream on a port, and startSession runs a second
 * client through an InteractiveSession. Received packets and errors from either path go to one
 * ListenerRegistry, and each received packet's host address is cached back into the client and
 * session through sendMessage. Two two-slot flag arrays record which streams have subscribed and
 * completed, and fire registry stage notifications once both slots are set. initClient must run
 * before sendRequest, and reset disposes the client's subscriptions and zeroes the flags.
 */
package interactive;

import androidx.annotation.Nullable;

import com.dorratec.zysocket.udp.interactive.UdpInteractiveException;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

import packet.Packet;
import app.taskqueue.BlockingTaskQueue;
import app.udp.UdpErrorDispatch;
import app.udp.UdpInteractiveClient;
import app.udp.UdpInteractiveObserver;

public class InteractiveManager {
    /**
     * Created only by startSession; reset releases it but keeps the reference, so later
     * sendMessage and sendCommand calls still reach it.
     */
    public InteractiveSession session;
    /**
     * Set by initClient and nulled by reset; sendRequest and sendPacket do nothing while it is
     * null.
     */
    public UdpInteractiveClient client;
    public final ListenerRegistry registry = new ListenerRegistry();
    /**
     * Holds the subscriptions of both client streams so reset can dispose them together; clear
     * leaves the container usable for a later start.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 发送通道 [0] 与接收通道 [1] 的标志：sendReady 在订阅时置 1，receiveReady 在完成时置 1
     * 0 represent data not ready
     * 1 represent data ready
     */
    public final byte[] sendReady = new byte[2];
    public final byte[] receiveReady = new byte[2];

    public static InteractiveManager newInstance() {
        return new InteractiveManager();
    }

    /**
     * 添加次级数据接收监听
     *
     * @param listener 次级数据接收监听器
     */
    public void addSecondaryListener(InteractiveListener listener) {
        registry.addSecondaryListener(listener);
    }

    /**
     * 添加主数据接收监听
     *
     * @param listener 主数据接收监听器
     */
    public void addListener(InteractiveListener listener) {
        registry.addListener(listener);
    }

    /**
     * 清空次级数据接收监听队列
     */
    public void clearSecondaryListeners() {
        registry.clearSecondaryListeners();
    }

    /**
     * 清空主数据接收监听队列
     */
    public void clearListeners() {
        registry.clearListeners();
    }

    /**
     * 启动 Socket 请求：初始化客户端并订阅发送通道，再开始接收数据
     *
     * @param port 接收数据的 Port
     */
    public void start(int port) {
        // initClient must come first, because sendRequest returns at once while client is null, so
        // swapping the calls would open no receive stream.
        initClient();
        sendRequest(port);
    }

    public void startSession(int localPort) {
        session = new InteractiveSession();
        session.startSession();
        session.receiveData(localPort);
        // Bridges the session to the registry: received packets are cached by host address and
        // then fanned out, send successes and errors are forwarded, and the other callbacks do
        // nothing.
        session.setListener(new InteractiveListener() {
            @Override
            public void onStart() {
            }

            @Override
            public boolean onReceive(Packet packet) {
                // The sender's address is cached in both the manager's client and the session
                // before any listener sees the packet.
                sendMessage(packet.getHostAddress());
                registry.notifyReceive(packet);
                return true;
            }

            @Override
            public void onSendSuccess() {
                registry.notifySendSuccess();
            }

            @Override
            public void onClosed() {

            }

            @Override
            public boolean shouldIntercept(@NonNull Packet packet) {
                return false;
            }

            @Override
            public void onError(@Nullable String message, @Nullable Throwable error, int code) {
                registry.notifyError(message, error, code);
            }

            @Override
            public void onStop() {
            }
        });
    }

    /**
     * 接收 port 端口的数据并分发给监听器
     *
     * @param port 接收数据的 Port
     */
    public final void sendRequest(int port) {
        if (client == null) return;
        client.receive2(port, 0, -1, true)
                .subscribe(new UdpInteractiveObserver<Packet>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                        // The receive stream fills slot 1 of sendReady and initClient's send
                        // stream fills slot 0, so whichever subscribes second triggers
                        // notifyStageOne.
                        setSendReady(1);
                    }

                    @Override
                    public void onNext(@NonNull Packet packet) {
                        // Listeners see the packet before its host address is cached, the opposite
                        // order from the session path in startSession.
                        registry.notifyFiltered(packet);
                        sendMessage(packet.getHostAddress());
                    }

                    @Override
                    public void onError(Throwable e) {
                        UdpErrorDispatch.dispatchError(this, e);
                    }

                    @Override
                    public void onInteractiveError(@NonNull UdpInteractiveException e) {
                        int code = e.getErrorCode();

                        // The exception's own code is passed on unchanged, unlike
                        // InteractiveSession, which remaps some codes.
                        registry.notifyError("接收数据异常", e, code);
                    }

                    @Override
                    public void onComplete() {
                        // Receive completion fills slot 1 of receiveReady and send completion in
                        // initClient fills slot 0; the second of the two triggers notifyStageTwo.
                        setReceiveReady(1);
                    }
                });
    }

    /**
     * 初始化 Socket 客户端，并发送数据
     */
    public final void initClient() {
        // Replaces any previous client, and a new BlockingTaskQueue is attached before send() is
        // subscribed.
        client = new UdpInteractiveClient();
        client.queue = new BlockingTaskQueue();
        client.send()
                .subscribe(new UdpInteractiveObserver<Packet>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                        setSendReady(0);
                    }

                    @Override
                    public void onNext(@NonNull Packet bytes) {
                        // Each packet the send stream emits only triggers notifySendDone; the
                        // packet itself is not read.
                        registry.notifySendDone();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UdpErrorDispatch.dispatchError(this, e);
                    }

                    @Override
                    public void onInteractiveError(@NonNull UdpInteractiveException e) {
                        int code = e.getErrorCode();

                        registry.notifyError("发送数据异常", e, code);
                    }

                    @Override
                    public void onComplete() {
                        setReceiveReady(0);
                    }
                });
    }

    /**
     * Passes the string to cacheAddress on the client and to the session's sendMessage, skipping
     * whichever is null; received packets' host addresses arrive here.
     */
    public void sendMessage(String message) {
        if (client != null) {
            client.cacheAddress(message);
        }
        if (session != null) {
            session.sendMessage(message);
        }
    }

    /**
     * Counterpart of sendMessage: passes the string to removeCachedAddress on the client and to
     * the session's sendCommand, skipping whichever is null.
     */
    public void sendCommand(String message) {
        if (client != null) {
            client.removeCachedAddress(message);
        }
        if (session != null) {
            session.sendCommand(message);
        }
    }

    /**
     * Synchronized on the manager, so concurrent callers enqueue one at a time; before initClient
     * the packet is not enqueued.
     */
    public synchronized void sendPacket(Packet packet) {
        if (client == null) return;
        client.enqueue(packet);
    }

    /**
     * Shares the manager's lock with sendPacket and does nothing before startSession.
     */
    public synchronized void sendSessionPacket(Packet packet) {
        if (session == null) return;
        session.sendPacket(packet);
    }

    public void removeListener(InteractiveListener listener) {
        registry.removeListener(listener);
    }

    public void removeSecondaryListener(InteractiveListener listener) {
        registry.removeSecondaryListener(listener);
    }

    /**
     * 销毁 manager 资源
     *
     */
    public void stop() {
        // reset disposes the streams first, and only then are both listener lists emptied.
        reset();
        clearListeners();
        clearSecondaryListeners();
    }

    /**
     * 释放客户端与会话资源，并重置标志
     */
    public void reset() {
        // Disposes the streams subscribed by initClient and sendRequest; the session's own streams
        // are disposed by session.release.
        disposables.clear();
        if (session != null) {
            session.release();
        }
        if (client != null) {
            client = null;
        }

        // Zeroing both arrays lets the stage notifications fire again after a new start.
        Arrays.fill(sendReady, (byte) 0);
        Arrays.fill(receiveReady, (byte) 0);
    }

    /**
     * 标记第 i 个通道已完成，两个通道都完成后通知监听器
     */
    public final void setReceiveReady(int i) {
        // i must be 0 or 1, or the array access throws ArrayIndexOutOfBoundsException; a slot
        // stays 1 until reset.
        receiveReady[i] = 1;
        // The bytes are summed as ints, so the sum is 2 only when both slots are 1: {1,0} gives 1
        // and no call, {1,1} gives 2, and every later call notifies again until reset.
        if (receiveReady[0] + receiveReady[1] == 2) {
            registry.notifyStageTwo();
        }
    }

    /**
     * 标记第 i 个通道已订阅，两个通道都订阅后通知监听器
     */
    public final void setSendReady(int i) {
        // With {0,1} already set by the receive stream, the send stream's setSendReady(0) makes
        // {1,1}, which sums to 2 and calls notifyStageOne.
        sendReady[i] = 1;
        if (sendReady[0] + sendReady[1] == 2) {
            registry.notifyStageOne();
        }
    }
}
