package com.belridor.huhumerchant.session;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.belridor.huhumerchant.AppHost;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.MainActivity;
import com.belridor.huhumerchant.ui.fragment.MineFragment;
import com.belridor.huhumerchant.ui.view.CommomDialog;

import org.robolectric.shadows.ShadowDialog;

/** Clicks, typing and the app's confirm dialog, for the session, Mine and More job tests. */
final class Ui {
    private Ui() {
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        AppHost.idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The main screen signed in as the seed owner, past its permission request. */
    static MainActivity signedIn() throws Exception {
        MainActivity main = AppHost.startSignedIn();
        while (AppHost.nextStarted() != null) {
            AppHost.idle();
        }
        return main;
    }

    /** The main screen on its Mine tab. */
    static MainActivity mineTab() throws Exception {
        MainActivity main = signedIn();
        click(main, R.id.ly_tab3);
        return main;
    }

    /** The text of a view of the Mine tab (the order lists reuse some of its ids). */
    static String mineText(MainActivity main, int id) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return ((TextView) f.getView().findViewById(id)).getText().toString();
            }
        }
        return null;
    }

    /** The next intent with this action that the app started. */
    static Intent started(final String action) throws Exception {
        final Intent[] next = new Intent[1];
        AppHost.waitFor(() -> (next[0] = AppHost.nextStarted()) != null && action.equals(next[0].getAction()));
        return next[0];
    }

    /** Waits for the showing confirm dialog whose title or message is the text. */
    static Dialog dialog(final String text) throws Exception {
        final Dialog[] found = new Dialog[1];
        AppHost.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof CommomDialog && d.isShowing()
                        && (text.equals(((TextView) d.findViewById(R.id.tv_content)).getText().toString())
                        || text.equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString()))) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void confirm(Dialog d) {
        d.findViewById(R.id.tv_submit).performClick();
        AppHost.idle();
    }
}
