// Stand-in for the SImagePicker library's picker screen: lists image files of the device's picture
// folders; a tap picks one (or toggles it when maxCount > 1, then the button returns the ticked ones).
// A test may skip the list by putting an ArrayList<String> of paths under EXTRA_PICK_PATHS ("pick_paths").
package com.imnjh.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.imnjh.imagepicker.SImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_MAX_COUNT = "max_count";
    public static final String EXTRA_PICK_PATHS = "pick_paths";
    public static final String EXTRA_RESULT_SELECTION = "EXTRA_RESULT_SELECTION";
    public static final String EXTRA_RESULT_ORIGINAL = "EXTRA_RESULT_ORIGINAL";

    private final List<File> files = new ArrayList<>();
    private ListView listView;
    private Button btnOk;
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1));
        ArrayList<String> handed = getIntent().getStringArrayListExtra(EXTRA_PICK_PATHS);
        if (handed != null) {
            finishWith(new ArrayList<>(handed.subList(0, Math.min(maxCount, handed.size()))));
            return;
        }
        // Files are found by walking these three folders two levels deep, not through the device's
        // media store as the library picker does, so images elsewhere never appear.
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), 2);
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), 2);
        scan(getExternalFilesDir(Environment.DIRECTORY_PICTURES), 2);
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> names = new ArrayList<>();
        for (File f : files) {
            names.add(f.getName());
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        btnOk = new Button(this);
        if (SImagePicker.getConfig() != null && SImagePicker.getConfig().getToolbarColor() != 0) {
            btnOk.setBackgroundColor(SImagePicker.getConfig().getToolbarColor());
        }
        TextView empty = new TextView(this);
        empty.setText("没有图片");
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        listView.setEmptyView(empty);
        root.addView(btnOk);
        root.addView(empty);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateButton();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (maxCount == 1) {
                    ArrayList<String> one = new ArrayList<>();
                    one.add(files.get(position).getAbsolutePath());
                    finishWith(one);
                } else if (listView.getCheckedItemCount() > maxCount) {
                    listView.setItemChecked(position, false);
                    Toast.makeText(PhotoPickerActivity.this, "最多选择" + maxCount + "张", Toast.LENGTH_SHORT).show();
                }
                updateButton();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> picked = new ArrayList<>();
                SparseBooleanArray checked = listView.getCheckedItemPositions();
                for (int i = 0; i < files.size(); i++) {
                    if (checked.get(i)) {
                        picked.add(files.get(i).getAbsolutePath());
                    }
                }
                finishWith(picked);
            }
        });
    }

    private void updateButton() {
        btnOk.setText("确定(" + listView.getCheckedItemCount() + "/" + maxCount + ")");
    }

    private void scan(File dir, int depth) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) {
            return;
        }
        for (File f : list) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory() && depth > 0) {
                scan(f, depth - 1);
            } else if (f.isFile() && name.matches(".*\\.(jpe?g|png|webp|gif|bmp)")) {
                files.add(f);
            }
        }
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT_SELECTION, paths);
        // Always false here, because this stub offers no original-image choice, which the
        // library's picker lets the user tick.
        data.putExtra(EXTRA_RESULT_ORIGINAL, false);
        setResult(RESULT_OK, data);
        finish();
    }
}
