/*
 * Mutable holder describing one upgradable module: its model, numeric id, upgrade link, two flags
 * and an array of suffixes. Every field is public and also reachable through a getter and setter.
 * None of these validate or copy, so callers share the stored objects.
 */
package app.device.rx;

import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.message.bl.other.UpgradeLink;

import java.util.Arrays;

/**
 * Upgrade entry of a single module.
 */
public class ModuleInfo {

    public Model model;
    public int id;
    public UpgradeLink link;
    public boolean dependency;
    public boolean external;
    public String[] suffix;

    public ModuleInfo() {

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Model getModel() {
        return model;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    public UpgradeLink getLink() {
        return link;
    }

    public void setLink(UpgradeLink link) {
        this.link = link;
    }

    public boolean isDependency() {
        return dependency;
    }

    public void setDependency(boolean dependency) {
        this.dependency = dependency;
    }

    public boolean isExternal() {
        return external;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    public String[] getSuffix() {
        return suffix;
    }

    /**
     * Varargs setter: calling it with no arguments stores an empty array, and an explicit null
     * array stores null; the array is kept, not copied.
     */
    public void setSuffix(String... suffix) {
        this.suffix = suffix;
    }

    @Override
    public String toString() {
        // Uses Arrays.toString, so a null suffix prints as null instead of failing.
        return "Module{" +
                "model=" + model +
                ", id=" + id +
                ", link=" + link +
                ", dependency=" + dependency +
                ", external=" + external +
                ", suffix=" + Arrays.toString(suffix) +
                '}';
    }

    public ModuleInfo(int i) {
    }
}
