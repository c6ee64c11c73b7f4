/*
 * FrameLayout base that derives its height from its width when its layout height is wrap-content.
 */
package youtube;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class VideoFrameLayout extends FrameLayout {

    public VideoFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a wrap-content height, keep a 16:9 aspect ratio
        if (this.getLayoutParams().height == -2) {
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. The height becomes width * 9 / 16 with
            // integer division, fixed with EXACTLY; for example, a 1080 px width gives 607 px.
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec) * 9 / 16, View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

    }
}
