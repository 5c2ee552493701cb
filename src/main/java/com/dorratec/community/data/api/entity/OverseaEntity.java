/*
 * Carries one boolean isoversea, which is false when not set.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.net.BaseEntity;

public class OverseaEntity extends BaseEntity {
  public boolean isoversea;
}
