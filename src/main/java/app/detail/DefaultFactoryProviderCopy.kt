package app.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import functions.ZeroArgFunction
import kotlin.jvm.internal.l_2

class DefaultFactoryProviderCopy(val activity: ComponentActivity) :
    l_2(0), ZeroArgFunction<Any?> {
    /**
     * This returns the same activity default factory as DefaultFactoryProvider.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
