/*
 * Exercises the owner's clerk management screen, opened from the Mine tab: the clerk list, adding
 * a clerk with its field checks, and the row actions forbid, allow editing and delete. Every
 * change goes to the server first, so each test waits with AppHost.waitFor for the list to show
 * the result. manage finds a row by the clerk's name, clicks its manage button, then clicks the
 * action whose label matches in the OpenDialogList's ListView.
 */
package com.belridor.huhumerchant.shop;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.activity.EmpManageActivity;
import com.belridor.huhumerchant.ui.view.OpenDialogList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.belridor.huhumerchant.shop.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J49: the owner lists, adds, forbids, lets edit and removes clerks. */
@RunWith(RobolectricTestRunner.class)
public class ClerkJobsTest {

    @Test
    public void ownerManagesClerks() throws Exception {
        Activity main = AppHost.startSignedIn();
        click(main, R.id.ly_tab3);
        EmpManageActivity emp = open(main, R.id.tv_manager);
        // The list loads asynchronously; 李四 is a clerk the server already holds.
        AppHost.waitFor(() -> shown(emp).contains("李四"));

        type(emp, R.id.et_name, "王小二");
        type(emp, R.id.et_mobile, "13800000003");
        click(emp, R.id.tv_add);
        AppHost.waitFor(() -> shown(emp).contains("王小二"));

        manage(emp, "李四", "禁用");
        AppHost.waitFor(() -> shown(emp).contains("已禁用"));
        manage(emp, "王小二", "允许编辑");
        AppHost.waitFor(() -> shown(emp).contains("可编辑"));
        manage(emp, "李四", "删除");
        // Deleting asks for confirmation first, and that dialog is the latest one shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_submit).performClick();
        AppHost.waitFor(() -> !shown(emp).contains("李四"));
        List<String> rows = shown(emp);
        assertTrue(rows.contains("王小二") && rows.contains("可编辑"));
        // With 李四 removed, 已禁用 is gone while 王小二 keeps 可编辑, so forbidding touched only 李四's row.
        assertFalse(rows.contains("已禁用"));
    }

    @Test
    public void addingChecksTheFieldsAndTheServerRefusesATakenMobile() throws Exception {
        Activity main = AppHost.startSignedIn();
        click(main, R.id.ly_tab3);
        EmpManageActivity emp = open(main, R.id.tv_manager);
        click(emp, R.id.tv_add);
        // Name is checked before mobile, so an empty form reports only the name.
        assertEquals("请输入店员姓名", toast());
        type(emp, R.id.et_name, "王小二");
        click(emp, R.id.tv_add);
        assertEquals("请输入店员手机号", toast());
        type(emp, R.id.et_mobile, "13800000002");
        click(emp, R.id.tv_add);
        // 13800000002 already belongs to a user on the server, which refuses it in an asynchronous
        // reply.
        AppHost.waitFor(() -> "该手机号已注册".equals(toast()));
    }

    /** 管理 on the clerk's row, then the action in the bottom list. */
    static void manage(Activity emp, String name, String action) throws Exception {
        RecyclerView list = (RecyclerView) emp.findViewById(R.id.recyclerview);
        // shown lays out the window so the RecyclerView binds its rows; getChildCount counts only
        // bound rows, so a clerk off screen is not found.
        shown(emp);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                list.getChildAt(i).findViewById(R.id.tv_ok).performClick();
            }
        }
        // Lets the click show the action list dialog.
        AppHost.idle();
        ListView actions = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // If several lists are showing, the last one found is used.
            if (d instanceof OpenDialogList && d.isShowing()) {
                actions = (ListView) d.findViewById(R.id.listView);
            }
        }
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            // Matches the adapter item to the label with equals; performItemClick needs no view
            // here.
            if (action.equals(actions.getAdapter().getItem(i))) {
                actions.performItemClick(null, i, i);
            }
        }
        AppHost.idle();
    }
}
