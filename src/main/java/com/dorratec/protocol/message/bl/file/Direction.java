package com.dorratec.protocol.message.bl.file;

/** Direction of a file transfer, seen from the app: SEND to the device, RECV from it. */
public enum Direction {
    SEND(0),
    RECV(1);

    public final int value;

    Direction(int value) {
        this.value = value;
    }

    /** Any value other than RECV's counts as SEND. */
    public static Direction from(int value) {
        return value == RECV.value ? RECV : SEND;
    }
}
