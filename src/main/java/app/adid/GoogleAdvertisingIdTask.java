/*
 * Fetches the Google Play advertising ID info for the held context as the body of a Kotlin
 * coroutine. invoke builds a fresh task bound to the given continuation through create, then runs
 * invokeSuspend on it once with Unit. invokeSuspend makes a single AdvertisingIdClient call and
 * returns the resulting Info. Any exception is logged and becomes a null result, so callers must
 * check for null rather than catch.
 */
package app.adid;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import ie.w_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import pb.h_2;

import ze.l_2;

import support.CoroutineLauncher;

public final class GoogleAdvertisingIdTask extends h_2 implements Function2 {

    public final Context context;

    public GoogleAdvertisingIdTask(Context context, Continuation completion) {
        super(completion);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the context is carried into the new instance.
        return new GoogleAdvertisingIdTask(this.context, completion);
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {
        return ((GoogleAdvertisingIdTask) this.create((w_2) coroutine, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object coroutineInfo) {
        l_2.y(coroutineInfo);
        AdvertisingIdClient.Info googleAdvertisingInfo = null;
        try {
            // This call blocks, and the catch turns every Exception subclass into a null return.
            googleAdvertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
        } catch (Exception exception) {
            CoroutineLauncher.log("getGoogleAdvertisingInfoObject exception: " + exception);
        }
        return googleAdvertisingInfo;
    }

}
