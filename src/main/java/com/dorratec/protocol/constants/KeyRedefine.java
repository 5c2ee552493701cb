package com.dorratec.protocol.constants;

import java.util.Arrays;

/**
 * One re-definable key of a model: its group and value, and the key events it may be given.
 * Read from a model's functions as [group, value, [event, ...]].
 */
public class KeyRedefine {
    private int keyType;
    private int keyGroup;
    private int keyValue;
    private int[] keyEvents;

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getKeyGroup() {
        return keyGroup;
    }

    public void setKeyGroup(int keyGroup) {
        this.keyGroup = keyGroup;
    }

    public int getKeyValue() {
        return keyValue;
    }

    public void setKeyValue(int keyValue) {
        this.keyValue = keyValue;
    }

    public int[] getKeyEvents() {
        return keyEvents;
    }

    public void setKeyEvents(int[] keyEvents) {
        this.keyEvents = keyEvents;
    }

    @Override
    public String toString() {
        return "KeyRedefine{keyType=" + keyType + ", keyGroup=" + keyGroup + ", keyValue=" + keyValue
                + ", keyEvents=" + Arrays.toString(keyEvents) + '}';
    }
}
