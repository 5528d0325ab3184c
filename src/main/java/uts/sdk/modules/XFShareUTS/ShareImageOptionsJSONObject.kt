/*
 * Holds the same image-sharing settings as a JSON object, with the callbacks stored as UTSCallback
 * values instead of function types.
 */
package uts.sdk.modules.XFShareUTS

import io.dcloud.uts.UTSCallback
import io.dcloud.uts.UTSJSONObject

open class ShareImageOptionsJSONObject() : UTSJSONObject() {
    open var title: kotlin.String? = null
    /**
     * 分享图片数组必填
     */
    open lateinit var imagePath: io.dcloud.uts.UTSArray<kotlin.String>
    open var subject: kotlin.String? = null
    open var success: UTSCallback? = null
    open var fail: UTSCallback? = null
    open var complete: UTSCallback? = null
}
