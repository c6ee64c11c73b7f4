package app.dordato

import com.dalvinor.nornevio.data.entities.LabelEntity

/**
 * Declares the same generic supertype as LabelListTypeToken, so both carry identical type
 * arguments.
 */
class LabelListTypeRef : y5.a_2<List<LabelEntity?>?>()
