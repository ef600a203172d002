/*
 * Gives every screen a shared lifecycle. onCreate registers the activity in a static stack, sets
 * the layout from getLayoutContentViewId, binds ButterKnife views, builds the presenter, and then
 * runs initView, initData and initListener in that order; onDestroy removes the activity and
 * unbinds. The static stack backs getCurrentActivity and exitApp. Helpers wrap Intent creation
 * with an optional Bundle, the shared LoadingDialog, SmartRefreshLayout toggles and a
 * confirm-then-dial dialog. requestRuntimePermission asks only for permissions not yet granted and
 * reports the outcome to one stored PermissionListener, either at once or from
 * onRequestPermissionsResult.
 */
package com.belridor.huhumerchant.ui.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.listener.PermissionListener;
import com.belridor.huhumerchant.ui.view.CommomDialog;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity基类: 布局、ButterKnife绑定、Presenter, 以及页面跳转、加载框、权限、拨号等公用方法
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    /**
     * Every BaseActivity that has been created and not yet destroyed, kept in creation order; the
     * last entry is what getCurrentActivity returns.
     */
    private static final List<Activity> activities = new LinkedList<>();
    /**
     * Request code shared by every permission request made here; onRequestPermissionsResult
     * ignores results that carry any other code.
     */
    private static final int REQUEST_PERMISSION = 1000;

    protected P mPresenter;
    protected int pageIndex;
    protected boolean isNext;
    private Unbinder unbinder;
    /**
     * Holds the listener from the latest requestRuntimePermission call; a later call replaces it,
     * and results go to whichever listener is stored when they arrive.
     */
    private PermissionListener permissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activities.add(this);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it. initView runs after both bind and createPresenter, so subclasses can use views and
        // presenter there.
        setContentView(getLayoutContentViewId());
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the activity here keeps getCurrentActivity from returning a destroyed screen.
        activities.remove(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getLayoutContentViewId();

    protected abstract P createPresenter();

    public abstract void initView();

    public void initData() {
    }

    public void initListener() {
    }

    public static Activity getCurrentActivity() {
        // Returns null when no BaseActivity is alive. Otherwise it returns the most recent one
        // still alive; for example, if A then B are created and B is destroyed, it returns A.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static void exitApp() {
        // Iterates over a copy so that removals made by onDestroy cannot disturb the loop. clear()
        // then empties the stack even for activities whose onDestroy has not run yet.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(intent(cls, bundle));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(intent(cls, bundle), requestCode);
    }

    /**
     * Builds an explicit Intent for cls; a null bundle adds no extras.
     */
    private Intent intent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(this, msg, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        // Turns on both pull-to-refresh and load-more. finishRefresh ends both, so the spinner
        // stops whichever gesture started it.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 拨打电话, 先确认
     */
    public void showDialogTel(final String phone) {
        showDialogTel(this, phone);
    }

    /**
     * Package-private and static so that BaseFragment can reuse it with its host activity. The
     * phone string doubles as the dialog's content text.
     */
    static void showDialogTel(final Activity activity, final String phone) {
        CommomDialog dialog = new CommomDialog(activity, R.style.dialog, phone);
        dialog.setTitle("拨打电话");
        dialog.setNegativeButton("取消");
        dialog.setPositiveButton("呼叫");
        dialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    // ACTION_DIAL opens the dialer with the number filled in and places no call by
                    // itself. The dismiss below covers confirm, because CommomDialog leaves
                    // closing on confirm to its listener.
                    activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void requestRuntimePermission(String[] permissions, PermissionListener listener) {
        permissionListener = listener;
        // Collects only the permissions not yet granted. If none remain, onGranted fires
        // synchronously and no system prompt appears.
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            listener.onGranted();
        } else {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results with another request code, or arriving when no listener is stored, go only to
        // the superclass.
        if (requestCode != REQUEST_PERMISSION || permissionListener == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // Pairs each permission with its grant result by index; any entry that is not
        // PERMISSION_GRANTED counts as denied, and onDenied receives just those.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            permissionListener.onGranted();
        } else {
            permissionListener.onDenied(denied);
        }
    }
}
