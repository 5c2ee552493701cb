/*
 * Response for getFirmwareInfo: holds the parsed firmware list and offers a shortcut to its first
 * entry.
 */
package com.dorratec.zyplay.app.api.entity;

import androidx.annotation.Nullable;

import com.dorratec.net.BaseEntity;
import com.dorratec.device.data.local.entity.FirmwareInfo;

import java.util.List;

public class FirmwareEntity extends BaseEntity {

    private List<FirmwareInfo> firmwares;

    /**
     * Returns the first entry, or null when the list is missing or empty, so callers must check
     * for null.
     */
    @Nullable
    public FirmwareInfo getFirmwareInfo() {
        if (firmwares != null && !firmwares.isEmpty()) {
            return firmwares.get(0);
        }
        return null;
    }

    public List<FirmwareInfo> getFirmwares() {
        return firmwares;
    }

    public void setFirmwares(List<FirmwareInfo> firmwares) {
        this.firmwares = firmwares;
    }
}
