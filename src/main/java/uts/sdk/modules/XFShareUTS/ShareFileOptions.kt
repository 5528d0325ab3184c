/*
 * Holds the settings for sharing one file: a required non-null path, an optional title and
 * subject, and optional success, fail and complete callbacks.
 */
package uts.sdk.modules.XFShareUTS

import io.dcloud.uts.UTSObject

/**
 * Only filePath has no default, so it is the one argument a caller must always pass.
 */
open class ShareFileOptions (
    var title: kotlin.String?= null,
    /**
     * 分享文件必填
     */
    @io.dcloud.uts.JsonNotNull
    var filePath: kotlin.String,
    var subject: kotlin.String?= null,
    var success: ((kotlin.Any) -> Unit)?= null,
    var fail: ((kotlin.Any) -> Unit)?= null,
    var complete: ((kotlin.Any) -> Unit)?= null
): UTSObject()
