/*
 * Binds ShareQrCodeActivity's title bar, name text and logo image by id in the constructor,
 * failing with the quoted field description if a view is missing or has another type. No click
 * handlers are attached. unbind clears the three fields and then the target; a second call throws
 * IllegalStateException.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;

public class ShareQrCodeActivity_ViewBinding<T extends ShareQrCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShareQrCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ntb = null;
    target.tvName = null;
    target.ivLogo = null;

    this.target = null;
  }
}
