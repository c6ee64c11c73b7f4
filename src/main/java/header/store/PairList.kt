/*
 * Keeps headers in one flat list, each name directly followed by its value; addHeader validates
 * before appending, removeName drops pairs, and build hands the whole list to Headers as an array.
 */
package header.store

import android.graphics.Path
import http.Headers
import paths.PathTrimUtils
import validation.HeaderValidator

class PairList {
	constructor() {
		items = ArrayList(20)
	}

	constructor(mode: Int) {
		// Every mode starts from an empty list.
		items = when (mode) {
			1 -> ArrayList()
			2 -> ArrayList()
			else -> ArrayList()
		}
	}

	@Suppress("UNCHECKED_CAST")
	fun build(): Headers = Headers((items as List<String>).toTypedArray())

	fun removeName(name: String) {
		var i = 0
		while (i < items.size) {
			if (name.equals(items[i] as String, ignoreCase = true)) {
				items.removeAt(i) // Name.
				items.removeAt(i) // Value.
				// Stepping back two cancels the step below, so the pair that slid into index i is
				// checked as well; with names A, a, B, removing "a" drops both leading pairs.
				i -= 2
			}
			i += 2
		}
	}

	fun addHeader(name: String, value: String) {
		HeaderValidator.validateName(name)
		HeaderValidator.validateValue(value, name)
		appendPair(name, value)
	}

	val items: ArrayList<Any?>

	fun applyTo(path: Path) {
		// Start and end are divided by 100 and offset by 360, so a start of 50 becomes 0.5 and an
		// offset of 90 becomes 0.25.
		for (i in items.indices.reversed()) {
			val segment = items[i] as? TrimSegment
			if (segment != null && !segment.hidden) {
				PathTrimUtils.applyTrim(
					path,
					segment.start.floatValue() / 100.0f,
					segment.end.floatValue() / 100.0f,
					segment.offset.floatValue() / 360.0f,
				)
			}
		}
	}

	fun appendPair(name: String, value: String) {
		items.add(name)
		items.add(value.trim())
	}
}
