/*
 * Each invocation calls submitReviews on the wrapped dialog.
 */
package app.ui.sheets

import com.dalvinor.nornevio.ui.dialogs.AddReviewDialog

class SendReviewsFunction(private val dialog: AddReviewDialog) : () -> Unit {

    override fun invoke() {
        dialog.submitReviews()
    }

}
