package com.obveNix.Webservice;

import com.obveNix.app.networking.HeaderInterceptor;
import com.obveNix.helper.DK_Constants.Constants;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily built MDMApiService clients, each kept for the life of the process:
 * getService (also answering getPackageService and getNewService) sends the stored token through HeaderInterceptor,
 * getHeaderlessService sends no header (guest reads), getHlsService and getServiceOtt go to the
 * HLS and OTT hosts. All read from Constants' base URLs.
 */
public class RetroClientService {

    /**
     * The one setting that moves the app's traffic: a Java system property holding a server
     * address such as "http://127.0.0.1:8080/". When set, every request of the app's clients goes
     * to that scheme, host and port, keeping its path and query. When unset, the addresses of the
     * code stand.
     */
    public static final String SERVER_PROPERTY = "obvenix.server";

    /**
     * Each field is set once by its synchronized getter and then reused. A later change to a
     * Constants base URL never reaches a client already built.
     */
    private static MDMApiService service;
    private static MDMApiService hlsService;
    private static MDMApiService headerlessService;
    private static MDMApiService serviceOtt;

    /**
     * Posted on EventBus by HeaderInterceptor when the server answers 401.
     */
    public static class AuthError {
    }

    /**
     * Returns url moved to the server named by SERVER_PROPERTY, or url itself when the property
     * is unset or url is not an http(s) address.
     */
    public static String serverUrl(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : redirect(parsed).toString();
    }

    private static HttpUrl redirect(HttpUrl url) {
        // The property is read on every call, so setting or clearing it redirects the next request
        // without rebuilding a client. Only the server's scheme, host and port are used; its path
        // is ignored.
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl target = server == null ? null : HttpUrl.parse(server);
        if (target == null) return url;
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }

    /**
     * Added to each OkHttp client of the app; it rewrites each request with serverUrl's rule, so
     * absolute @Url and @GET("http...") addresses move too.
     */
    public static class ServerRedirect implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            return chain.proceed(request.newBuilder().url(redirect(request.url())).build());
        }
    }

    private static MDMApiService create(String baseUrl, Interceptor headers) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        // The header interceptor is added before ServerRedirect, so it still sees the request's
        // own address.
        if (headers != null) builder.addInterceptor(headers);
        builder.addInterceptor(new ServerRedirect());

        // Retrofit.Builder.baseUrl throws IllegalArgumentException unless the URL ends in "/".
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MDMApiService.class);
    }

    public static synchronized MDMApiService getService() {
        if (service == null) service = create(Constants.BASE_URL, new HeaderInterceptor());
        return service;
    }

    /** The same client as getService: same host and headers. */
    public static MDMApiService getPackageService() {
        return getService();
    }

    /** The same client as getService: same host and headers. */
    public static MDMApiService getNewService() {
        return getService();
    }

    public static synchronized MDMApiService getHlsService() {
        if (hlsService == null) hlsService = create(Constants.BASE_HLS_URL, new HeaderInterceptor());
        return hlsService;
    }

    public static synchronized MDMApiService getHeaderlessService() {
        if (headerlessService == null) headerlessService = create(Constants.BASE_URL, null);
        return headerlessService;
    }

    public static synchronized MDMApiService getServiceOtt() {
        if (serviceOtt == null) serviceOtt = create(Constants.BASE_URL_OTT, new HeaderInterceptor());
        return serviceOtt;
    }

    /**
     * What an interactor does with an answer's body.
     */
    public interface OnBody<T> {
        void onBody(T body);
    }

    /**
     * Where an interactor tells its listener of a failure.
     */
    public interface OnFailure {
        void onResponseFailure(String message);
    }

    /**
     * Enqueues call: a body goes to onBody; a reply without one is the server's error path, whose
     * "detail" goes to onFailure, as does a lost connection.
     */
    public static <T> void enqueue(Call<T> call, OnBody<T> onBody, OnFailure onFailure) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, retrofit2.Response<T> response) {
                // A 2xx reply with an empty body also reaches the else branch. Its errorBody is
                // null, so the listener gets the generic text.
                if (response.body() != null) {
                    onBody.onBody(response.body());
                } else {
                    onFailure.onResponseFailure(errorDetail(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // Retrofit reports any thrown error here, including a body Gson cannot parse, so
                // such errors also show the connection text.
                onFailure.onResponseFailure("Please check the internet connection.");
            }
        });
    }

    /**
     * The "detail" of an error body, or a generic text when the body has none.
     */
    public static String errorDetail(ResponseBody errorBody) {
        try {
            // string() consumes the body, so it can be read only once. A null body, a body that is
            // not JSON, or one without "detail" all end in the generic text.
            return new JSONObject(errorBody.string()).getString("detail");
        } catch (JSONException | IOException | NullPointerException e) {
            e.printStackTrace();
            return "Something went wrong";
        }
    }
}
