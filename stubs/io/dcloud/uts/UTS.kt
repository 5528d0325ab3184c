// Stand-in for the host app runtime's io.dcloud.uts classes, which no registry serves: only the
// members that the module calls.
package io.dcloud.uts

import android.app.Activity

open class UTSObject

/**
 * Holds no keys in this stub, unlike the runtime's UTSJSONObject, which stores key-value pairs.
 */
open class UTSJSONObject

/** Marks an option that JS must give. */
@Target(AnnotationTarget.FIELD)
annotation class JsonNotNull

/** What a JS callback becomes: invoke hands the result back to JS. */
fun interface UTSCallback {
    fun invoke(vararg args: Any?)
}

/** A JS array: a list whose length is a Number. */
open class UTSArray<E> : ArrayList<E>() {
    val length: Number
        get() = size
}

/** JS equality of numbers: by value, whatever their types. */
fun numberEquals(a: Number, b: Number): Boolean = a.toDouble() == b.toDouble()

object UTSAndroid {
    /** The Activity the module runs in; the host's part sets it. */
    var activity: Activity? = null

    fun getUniActivity(): Activity? = activity
}
