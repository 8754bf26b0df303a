/*
 * Adds headers to each request passing through the OkHttp chain and posts an AuthError event
 * whenever the server answers 401.
 */
package com.obveNix.app.networking;

import com.obveNix.Utils.MyDreamMoviePref;
import com.obveNix.Webservice.RetroClientService;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Timber.e("--------------------");

        Request request = chain.request();
        // header() replaces any User-Agent already set, while addHeader() appends Authorization
        // alongside any existing one.
        Request newRequest = request.newBuilder()
                .header("User-Agent", "Android").
                        addHeader("Authorization", MyDreamMoviePref.getAccessTokenId()).build();

        Response response = chain.proceed(newRequest);

        // The 401 response is still returned unchanged to the caller. The event only notifies
        // EventBus subscribers, and nothing is retried here.
        if (response.code() == 401) {
            EventBus.getDefault().post(new RetroClientService.AuthError());
        }

        return response;
    }
}
