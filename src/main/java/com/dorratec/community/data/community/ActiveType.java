/*
 * Enumerates four activity list filters; getAll returns a fresh array of them in declaration
 * order.
 */
package com.dorratec.community.data.community;

public enum ActiveType {
    ACTIVE_ONE,
    ACTIVE_ALL,
    ACTIVE_ONGOING,
    ACTIVE_FINISHED;


    public static ActiveType[] getAll() {
        return new ActiveType[]{
                ACTIVE_ONE,
                ACTIVE_ALL,
                ACTIVE_ONGOING,
                ACTIVE_FINISHED
        };
    }
}
