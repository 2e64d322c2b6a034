package com.cynovel.ljl_schoolbus.constant;

/**
 * TEACHER is a teacher and PARENT is a parent.
 */
public enum UserType {

    TEACHER, //老师

    PARENT //家长

}
