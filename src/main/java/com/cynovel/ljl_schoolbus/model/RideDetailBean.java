/*
 * Response type adding no members to what BaseResponse already declares.
 */
package com.cynovel.ljl_schoolbus.model;

import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

public class RideDetailBean extends BaseResponse {
}
