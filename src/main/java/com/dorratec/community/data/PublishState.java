/*
 * Lists the five states a publish operation can pass through, from none to cancelled.
 */
package com.dorratec.community.data;

public enum PublishState {
    STATE_NONE, STATE_PUBLISHING,
    STATE_SUCCESS, STATE_FAILED,
    STATE_CANCEL;

    //获取所有状态的数组
    public static PublishState[] getAllStates() {
        // Builds a new array on each call, in declaration order.
        return new PublishState[]{STATE_NONE, STATE_PUBLISHING, STATE_SUCCESS, STATE_FAILED, STATE_CANCEL};
    }


}
