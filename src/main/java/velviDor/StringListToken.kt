/*
 * Subclassing captures List<String> as a runtime type for Gson deserialization.
 */
package velviDor

class StringListToken : com.google.gson.reflect.TypeToken<List<String>>()
