/*
 * Subclasses the AndroidX FileProvider without adding or overriding any behavior.
 */
package uts.sdk.modules.XFShareUTS

import androidx.core.content.FileProvider

open class ShareFileProvider : FileProvider()
