package com.dorratec.zyplay.app.data.db.entities;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A file of the Wi-Fi camera's album as the app tracks it (table cam_album): its id on the camera,
 * name, media type and address, the local path once downloaded, the download state and progress.
 */
@Entity(tableName = "cam_album")
public class CamAlbum {

    @NonNull
    @PrimaryKey
    private String id = "";

    @NonNull
    private String name = "";

    @NonNull
    private String type = "";

    @NonNull
    private String url = "";

    private String path;

    private int state;

    private float progress;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setType(@NonNull String type) {
        this.type = type;
    }

    @NonNull
    public String getUrl() {
        return url;
    }

    public void setUrl(@NonNull String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }
}
