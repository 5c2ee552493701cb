/*
 * Wraps a list of AppStartUpInfo records under one data field; the list stays null until something
 * assigns it.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.community.data.database.model.AppStartUpInfo;

import java.util.List;

public class AppStartUpInfoList {
    public List<AppStartUpInfo> data;
}
