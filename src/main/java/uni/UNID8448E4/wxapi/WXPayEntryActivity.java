/*
 * Declares a payment callback activity that takes all of its behavior from
 * AbsWXPayCallbackActivity unchanged.
 */
package uni.UNID8448E4.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {}
