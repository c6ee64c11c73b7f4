package app.dordato

import kotlin.jvm.internal.Lambda

/**
 * The kinds of the shrinker-merged lambda class `ReflectionMapper` that the app's own code uses,
 * built in place of ReflectionMapper.kt: that file's other kinds are kotlin-reflect, Remote Config
 * and coroutines internals (by shrinker names) that no served library or stand-in has, so it stays
 * out of the build (build/never-in.txt). The sign-up form's field checks use kinds 0 and 1: both
 * tell whether a text was given (null and "" give false; a text of only spaces gives true).
 */
class ReflectionMapper(val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {

    fun isNotEmpty(str: String?): Boolean {
        return !(str == null || str.length == 0)
    }

    override fun invoke(`object`: Any?): Any? {
        return when (this.mode) {
            0, 1 -> isNotEmpty(`object` as String?)
            else -> throw IllegalArgumentException("ReflectionMapper kind $mode is not one of the app's")
        }
    }

    companion object {
        @JvmField
        val IS_NOT_EMPTY = ReflectionMapper(0)

        @JvmField
        val HAS_TEXT = ReflectionMapper(1)
    }
}
