/*
 * Holds a user list with a count and a separate selfMember list; getUserIdList reads ids from list
 * only.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class UserListEntity extends BaseEntity {

  public int count;
  public ArrayList<UserInfo> list;
  public ArrayList<UserInfo> selfMember;

  /**
   * Ignores selfMember and keeps list order. An empty list gives an empty result, and a null list
   * throws NullPointerException.
   */
  public List<Integer> getUserIdList() {
    List<Integer> idList = new ArrayList<>();
    for (UserInfo v : list) {
      idList.add(v.getId());
    }
    return idList;
  }
}
