/*
 * Defines block relationship states, each paired with a fixed integer code returned by getValue.
 */
package com.dorratec.community.data.community;

public enum BlackType {
    NORMAL(0),//正常状态
    BLACK(1),//用户拉黑
    BEBLACK(2),//被拉黑
    ;

    private int value;

    BlackType(int value) {
        this.value = value;
    }

    /**
     * Builds a new array on every call, listing the three states in declaration order.
     */
    public static BlackType[] allValues() {
        return new BlackType[]{
                NORMAL,
                BLACK,
                BEBLACK,
        };
    }

    public int getValue() {
        return value;
    }
}
