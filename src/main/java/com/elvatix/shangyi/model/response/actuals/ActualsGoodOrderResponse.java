/*
 * Adds nothing to BaseResponse, so only what BaseResponse defines is carried back.
 */
package com.elvatix.shangyi.model.response.actuals;

import com.elvatix.shangyi.model.response.BaseResponse;

public class ActualsGoodOrderResponse extends BaseResponse {
}
