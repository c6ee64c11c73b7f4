/*
 * Clickable span used in the sign-up screen's text: a click opens LegalActivity from the sign-up
 * activity. The action code given at construction changes only the boolean passed to
 * LegalActivity.newIntent, which is true for action 0 and false for any other value. Both actions
 * draw the linked text the same way, black and bold.
 */
package app.dordato;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvinor.nornevio.R;
import com.dalvinor.nornevio.ui.start.SignUpActivity;
import com.dalvinor.nornevio.ui.start.legal.LegalActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LegalLinkSpan extends ClickableSpan {
    public final int action;
    public final SignUpActivity activity;

    public LegalLinkSpan(SignUpActivity signUpActivity, int i) {
        this.action = i;
        this.activity = signUpActivity;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        // Action 0 and every other value follow the same steps and differ only in the flag given
        // to newIntent; the click's view is only null-checked, never used.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                int defaultIndex = LegalActivity.ZERO;
                activity.startActivity(LegalActivity.newIntent(this.activity, true));
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                int defaultIndex2 = LegalActivity.ZERO;
                activity.startActivity(LegalActivity.newIntent(this.activity, false));
                return;
        }
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                // The super call applies ClickableSpan's default link styling, including the
                // underline. The lines after it then replace the color with black and switch to a
                // bold typeface, so they must come after the super call or they would be
                // overwritten.
                super.updateDrawState(textPaint);
                textPaint.setColor(appCompatActivity.getResources().getColor(R.color.black));
                textPaint.linkColor = appCompatActivity.getResources().getColor(R.color.black);
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                return;
            default:
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                super.updateDrawState(textPaint);
                textPaint.setColor(appCompatActivity.getResources().getColor(R.color.black));
                textPaint.linkColor = appCompatActivity.getResources().getColor(R.color.black);
                textPaint.setTypeface(Typeface.DEFAULT_BOLD);
                return;
        }
    }
}
