/*
 * Gives fragments the same setup as BaseActivity and adds lazy loading for pages inside a
 * ViewPager. onCreateView inflates the layout, binds ButterKnife, creates the presenter and runs
 * initView, initData and initListener. Visibility is then tracked from two sources, onViewCreated
 * and setUserVisibleHint, which both funnel into visibleChange. loadData runs the first time the
 * fragment becomes visible with a view, and onFragmentVisibleChange hears every change.
 * Navigation, loading-dialog, refresh and dial helpers act through the host activity captured in
 * onAttach.
 */
package com.belridor.huhumerchant.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belridor.fsdlibrary.widget.LoadingDialog;
import com.recycleview.smartrefresh.layout.SmartRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类: ViewPager中的页面在可见时才加载(onFragmentVisibleChange)
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P mPresenter;
    protected Activity mActivity;
    protected int pageIndex;
    protected boolean isNext;
    private View rootView;
    private Unbinder unbinder;
    private boolean isFirstVisible = true;
    private boolean isFragmentVisible;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the attaching context to be an Activity; the navigation and dialog
        // helpers below use this reference.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(provideContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, root);
        mPresenter = createPresenter();
        initView(root);
        initData();
        initListener();
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView marks that a view exists, and setUserVisibleHint ignores changes while it is
        // null. A page that is already visible when its view is made reports visible here.
        rootView = view;
        if (getUserVisibleHint()) {
            visibleChange(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only real changes pass. A hint that arrives before the view exists is ignored, and
        // repeating the current state is skipped.
        if (rootView != null && isVisibleToUser != isFragmentVisible) {
            visibleChange(isVisibleToUser);
        }
    }

    private void visibleChange(boolean visible) {
        isFragmentVisible = visible;
        // isFirstVisible is never reset, so loadData runs once per fragment instance, even if the
        // view is later destroyed and recreated.
        if (visible && isFirstVisible) {
            isFirstVisible = false;
            loadData();
        }
        onFragmentVisibleChange(visible);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing rootView and the visible flag means a recreated view starts as hidden, and hint
        // changes in between are ignored.
        rootView = null;
        isFragmentVisible = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int provideContentViewId();

    protected abstract P createPresenter();

    public abstract void initView(View root);

    protected abstract void loadData();

    public void initData() {
    }

    public void initListener() {
    }

    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        // Uses the host activity as the Intent's context; a null bundle adds no extras.
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(mActivity);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading();
    }

    public void setRefreshLayout(SmartRefreshLayout refreshLayout) {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
    }

    public void finishRefresh(SmartRefreshLayout refreshLayout) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    public void showDialogTel(String phone) {
        BaseActivity.showDialogTel(mActivity, phone);
    }
}
