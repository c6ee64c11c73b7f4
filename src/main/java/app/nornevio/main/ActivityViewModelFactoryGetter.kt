/*
 * Supplies a ComponentActivity's default ViewModel provider factory when invoked as a
 * zero-argument function.
 */
package app.nornevio.main

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryGetter(
    val activity: ComponentActivity
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        return activity.defaultViewModelProviderFactory
    }
}
