package com.dorratec.live.data.api.entity;

/** One of the user's restream channels and whether it is on. */
public class ReStreamChannel {

    public int id;
    public boolean active;
}
