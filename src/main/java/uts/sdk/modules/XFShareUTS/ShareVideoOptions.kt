/*
 * Holds the settings for sharing videos: a required non-null array of path strings, an optional
 * title and subject, and optional success, fail and complete callbacks.
 */
package uts.sdk.modules.XFShareUTS

import io.dcloud.uts.UTSObject

open class ShareVideoOptions (
    var title: kotlin.String?= null,
    /**
     * 分享视频数组必填
     */
    @io.dcloud.uts.JsonNotNull
    var videoPath: io.dcloud.uts.UTSArray<kotlin.String>,
    var subject: kotlin.String?= null,
    var success: ((kotlin.Any) -> Unit)?= null,
    var fail: ((kotlin.Any) -> Unit)?= null,
    var complete: ((kotlin.Any) -> Unit)?= null
): UTSObject()
