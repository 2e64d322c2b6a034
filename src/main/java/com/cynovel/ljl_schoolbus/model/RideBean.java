/*
 * Response type with no members beyond those inherited from BaseResponse.
 */
package com.cynovel.ljl_schoolbus.model;

import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

public class RideBean extends BaseResponse {
}
