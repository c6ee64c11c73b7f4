/*
 * Subclassing TypeToken keeps the List<String> type argument available to Gson at runtime.
 */
package app.detail


class StringListTypeToken : com.google.gson.reflect.TypeToken<List<String>>()
