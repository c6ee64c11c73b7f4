/*
 * Closes the label detail screen when a view is clicked. The listener holds the activity and an
 * action code. Both branches of the switch, code 0 and any other code, end by calling finish() on
 * that activity.
 */
package app.labeldetail;

import android.view.View;

import com.dalvinor.nornevio.ui.labelDetail.LabelDetailActivity;

public final class LabelDetailClickListener implements View.OnClickListener {
    public final int action;
    public final LabelDetailActivity activity;

    public LabelDetailClickListener(LabelDetailActivity labelDetailActivity, int i) {
        this.action = i;
        this.activity = labelDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        LabelDetailActivity labelDetailActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = LabelDetailActivity.DEFAULT_VALUE;
                labelDetailActivity.finish();
                return;
            default:
                labelDetailActivity.finish();
                return;
        }
    }
}
