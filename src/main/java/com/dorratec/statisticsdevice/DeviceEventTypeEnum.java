package com.dorratec.statisticsdevice;

/** The device statistics events; eventType is the event_type that the statistics service receives. */
public enum DeviceEventTypeEnum {
    USE("use"),
    ACTIVATE("activate"),
    BIND("bind"),
    UNBIND("unbind");

    public final String eventType;

    DeviceEventTypeEnum(String eventType) {
        this.eventType = eventType;
    }
}
