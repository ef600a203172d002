/*
 * Manages shop clerks through EmpPresenter. initData requests the list, and the add button checks
 * the name and mobile inputs before sending them. Each row's button opens a three-item menu to
 * disable or enable the clerk, flip edit permission, or ask to delete. The list, disable,
 * permission and delete callbacks each pass back a ClerkList that replaces the adapter's rows, so
 * the screen redraws from the response rather than editing rows locally. The presenter's load and
 * cancel callbacks show and hide the base progress dialog.
 */
package com.belridor.huhumerchant.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.model.entity.ClerkList;
import com.belridor.huhumerchant.model.entity.PersonInfo;
import com.belridor.huhumerchant.model.request.ClerkRequest;
import com.belridor.huhumerchant.presenter.EmpPresenter;
import com.belridor.huhumerchant.ui.adapter.EmpManageAdapter;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.view.CommomDialog;
import com.belridor.huhumerchant.ui.view.OpenDialogList;
import com.belridor.huhumerchant.utils.UIUtils;
import com.belridor.huhumerchant.view.IEmpView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 员工管理: 店员列表, 添加, 删除, 禁用/启用, 编辑权限
 */
public class EmpManageActivity extends BaseActivity<EmpPresenter> implements IEmpView<ClerkList> {

    /**
     * Kept as fields because addClerk reads them on each tap and onRemoveClerkSuccess clears them.
     */
    private EditText etName;
    private EditText etMobile;
    private EmpManageAdapter adapter;

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_emp_manage;
    }

    @Override
    protected EmpPresenter createPresenter() {
        return new EmpPresenter(this);
    }

    @Override
    public void initView() {
        ((NormalTitleBar) findViewById(R.id.ntb)).setTitleText("员工管理");
        etName = (EditText) findViewById(R.id.et_name);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and rows appear once a response reaches showList.
        adapter = new EmpManageAdapter(new ArrayList<PersonInfo>());
        adapter.setClickButtonCallBack(new EmpManageAdapter.ItemButtonClickCallBack() {
            @Override
            public void onItemClick(int pos, PersonInfo item) {
                showManage(item);
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addClerk();
            }
        });
    }

    @Override
    public void initData() {
        // An empty ClerkRequest is sent with no fields set; the trailing 0 is passed the same way
        // to every presenter call in this class.
        mPresenter.getClerkList(new ClerkRequest(), 0);
    }

    /**
     * Both inputs are trimmed before the checks, so whitespace-only text counts as empty. The name
     * is checked first, so when both fields are empty only the name toast shows and nothing is
     * sent.
     */
    private void addClerk() {
        ClerkRequest request = new ClerkRequest();
        request.name = etName.getText().toString().trim();
        request.mobile = etMobile.getText().toString().trim();
        if (TextUtils.isEmpty(request.name)) {
            UIUtils.showToast("请输入店员姓名");
            return;
        }
        if (TextUtils.isEmpty(request.mobile)) {
            UIUtils.showToast("请输入店员手机号");
            return;
        }
        mPresenter.getAddClerk(request, 0);
    }

    /** 管理: 禁用/启用, 编辑权限, 删除 */
    private void showManage(final PersonInfo item) {
        // Status 3 is read as disabled. The menu labels and the values sent are both chosen from
        // these two flags when the menu opens, so each choice toggles the state the row showed.
        final boolean disabled = item.getClerkStatus() == 3;
        final boolean canEdit = "1".equals(item.getEditPerm());
        OpenDialogList dialog = new OpenDialogList(this, R.style.dialog);
        // Item order matters, because onItemClick below picks the action by position 0, 1 or
        // anything else, not by label text.
        dialog.setDatas(Arrays.asList(disabled ? "启用" : "禁用", canEdit ? "取消编辑权限" : "允许编辑", "删除"));
        dialog.setOnItemListener(new OpenDialogList.OnItemListener() {
            @Override
            public void onItemClick(String data, int postion) {
                ClerkRequest request = new ClerkRequest();
                request.clerkId = item.getClerkId();
                if (postion == 0) {
                    // Worked case: a row with status 3 shows 启用 first, and choosing it sends
                    // clerkStatus "1"; any other status shows 禁用 and sends "3".
                    request.clerkStatus = disabled ? "1" : "3";
                    mPresenter.getForbidClerk(request, 0);
                } else if (postion == 1) {
                    // Sends the opposite of the current flag: editPerm "1" is sent as "0", and
                    // anything else as "1".
                    request.editPerm = canEdit ? "0" : "1";
                    mPresenter.getEnableClerkEdit(request, 0);
                } else {
                    // Deletion goes through a confirm dialog instead of calling the presenter at
                    // once; the request already carries clerkId.
                    showDialogRemove(request, item.getClerkName());
                }
            }
        });
        dialog.show();
    }

    private void showDialogRemove(final ClerkRequest request, String name) {
        // The name is joined into the prompt by string concatenation, so a null name appears as
        // the text "null".
        CommomDialog dialog = new CommomDialog(this, R.style.dialog, "确定删除店员" + name + "吗?");
        dialog.setTitle("删除店员");
        dialog.setListener(new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // The dialog is dismissed on either answer, and only a confirm sends the remove
                // request.
                if (confirm) {
                    mPresenter.getRemoveClerk(request, 0);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showList(ClerkList response) {
        // A null clerk list is swapped for an empty one, so the adapter is cleared instead of
        // being given null.
        adapter.setDatas(response.getClerkList() == null ? new ArrayList<PersonInfo>() : response.getClerkList());
    }

    @Override
    public void onListClerkSuccess(ClerkList response) {
        showList(response);
    }

    @Override
    public void onForbidClerkSuccess(ClerkList response) {
        showList(response);
    }

    @Override
    public void onEnableClerkSuccess(ClerkList response) {
        showList(response);
    }

    @Override
    public void onRemoveClerkSuccess(ClerkList response) {
        // Only removal clears the add form; the other success callbacks leave its text in place.
        etName.setText("");
        etMobile.setText("");
        showList(response);
    }

    @Override
    public void onSuccess(Object o) {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onLoadDialog() {
        startProgressDialog();
    }

    @Override
    public void onCancelDialog() {
        stopProgressDialog();
    }
}
