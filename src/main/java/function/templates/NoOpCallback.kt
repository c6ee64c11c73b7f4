/*
 * Three-argument callback that ignores every argument and does nothing.
 */
package function.templates

object NoOpCallback : (Any?, Any?, Any?) -> Unit {
	override fun invoke(first: Any?, second: Any?, third: Any?) {
	}
}
