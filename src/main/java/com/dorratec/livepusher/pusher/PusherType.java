/*
 * Identifies which SDK backs a pusher by an int code and a description.
 */
package com.dorratec.livepusher.pusher;

public enum PusherType {
    TENCENT_PUSHER(1, "livePusher implements by tencent sdk."),
    DORRATEC_PUSHER(2, "livePusher implements by dorratec sdk.");

    private final int type;
    private final String description;

    PusherType(int type, String description) {
        this.type = type;
        this.description = description;
    }

    /**
     * DORRATEC_PUSHER prints as PusherType{pusherType=2, description='livePusher implements by
     * dorratec sdk.'}.
     */
    @Override
    public String toString() {
        return "PusherType{" +
                "pusherType=" + type +
                ", description='" + description + '\'' +
                '}';
    }
}
