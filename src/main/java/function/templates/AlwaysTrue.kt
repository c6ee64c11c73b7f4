/*
 * Function that ignores its argument and always returns true.
 */
package function.templates

object AlwaysTrue : (Any?) -> Any {
    override fun invoke(input: Any?): Any {
        return true
    }
}
