/*
 * Application subclass that sets up third-party SDKs at startup and keeps session state that
 * screens share. The static app field is set in onCreate and read through getApp, for example by
 * the network interceptor that calls setToken. The token is saved through PreUtils under the key
 * "Authorization". User, merchant, clerk, wallet and request-draft objects live only in memory. A
 * static block registers default refresh headers and footers for two SmartRefreshLayout packages
 * before any layout is created.
 */
package com.belridor.huhumerchant.app;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.app.base.BaseApp;
import com.belridor.huhumerchant.dataPicker.imageloader.FrescoImageLoader;
import com.belridor.huhumerchant.model.entity.BankCard;
import com.belridor.huhumerchant.model.entity.MerchantInfo;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.entity.UserInfo;
import com.belridor.huhumerchant.model.entity.Wallet;
import com.belridor.huhumerchant.model.request.BindBankCardRequest;
import com.belridor.huhumerchant.model.request.VerificationRequest;
import com.belridor.huhumerchant.utils.PreUtils;
import com.welnorel.youyangbo.umshareframerlib.ShareInit;
import com.imnjh.imagepicker.PickerConfig;
import com.imnjh.imagepicker.SImagePicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.socks.library.KLog;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApp extends BaseApp {
    private String token;
    private static volatile MyApp app;
    private VerificationRequest verificationRequest;
    private BindBankCardRequest bindBankCardRequest;
    private UserInfo userInfo;
    private MerchantInfo merchantInfo;
    private PersonInfo clerkInfo;
    private Wallet wallet;

    /**
     * Double-checked lazy creation on the volatile field; once onCreate has run, this returns the
     * framework-created instance stored there.
     */
    public static MyApp getApp() {
        if (app == null) {
            synchronized (MyApp.class) {
                if (app == null) {
                    app = new MyApp();
                }
            }
        }
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces any instance that getApp may have built earlier, so later calls reach the
        // running application.
        app = this;
        KLog.init(false);
        SDKInitializer.initialize(this);
        // Coordinates from the map SDK then use GCJ02, the system that Utils names CoorType_GCJ02.
        SDKInitializer.setCoordType(CoordType.GCJ02);

        SImagePicker.init(new PickerConfig.Builder().setAppContext(this)
                .setImageLoader(new FrescoImageLoader())
                .setToolbaseColor(getResources().getColor(R.color.colorPrimary))
                .build());

        // 初始化Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        ShareInit.init(this);
    }

    /**
     * Rereads the saved value on every call, so a token stored in an earlier run is returned; an
     * absent key gives an empty string.
     */
    public String getToken() {
        token = PreUtils.getString("Authorization", "");
        return token;
    }

    /**
     * Null or empty values are ignored, so a response without the header never wipes the saved
     * token; clearToken is the way to erase it here.
     */
    public void setToken(String token) {
        if (!TextUtils.isEmpty(token)) {
            this.token = token;
            PreUtils.putString("Authorization", token);
        }
    }

    public void clearToken() {
        this.token = "";
        PreUtils.putString("Authorization", token);
    }

    /**
     * Lazily creates an empty draft, so screens filling in verification data share one object
     * until the setter replaces it; the bank-card getter below works the same way.
     */
    public VerificationRequest getVerificationRequest() {
        if (verificationRequest == null) {
            verificationRequest = new VerificationRequest();
        }
        return verificationRequest;
    }

    public void setVerificationRequest(VerificationRequest verificationRequest) {
        this.verificationRequest = verificationRequest;
    }

    public BindBankCardRequest getBindBankCardRequest() {
        if (bindBankCardRequest == null) {
            bindBankCardRequest = new BindBankCardRequest();
        }
        return bindBankCardRequest;
    }

    public void setBindBankCardRequest(BindBankCardRequest bindBankCardRequest) {
        this.bindBankCardRequest = bindBankCardRequest;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Read from userInfo on every call rather than taken from the setter, so a value stored with
     * setMerchantInfo is overwritten here; returns null while userInfo is unset.
     */
    public MerchantInfo getMerchantInfo() {
        if (userInfo == null) {
            return null;
        }
        merchantInfo = userInfo.merchantInfo;
        return merchantInfo;
    }

    public void setMerchantInfo(MerchantInfo merchantInfo) {
        this.merchantInfo = merchantInfo;
    }

    /**
     * Same rule as getMerchantInfo, reading clerkInfo from userInfo.
     */
    public PersonInfo getClerkInfo() {
        if (userInfo == null) {
            return null;
        }
        clerkInfo = userInfo.clerkInfo;
        return clerkInfo;
    }

    public void setClerkInfo(PersonInfo clerkInfo) {
        this.clerkInfo = clerkInfo;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public void setWallet(Wallet wallet) {
        this.wallet = wallet;
    }

    /**
     * Returns the first card in the wallet's list, or null when no wallet is set or the list is
     * empty.
     */
    public BankCard getBandCard() {
        if (wallet == null || wallet.getBankcardList().isEmpty())
            return null;
        return wallet.getBankcardList().get(0);
    }

    static {
        // Runs when the class loads, before any refresh layout is built, giving each
        // SmartRefreshLayout a classic header in the main colour on white and a classic footer
        // with drawable size 20.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.main, android.R.color.white);//全局设置主题颜色
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });

        // The second refresh-layout package gets plain classic header and footer defaults, with no
        // colour set.
        com.recycleview.smartrefresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator(new com.recycleview.smartrefresh.layout.api.DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public com.recycleview.smartrefresh.layout.api.RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull com.recycleview.smartrefresh.layout.api.RefreshLayout layout) {
                //默认的刷新头
                return new com.recycleview.smartrefresh.layout.header.ClassicsHeader(context);
            }
        });

        com.recycleview.smartrefresh.layout.SmartRefreshLayout.setDefaultRefreshFooterCreator(new com.recycleview.smartrefresh.layout.api.DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public com.recycleview.smartrefresh.layout.api.RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull com.recycleview.smartrefresh.layout.api.RefreshLayout layout) {
                return new com.recycleview.smartrefresh.layout.footer.ClassicsFooter(context);
            }
        });
    }
}
