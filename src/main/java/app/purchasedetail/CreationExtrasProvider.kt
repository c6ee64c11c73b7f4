/*
 * Function object that returns the given activity's default view-model creation extras, read from
 * the activity each time it is invoked.
 */
package app.purchasedetail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(private val activity: ComponentActivity, caseType: Int) : (() -> CreationExtras) {

    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }

}
