/*
 * Receives a loaded image and hands it to a stored function. b casts the delivered object to
 * Bitmap and invokes the callback with it. a answers a size query with Integer.MIN_VALUE for both
 * width and height, after checking that pair with o_2.i.
 */
package app.photodetail;

import android.graphics.Bitmap;

import app.ui.adapters.MultiLambda;
import k0.g_2;
import l0.a_2;
import l0.e_2;
import o0.o_2;
import kotlin.jvm.functions.Function1;

public final class BitmapTarget extends a_2 {

    public final Function1 callback;

    public BitmapTarget(final MultiLambda callback) {
        super();
        this.callback = callback;
    }

    // Requests the image at its original size
    @Override
    public final void a(final e_2 e_2) {
        if (!o_2.i(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()");
        }
        ((g_2) e_2).n(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public final void b(final Object o) {
        // A result that is not a Bitmap fails here with ClassCastException, before the callback
        // runs.
        final Bitmap bitmap = (Bitmap) o;
        this.callback.invoke(bitmap);
    }

    @Override
    public final void d(final e_2 cb) {
    }
}
