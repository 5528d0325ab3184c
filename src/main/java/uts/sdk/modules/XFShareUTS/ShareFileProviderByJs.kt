/*
 * Subclasses ShareFileProvider without adding anything, so it inherits FileProvider behavior
 * unchanged.
 */
package uts.sdk.modules.XFShareUTS

open class ShareFileProviderByJs : ShareFileProvider()
