/*
 * Base class for subscribers to ApiClient's Observables of BaseModel. onNext routes on isSuccess
 * to onSuccess or to the two-string onError, and a thrown failure arrives as onError with
 * NETWORK_ERROR.
 */
package com.symerex.bayininstitution.common.api;

import com.symerex.bayininstitution.common.model.BaseModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the BaseModel envelope: success hands on its data, any other code (or a failed request)
 * hands on the code and message.
 */
public abstract class ApiObserver<T> implements Observer<BaseModel<T>> {

    /** The code handed to onError when the request itself failed (no answer from the server). */
    public static final String NETWORK_ERROR = "-1";

    public abstract void onSuccess(T data);

    public abstract void onError(String code, String msg);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseModel<T> model) {
        if (model.isSuccess()) {
            // data may be null even on success; nothing here checks it.
            onSuccess(model.data);
        } else {
            onError(model.code, model.msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The message can be null when the exception carries none.
        onError(NETWORK_ERROR, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
