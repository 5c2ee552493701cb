/*
 * Holds a list of article comments with a count; getCommentIdList walks that list and returns the
 * comment ids in list order.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ArticleCommentListEntity extends BaseEntity {

  public int count;
  public ArrayList<ArticleComment> list;

  /**
   * Builds a new list on each call and keeps duplicates, so comments with ids 5, 5 and 9 give [5,
   * 5, 9]. An empty list gives an empty result, but a list that was never set makes the loop throw
   * NullPointerException.
   */
  public List<Integer> getCommentIdList() {
    List<Integer> idList = new ArrayList<>();
    for (ArticleComment c : list) {
      idList.add(c.id);
    }
    return idList;
  }

  public static class ArticleComment extends BaseEntity {

    public int id;
    public int commentor;
    public int parentId;
    public String commentWords = "";
      public int verified;

      public int cCnt;
    public boolean canDel;
    public int replyCnt;
    public String createAt = "";
    public String nickname = "";
    public String avatar = "";
    public String userAvatar;
    public String cNickname = "";
    public String pNickname = "";
      public String country, city;
  }
}
