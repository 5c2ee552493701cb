/*
 * Describes one course question together with its answer list; getCommentIdList collects each
 * Answer's getId() value.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.community.data.database.model.Answer;
import com.dorratec.net.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class CourseQuestionEntity extends BaseEntity {

  public int id;
  public String des;
  public int count;
  public String avatar;
  public String sourceUrls;
  public ArrayList<Answer> list;

  /**
   * Keeps list order and duplicates. An empty list gives an empty result, and a null list throws
   * NullPointerException.
   */
  public List<Integer> getCommentIdList() {
    List<Integer> idList = new ArrayList<>();
    for (Answer c : list) {
      idList.add(c.getId());
    }
    return idList;
  }
}
