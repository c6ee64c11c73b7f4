/*
 * Fetches the Huawei HMS advertising ID info for the held context as the body of a Kotlin
 * coroutine. invoke creates a fresh task tied to the given continuation, then runs invokeSuspend
 * on it once with Unit. invokeSuspend makes one blocking AdvertisingIdClient call and returns its
 * Info. Any exception is logged and yields null, so callers must handle a null result.
 */
package app.adid;

import android.content.Context;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;

import ie.w_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import pb.h_2;

import ze.l_2;

import support.CoroutineLauncher;

public final class HuaweiAdvertisingIdTask extends h_2 implements Function2 {

    public final Context context;

    public HuaweiAdvertisingIdTask(Context context, Continuation completion) {
        super(completion);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; only the context is copied into the new instance.
        return new HuaweiAdvertisingIdTask(this.context, completion);
    }

    @Override
    public final Object invoke(Object coroutine, Object continuation) {
        return ((HuaweiAdvertisingIdTask) this.create((w_2) coroutine, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object coroutineInfo) {
        l_2.y(coroutineInfo);
        AdvertisingIdClient.Info huaweiAdvertisingInfo = null;
        try {
            huaweiAdvertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(this.context);
        } catch (Exception exception) {
            CoroutineLauncher.log("getHuaweiAdvertisingInfoObject exception: " + exception);
        }
        return huaweiAdvertisingInfo;
    }

}
