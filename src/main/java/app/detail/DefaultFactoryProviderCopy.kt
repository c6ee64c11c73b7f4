/*
 * Behaves exactly like DefaultFactoryProvider: each invocation returns the given activity's
 * default ViewModelProvider factory.
 */
package app.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class DefaultFactoryProviderCopy(val activity: ComponentActivity) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
