/*
 * Holds the settings for sharing images: a required non-null array of path strings, an optional
 * title and subject, and optional success, fail and complete callbacks.
 */
package uts.sdk.modules.XFShareUTS

import io.dcloud.uts.UTSObject

open class ShareImageOptions (
    var title: kotlin.String?= null,
    /**
     * 分享图片数组必填
     */
    @io.dcloud.uts.JsonNotNull
    var imagePath: io.dcloud.uts.UTSArray<kotlin.String>,
    var subject: kotlin.String?= null,
    var success: ((kotlin.Any) -> Unit)?= null,
    var fail: ((kotlin.Any) -> Unit)?= null,
    var complete: ((kotlin.Any) -> Unit)?= null
): UTSObject()
