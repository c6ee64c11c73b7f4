/*
 * Serves as a no-argument lambda whose constructor values mean different things depending on kind.
 * For kinds 0 to 5, they are read as a fragment, a qualifier and producer lambdas, and invoke
 * resolves a TicketsViewModel through UpdateFollowCoroutine with the fragment's Koin scope. For
 * any other kind, the same fields are read as a dependency holder, a request target, options and
 * value sources, and invoke returns the result of submitting a request.
 */
package app.purchases

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.Dependencies
import app.options.RequestOptions
import app.provider.ValueProvider
import app.qualifier.ViewModelQualifier
import app.request.RequestTarget
import app.runtime.TargetSource
import content.TicketsViewModel
import app.viewmodel.UpdateFollowCoroutine
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.koinScopeOf

/**
 * Shared lambda: kinds 0 to 5 resolve a [TicketsViewModel] for the captured fragment,
 * any other kind submits a request built from the captured values.
 */
class ViewModelFactory(
    val ownerFragment: Any,
    val viewModelStoreProvider: RequestTarget,
    val explicitVmStore: Any,
    val creationExtrasProvider: Any,
    val qualifierProvider: Any,
    val kind: Int,
) :
    Lambda<Any>(0), () -> Any {

    fun createViewModel(): ViewModel {
        val fragment =
            ownerFragment as Fragment
        val qualifier =
            viewModelStoreProvider as ViewModelQualifier
        val storeOwner =
            explicitVmStore as () -> ViewModelStoreOwner
        val extrasProducer =
            creationExtrasProvider as (() -> CreationExtras?)?
        val parameters =
            qualifierProvider as (() -> Any?)?
        val viewModelStore = storeOwner.invoke().viewModelStore
        // A null producer, or a producer that returns null, falls back to the fragment's default
        // creation extras.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = koinScopeOf(fragment)
        return UpdateFollowCoroutine.resolveViewModel(TicketsViewModel::class,
            viewModelStore,
            extras,
            qualifier,
            koinScope,
            parameters)
    }

    override fun invoke(): Any =
        when (kind) {
            0, 1, 2, 3, 4, 5 -> createViewModel()

            else -> {
                val runner = (ownerFragment as Dependencies).runner
                val options =
                    explicitVmStore as RequestOptions
                // details stays null when the source has no current value.
                val details =
                    (creationExtrasProvider as TargetSource).current()?.details()
                // The options are derived twice: the inner call folds in details, and the outer
                // call folds in the provider's value.
                runner.submit(viewModelStoreProvider,
                    RequestOptions.derive(RequestOptions.derive(options, 0, false, null, details, 31),
                        0,
                        (qualifierProvider as ValueProvider).value(), null, null, 59))
            }
        }
}
