package com.zenverex.max.data.event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Reports the time at which the request finished, whether it failed or not. */
public abstract class ICallback<T> implements Callback<T> {

    public interface OnGetResponseTime {
        void onResponseTime(long responseTime);
    }

    private OnGetResponseTime listener;

    public void setListener(OnGetResponseTime listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (listener != null) {
            listener.onResponseTime(System.currentTimeMillis());
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (listener != null) {
            listener.onResponseTime(System.currentTimeMillis());
        }
    }
}
