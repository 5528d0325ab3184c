// Plain stand-in for the host runtime's WeChat pay callback, which is not rebuilt here: it answers
// unpaid (RESULT_CANCELED) and closes.
package io.dcloud.feature.payment.weixin

import android.app.Activity
import android.os.Bundle

open class AbsWXPayCallbackActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }
}
