package com.dorratec.zyplay.app.api.entity;

import com.dorratec.net.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The answer of app/queryLatestVersionInfo and app/checkForceUpdate: the app version the server
 * offers (no fileURL: none).
 */
public class VersionInfoEntity extends BaseEntity {

    public Result result;

    public static class Result {
        public String version;
        public String fileURL;
        /** The notes of the release, by language. */
        public HashMap<String, ArrayList<String>> releaseNotes;
        public boolean forceUpdate;
    }
}
