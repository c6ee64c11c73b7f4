/*
 * Packs many one-argument functions into a single class: on every invoke, the mode given at
 * construction picks which conversion runs. The companion holds named shared instances for most
 * modes. The modes range from string emptiness and null checks, through casts and identity, to
 * formatting map entries and handing classes, methods and descriptors to other helpers.
 */
package app.dordato

import dc.m1_2
import dc.r0
import dc.u1_2
import dc.v1_2
import jc.f1_2
import jc.q0_2
import mc.a1_2
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Lambda

// Each instance runs the mapping selected by its mode.
class ReflectionMapper(val mode: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Mode 4 passes false as the flag, and every other caller, in practice mode 6, passes true.
     * Apart from that, both run the same conversion.
     */
    fun classToType(c: Class<*>): m1_2 {
        return when (this.mode) {
            4 -> com.bumptech.glide.c_2.p(dc.b_2.a(c), false)
            else -> com.bumptech.glide.c_2.p(dc.b_2.a(c), true)
        }
    }

    fun parameterTypeText(parameter: f1_2): CharSequence {
        val type = (parameter as a1_2).b()
        return u1_2.d(type)
    }

    fun classDescriptor(c: Class<*>): String {
        return pc.d.b(c)
    }

    /**
     * Only null and length zero count as empty, so a string of one space returns true.
     */
    fun isNotEmpty(str: String?): Boolean {
        return !(str == null || str.length == 0)
    }

    override fun invoke(`object`: Any?): Any? {
        return when (this.mode) {
            // Modes 0 and 1 behave the same: null gives false, and anything that is not a String
            // fails the cast.
            0, 1 -> isNotEmpty(`object` as String?)
            2 -> {
                val settings = `object` as s5.c_2
                settings.a = 0L
                Unit
            }

            3 -> Unit
            4 -> classToType(`object` as Class<*>)
            // Returns a new empty map on every call, ignoring the argument.
            5 -> ConcurrentHashMap<Any, Any>()
            6 -> classToType(`object` as Class<*>)
            7 -> dc.z_2(`object` as Class<*>)
            8 -> r0(`object` as Class<*>)
            9 -> pc.d.b((`object` as Method).getReturnType())
            10 -> classDescriptor(`object` as Class<*>)
            11 -> {
                val descriptor = `object` as jc.x_2
                // Modes 11 and 12 build the text as the first rendering, then " | ", then the
                // second.
                jd.k_2.e.w(descriptor) + " | " + v1_2.c(descriptor).a()
            }

            12 -> {
                val descriptor = `object` as q0_2
                jd.k_2.e.w(descriptor) + " | " + v1_2.b(descriptor).a()
            }

            13, 14 -> parameterTypeText(`object` as f1_2)
            15 -> classDescriptor(`object` as Class<*>)
            16 -> {
                val entry = `object` as Map.Entry<*, *>
                val key = entry.key as String?
                val value = entry.value
                // Formats the entry as key=value and prints primitive and object arrays by
                // content, so "ids" with intArrayOf(1, 2) gives ids=[1, 2]. Nested arrays are not
                // expanded, a null key prints as null, and a null value throws.
                key + "=" + (if (value is BooleanArray)
                    Arrays.toString(
                        value
                    )
                else if (value is CharArray)
                    Arrays.toString(
                        value
                    )
                else if (value is ByteArray)
                    Arrays.toString(
                        value
                    )
                else if (value is ShortArray)
                    Arrays.toString(
                        value
                    )
                else if (value is IntArray)
                    Arrays.toString(
                        value
                    )
                else if (value is FloatArray)
                    Arrays.toString(
                        value
                    )
                else if (value is LongArray)
                    Arrays.toString(
                        value
                    )
                else if (value is DoubleArray)
                    Arrays.toString(
                        value
                    )
                else if (value is Array<*>) Arrays.toString(value) else value!!.toString())
            }

            17 -> (`object` as ge.k_2<*>).iterator()
            // Modes 18 and 23 both return the argument unchanged.
            18 -> `object`
            19 -> `object` == null
            // Unlike modes 21 and 22, this is a hard cast: null or a non-String throws.
            20 -> `object` as String
            // A safe cast: a value of another type gives null instead of throwing.
            21 -> `object` as? ie.u_2
            22 -> `object` as? ie.r0
            23 -> `object`
            // Mode 24 ignores the argument and always returns null.
            24 -> null
            else -> vf.a_2.a(`object` as ac.d<*>)
        }
    }

    companion object {
        @JvmField
        val IS_NOT_EMPTY = ReflectionMapper(0)

        @JvmField
        val HAS_TEXT = ReflectionMapper(1)

        @JvmField
        val REMOTE_CONFIG_SETTINGS = ReflectionMapper(2)

        @JvmField
        val BACK_PRESSED_NO_OP = ReflectionMapper(3)

        @JvmField
        val CLASS_TO_TYPE = ReflectionMapper(4)

        @JvmField
        val NEW_CONCURRENT_MAP = ReflectionMapper(5)

        @JvmField
        val CLASS_TO_NULLABLE_TYPE = ReflectionMapper(6)

        @JvmField
        val CLASS_IMPL_FACTORY = ReflectionMapper(7)

        @JvmField
        val PACKAGE_IMPL_FACTORY = ReflectionMapper(8)

        @JvmField
        val METHOD_RETURN_TYPE_DESC = ReflectionMapper(9)

        @JvmField
        val CLASS_DESC = ReflectionMapper(10)

        @JvmField
        val FUNCTION_DESCRIPTION = ReflectionMapper(11)

        @JvmField
        val PROPERTY_DESCRIPTION = ReflectionMapper(12)

        @JvmField
        val PARAMETER_TYPE_TEXT = ReflectionMapper(13)

        @JvmField
        val PARAMETER_TYPE_STRING = ReflectionMapper(14)

        @JvmField
        val PARAMETER_CLASS_DESC = ReflectionMapper(15)

        @JvmField
        val ENTRY_TO_STRING = ReflectionMapper(16)

        @JvmField
        val SEQUENCE_ITERATOR = ReflectionMapper(17)

        @JvmField
        val IDENTITY = ReflectionMapper(18)

        @JvmField
        val IS_NULL = ReflectionMapper(19)

        @JvmField
        val LINE_AS_IS = ReflectionMapper(20)

        @JvmField
        val ELEMENT_FILTER = ReflectionMapper(21)

        @JvmField
        val SAME_VALUE = ReflectionMapper(23)

        /**
         * CLASS_LOOKUP uses mode 25, which has no branch of its own and reaches the else case.
         */
        @JvmField
        val CLASS_LOOKUP = ReflectionMapper(25)
    }

}
