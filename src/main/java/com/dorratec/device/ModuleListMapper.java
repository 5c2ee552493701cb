/*
 * Flattens a Modules description into one ModuleInfo list, all external entries first, then all
 * internal ones in source order.
 */
package com.dorratec.device;

import app.device.rx.ModuleInfo;

import com.dorratec.device.entities.Modules;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ModuleListMapper implements Function<Modules, List<ModuleInfo>> {
    public final DeviceManager deviceManager;

    public ModuleListMapper(DeviceManager deviceManager) {
        this.deviceManager = deviceManager;
    }

    @Override
    public List<ModuleInfo> apply(Modules modules) throws Exception {
        ArrayList moduleInfos = new ArrayList();
        // External entries carry their own model and suffix array, copied as given.
        for (Modules.External external : modules.getExternal()) {
            ModuleInfo moduleInfo = new ModuleInfo(0);
            moduleInfo.external = true;
            moduleInfo.dependency = external.isDependency();
            moduleInfo.suffix = external.getSuffix();
            moduleInfo.link = external.getLink();
            moduleInfo.model = external.getModel();
            moduleInfos.add(moduleInfo);
        }
        for (Modules.Internal internal : modules.getInternal()) {
            ModuleInfo moduleInfo = new ModuleInfo(0);
            moduleInfo.external = false;
            moduleInfo.dependency = internal.isDependency();
            // An internal entry has one suffix, wrapped into a one-element array so both kinds
            // share the array field.
            moduleInfo.suffix = new String[]{internal.getSuffix()};
            moduleInfo.link = internal.getLink();
            // Internal entries have no model of their own and take the containing Modules' model.
            moduleInfo.model = modules.getModel();
            moduleInfos.add(moduleInfo);
        }
        return moduleInfos;
    }
}
