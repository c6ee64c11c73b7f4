package analytics.events

/**
 * Fixed callbacks of the contacts list. [CONTACTS] is the invite toggle of a contact who already
 * has an account: such rows show no invite box, so nothing is ever selected through it.
 */
object ModuleKey {
    @JvmField
    val CONTACTS: (Any?, Any?) -> Unit = { _, _ -> }
}
