/*
 * Assigns ScanCodeActivity's title bar, camera preview SurfaceView and ZXing ViewfinderView fields
 * from the layout, and clears those three fields again in unbind.
 */
package com.belridor.huhumerchant.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.google.zxing.view.ViewfinderView;

public class ScanCodeActivity_ViewBinding<T extends ScanCodeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScanCodeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ntb = Utils.findRequiredViewAsType(source, R.id.ntb, "field 'ntb'", NormalTitleBar.class);
    // Lookups fail with the quoted field description if an id is absent or the view has a
    // different class.
    target.capturePreviewView = Utils.findRequiredViewAsType(source, R.id.capture_preview_view, "field 'capturePreviewView'", SurfaceView.class);
    target.captureViewfinderView = Utils.findRequiredViewAsType(source, R.id.capture_viewfinder_view, "field 'captureViewfinderView'", ViewfinderView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, since target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ntb = null;
    target.capturePreviewView = null;
    target.captureViewfinderView = null;
  }
}
