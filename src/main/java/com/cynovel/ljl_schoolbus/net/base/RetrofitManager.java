package com.cynovel.ljl_schoolbus.net.base;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds the Retrofit for the current post address (Gson bodies, RxJava observables) and runs
 * requests on the io scheduler with results on the main thread.
 */
public class RetrofitManager {

    /**
     * Shared so every request uses one connection pool, while the address is read on each call.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * A new Retrofit on every call, so a changed post address applies to the very next request;
     * keeping one instance would pin the old address.
     */
    public static Retrofit retrofit() {
        return new Retrofit.Builder()
                .baseUrl(BaseServer.getInstance().getPostUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * Apply before subscribing so the network call never blocks the main thread and callbacks may
     * touch views.
     */
    public static <T> Observable<T> schedules(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
