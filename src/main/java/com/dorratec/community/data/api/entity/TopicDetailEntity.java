/*
 * Pairs a Topic's basic info with a DataListEntity of its TopicReply entries; both are null until
 * assigned.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.community.data.database.model.Topic;
import com.dorratec.community.data.database.model.TopicReply;
import com.dorratec.net.BaseEntity;
import com.dorratec.net.DataListEntity;

public class TopicDetailEntity extends BaseEntity {

  public Topic basicInfo;
  public DataListEntity<TopicReply> replyInfo;
}
