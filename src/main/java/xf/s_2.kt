/*
 * Cancels the held Retrofit call whenever invoked, whatever the throwable.
 */
package xf

class s_2(
    private val continuation: retrofit2.Call<*>,
    private val mode: Int
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        continuation.cancel()
    }
}
