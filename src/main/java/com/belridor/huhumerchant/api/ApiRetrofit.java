/*
 * Builds one shared Retrofit client for the server API and hands out its ApiService proxy, created
 * lazily by getInstance. The header interceptor attaches the JSON content type and the stored
 * token. The logging interceptor then sends the request, logs it with the Authorization header
 * removed, and saves the reply's Authorization header back through MyApp for the next call.
 * Replies go through an on-disk OkHttp cache, and Retrofit returns RxJava Observables.
 */
package com.belridor.huhumerchant.api;

import com.belridor.huhumerchant.app.MyApp;
import com.belridor.huhumerchant.utils.NetWorkUtils;
import com.google.gson.GsonBuilder;
import com.socks.library.KLog;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.Buffer;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit封装单例类, 实现网络请求
 */
public class ApiRetrofit {

    private final Retrofit mRetrofit;
    private ApiService mApiService;
    private OkHttpClient mClient;

    /**
     * MyApp.getContext() must already return a context, because the cache directory comes from it.
     * The interceptor fields are declared below, but their initializers run before this body, so
     * they are non-null here. The header interceptor is added first, so the logger and the server
     * both see the rewritten request. Converters are tried in order: scalars handles only String
     * and primitive types, and everything else goes to Gson.
     */
    public ApiRetrofit() {
        String baseUrl = ApiConstant.BASE_SERVER_URL;

        //指定缓存路径,缓存大小10Mb
        File cacheFile = new File(MyApp.getContext().getCacheDir(), "responses");
        // 1024 * 1024 * 10 = 10,485,760 bytes; OkHttp evicts older entries once the directory
        // grows past this.
        Cache cache = new Cache(cacheFile, 1024 * 1024 * 10); //10Mb
        //初始化okhttp
        mClient = new OkHttpClient.Builder()
                .addInterceptor(mHeaderInterceptor)
                .addInterceptor(mLogInterceptor)
                .cache(cache)
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();

        //初始化Gson
        GsonConverterFactory gsonConverterFactory = GsonConverterFactory.create(new GsonBuilder()
                .create());

        //初始化Retrofit
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(mClient)
                .build();
        //实例化方法
        mApiService = mRetrofit.create(ApiService.class);
    }
    /**
     * Writes the body into an okio Buffer and decodes it as UTF-8; a null body yields an empty
     * string, and a write failure yields the fixed text below instead of throwing.
     */
    private static String bodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Double-checked lazy creation: the unlocked check skips locking once the instance exists, and
     * the second check under the lock stops two threads that both saw null from building two
     * clients.
     */
    public static ApiRetrofit getInstance() {
        if (null == mApiRetrofit) {
            synchronized (Object.class) {
                if (null == mApiRetrofit) {
                    mApiRetrofit = new ApiRetrofit();
                }
            }
        }
        return mApiRetrofit;
    }

    /**
     * volatile lets threads that read the instance without taking the lock see it fully
     * constructed.
     */
    private static volatile ApiRetrofit mApiRetrofit;

    /**
     * Times the call in milliseconds and logs both sides with Authorization stripped. It hands
     * each reply's Authorization value to MyApp.setToken, so the header interceptor sends it on
     * the next request.
     */
    private Interceptor mLogInterceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request=chain.request();
            long t1=System.currentTimeMillis();
            okhttp3.Response response=chain.proceed(chain.request());
            long t2=System.currentTimeMillis();
            long time=t2-t1;
            MediaType mediaType=response.body().contentType();
            // string() reads and closes the body, so the response is rebuilt below from this text
            // and the saved media type; returning the original would give Retrofit a body already
            // consumed.
            String content=response.body().string();
            KLog.e("----------Request Start----------------"  );
            // 日志中不输出令牌
            KLog.e("| RequestHead请求头:"+  request.headers().newBuilder().removeAll(ApiConstant.AUTHORIZATION).build().toString());
            KLog.e("| " + request.toString());
            // 打印请求体
            KLog.e("| Request:" + bodyToString(request.body()));
            KLog.json("| Response:"+ content);
            String token= response.headers().get(ApiConstant.AUTHORIZATION);
            KLog.json("| ResponseHead响应头:"+ response.headers().newBuilder().removeAll(ApiConstant.AUTHORIZATION).build().toString());
            MyApp.getApp().setToken(token);

            KLog.e("----------Request End:" + time + "毫秒----------" );
            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
        }
    };
    /**
     * Applies to every request through this client, reading the current token from MyApp.getToken
     * at send time.
     */
    private Interceptor mHeaderInterceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request oldRequest = chain.request();
            Request.Builder builder = oldRequest.newBuilder();
            builder.addHeader("Content-Type", "application/json;charset=UTF-8");
            builder.addHeader(ApiConstant.AUTHORIZATION, MyApp.getApp().getToken());
            // Only a JSON post is sent again as JSON; a GET or a multipart upload keeps its method and body.
            if ("POST".equals(oldRequest.method()) && !(oldRequest.body() instanceof MultipartBody)) {
                // Re-wraps the same body text, read through bodyToString, under an
                // application/json media type.
                builder.post(RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), bodyToString(chain.request().body())));
            }

            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        }
    };
    //缓存拦截器
    private Interceptor mCacheInterceptor = new Interceptor() {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            CacheControl.Builder builder = new CacheControl.Builder();
            builder.maxAge(0, TimeUnit.SECONDS);
            builder.maxStale(365, TimeUnit.DAYS);
            CacheControl cacheControl = builder.build();
            Request request = chain.request();
            if (!NetWorkUtils.isNetworkAvailable(MyApp.getContext())) {
                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }
            okhttp3.Response response = chain.proceed(request);
            if (NetWorkUtils.isNetworkAvailable(MyApp.getContext())) {
                int maxAge = 0;
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public ," + "max-age=" + maxAge)
                        .build();

            } else {
                int maxStale = 60 * 60 * 24 * 28;
                response = response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();

            }
            return response;
        }
    };


    /**
     * Returns the proxy built once in the constructor, so all callers share one OkHttp client,
     * cache and interceptor chain.
     */
    public ApiService getApiService() {
        return mApiService;
    }

}
