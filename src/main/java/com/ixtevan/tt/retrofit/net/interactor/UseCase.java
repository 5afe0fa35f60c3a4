package com.ixtevan.tt.retrofit.net.interactor;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the *Api wrappers: runs a Retrofit call on the io scheduler and hands the result to a
 * DefaultSubscriber on the main thread. The boolean says whether failures are toasted.
 */
public class UseCase {

    protected static <T> void request(Observable<? extends T> observable, DefaultObserver<T> observer) {
        request(observable, new DefaultSubscriber<T>(observer, null));
    }

    protected static <T> void request(Observable<? extends T> observable, DefaultObserver<T> observer, Context context) {
        request(observable, new DefaultSubscriber<T>(observer, context));
    }

    protected static <T> void request(Observable<? extends T> observable, DefaultObserver<T> observer, boolean isToast) {
        request(observable, new DefaultSubscriber<T>(observer, null, isToast));
    }

    protected static <T> void request(Observable<? extends T> observable, DefaultObserver<T> observer, Context context, boolean isToast) {
        request(observable, new DefaultSubscriber<T>(observer, context, isToast));
    }

    private static <T> void request(Observable<? extends T> observable, DefaultSubscriber<T> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
