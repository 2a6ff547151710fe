package com.brivarix.shoppingguide.network;

import com.brivarix.shoppingguide.model.response.BaseResponse;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Builds the Retrofit client of ApiService (Gson answers, RxJava observables).
 */
public class ApiClient {

    public static final String BASE_URL = "http://mapi.example/";

    public static ApiService create() {
        return create(BASE_URL);
    }

    /**
     * The base URL is the system property "api.base" when it is set, else baseUrl.
     */
    public static ApiService create(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(ApiService.class);
    }

    /**
     * Runs the call off the main thread. On the main thread, the data of a status-0 answer goes to
     * onData; another status or a failure runs onError.
     */
    public static <T> void request(Observable<BaseResponse<T>> call, final Action1<T> onData, final Action0 onError) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<T>>() {
                    @Override
                    public void call(BaseResponse<T> response) {
                        if (response.getStatus() == 0) {
                            onData.call(response.getData());
                        } else {
                            onError.call();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError.call();
                    }
                });
    }
}
