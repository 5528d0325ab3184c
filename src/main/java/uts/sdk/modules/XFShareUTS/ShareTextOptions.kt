/*
 * Holds the settings for sharing text: required non-null content, an optional title and subject,
 * and optional success, fail and complete callbacks.
 */
package uts.sdk.modules.XFShareUTS

import io.dcloud.uts.UTSObject

open class ShareTextOptions (
    var title: kotlin.String?= null,
    /**
     * 分享文本必填
     */
    @io.dcloud.uts.JsonNotNull
    var content: kotlin.String,
    var subject: kotlin.String?= null,
    var success: ((kotlin.Any) -> Unit)?= null,
    var fail: ((kotlin.Any) -> Unit)?= null,
    var complete: ((kotlin.Any) -> Unit)?= null
): UTSObject()
