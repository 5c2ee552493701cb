package com.dorratec.device.entities;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.message.bl.other.UpgradeLink;

import gimbal.Version;

import java.util.ArrayList;
import java.util.List;

/**
 * The modules file of a module-capable gimbal (FileType.MODULES): the module firmware version, the
 * internal modules (each one firmware file, by suffix) and the external devices attached, with
 * their own model and version. The model and SSID are not in the file; the Stabilizer sets them.
 * <pre>
 * {"version": 1.2,
 *  "internal": [{"suffix": "gcu", "link": 0, "dependency": false}],
 *  "external": [{"model": 41, "name": "Weebill 2", "version": 1.1, "suffix": ["a", "b"], "link": 1, "dependency": true}]}
 * </pre>
 */
public class Modules {
    @SerializedName("version")
    private double version;
    @SerializedName("internal")
    private List<Internal> internal = new ArrayList<>();
    @SerializedName("external")
    private List<External> external = new ArrayList<>();

    private transient Model model;
    private transient String ssid;

    /** Reads the modules file; missing lists are empty. */
    public static Modules fromJson(String json) {
        Modules modules = new Gson().fromJson(json, Modules.class);
        if (modules == null) {
            modules = new Modules();
        }
        if (modules.internal == null) {
            modules.internal = new ArrayList<>();
        }
        if (modules.external == null) {
            modules.external = new ArrayList<>();
        }
        return modules;
    }

    public Version getVersion() {
        return new Version(version);
    }

    public List<Internal> getInternal() {
        return internal;
    }

    public List<External> getExternal() {
        return external;
    }

    public boolean isEmpty() {
        return internal.isEmpty() && external.isEmpty();
    }

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /** A module inside the gimbal: one firmware file. link is the UpgradeLink code. */
    public static class Internal {
        @SerializedName("suffix")
        private String suffix;
        @SerializedName("link")
        private int link;
        @SerializedName("dependency")
        private boolean dependency;

        public String getSuffix() {
            return suffix;
        }

        public UpgradeLink getLink() {
            return UpgradeLink.from(link);
        }

        public boolean isDependency() {
            return dependency;
        }
    }

    /** A device attached to the gimbal, with its own model code, name and version. */
    public static class External {
        @SerializedName("model")
        private int model;
        @SerializedName("name")
        private String name;
        @SerializedName("version")
        private double version;
        @SerializedName("suffix")
        private String[] suffix = new String[0];
        @SerializedName("link")
        private int link;
        @SerializedName("dependency")
        private boolean dependency;

        public Model getModel() {
            return Model.from(model);
        }

        public String getName() {
            return name;
        }

        public Version getVersion() {
            return new Version(version);
        }

        public String[] getSuffix() {
            return suffix;
        }

        public UpgradeLink getLink() {
            return UpgradeLink.from(link);
        }

        public boolean isDependency() {
            return dependency;
        }
    }
}
