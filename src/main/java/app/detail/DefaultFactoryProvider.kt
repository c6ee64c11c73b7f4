/*
 * Supplies the activity's default ViewModelProvider factory, reading it from the activity again on
 * every invocation.
 */
package app.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class DefaultFactoryProvider(val activity: ComponentActivity) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
