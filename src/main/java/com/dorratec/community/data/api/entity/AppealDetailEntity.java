/*
 * Pairs one Appeal with its Approval record in a single response object; either reference is null
 * when not set.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.community.data.database.model.Appeal;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.net.BaseEntity;

public class AppealDetailEntity extends BaseEntity {
  public Appeal appeal;
  public Approval approval;
}
