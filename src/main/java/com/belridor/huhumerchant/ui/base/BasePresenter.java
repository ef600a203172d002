/*
 * Base for presenters. It holds the view and two ApiService instances obtained at construction. A
 * lazily made CompositeSubscription collects every Rx subscription started through
 * addSubscription. getRequestBody wraps any payload in BaseRequest and serializes it with Gson as
 * a JSON request body.
 */
package com.belridor.huhumerchant.ui.base;

import com.belridor.huhumerchant.api.ApiRetrofit;
import com.belridor.huhumerchant.api.ApiService;
import com.belridor.huhumerchant.api.RetrofitUpload;
import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter基类
 */
public class BasePresenter<V> {
    protected V mView;
    protected ApiService mApiService;
    public ApiService mApiServiceUpload;
    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(V view) {
        mView = view;
        mApiService = ApiRetrofit.getInstance().getApiService();
        mApiServiceUpload = RetrofitUpload.getApiService();
    }

    public void addSubscription(Observable observable, Subscriber subscriber) {
        // Created on first use, so a presenter that never subscribes allocates none.
        if (mCompositeSubscription == null) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // Work runs on the io scheduler and results are delivered on the Android main thread, so
        // the subscriber can update views.
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    public RequestBody getRequestBody(Object data) {
        BaseRequest<Object> request = new BaseRequest<>();
        request.setData(data);
        // For data {"amount":1}, the body is {"data":{"amount":1}} with type
        // application/json;charset=UTF-8. Under Gson's default settings a null data is omitted,
        // giving {}. A new Gson is made on each call.
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(request));
    }
}
