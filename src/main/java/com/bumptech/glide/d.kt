/*
 * Gathers static helpers beside an abstract base class whose subclasses implement b and may
 * override the no-op hooks s and x. The companion parses hex digits and finds where a comments
 * section ends inside a ConcatAdapter. It converts boxed values and primitive arrays into node
 * objects and encodes path segments into one string: h writes the format that g reads back. It
 * also holds assertion helpers that throw AssertionError, comment filtering and paging, and ".sv"
 * placeholder resolution. For placeholders, v walks each child, w recurses through a node and its
 * priority, and u replaces a single value.
 */
package com.bumptech.glide

import ac.e0_2
import androidx.recyclerview.widget.ConcatAdapter
import com.dalvinor.nornevio.data.entities.CommentEntity
import app.comment.ChildComment
import app.comment.CommentsAdapter
import app.comment.ParentCommentItem
import jc.c0_2
import kb.r_2
import app.flow.mapping.s_2
import app.flow.mapping.t_2
import app.flow.mapping.u_2
import app.flow.mapping.v_2

/**
 * Subclasses must implement b. The hooks s and x do nothing unless overridden. The methods c and r
 * each wrap this instance in an xf.a0_2, differing only in the integer passed.
 */
abstract class d {

    open fun s(timestamp: Long) {}

    open fun x(status: sa.v1_2) {}

    abstract fun b(closable: xf.n0_2, input: Any?)

    open fun c(): xf.a0_2 = xf.a0_2(this, 1)

    open fun r(): xf.a0_2 = xf.a0_2(this, 0)

