package com.cynovel.ljl_schoolbus.util;

/**
 * 描述：自定义dialog
 */

public class DialogUtils {

}
