/*
 * Subclasses Gson's TypeToken so List<String> keeps its element type at runtime.
 */
package app.tickets

class StringListTypeToken : com.google.gson.reflect.TypeToken<List<String>>()
