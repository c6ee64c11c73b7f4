/*
 * Captures List<Any> as a runtime type so Gson can deserialize lists.
 */
package app.artist.types

class ArtistListTypeToken : com.google.gson.reflect.TypeToken<List<Any>>()
