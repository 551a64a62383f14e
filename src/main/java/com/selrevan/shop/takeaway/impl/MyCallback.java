/*
 * Turns Retrofit's two callbacks into a success/failure pair. A response with a 2xx status goes to
 * `onSuccessResponse`. A non-2xx response is wrapped in an `HttpException` and handled in
 * `onFailureResponse`, the same place as failures that produced no response.
 */
package com.selrevan.shop.takeaway.impl;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Retrofit 回调：HTTP 成功交给 onSuccessResponse，网络错误和非 2xx 交给 onFailureResponse
 */
public abstract class MyCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccessResponse(call, response);
        } else {
            // The `HttpException` keeps the status code and the original response available to the
            // failure handler.
            onFailureResponse(call, new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailureResponse(call, t);
    }

    public abstract void onSuccessResponse(Call<T> call, Response<T> response);

    public abstract void onFailureResponse(Call<T> call, Throwable t);
}
