package com.zenverex.max.data.event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ErrorHandlingCallback<T> implements Callback<T> {

    public abstract void onSuccess(Call<T> call, Response<T> response);

    /** Subclasses handle failures in onFailure; errors land there too. */
    public void onError(Call<T> call, Throwable t) {
        onFailure(call, t);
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
