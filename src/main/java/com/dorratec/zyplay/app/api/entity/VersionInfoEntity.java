package com.dorratec.zyplay.app.api.entity;

import com.dorratec.net.BaseEntity;

/**
 * The answer of app/queryLatestVersionInfo and app/checkForceUpdate: the app version the server
 * offers (no fileURL: none).
 */
public class VersionInfoEntity extends BaseEntity {

    public Result result;

    public static class Result {
        public String version;
        public String fileURL;
        public String releaseNotes;
        public boolean forceUpdate;
    }
}
