package adapters

import androidx.fragment.app.Fragment

/**
 * A value read from a dialog's arguments when first needed; [kind] says which one. Kind 7 is
 * whether the user shown is blocked (the "blocked" argument of the block/report sheet).
 */
class DialogValueProvider(private val fragment: Fragment, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        7 -> fragment.requireArguments().getBoolean("blocked")
        else -> throw IllegalArgumentException("No dialog value of kind $kind")
    }
}
