/*
 * Serializes datagram sends and socket closes on one shared lock, so through this class a send
 * never overlaps a close. close ignores a null socket and logs any failure instead of throwing it.
 * sendPacket returns false for a null socket, a null packet or an already closed socket, returns
 * true after a send, and passes the send's IOException on to the caller.
 */
package net.valroza;

import androidx.annotation.RestrictTo;

import app.common.Logger;

import app.util.closer.Closer;

import java.io.Closeable;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * Sends datagrams and closes sockets under a shared lock.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY)
public abstract class SocketSenderBase implements Closer {

    /**
     * Guards both close and sendPacket, so any other code that locks on it is also serialized with
     * them.
     */
    public final Object lock = new Object();

    @Override
    public void close(Closeable socket) {
        if (socket != null) {
            synchronized (lock) {
                try {
                    socket.close();
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
        }
    }

    public boolean sendPacket(DatagramSocket socket, DatagramPacket packet) throws IOException {
        if (socket != null && packet != null) {
            synchronized (lock) {
                // Checked inside the lock so that a close cannot run between this check and the
                // send.
                if (socket.isClosed()) {
                    return false;
                }
                socket.send(packet);
            }
            return true;
        }
        return false;
    }

}
