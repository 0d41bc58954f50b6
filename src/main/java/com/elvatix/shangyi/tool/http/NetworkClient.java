/*
 * Sends API requests through OkGo and routes their results to a ResultCallback. Each request
 * checks connectivity, asks the callback to fill the parameters, logs them, then issues a GET or
 * POST tagged with the context. JsonCallback parses each response into the requested class. Both
 * the success and error hooks hand the parsed body to handleResponse, which treats it as a
 * BaseResponse and calls onSuccess only when its status is 1. Failures found locally are reported
 * with code 0 and a string resource message.
 */
package com.elvatix.shangyi.tool.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.elvatix.shangyi.R;
import com.elvatix.shangyi.model.response.BaseResponse;
import com.elvatix.shangyi.tool.GsonUtils;
import com.elvatix.shangyi.tool.LogUtils;
import com.elvatix.shangyi.tool.StringUtils;

public class NetworkClient {
    public static <T> void request(Context ctx, Class<T> clazz,
                                   final ResultCallback callback) {
        // The request uses the base API address and a non-multipart POST.
        String url = "http://api.commodity.example:18889/api";
        NetworkClient.request(ctx, url, clazz, callback, false);
    }

    public static <T> void request(Context ctx, String url, Class<T> cls,
                                   final ResultCallback callback) {
        // Offline, no request is sent and the callback gets code 0 with the net_error text and no
        // data.
        if (!isNetworkAvailable(ctx)) {
            if (callback != null)
                callback.onError(0, ctx.getResources().getString(R.string.net_error), null);
            return;
        }

        // The callback builds the parameters, so configure runs before the request is sent.
        HttpParams requestParams = callback.configure(new HttpParams());
        LogUtils.logError("请求参数：" + GsonUtils.toJson(requestParams));

        // Tagging with the context lets OkGo cancel this request by that tag.
        OkGo.<T>get(url).tag(ctx).params(requestParams).execute(new JsonCallback<T>(cls) {
            @Override
            public void onSuccess(Response<T> info) {
                if (info != null) {
                    handleResponse(info.body(), callback);
                } else {
                    callback.onError(0, OkGo.getInstance().getContext().getResources().getString(
                            R.string.getdata_fail), info);
                }
            }

            @Override
            public void onError(Response<T> info) {
                // An error response is still routed through handleResponse, so a parsed body is
                // dispatched by its status just like a success. Without a body, handleResponse
                // reports getdata_fail.
                if (info != null) {
                    handleResponse(info.body(), callback);
                } else {
                    callback.onError(0, OkGo.getInstance().getContext().getResources().getString(
                            R.string.getdata_fail), null);
                }
            }
        });
    }

    public static <T> void request(Context ctx, String url, Class<T> cls,
                                   final ResultCallback callback, boolean isMultipart) {
        if (!isNetworkAvailable(ctx)) {
            if (callback != null)
                callback.onError(0, ctx.getResources().getString(R.string.net_error), null);
            return;
        }

        HttpParams requestParams = callback.configure(new HttpParams());
        LogUtils.logError("请求参数：" + GsonUtils.toJson(requestParams));

        // Setting isMultipart to true forces a multipart body for the parameters.
        OkGo.<T>post(url).tag(ctx).isMultipart(isMultipart).params(requestParams).execute(
                new JsonCallback<T>(cls) {
                    @Override
                    public void onSuccess(Response<T> info) {
                        if (info != null) {
                            handleResponse(info.body(), callback);
                        } else {
                            callback.onError(0, OkGo.getInstance().getContext().getResources().getString(
                                            R.string.getdata_fail),
                                    info);
                        }
                    }

                    @Override
                    public void onError(Response<T> info) {
                        if (info != null) {
                            handleResponse(info.body(), callback);
                        } else {
                            callback.onError(0, OkGo.getInstance().getContext().getResources().getString(
                                    R.string.getdata_fail), null);
                        }
                    }
                });
    }

    public static boolean isNetworkAvailable(Context ctx) {
        boolean bRet = false;
        try {
            ConnectivityManager connectivity = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivity == null) {
                bRet = false;
            } else {
                NetworkInfo netInfo = connectivity.getActiveNetworkInfo();

                // The result is true only when an active network exists and reports itself
                // connected; any exception while asking counts as offline.
                if (netInfo != null && netInfo.isConnected()) {
                    bRet = true;
                }
            }
        } catch (Exception e) {
            bRet = false;
        }

        return bRet;
    }

    private static <T> void handleResponse(T response, ResultCallback callback) {
        if (callback == null)
            return;
        if (response != null) {
            // The parsed class must extend BaseResponse, or this cast throws.
            BaseResponse responseBase = (BaseResponse) response;
            LogUtils.logError("返回数据：" + GsonUtils.toJson(responseBase));
            if (responseBase != null) {
                // Status 1 means success. Any other status, for example 0 with info "x", becomes
                // onError(0, formatted "x", response), keeping the parsed body as data.
                if (responseBase.getStatus() == 1) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(responseBase.getStatus(), StringUtils.format(responseBase.getInfo()),
                            response);
                }
                return;
            }
        }
        // Reached only when there is no parsed body; reports code 0 and getdata_fail with no data.
        callback.onError(0, OkGo.getInstance().getContext().getResources().getString(
                        R.string.getdata_fail), null);
    }

    public interface ResultCallback<T> {
        /**
         * Receives an empty HttpParams and returns the parameters to send.
         */
        HttpParams configure(HttpParams params);

        void onSuccess(T response);

        /**
         * errorCode is the server's status, or 0 when the failure arises on the client side.
         */
        void onError(int errorCode, String message, T data);
    }
}
