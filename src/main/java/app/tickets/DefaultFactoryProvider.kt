/*
 * Returns the activity's default ViewModelProvider.Factory when invoked, so the factory is read at
 * call time rather than when this object is built.
 */
package app.tickets

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function0

class DefaultFactoryProvider(@JvmField val activity: ComponentActivity): Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
    
}
