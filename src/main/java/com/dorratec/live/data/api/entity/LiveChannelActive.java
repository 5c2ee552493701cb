package com.dorratec.live.data.api.entity;

/** The body that switches one restream channel on or off. */
public class LiveChannelActive {

    public boolean active;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
