/*
 * Carries a single int blocked value, which is zero when not set.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.net.BaseEntity;

public class BlockedEntity extends BaseEntity {
  public int blocked;
}
