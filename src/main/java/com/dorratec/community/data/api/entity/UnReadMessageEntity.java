/*
 * Groups six unread counters, each a CountBaseEntity, so a category that is not set stays null
 * rather than reading as zero.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.net.BaseEntity;

public class UnReadMessageEntity extends BaseEntity {

  public CountBaseEntity notice;//通知
  public CountBaseEntity personal;
  public CountBaseEntity like;//喜欢
  public CountBaseEntity follow;//关注
  public CountBaseEntity comment;//评论
  public CountBaseEntity message;//私信
}
