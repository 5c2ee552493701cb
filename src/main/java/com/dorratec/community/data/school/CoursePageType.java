/*
 * Enumerates five course page kinds as plain constants with no fields or methods.
 */
package com.dorratec.community.data.school;

public enum CoursePageType {
    COURSE_FIND,


    COURSE_ALL,


    COURSE_TYPE,


    COURSE_SEARCH,


    COURSE_USER
}
