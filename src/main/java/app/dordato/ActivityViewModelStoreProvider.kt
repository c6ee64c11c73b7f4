/*
 * Hands back the activity's default ViewModel factory whenever this zero-argument function is
 * invoked.
 */
package app.dordato

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProvider(val activity: ComponentActivity) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }

}
