/*
 * Carries a single int id, which is zero when the field was not set.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.net.BaseEntity;

public class IntegerEntity extends BaseEntity {
  public int id;
}
