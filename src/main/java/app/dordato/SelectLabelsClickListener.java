/*
 * Closes the label selection screen on click. Kind 1 sets result code 0, Activity.RESULT_CANCELED,
 * before finishing. Kind 0 and every other value finish without touching the result, so the caller
 * gets whatever result the activity set earlier, or the default.
 */
package app.dordato;

import android.view.View;

import com.dalvinor.nornevio.ui.start.SelectLabelsActivity;

public final class SelectLabelsClickListener implements View.OnClickListener {

    public final SelectLabelsActivity activity;

    public final int kind;

    public SelectLabelsClickListener(SelectLabelsActivity selectLabelsActivity, int i10) {
        this.kind = i10;
        this.activity = selectLabelsActivity;
    }

    @Override
    public final void onClick(View view) {
        int defaultValue;

        switch (this.kind) {
            case 0:
                defaultValue = SelectLabelsActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            case 1:
                defaultValue = SelectLabelsActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                // Must come before finish so the caller receives this code.
                this.activity.setResult(0);
                this.activity.finish();
                return;
            default:
                defaultValue = SelectLabelsActivity.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
        }
    }
}
