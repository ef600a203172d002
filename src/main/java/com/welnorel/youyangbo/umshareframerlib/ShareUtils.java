package com.welnorel.youyangbo.umshareframerlib;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * Shares go straight to WeChat with no result callback, so the caller never learns the outcome.
 */
public class ShareUtils {

    /**
     * shareFriend true targets a WeChat chat; false targets Moments.
     */
    public static void share(Activity activity, boolean shareFriend) {
        UMWeb web = new UMWeb("http://www.baidu.com");
        UMImage umWebImage = new UMImage(activity, R.drawable.ic_launcher);

        web.setTitle("This is music title");//标题
        web.setThumb(umWebImage);  //缩略图
        web.setDescription("my description");//描述

        new ShareAction(activity)
                .setPlatform(shareFriend ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .share();
    }

    /**
     * @param shareFriend 是否分享到
     * @param umWebImage  分享的ICON
     * @param title       分享的标题
     * @param des         分享的详情
     * @param url         打开的跳转链接
     */
    public static void share(final Activity activity, boolean shareFriend, String umWebImage,
                             String title, String des, String url) {
        // A non-empty string is handed directly to UMImage as the thumbnail source; with none, the
        // app icon is the thumbnail.
        UMWeb web = new UMWeb(url);
        if (!TextUtils.isEmpty(umWebImage)) {
            web.setThumb(new UMImage(activity,umWebImage));  //缩略图
        }else {
            web.setThumb(new UMImage(activity, R.drawable.ic_launcher));  //缩略图
        }
        web.setTitle(title);//标题
        web.setDescription(des);//描述
        //触发分享
        new ShareAction(activity)
                .setPlatform(shareFriend ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .share();
    }

    /**
     * Same flow as the string overload, but the thumbnail is read from the given file.
     */
    public static void share(Activity activity, boolean shareFriend, File umWebImage,
                             String title, String des, String url) {
        UMWeb web = new UMWeb(url);
        UMImage image = new UMImage(activity, umWebImage);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(des);//描述
        new ShareAction(activity)
                .setPlatform(shareFriend ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(web)
                .share();
    }
}
