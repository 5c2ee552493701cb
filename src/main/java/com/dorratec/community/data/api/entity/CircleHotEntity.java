/*
 * Wraps the SocialHotKey tags under the field name circle_hot_tags; the list is null until
 * assigned.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.community.data.database.model.SocialHotKey;
import com.dorratec.net.BaseEntity;

import java.util.ArrayList;

public class CircleHotEntity extends BaseEntity {

    public ArrayList<SocialHotKey> circle_hot_tags;
}
