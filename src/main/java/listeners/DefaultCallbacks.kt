package listeners

/** A callback that does nothing, for the lists that need no action at a given point. */
class DefaultCallbacks private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val INSTANCE = DefaultCallbacks()
    }
}
