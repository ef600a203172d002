/*
 * Shows a list of strings in a bottom-anchored dialog and reports which row the user picked.
 * Callers set datas and an OnItemListener before the dialog is first shown. onCreate inflates the
 * layout, and initView binds the list once through MyAdapter. Tapping a row closes the dialog and
 * then passes that row's text and index to the listener. The cancel label either runs a click
 * listener supplied by the caller or simply closes the dialog.
 */
package com.belridor.huhumerchant.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belridor.huhumerchant.R;

import java.util.ArrayList;
import java.util.List;

public class OpenDialogList extends Dialog {
    /**
     * initView hands this list to the adapter, and each item click looks the tapped row up in it
     * again, so its contents decide both what is shown and what is reported.
     */
    public List<String> datas = new ArrayList<>();
    private ListView listView;
    private Context content;
    private OnItemListener onItemListener;
    /**
     * Optional handler for the cancel label, supplied only by the three-argument constructor; when
     * it is null the label just dismisses the dialog.
     */
    private View.OnClickListener onClickListener;


    public OpenDialogList(Context context, int themeResId) {
        super(context, themeResId);
        this.content = context;
    }

    public OpenDialogList(Context context, int themeResId, View.OnClickListener onClickListener) {
        super(context, themeResId);
        this.content = context;
        this.onClickListener = onClickListener;
    }

    public OpenDialogList(@NonNull Context context, boolean cancelable) {
        super(context, cancelable, (DialogInterface.OnCancelListener) null);
        this.content = context;
    }

    public OpenDialogList(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.content = context;
    }

    /**
     * Takes effect only if called before the dialog is first shown, because onCreate runs once and
     * builds the adapter from the list held at that moment.
     */
    public void setDatas(List<String> data) {
        this.datas = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide a ListView with id listView and a TextView with id tv_cancel,
        // which initView looks up.
        this.setContentView(R.layout.view_open_popup);
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    private void initView() {

        listView = (ListView) findViewById(R.id.listView);
        listView.setAdapter(new MyAdapter(datas));
        TextView cancel = (TextView) findViewById(R.id.tv_cancel);
        if (onClickListener != null) {
            cancel.setOnClickListener(onClickListener);
        } else {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dismissal happens before the callback; for a tap on the third row, the listener
                // then gets datas.get(2) and position 2.
                dismiss();
                if (onItemListener != null) {
                    onItemListener.onItemClick(datas.get(position), position);
                }
            }
        });

        // Edits the window's current layout params so the dialog spans the full width and sits at
        // the bottom of the screen.
        WindowManager.LayoutParams attr = this.getWindow().getAttributes();
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attr.gravity = Gravity.BOTTOM;
    }

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        /**
         * data is the row text and postion is its zero-based index in datas.
         */
        void onItemClick(String data, int postion);
    }

    /**
     * Declared as an inner class so that getView can use the outer dialog's context to inflate
     * rows.
     */
    class MyAdapter extends BaseAdapter {

        private List<String> data = new ArrayList<>();

        MyAdapter(List data) {
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so ids follow the index rather than the item.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no recycled row is available, so one is inflated and its
            // TextView is cached in a ViewHolder stored as the tag; recycled rows then skip
            // findViewById.
            if (convertView == null) {
                convertView = View.inflate(content, R.layout.item_open_dialog, null);
                holder = new ViewHolder();

                holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_name.setText(data.get(position));
            return convertView;
        }

        class ViewHolder {
            public TextView tv_name;
        }
    }
}
