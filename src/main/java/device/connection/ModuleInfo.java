/*
 * Mutable bean for one module entry whose fields are read and written only through plain getters
 * and setters, with no validation, and printed together by toString.
 */
package device.connection;

import com.dorratec.protocol.constants.Model;
import com.dorratec.protocol.message.bl.other.UpgradeLink;

import java.util.Arrays;

public class ModuleInfo {
    public boolean dependency;
    public boolean external;
    public int id;
    public UpgradeLink link;
    public Model model;
    public String[] suffixes;

    public int getId() {
        return this.id;
    }

    public UpgradeLink getLink() {
        return this.link;
    }

    public Model getModel() {
        return this.model;
    }

    /**
     * Returns the stored array itself, not a copy, so changes made by a caller show up in this
     * object.
     */
    public String[] getSuffixes() {
        return this.suffixes;
    }

    public boolean isDependency() {
        return this.dependency;
    }

    public boolean isExternal() {
        return this.external;
    }

    public void setDependency(boolean dependency) {
        this.dependency = dependency;
    }

    public void setExternal(boolean external) {
        this.external = external;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLink(UpgradeLink link) {
        this.link = link;
    }

    public void setModel(Model model) {
        this.model = model;
    }

    /**
     * Varargs: setSuffixes("a", "b") stores a new two-element array, while passing an existing
     * array stores that same array.
     */
    public void setSuffixes(String... suffixes) {
        this.suffixes = suffixes;
    }

    @Override
    public String toString() {
        // Arrays.toString prints a null suffixes field as null and {"a", "b"} as [a, b]; the label
        // reads suffix, singular.
        return "Module{model=" + this.model + ", id=" + this.id + ", link=" + this.link + ", dependency=" + this.dependency + ", external=" + this.external + ", suffix=" + Arrays.toString(this.suffixes) + '}';
    }
}
