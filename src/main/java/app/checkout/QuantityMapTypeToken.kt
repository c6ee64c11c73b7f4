/*
 * Captures the generic type Map<String, Int> so Gson can deserialize string-to-int maps.
 */
package app.checkout

class QuantityMapTypeToken : com.google.gson.reflect.TypeToken<Map<String, Int>>()
