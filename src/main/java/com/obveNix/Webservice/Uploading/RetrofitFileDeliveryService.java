package com.obveNix.Webservice.Uploading;

import com.obveNix.Webservice.MDMApiService;
import com.obveNix.Webservice.RetroClientService;
import com.obveNix.app.networking.HeaderInterceptor;
import com.obveNix.helper.DK_Constants.Constants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The client for file uploads (post attachments, pay-per files). It differs from the API clients
 * only in its long timeouts, since a video part may take minutes to send.
 */
public class RetrofitFileDeliveryService {

    private static MDMApiService fileDeliveryService;

    public static synchronized MDMApiService getFileDeliveryService() {
        if (fileDeliveryService == null) {
            // This client is built apart from RetroClientService.create, so it has its own
            // connection pool. HeaderInterceptor still precedes ServerRedirect, so the same token
            // and server rule apply.
            OkHttpClient okClient = new OkHttpClient.Builder()
                    .addInterceptor(new HeaderInterceptor())
                    .addInterceptor(new RetroClientService.ServerRedirect())
                    .readTimeout(10, TimeUnit.MINUTES)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(10, TimeUnit.MINUTES)
                    .build();

            fileDeliveryService = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .client(okClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(MDMApiService.class);
        }
        return fileDeliveryService;
    }
}
