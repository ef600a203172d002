/*
 * Starts ShareActivity with the share content and exposes the outcome as an Observable. create
 * builds an instance that registers itself in the static STATIC_LISTENER. ShareActivity calls that
 * listener with each ShareResult, and shareResult pushes it into the PublishSubject that share
 * returns.
 */
package com.welnorel.youyangbo.umshareframerlib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class RxShare implements ShareListener {
    private Activity activity;
    private ShareResult mShareResult;
    private   PublishSubject<ShareResult> mEmitter;
    public static String cp_Link="cp_Link";
    public static final String 弹二维码="弹二维码";
    private RxShare(Activity activity) {
        this.activity = activity;
        // Each new instance replaces the static listener, so only the most recently created
        // RxShare receives results.
        STATIC_LISTENER=this;
        mShareResult = new ShareResult();
        mEmitter=PublishSubject.create();

    }

    public static RxShare create(Activity activity) {
        return new RxShare(activity);
    }
    public static ShareListener STATIC_LISTENER;

    /**
     * @param title 分享标题
     * @param des   分享详情
     * @param icon  分享图标
     * @param url   跳转的url
     * @return Observable<ShareResult>
     */
    public Observable<ShareResult> share(String title, String des, Bitmap icon, String url) {
        Intent shareIntent = new Intent(activity, ShareActivity.class);
        Bundle shareData = new Bundle();
        shareData.putString("title", title);
        shareData.putParcelable("icon", icon);
        shareData.putString("des", des);
        shareData.putString("sharUrl", url);
        shareIntent.putExtra("分享数据", shareData);
        activity.startActivity(shareIntent);
        activity.overridePendingTransition(0,0);
        List<Observable<ShareResult>> publishSubjectList = new ArrayList<>(1);
        publishSubjectList.add(mEmitter);
        // A PublishSubject emits only items that arrive after subscription, and startActivity
        // returns before the activity runs, so subscribing to this result right away catches the
        // outcome; concat over this one-element list just relays mEmitter.
        return Observable.concat(Observable.fromIterable(publishSubjectList));
    }
    @Override
    public void shareResult(ShareResult shareResult) {
        mEmitter.onNext(shareResult);
    }
}
