package com.dorratec.zysocket.udp.interactive;

/**
 * A failure of a UDP send or receive loop: the cause, the packet in hand when it happened and a
 * code (10300/10301 send, 10400/10401/10402 receive, 10403 anything else).
 */
public class UdpInteractiveException extends Exception {
    public final Object packet;
    public final int errorCode;

    public UdpInteractiveException(Throwable cause, Object packet, int errorCode) {
        super(cause);
        this.packet = packet;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getPacket() {
        return packet;
    }
}
