/*
 * Gives subclass fragments one reusable loading dialog, shown on the child fragment manager and
 * dismissed on request.
 */
package com.dalvinor.nornevio.ui.base

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.dalvinor.nornevio.ui.dialogs.LoadingDialog

open class BaseFragment : Fragment() {

    private var loadingDialog: LoadingDialog? = null

    fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    fun showLoading(cancelListener: DialogInterface.OnCancelListener?) {
        // If the dialog is already added, this returns early, so the new cancelListener is not
        // applied.
        if (loadingDialog?.isAdded == true) {
            return
        }

        if (loadingDialog == null) {
            loadingDialog = LoadingDialog()
        }

        loadingDialog?.onCancelListener = cancelListener

        loadingDialog?.show(childFragmentManager, null);
    }
}
