/*
 * Declares a callback activity that takes all of its behavior from AbsWXCallbackActivity and adds
 * nothing.
 */
package uni.UNID8448E4.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {}
