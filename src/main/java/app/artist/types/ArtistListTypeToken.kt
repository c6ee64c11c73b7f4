package app.artist.types

/**
 * Subclassing keeps List<Any> as the superclass type argument, which stays readable at runtime.
 */
class ArtistListTypeToken : y5.a_2<List<Any>>()
