/*
 * Captures the application context, a Handler bound to the main looper and the current thread id
 * into static fields during onCreate, so static getters can reach them from any class. The getters
 * return null or 0 until onCreate has run.
 */
package com.belridor.huhumerchant.app.base;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

/**
 * 应用基类: 保存全局Context、主线程Handler和主线程id(静态, 因为MyApp.getApp()在应用创建前会自己new实例)
 */
public class BaseApp extends Application {
    private static Context context;
    private static Handler mainHandler;
    private static long mainThreadId;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        // onCreate runs on the main thread, so this thread id is the main thread's id.
        mainThreadId = Process.myTid();
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static long getMainThreadId() {
        return mainThreadId;
    }
}
