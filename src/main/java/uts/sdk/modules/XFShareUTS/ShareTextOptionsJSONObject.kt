/*
 * Holds the same text-sharing settings as a JSON object, with the three callbacks stored as
 * UTSCallback values.
 */
package uts.sdk.modules.XFShareUTS

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class ShareTextOptionsJSONObject() : UTSJSONObject() {
    open var title: kotlin.String? = null
    /**
     * 分享文本必填
     */
    open lateinit var content: kotlin.String
    open var subject: kotlin.String? = null
    open var success: UTSCallback? = null
    open var fail: UTSCallback? = null
    open var complete: UTSCallback? = null
}
