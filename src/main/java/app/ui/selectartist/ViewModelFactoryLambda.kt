/*
 * Zero-argument lambda returning the activity's default ViewModel factory, for creating view
 * models scoped to it.
 */
package app.ui.selectartist

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda(private val activity: ComponentActivity) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return activity.defaultViewModelProviderFactory
    }
}
