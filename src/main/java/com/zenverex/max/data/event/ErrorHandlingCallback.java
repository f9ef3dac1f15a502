package com.zenverex.max.data.event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ErrorHandlingCallback<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, Response<T> response);

    public abstract void onError(Call<T> call, Throwable t);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(call, t);
    }

    /** Exceptions thrown while handling the response are routed to {@link #onError}. */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            onSuccess(call, response);
        } catch (Exception e) {
            onError(call, e);
        }
    }
}
