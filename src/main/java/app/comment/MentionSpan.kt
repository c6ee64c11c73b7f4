package app.comment

import com.dalvinor.nornevio.data.entities.ShortUserEntity

/** A user mentioned in the comment text, at range (start, end) of the visible text. */
class MentionSpan(@JvmField val user: ShortUserEntity, @JvmField val range: Pair<Int, Int>)
