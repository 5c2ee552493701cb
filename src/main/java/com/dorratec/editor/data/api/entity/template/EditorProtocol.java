package com.dorratec.editor.data.api.entity.template;

import java.util.List;

/**
 * A template's EditorProtocol.json: the global settings and the clip slots. resPath is not in the
 * file: it is the folder the template's resources were unpacked to, set after reading.
 */
public class EditorProtocol {
    private Global global;
    private List<Slices> slices;
    private transient String resPath;

    public Global getGlobal() {
        return global;
    }

    public List<Slices> getSlices() {
        return slices;
    }

    public String getResPath() {
        return resPath;
    }

    public void setResPath(String resPath) {
        this.resPath = resPath;
    }

    @Override
    public String toString() {
        return "EditorProtocol{global=" + global + ", slices=" + slices + ", resPath='" + resPath + "'}";
    }
}
