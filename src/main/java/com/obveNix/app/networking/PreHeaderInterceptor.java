package com.obveNix.app.networking;

import android.text.TextUtils;

import com.obveNix.Utils.MyDreamMoviePref;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Headers for the calls made before sign-in completes (login, OTP, basic registration): the
 * User-Agent always, and the Authorization token only once the OTP step has stored one.
 */
public class PreHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any value the request already has, so no second User-Agent is sent.
        Request.Builder builder = chain.request().newBuilder().header("User-Agent", "Android");
        String token = MyDreamMoviePref.getAccessTokenId();
        // isEmpty is true for both null and "", so no Authorization goes out before a token
        // exists. The token is sent as stored, with no prefix.
        if (!TextUtils.isEmpty(token)) {
            builder.header("Authorization", token);
        }
        return chain.proceed(builder.build());
    }
}
