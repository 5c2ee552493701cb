package net.valroza;

import android.text.TextUtils;

import androidx.annotation.IntRange;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * Provides a fluent builder pattern for creating a socket.
 */

public class SocketBuilder {

    /**
     * A value of -1 means unset, and such options keep the socket's defaults.
     */
    public int timeout = -1;
    public int receiveBufferSize = -1;
    public int sendBufferSize = -1;
    public int port = -1;

    public String host;
    public boolean broadcast;
    public boolean reuseAddress;


    /**
     * @return A bound {@link DatagramSocket} configured with the options specified in this builder.
     */
    public DatagramSocket createSocket() throws SocketException, UnknownHostException {
        // Created unbound so that options such as reuseAddress are applied before bind. Setting
        // reuse after binding has no defined effect.
        DatagramSocket socket = new DatagramSocket((SocketAddress) null);
        try {
            applyOptions(socket);
            // Host and port bind that address, and a port alone binds all interfaces. Without a port
            // it binds an ephemeral port (0), even if a host is set.
            if (!TextUtils.isEmpty(host) && port != -1) {
                // getByName may resolve a name and throws UnknownHostException if it cannot.
                socket.bind(new InetSocketAddress(InetAddress.getByName(host), port));
            } else if (TextUtils.isEmpty(host) && port != -1) {
                socket.bind(new InetSocketAddress(port));
            } else {
                socket.bind(new InetSocketAddress(0));
            }
        } catch (IOException | RuntimeException e) {
            socket.close();
            throw e;
        }
        return socket;
    }

    /**
     * @return A {@link MulticastSocket} configured with the options specified in this builder.
     */
    public MulticastSocket createMulticastSocket() throws IOException {
        MulticastSocket socket;
        if (port != -1) {
            // The socket binds in its constructor, to the given port or an ephemeral one, before
            // any options are applied.
            socket = new MulticastSocket(port);
        } else {
            socket = new MulticastSocket();
        }
        try {
            applyOptions(socket);
        } catch (SocketException e) {
            socket.close();
            throw e;
        }
        return socket;
    }

    public SocketBuilder setHost(String host) {
        this.host = host;
        return this;
    }

    /**
     * enable or disable writing to broadcast address
     *
     * @param broadcast true if this socket is allowed to write to broadcast addresses
     * @return The builder instance for method chaining.
     */
    public SocketBuilder setBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
        return this;
    }

    public final void applyOptions(DatagramSocket socket) throws SocketException {
        if (timeout != -1) {
            // A timeout of 0 passes through here and means no timeout.
            socket.setSoTimeout(timeout);
        }
        if (sendBufferSize != -1) {
            socket.setSendBufferSize(sendBufferSize);
        }
        if (receiveBufferSize != -1) {
            socket.setReceiveBufferSize(receiveBufferSize);
        }
        // Flags only ever switch an option on; false leaves the socket's default unchanged.
        if (broadcast) {
            socket.setBroadcast(true);
        }
        if (reuseAddress) {
            socket.setReuseAddress(true);
        }
    }

    /**
     * port from where all packets will be sent from
     *
     * @param port UDP port
     * @return The builder instance for method chaining.
     */
    public SocketBuilder setPort(@IntRange(from = 0) int port) {
        this.port = port;
        return this;
    }

    /**
     * @param receiveBufferSize the size of the receive buffer.
     * @return The builder instance for method chaining.
     */
    @SuppressWarnings("WeakerAccess")
    public SocketBuilder setReceiveBufferSize(int receiveBufferSize) {
        // Zero or negative sizes are ignored and the previous value is kept.
        if (receiveBufferSize > 0) this.receiveBufferSize = receiveBufferSize;
        return this;
    }

    public SocketBuilder setReuseAddress(boolean reuseAddress) {
        this.reuseAddress = reuseAddress;
        return this;
    }

    /**
     * @param sendBufferSize the size of the socket send buffer.
     * @return The builder instance for method chaining.
     */
    @SuppressWarnings({"WeakerAccess", "UnusedReturnValue"})
    public SocketBuilder setSendBufferSize(int sendBufferSize) {
        if (sendBufferSize > 0) this.sendBufferSize = sendBufferSize;
        return this;
    }

    /**
     * @param timeout the read timeout in milliseconds; 0 means no timeout.
     * @return The builder instance for method chaining.
     */
    public SocketBuilder setTimeout(@IntRange(from = 0) int timeout) {
        // @IntRange is only a lint hint. Any value is stored, and -1 means unset.
        this.timeout = timeout;
        return this;
    }

}
