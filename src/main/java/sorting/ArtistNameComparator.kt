package sorting

/**
 * Orders the section keys of the artist grid (kind 13: the first letters, "#" and " ") as text.
 */
class ArtistNameComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues(a as String?, b as String?)
}
