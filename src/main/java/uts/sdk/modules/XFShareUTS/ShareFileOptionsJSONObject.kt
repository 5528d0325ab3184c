/*
 * Holds the same file-sharing settings as a JSON object, with the three callbacks stored as
 * UTSCallback values instead of function types.
 */
package uts.sdk.modules.XFShareUTS

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class ShareFileOptionsJSONObject() : UTSJSONObject() {
    open var title: String? = null
    /**
     * 分享文件必填
     */
    open lateinit var filePath: String
    open var subject: String? = null
    open var success: UTSCallback? = null
    open var fail: UTSCallback? = null
    open var complete: UTSCallback? = null
}
