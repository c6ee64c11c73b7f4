package app.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import functions.ZeroArgFunction
import kotlin.jvm.internal.l_2

class DefaultFactoryProvider(val activity: ComponentActivity) :
    l_2(0), ZeroArgFunction<Any?> {
    /**
     * The factory is read on each call, so this must not be invoked before the activity is
     * attached to its application.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
