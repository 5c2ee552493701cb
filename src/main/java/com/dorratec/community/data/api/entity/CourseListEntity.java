/*
 * Adds a list of CourseType entries to a DataListEntity of Course items.
 */
package com.dorratec.community.data.api.entity;

import com.dorratec.community.data.database.model.Course;
import com.dorratec.community.data.database.model.CourseType;
import com.dorratec.net.DataListEntity;

import java.util.ArrayList;

public class CourseListEntity extends DataListEntity<Course> {
  public ArrayList<CourseType> types;
}
