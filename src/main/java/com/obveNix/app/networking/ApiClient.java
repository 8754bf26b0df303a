/*
 * Builds and caches two Retrofit clients for the same ApiInterface endpoints. They differ in base
 * URL and in the first interceptor of the OkHttp chain. Each getter builds its client on the first
 * call, stores it in a static field and returns that same instance afterwards. The two clients
 * share no state. Both use Gson for bodies, RetroClientService.ServerRedirect as the second
 * interceptor, and 60-second read, connect and write timeouts.
 */
package com.obveNix.app.networking;

import com.obveNix.Webservice.RetroClientService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Filled on the first getService call and reused after that.
     */
    private static ApiInterface apiInterface;
    /**
     * Filled on the first getPreHeaderService call and independent of apiInterface.
     */
    private static ApiInterface apiPreHeaderInterface;

    public static ApiInterface getPreHeaderService() {
        if (apiPreHeaderInterface == null) {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();

            // Application interceptors run in the order they are added, so ServerRedirect sees the
            // request after PreHeaderInterceptor has handled it.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .addInterceptor(new PreHeaderInterceptor())
                    .addInterceptor(new RetroClientService.ServerRedirect())
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            // The base URL ends in a slash, which Retrofit requires, and relative endpoint paths
            // are appended after it.
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api-p.service.example/")
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            apiPreHeaderInterface = retrofit.create(ApiInterface.class);
        }

        return apiPreHeaderInterface;
    }

    public static ApiInterface getService() {
        if (apiInterface == null) {

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);

            // Same chain shape as the pre-header client, but with HeaderInterceptor first.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new RetroClientService.ServerRedirect())
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("https://api.service.example/v1/")
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            apiInterface = retrofit.create(ApiInterface.class);
        }

        return apiInterface;
    }
}
