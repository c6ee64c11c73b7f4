/*
 * Adds an x-api-key header to every outgoing OkHttp request before it continues down the chain. It
 * reads the incoming request's URL, method, body, headers and tags, appends the header to a copy
 * of the headers, and copies the tags into a read-only map. It then builds a new Request from
 * these parts and leaves the original untouched. The rebuilt request goes to the next interceptor,
 * and its response is returned as is.
 */
package analytics.events;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers.Builder;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;


import okhttp3.Interceptor.Chain;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okhttp3.internal.Util;

import okhttp3.internal.http.RealInterceptorChain;

public final class ApiKeyInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) throws java.io.IOException {
        // The cast assumes OkHttp's own chain implementation; any other Chain type would throw
        // ClassCastException.
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request originalRequest = realChain.request();
        new LinkedHashMap();

        HttpUrl url = originalRequest.url();
        String method = originalRequest.method();
        RequestBody body = originalRequest.body();

        Map tags = originalRequest.getTags$okhttp();
        Map updatedTagsMap = tags.isEmpty() ? new LinkedHashMap() : MapsKt.toMutableMap(tags);
        Builder headersBuilder = originalRequest.headers().newBuilder();
        // add appends rather than replaces, so a request that already carries x-api-key ends up
        // with both values.
        headersBuilder.add("x-api-key", "YOUR_API_KEY");
        // A request without a URL stops here with IllegalStateException and is never sent.
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers updatedHeaders = headersBuilder.build();

        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;

        // Clone tags safely for immutability
        Map safeTags;
        if (updatedTagsMap.isEmpty()) {
            safeTags = MapsKt.emptyMap();
        } else {
            Map modifiableTags = new LinkedHashMap(updatedTagsMap);
            Map immutableTags = Collections.unmodifiableMap(modifiableTags);
            Intrinsics.checkNotNullExpressionValue(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
            safeTags = immutableTags;
        }

        Request modifiedRequest = new Request(url, method, updatedHeaders, body, safeTags);
        // proceed hands the new request on, and the caller receives whatever the rest of the chain
        // returns.
        return realChain.proceed(modifiedRequest);
    }
}
