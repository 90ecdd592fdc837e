/*
 * Builds the one Retrofit instance on first use and hands the same one back on every later call.
 * It pairs a Gson converter with an OkHttp client whose interceptor redirects requests. The
 * "api.base.url" property is read only on that first call, so setting it afterwards has no effect.
 */
package com.bellerel.Api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. The system property "api.base.url", when set, takes the place of
 * ServiceUrl.BASE_URL: as base URL, and for every request whose absolute URL starts with it.
 */
public class ApiClient {

    /**
     * Null until the first getClient call, then kept for the life of the process.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            // With the property unset, baseUrl equals ServiceUrl.BASE_URL and the interceptor's
            // rewrite yields the same URL it was given.
            final String baseUrl = System.getProperty("api.base.url", ServiceUrl.BASE_URL);
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String url = request.url().toString();
                            // Example: with BASE_URL B and the property P, a request to B +
                            // "getnews" goes out as P + "getnews". A URL that does not start with
                            // B passes unchanged. This lets callers keep passing absolute URLs
                            // built on B.
                            if (url.startsWith(ServiceUrl.BASE_URL)) {
                                request = request.newBuilder()
                                        .url(baseUrl + url.substring(ServiceUrl.BASE_URL.length()))
                                        .build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
