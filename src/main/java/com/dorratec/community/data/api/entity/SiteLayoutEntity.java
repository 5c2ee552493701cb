/*
 * Holds seven Banner lists, one per named layout slot; each list is null until the response sets
 * it.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.community.data.database.model.Banner;
import com.dorratec.net.BaseEntity;

import java.util.ArrayList;

public class SiteLayoutEntity extends BaseEntity {

  public ArrayList<Banner> share_banner;
  public ArrayList<Banner> share_page_ad;
  public ArrayList<Banner> share_page_bottom_ad;
  public ArrayList<Banner> share_banner_side;
  public ArrayList<Banner> share_banner_small;
  public ArrayList<Banner> school_banner;
  public ArrayList<Banner> app_hot_search;


}
