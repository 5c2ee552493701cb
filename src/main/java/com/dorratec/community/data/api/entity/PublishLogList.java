/*
 * Wraps a list of PublishLog records under a data field, which stays null until assigned.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.community.data.database.model.PublishLog;

import java.util.List;

public class PublishLogList {

  public List<PublishLog> data;
}
