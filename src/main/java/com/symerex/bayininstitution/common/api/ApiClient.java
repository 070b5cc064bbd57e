/*
 * Hands out the app's single ApiService, built lazily by Retrofit with an OkHttp client, fastjson
 * conversion and RxJava2 adapters. schedulerTransformer is composed onto each returned Observable,
 * so the call runs on io and its answer arrives on the main thread. The service is rebuilt
 * whenever ServerUrls.apiHost no longer matches the host it was built for.
 */
package com.symerex.bayininstitution.common.api;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.symerex.bayininstitution.common.navigation.ServerUrls;
import com.symerex.bayininstitution.common.navigation.UserSession;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The one Retrofit client of the app, built on ServerUrls.apiHost (built again when that changes);
 * the signed-in user's token goes along as a header.
 */
public enum ApiClient {
    INSTANCE;

    private ApiService apiService;
    private String host;

    /**
     * Synchronized so two threads cannot both build a client at once and race on host and
     * apiService.
     */
    public synchronized ApiService getApiService() {
        // Comparing with the stored host means a later App.useServer takes effect on the next
        // call.
        if (apiService == null || !ServerUrls.apiHost.equals(host)) {
            host = ServerUrls.apiHost;
            apiService = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                        // Calls whose fields carry no token are told the user by this header.
                        String token = UserSession.getInstance().getValidToken();
                        // The token is read at each request, so a sign-in made after the client
                        // was built is still sent. A null or empty token leaves the request
                        // unchanged, and header replaces any token header already present.
                        return chain.proceed(token == null || token.isEmpty() ? chain.request()
                                : chain.request().newBuilder().header("token", token).build());
                    }).build())
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Runs the request on the io scheduler and delivers its answer on the main thread.
     */
    public <T> ObservableTransformer<T, T> schedulerTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
