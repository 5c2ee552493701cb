/*
 * Carries a single int count, zero when not set; UnReadMessageEntity uses one of these per message
 * category.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.net.BaseEntity;

public class CountBaseEntity extends BaseEntity {
    public int count;
}
