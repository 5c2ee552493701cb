package com.dorratec.statistics;

/** The app's statistics events; eventType is the event_type that the statistics service receives. */
public enum EventTypeEnum {
    LOGIN("login"),
    LOGOUT("logout"),
    APP_START("app_start"),
    APP_USE("app_use"),
    FRAME_RATE("frame_rate");

    public final String eventType;

    EventTypeEnum(String eventType) {
        this.eventType = eventType;
    }
}
