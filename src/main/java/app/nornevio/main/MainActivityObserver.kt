/*
 * Routes Resource updates observed by MainActivity to one of two private handlers, chosen by the
 * observer's kind. Kind 0 goes to resourceHandler, which drives a loading dialog and opens a
 * profile screen. Any other kind goes to errorHandler, which reacts only to errors. Both handlers
 * show failures through showBottomSheetInfo and store the returned dialog in the activity's
 * bottomSheet.
 */
package app.nornevio.main

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.dalvinor.nornevio.R
import com.dalvinor.nornevio.data.Resource
import com.dalvinor.nornevio.data.entities.ShortUserEntity
import com.dalvinor.nornevio.ui.base.AppBottomSheetDialog
import com.dalvinor.nornevio.ui.main.MainActivity
import kotlin.jvm.internal.FunctionAdapter
import app.util.ViewUtils

/**
 * Observador de [Resource] asociado a MainActivity.
 *
 * Según [kind] maneja la apertura de un perfil (0) o el resultado
 * de la asistencia a un evento (cualquier otro valor).
 */
class MainActivityObserver(
    val activity: MainActivity,
    val kind: Int
) : Observer<Resource<*>>, FunctionAdapter {

    /**
     * Dispatch rests only on kind, so kind 1, kind 7 and kind -1 all go to errorHandler.
     */
    fun handle(resource: Resource<*>) {
        when (kind) {
            0 -> activity.resourceHandler(resource)
            else -> activity.errorHandler(resource)
        }
    }

    override fun onChanged(value: Resource<*>) {
        handle(value)
    }

    /**
     * Builds a reference to a named MainActivity method bound to this activity; equals and
     * hashCode compare these references rather than the observer objects.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> kotlin.jvm.internal.FunctionReferenceImpl(
                1, activity, MainActivity::class.java, "onObservedLaunchProfile",
                "onObservedLaunchProfile(Lcom/dalvinor/nornevio/data/Resource;)V", 0
            )
            else -> kotlin.jvm.internal.FunctionReferenceImpl(
                1, activity, MainActivity::class.java, "onObservedAttendEvent",
                "onObservedAttendEvent(Lcom/dalvinor/nornevio/data/Resource;)V", 0
            )
        }
    }

    // Dos observadores son iguales si apuntan a la misma función de la misma actividad
    override fun equals(other: Any?): Boolean {
        // Any object that is both an Observer and a FunctionAdapter can match, not only another
        // MainActivityObserver.
        return other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Derived from the same delegate as equals, so observers that compare equal also share a hash
     * code.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

/**
 * Loading shows the loading dialog, Success and Error dismiss it first, and any other state is
 * ignored.
 */
private fun MainActivity.resourceHandler(resource: Resource<*>) {
    when (resource) {
        is Resource.Loading -> { showLoading(null) }
        is Resource.Success -> {
            dismissLoadingDialog()

            // Throws if data is null or not a ShortUserEntity, because of the non-null assertion
            // and the cast.
            startActivity(ViewUtils.profileIntent(this, resource.data!! as ShortUserEntity))
        }
        is Resource.Error -> {
            dismissLoadingDialog()

            // Throws if an Error arrives without an errorType.
            val err = resource.errorType!!
            val msg = err.toMessage(this)

            // Acción al pulsar "Aceptar"
            val posCb: () -> Unit = {}

            // Etiqueta del botón positivo
            val posLabel = getString(R.string.confirm)

            // Crear y mostrar el bottom sheet
            showBottomSheetInfo(
                fm          = supportFragmentManager,
                action      = posCb,
                title       = msg,
                // Texto del botón positivo
                positive    = posLabel,
                // Sin botón negativo
                negative    = null,
                // No mostrar imagen de advertencia
                showWarning = false,
                cancelable  = false,
            ).also { bottomSheet = it }
        }
        else -> {}
    }
}

/**
 * Unlike resourceHandler, this handler never shows or dismisses the loading dialog. It also
 * ignores Loading and Success, and its sheet shows the warning image and can be cancelled.
 */
private fun MainActivity.errorHandler(resource: Resource<*>) {
    when (resource) {
        is Resource.Error -> {
            // Throws if an Error arrives without an errorType.
            val err = resource.errorType!!
            val msg = err.toMessage(this)

            val posCb: () -> Unit = {}

            val posLabel = getString(R.string.confirm)
            showBottomSheetInfo(
                fm          = supportFragmentManager,
                action      = posCb,
                title       = msg,
                positive    = posLabel,
                negative    = null,
                showWarning = true,
                cancelable  = true,
            ).also { bottomSheet = it }
        }
        else -> {}
    }
}

/**
 * Packs the texts and flags into the dialog's arguments, attaches the positive action, and shows
 * the dialog without a tag.
 */
private fun showBottomSheetInfo(
    fm: FragmentManager,
    action: () -> Unit,
    title: String,
    positive: String,
    negative: String?,
    showWarning: Boolean,
    cancelable: Boolean,
): AppBottomSheetDialog {
    val dialog = AppBottomSheetDialog()
    // The message is always null here, so the sheet gets only a title.
    val bundle = bundleOf("title" to title, "message" to null)
    bundle.putBoolean("show_warning_image", showWarning)
    bundle.putString("positive_text", positive)
    // Whatever negative holds is passed into the arguments, but no negative listener is attached
    // below.
    bundle.putString("negative_text", negative)
    dialog.arguments = bundle
    // Tapping the positive button runs action; both callers pass an empty lambda.
    dialog.positiveListener = android.view.View.OnClickListener { action() }
    dialog.negativeListener = null
    dialog.isCancelable = cancelable
    dialog.show(fm, null)
    return dialog
}
