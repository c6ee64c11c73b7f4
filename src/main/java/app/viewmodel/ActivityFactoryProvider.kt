/*
 * Returns the activity's default ViewModel factory each time it is invoked, as a zero-argument
 * function.
 */
package app.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityFactoryProvider(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {


    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory

}
