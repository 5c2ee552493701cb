/*
 * Holds a list of works as Content items along with a count; getWorksIdList returns their ids in
 * list order.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.community.data.database.model.Appeal;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.community.data.database.model.Comment;
import com.dorratec.community.data.database.model.TopicReply;
import com.dorratec.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class ShareContentList extends BaseEntity {

  public int count;
  public ArrayList<Content> list;

  /**
   * Builds a new list on each call, so works with ids 12 and 4 yield [12, 4]. An empty list gives
   * an empty result, and a null list throws NullPointerException, so list has to be set first.
   */
  public List<Integer> getWorksIdList() {
    List<Integer> idList = new ArrayList<>();
    for (Content c : list) {
      idList.add(c.id);
    }
    return idList;
  }

  /**
   * 作品实体类.
   */
  public static class Content extends BaseEntity {

    public int id;
    public String type;
    public String title;
    public String content;
    public String cover;
    /**
     * Many string fields start as empty strings, but type, title, content, cover, updateAt,
     * deviceTags, longitude, latitude and tags start as null, so check those before using them.
     */
    public String sourceUrls = "";
    public String des = "";
    public int likeCnt;
    public int commentCnt;
    public String publishAt = "";
    public String createAt = "";
    public String updateAt;
    public String duration = "";
    public String deviceTags;
    public String thumbwh = "";
    public int pv;
    public int faved;
    public int liked;
    public String address = "";
    /**
     * The coordinates are kept as strings, not numbers, and nothing here parses them.
     */
    public String longitude;
    public String latitude;
    public int circleId;
    public int status;
    public int verified;
    public int followed;
    public int isChoice;
    public int isRecommend;
    public Approval approval;
    public int replyCnt;
    public List<TopicReply> reply;
    public Appeal appeal;
    public String avatar = "";
    public String nickname = "";
    public int shareCnt;
    public String country = "";
    public String city = "";
      /**
       * publisher and userId are two separate int fields declared on one line; both are zero when
       * not set.
       */
      public int publisher,userId;
      public String tags;
    public int postId;
    public List<Comment> comments;
  }
}
