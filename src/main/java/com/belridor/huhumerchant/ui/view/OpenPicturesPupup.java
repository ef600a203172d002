/*
 * Popup window that inflates the same picture-choice layout as OpenPicturesDialog and dims the
 * content behind it with a translucent black background. It closes on outside touches, or when a
 * touch is released below the top edge of the tv_pic label. It wires no click handlers of its own.
 */
package com.belridor.huhumerchant.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.belridor.huhumerchant.R;

public class OpenPicturesPupup extends PopupWindow {

    private View view;
    private Context context;

    public OpenPicturesPupup(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.view_open_picture_popup, null);

        setContentView(view);
        //设置宽和高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置为true,点击去虚消失
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        //将背景变成深灰，这里一定要设置
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        setBackgroundDrawable(dw);
        //设置动画弹出效果
        this.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {

                // Compares the release point with the top edge of tv_pic. With picTop at 40,
                // lifting at y 120 dismisses the popup, while lifting at y 10 leaves it open.
                int picTop = view.findViewById(R.id.tv_pic).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y > picTop) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root view, including the DOWN event,
                // which must be accepted for the later UP to arrive.
                return true;
            }
        });
    }

}