    companion object {
        // Lowercase hexadecimal digits.
        @JvmField
        val a = charArrayOf(
            '0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'
        )

        // Parses a single hexadecimal digit, accepting both cases.
        @JvmStatic
        fun a(c: Char): Int {
            // Digits map directly. Letters are offset from the start of their own case range and
            // shifted by 10, so 'c' gives 99 - 97 + 10 = 12 and 'F' gives 15. Any other char
            // throws IllegalArgumentException.
            return if (c in '0'..'9') {
                c - '0'
            } else {
                val base = when (c) {
                    in 'a'..'f' -> 'a'.code
                    in 'A'..'F' -> 'A'.code
                    else -> throw IllegalArgumentException("Unexpected hex digit: $c")
                }
                c.code - base + 10
            }
        }

        // Sums the item counts of every adapter before commentsAdapter, then adds commentCount.
        // With a one-item header followed by the comments adapter and commentCount 3, the result
        // is 4. If commentsAdapter is absent, the result is the item total of all adapters.
        @JvmStatic
        fun d(concatAdapter: ConcatAdapter, commentsAdapter: CommentsAdapter, commentCount: Int): Int {
            var cur = 0
            for (i in 0 until concatAdapter.adapters.size) {
                val adapter = concatAdapter.adapters[i]
                if (adapter == commentsAdapter) {
                    cur += commentCount
                    break
                }
                else {
                    cur += adapter.itemCount
                }
            }
            return cur
        }

        // Each key goes through f with no module, so nested arrays are converted without one. Keys
        // f cannot convert are dropped, while null keys become s_2 entries. With a module, the
        // priority is computed right away from module.h().r(type); otherwise md.b_2 receives a
        // lambda that computes it from the module it is handed.
        @JvmStatic
        fun e(rawKeys: List<*>, module: c0_2?, type: gc.m_2): md.b_2 {
            val keys = r_2.Q0(rawKeys)
            val nodes = mutableListOf<md.g_2>()
            for (rawKey in keys) {
                val child = f(rawKey, null)
                if (child != null) { nodes.add(child) }
            }
            return if (module != null) {
                val priority = module.h().r(type)
                v_2(nodes, priority)
            } else {
                md.b_2(nodes) { it.h().r(type) }
            }
        }

        // Boxed primitives and String each map to a node type, with Float, Double and Boolean
        // sharing md.c_2. Primitive arrays are boxed into lists and sent through e with the
        // matching element type. Any type not listed yields null, which e skips.
        @JvmStatic
        fun f(value: Any?, module: c0_2?): md.g_2? = when (value) {
            is Byte -> md.d(value)
            is Short -> t_2(value)
            is Int -> md.j_2(value)
            is Long -> md.r_2(value)
            is Char -> md.e_2(value)
            is Float -> md.c_2(value)
            is Double -> md.c_2(value)
            is Boolean -> md.c_2(value)
            is String -> u_2(value)
            is ByteArray -> e(value.toList(), module, gc.m_2.BYTE)
            is ShortArray -> e(value.toList(), module, gc.m_2.SHORT)
            is IntArray -> e(value.toList(), module, gc.m_2.INT)
            is LongArray -> e(value.toList(), module, gc.m_2.LONG)
            is CharArray -> e(value.toList(), module, gc.m_2.CHAR)
            is FloatArray -> e(value.toList(), module, gc.m_2.FLOAT)
            is DoubleArray -> e(value.toList(), module, gc.m_2.DOUBLE)
            is BooleanArray -> e(value.toList(), module, gc.m_2.BOOLEAN)
            null -> s_2()
            else -> null
        }

        // Segments end with two 0x01 chars; 0x01 0x10 encodes a NUL and 0x01 0x11 a literal 0x01.
        @JvmStatic
        fun g(pathString: String): c5.o_2 {
            var segmentStart = 0
            var length = pathString.length
            // The shortest valid encoding is the lone terminator, so shorter input fails through p
            // with an AssertionError. A length-2 input must be exactly two 0x01 chars and maps to
            // c5.o_2.b.
            p(length >= 2, "Invalid path \"%s\"", pathString)
            if (length == 2) {
                p(
                    pathString[0] == '\u0001' && pathString[1] == '\u0001',
                    "Non-empty path \"%s\" had length 2", pathString
                )
                return c5.o_2.b
            }
            // A 0x01 found past index length - 2 would have no following char to read, so the
            // search is capped there and such input is rejected.
            var lastSlash = pathString.length - 2
            val segments: MutableList<String> = ArrayList()
            val builder = StringBuilder()
            while (segmentStart < length) {
                val slash = pathString.indexOf('\u0001', segmentStart)
                if (slash < 0 || slash > lastSlash) {
                    throw IllegalArgumentException("Invalid encoded resource path: \"$pathString\"")
                }
                val escaped = pathString[slash + 1]
                when (escaped) {
                    '\u0001' -> {
                        var segment: String = pathString.substring(segmentStart, slash)
                        // Pieces ending in an escape accumulate in builder until a terminator
                        // arrives. The final plain piece is then appended and the builder is
                        // cleared for the next segment.
                        if (builder.isNotEmpty()) {
                            builder.append(segment)
                            segment = builder.toString()
                            builder.setLength(0)
                        }
                        segments.add(segment)
                    }
                    '\u0010' -> {
                        builder.append(pathString.substring(segmentStart, slash))
                        builder.append('\u0000')
                    }
                    '\u0011' -> {
                        // The substring runs up to slash + 1 so that it keeps the 0x01 itself,
                        // restoring the escaped char literally.
                        builder.append(pathString.substring(segmentStart, slash + 1))
                    }
                    else -> {
                        throw IllegalArgumentException("Invalid encoded resource path: \"$pathString\"")
                    }
                }
                // Skips both chars of the pair just handled.
                segmentStart = slash + 2
            }
            return if (segments.isEmpty()) c5.o_2.b else c5.o_2(segments)
        }

        @JvmStatic
        fun h(pathElements: c5.e_2): String {
            val builder = StringBuilder()
            for (i in 0 until pathElements.j()) {
                if (builder.length > 0) {
                    // Don't write separator for first element.
                    builder.append('\u0001')
                    builder.append('\u0001')
                }
                val element: String = pathElements.h(i)
                for (j in 0 until element.length) {
                    val c = element[j]
                    when (c) {
                        '\u0000' -> {
                            builder.append('\u0001')
                            builder.append('\u0010')
                        }
                        '\u0001' -> {
                            builder.append('\u0001')
                            builder.append('\u0011')
                        }
                        else -> {
                            builder.append(c)
                        }
                    }
                }
            }
            // Every encoded path ends with a separator.
            builder.append('\u0001').append('\u0001')
            return builder.toString()
        }

        // Always throws an AssertionError carrying the formatted message and the given cause, but
        // its declared return type is Unit rather than Nothing.
        @JvmStatic
        fun i(message: String, cause: Exception?, vararg args: Any?) {
            val e = AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, *args))
            e.initCause(cause)
            throw e
        }

        // Throws without a cause. Because it is declared Nothing, the compiler treats code after a
        // call as unreachable.
        @JvmStatic
        fun j(message: String, vararg args: Any?): Nothing {
            throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(message, *args))
        }

        // Ignores elements of other types and returns the first ParentCommentItem whose comment id
        // equals id, or null when none matches.
        @JvmStatic
        fun k(id: String, items: List<*>): ParentCommentItem? {
            return items
                .filterIsInstance<ParentCommentItem>()
                .firstOrNull { it.comment.id == id }
        }

        // Keeps list order and returns an empty ArrayList when no ChildComment has this parentId.
        @JvmStatic
        fun l(id: String, items: List<*>): ArrayList<ChildComment> {
            return items.filterIsInstance<ChildComment>()
                .filter { it.parentId == id }
                .toCollection(ArrayList())
        }

        // Wraps each entity in order, with every child sharing the given parentId and depth. The
        // list is presized to comments.size.
        @JvmStatic
        fun y(parentId: String, depth: Int, comments: List<CommentEntity>): ArrayList<ChildComment> {
            return ArrayList<ChildComment>(comments.size).apply {
                comments.forEach { add(ChildComment(it, parentId, depth)) }
            }
        }

        // Builds a one-entry map that holds timestampSource.i() under the key "timestamp".
        @JvmStatic
        fun m(timestampSource: i4.a_2): HashMap<String, Any> {
            val timestamp = HashMap<String, Any>()
            timestamp.put("timestamp", timestampSource.i())
            return timestamp
        }

        // Returns at most five items starting at the given index.
        @JvmStatic
        fun n(paged: Int, items: List<*>): List<*> {
            // The value paged must lie in 0..items.size or subList throws. With 12 items from
            // index 5, count is 7 > 5, so end is 10. With 8 items from index 5, count is 3, so end
            // falls back to 8.
            val count = (items.size - paged)
            val end = (paged + 5).takeIf { count > 5 } ?: items.size
            return r_2.E0(items.subList(paged, end))
        }

        // Maps 0 through 13 to one more than the index, and every other value, negatives included,
        // to 0.
        @JvmStatic
        fun z(index: Int): Int = when (index) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 8
            8 -> 9
            9 -> 10
            10 -> 11
            11 -> 12
            12 -> 13
            13 -> 14
            else -> 0
        }

        @JvmStatic
        fun o(): s5.b_2 {
            return a3.h_2.e().c(s5.f_2::class.java).c()
        }

        // Formats the message with args only on failure, then throws through j.
        @JvmStatic
        fun p(condition: Boolean, message: String, vararg args: Any?) {
            if (!condition) {
                j(message, *args)
            }
        }

        // Fails through j only when reference is null.
        @JvmStatic
        fun q(reference: Any?, message: String, vararg args: Any?) {
            if (reference == null) {
                j(message, *args)
            }
        }

        // Because the function is inline, init runs at the call site. The builder it configured is
        // wrapped into the returned z0.f_2.
        @JvmStatic
        inline fun t(init: (s5.c_2) -> Unit): z0.f_2 {
            val builder = s5.c_2()
            init.invoke(builder)
            return z0.f_2(builder)
        }

        // Replaces a ".sv" placeholder map with its resolved value (timestamp or increment).
        @JvmStatic
        fun u(value: Any?, origin: f_2, serverValues: Map<*, *>): Any? {
            var result: Any? = null
            // Non-map values, and maps without ".sv", are returned unchanged.
            if (value !is Map<*, *>) {
                return value
            }
            val valMap = value
            if (!valMap.containsKey(".sv")) {
                return value
            }
            val target: Any? = valMap[".sv"]
            // A string target resolves only for "timestamp", and only when serverValues holds that
            // key. Any other string leaves result null, so the original map is returned.
            if (target is String) {
                val targetString = target
                if ("timestamp" == targetString && serverValues.containsKey(targetString)) {
                    result = serverValues[targetString]
                }
            } else if (target is Map<*, *> && target.containsKey("increment")
                && target["increment"] is Number
            ) {
                // If the value currently reached through origin is a Number, the increment is
                // added to it; otherwise the increment itself becomes the result.
                val incrementValue: Number = target["increment"] as Number
                val existing: m4.t_2 = origin.M()
                if (existing.P() && existing.getValue() is Number) {
                    val existingNum: Number = existing.getValue() as Number
                    // Any floating operand makes the sum a Double, so existing 2 and increment 1.5
                    // give 3.5.
                    result = if (incrementValue is Double || incrementValue is Float
                        || existingNum is Double || existingNum is Float
                    ) {
                        existingNum.toDouble() + incrementValue.toDouble()
                    } else {
                        val incrementLong = incrementValue.toLong()
                        val existingLong = existingNum.toLong()
                        val sum = incrementLong + existingLong
                        // Overflow occurred only when the sign of sum differs from both operands,
                        // which sets the sign bit of the and. For example, Long.MAX_VALUE plus 1
                        // wraps to Long.MIN_VALUE, so the Double sum is returned instead.
                        val willOverflow = (incrementLong xor sum) and (existingLong xor sum) < 0
                        if (willOverflow) {
                            // Long overflow
                            existingNum.toDouble() + incrementValue.toDouble()
                        } else {
                            sum
                        }
                    }
                } else {
                    result = incrementValue
                }
            }
            // A placeholder that could not be resolved is returned as the original map.
            return if (result != null) result else value
        }

        // Each child gets its own context built from serverValues and path.f(key) and is resolved
        // by w. The result is folded in with e(key, newNode), starting from f4.a_2.b.
        @JvmStatic
        fun v(
            children: f4.a_2,
            serverValues: f4.a0_2,
            path: f4.f_2,
            additionalValues: HashMap<*, *>,
        ): f4.a_2 {
            var result = f4.a_2.b
            for ((key, value) in children) {
                val context = f4.g0_2(serverValues, path.f(key))
                val newNode = w(value, context, additionalValues)
                result = result.e(key, newNode)
            }
            return result
        }

        @JvmStatic
        fun w(
            node: m4.t_2,
            origin: f_2,
            serverValues: Map<*, *>,
        ): m4.t_2 {
            // The priority is resolved separately, against a context that origin derives for
            // ".priority".
            val oldPriority = node.d().value

            val resolutionContext = origin.x(m4.c_2.b(".priority"))
            val newPriorityNode = u(oldPriority, resolutionContext, serverValues)

            // For this branch, the same instance is returned when neither the value nor the
            // priority changed, so unchanged nodes keep their identity.
            if (node.P()) {
                val newValue = u(node.getValue(), origin, serverValues)
                if (newValue == node.getValue() && newPriorityNode == oldPriority) {
                    return node
                }
                return kotlin.jvm.internal.j_2.p(newValue, e0_2.w(newPriorityNode))
            } else if (node.isEmpty()) {
                return node
            } else {
                // Children are visited through an f4.p_2 built from origin, serverValues and
                // holder, and the resulting node is then read back from holder.b.
                val childrenNode = node as m4.f_2
                val holder = l.a_2(childrenNode, 28)
                childrenNode.f(f4.p_2(origin, serverValues, holder), false)
                // The node in holder.b receives the new priority only when its current one
                // differs.
                return if ((holder.b as m4.t_2).d() != newPriorityNode) {
                    (holder.b as m4.t_2).l0(e0_2.w(newPriorityNode))
                } else {
                    holder.b as m4.t_2
                }
            }
        }
    }
}
