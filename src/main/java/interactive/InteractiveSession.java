/*
 * Runs one UDP client with a send stream and a receive stream, and reports their events to a
 * single replaceable listener. startSession creates the client and subscribes the send stream, so
 * it must run before receiveData, which returns at once without a client. Received packets go to
 * the listener and their host address is cached in the client, and some error codes are remapped
 * before reaching the listener. release disposes both streams and drops the listener and the
 * client.
 */
package interactive;

import com.dorratec.zysocket.udp.interactive.UdpInteractiveException;
import com.dorratec.zysocket.util.ListenerUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import packet.Packet;
import app.taskqueue.BlockingTaskQueue;
import app.udp.UdpErrorDispatch;
import app.udp.UdpInteractiveClient;
import app.udp.UdpInteractiveObserver;

public class InteractiveSession {

    /**
     * Null until startSession and again after release; every method that reads it checks for null
     * first.
     */
    public UdpInteractiveClient client;
    /**
     * Read from stream callbacks while setListener or release may change it, so the onNext
     * callbacks copy it into a local before the null check.
     */
    public InteractiveListener listener;

    public final CompositeDisposable disposables = new CompositeDisposable();

    public void startSession() {
        client = new UdpInteractiveClient();
        client.queue = new BlockingTaskQueue();
        client.send()
                .subscribe(new UdpInteractiveObserver<Packet>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Packet packet) {
                        // Each packet the send stream emits counts as one send success for the
                        // current listener.
                        InteractiveListener currentListener = listener;
                        if (currentListener != null) {
                            currentListener.onSendSuccess();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        UdpErrorDispatch.dispatchError(this, e);
                    }

                    @Override
                    public void onInteractiveError(@NonNull UdpInteractiveException e) {
                        int code;
                        // Send-side codes 10300, 10301 and 10302 become 10500, 10501 and 10502;
                        // any other code passes through, so 10303 stays 10303.
                        switch (e.getErrorCode()) {
                            case 10300:
                                code = 10500;
                                break;
                            case 10301:
                                code = 10501;
                                break;
                            case 10302:
                                code = 10502;
                                break;
                            default:
                                code = e.getErrorCode();
                        }

                        // Reads the field directly, so whichever listener is set when the error
                        // arrives receives it.
                        ListenerUtils.notifyError("发送数据异常", e, code, listener);
                    }
                });
    }

    public void setListener(InteractiveListener listener) {
        this.listener = listener;
    }

    public void sendPacket(Packet packet) {
        if (client != null) {
            client.enqueue(packet);
        }
    }

    public void receiveData(int port) {
        if (client == null) return;
        // observeOn(Schedulers.io()) moves onNext, onError and onComplete onto an RxJava IO
        // thread, so the listener is called off the emitting thread.
        client.receive2(port, 0, -1, true)
                .observeOn(Schedulers.io())
                .subscribe(new UdpInteractiveObserver<Packet>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Packet packet) {
                        // The listener runs first and the sender's address is cached afterward;
                        // the address is cached even when no listener is set.
                        InteractiveListener currentListener = listener;
                        if (currentListener != null) {
                            currentListener.onReceive(packet);
                        }

                        UdpInteractiveClient currentClient = client;
                        if (currentClient != null) {
                            currentClient.cacheAddress(packet.getHostAddress());
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        UdpErrorDispatch.dispatchError(this, e);
                    }

                    @Override
                    public void onInteractiveError(@NonNull UdpInteractiveException e) {
                        int code;
                        // Receive-side codes 10400, 10401 and 10403 become 10600, 10601 and 10602;
                        // 10402 is not listed, so it passes through unchanged.
                        switch (e.getErrorCode()) {
                            case 10400:
                                code = 10600;
                                break;
                            case 10401:
                                code = 10601;
                                break;
                            case 10403:
                                code = 10602;
                                break;
                            default:
                                code = e.getErrorCode();
                        }

                        ListenerUtils.notifyError("接收数据异常", e, code, listener);
                    }
                });
    }

    /**
     * Only caches the string as an address in the client; nothing is enqueued.
     */
    public void sendMessage(String message) {
        if (client != null) {
            client.cacheAddress(message);
        }
    }

    /**
     * Removes the string from the client's cached addresses and does nothing after release.
     */
    public void sendCommand(String command) {
        if (client != null) {
            client.removeCachedAddress(command);
        }
    }

    public void release() {
        // Disposing first stops both streams before the listener and the client they read are
        // cleared.
        disposables.clear();
        setListener(null);
        if (client != null) {
            client = null;
        }
    }
}
