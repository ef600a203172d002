/*
 * Builds a Retrofit API service whose OkHttp client logs each exchange and captures the server's
 * Authorization header. Each getApiService call makes a new client and Retrofit instance. The
 * shared static interceptor reads the whole response, logs the request and the response, and hands
 * any returned token to MyApp. It then rebuilds the response from the buffered text.
 */
package com.belridor.huhumerchant.api;

import com.belridor.huhumerchant.app.MyApp;
import com.socks.library.KLog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUpload {

    private static Retrofit getRetroClient() {
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(mLogInterceptor).build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("huhu.server", "http://merchant.example"))
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient)
                .build();
    }

    //日志拦截器
    private static Interceptor mLogInterceptor = chain -> {
        Request request = chain.request();
        long t1 = System.currentTimeMillis();
        Response response = chain.proceed(chain.request());
        long t2 = System.currentTimeMillis();
        // A response body can be read only once, so its media type and text are captured here and
        // a new body is built from them at the end; otherwise the Gson converter would find the
        // stream already consumed.
        MediaType mediaType = response.body().contentType();
        String content = response.body().string();
        KLog.e("----------Request Start----------------");
        KLog.e("| RequestHead请求头:" + request.headers().toString());
        KLog.e("| " + request.toString());
        KLog.e("| Request:" + bodyToString(request.body()));
        KLog.json("| Response:" + content);
        KLog.json("| ResponseHead响应头:" + response.headers().toString());
        // A missing or empty header leaves the saved token alone, because setToken ignores empty
        // values.
        String token = response.headers().get("Authorization");
        MyApp.getApp().setToken(token);
        KLog.e("----------Request End:" + (t2 - t1) + "毫秒----------");
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, content))
                .build();
    };

    /**
     * 请求Request的包文体转成字符串
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            // A null body logs as an empty string, and a write failure logs the fixed text below.
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    public static ApiService getApiService() {
        return getRetroClient().create(ApiService.class);
    }

}
