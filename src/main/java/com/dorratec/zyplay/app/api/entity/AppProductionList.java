/*
 * Wraps a list of AppDeviceInfo records as the request body for addAppProductionInfo.
 */
package com.dorratec.zyplay.app.api.entity;

import com.dorratec.device.data.local.entity.AppDeviceInfo;

import java.util.List;

public class AppProductionList {
    public List<AppDeviceInfo> data;
}
