/*
 * Renders the keypad grid, turning each KeybordModel into a cell that shows its key with its
 * letters beneath. Views are reused through convertView, so getView sets every property on each
 * call. A key equal to "delete" shows a delete label and no letters, and both that key and any
 * blank key get a grey background.
 */
package com.belridor.huhumerchant.ui.inputpay;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belridor.huhumerchant.R;

import java.util.List;

/**
 * 数字键盘：digit with its letters; the blank and "delete" keys are grey.
 */
public class GirdViewAdapter extends BaseAdapter {
    private Context context;
    private List<KeybordModel> list;
    private int layoutId;

    public GirdViewAdapter(Context context, List<KeybordModel> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled cell is offered; the layout passed in must contain tv_key
        // and tv_key_eng.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        TextView tvKey = (TextView) convertView.findViewById(R.id.tv_key);
        TextView tvKeyEng = (TextView) convertView.findViewById(R.id.tv_key_eng);
        KeybordModel model = list.get(position);
        boolean delete = "delete".equals(model.getKey());
        tvKey.setText(delete ? "删除" : model.getKey());
        tvKeyEng.setText(delete ? "" : model.getKeyEng());
        // The letters line is hidden when empty, for example on "1" or the delete key. Setting it
        // back to VISIBLE otherwise undoes a GONE left on a recycled cell.
        tvKeyEng.setVisibility(TextUtils.isEmpty(tvKeyEng.getText()) ? View.GONE : View.VISIBLE);
        // Both branches assign a colour, so a recycled grey cell turns white again when it is
        // reused for a digit.
        convertView.setBackgroundColor(delete || TextUtils.isEmpty(model.getKey()) ? Color.parseColor("#E0E0E0") : Color.WHITE);
        return convertView;
    }
}
