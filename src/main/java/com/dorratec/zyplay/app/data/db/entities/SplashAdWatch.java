/*
 * Room entity recording, per watchId, whether a splash ad was watched and when. Equality and the
 * hash code both cover all three fields.
 */
package com.dorratec.zyplay.app.data.db.entities;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity
public class SplashAdWatch {
    @PrimaryKey
    private int watchId;
    private boolean isWatched;
    private long watchTime;

    @Ignore
    public SplashAdWatch(int watchId) {
        this.watchId = watchId;
    }

    public SplashAdWatch(int watchId, boolean isWatched, long watchTime) {
        this.watchId = watchId;
        this.isWatched = isWatched;
        this.watchTime = watchTime;
    }

    public int getWatchId() {
        return watchId;
    }

    public long getWatchTime() {
        return watchTime;
    }

    public boolean isWatched() {
        return isWatched;
    }

    public void setWatchId(int watchId) {
        this.watchId = watchId;
    }

    public void setWatchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    public void setWatched(boolean watched) {
        isWatched = watched;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SplashAdWatch that = (SplashAdWatch) o;

        if (watchId != that.watchId) return false;
        if (isWatched != that.isWatched) return false;
        return watchTime == that.watchTime;

    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31 and folds watchTime's high and low 32 bits
        // together. For example, watchId 5, watched and time 0 gives 5*31+1=156, then
        // 156*31+0=4836.
        int result = watchId;
        result = 31 * result + (isWatched ? 1 : 0);
        result = 31 * result + (int) (watchTime ^ (watchTime >>> 32));
        return result;
    }
}
