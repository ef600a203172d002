/*
 * Lets the user build a list of image paths, shown both as a swipeable pager with a page counter
 * and as a four-column grid that holds at most nine photos. The caller may pass a starting list
 * under RESULT_DATA, and that same list object is given to both the pager adapter and
 * PhotoAdapter. Tapping the add cell opens SImagePicker, and its picks come back through
 * onActivityResult, where non-original picks are first compressed with Tiny. After each add or
 * delete, the pager is told to refresh and the counter is redrawn. The title bar's right action
 * returns the adapter's list to the caller with RESULT_CODE_IMAGE and closes. Storage and camera
 * permissions are requested on start, and refusing them closes the screen.
 */
package com.belridor.huhumerchant.selectPic;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.fsdlibrary.widget.NormalTitleBar;
import com.belridor.huhumerchant.R;
import com.belridor.huhumerchant.ui.base.BaseActivity;
import com.belridor.huhumerchant.ui.base.BasePresenter;
import com.belridor.huhumerchant.utils.UIUtils;
import com.imnjh.imagepicker.SImagePicker;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileBatchCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class SelectPicActivity extends BaseActivity {

    public static final int REQUEST_CODE_IMAGE = 101;
    public static final int RESULT_CODE_IMAGE = 123;
    public static final String RESULT_DATA = "result_data";
    @BindView(R.id.ntb)
    NormalTitleBar ntb;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    /**
     * Index of the pager page last selected, which setIndex uses to draw the counter.
     */
    private int currentItem = 0;
    private ArrayList<String> selectedPhotos = new ArrayList<>();
    PhotoPagerAdapter photoPagerAdapter;
    private PhotoAdapter photoAdapter;

    @Override
    public void initView() {
        ntb.setRightTitle("完成");
        ntb.setTitleText("上传图片");
        ntb.setOnRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Returns the adapter's current list, including any additions and deletions made
                // on this screen.
                intent.putStringArrayListExtra(RESULT_DATA, photoAdapter.getData());
                setResult(RESULT_CODE_IMAGE, intent);
                finish();
            }
        });
        // This is null when the caller passed no list. It is replaced with an empty list so both
        // adapters have a list to hold.
        selectedPhotos = getIntent().getStringArrayListExtra(RESULT_DATA);
        if (selectedPhotos == null) {
            selectedPhotos = new ArrayList<>();
        }
        // The pager adapter must exist before setIndex runs below, since setIndex reads its count.
        initViewPager();
        photoAdapter = new PhotoAdapter(this, selectedPhotos);
        recyclerview.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerview.setAdapter(photoAdapter);
        setIndex(currentItem);
        photoAdapter.setItemClickCallBack(new PhotoAdapter.ItemClickCallBack() {
            @Override
            public void onItemClick(boolean isAdd, int position) {
                if (isAdd) {
                    // maxCount uses getItemCount, which already counts the add cell, so 10 minus
                    // it leaves room for up to nine photos. Example: 3 photos give 4 cells and a
                    // limit of 6, reaching 9. 8 photos give 9 cells and a limit of 1.
                    SImagePicker.from(SelectPicActivity.this)
                            .maxCount(10 - photoAdapter.getItemCount())
                            .rowCount(3)
                            .showCamera(true)
                            .pickMode(1)
                            .forResult(REQUEST_CODE_IMAGE);
                } else {
                    photoAdapter.removeData(position);
                    // The grid refreshes itself in removeData, but the pager adapter must be
                    // notified separately.
                    vp.getAdapter().notifyDataSetChanged();
                    setIndex(currentItem);
                }
            }
        });
        requestPermission();
    }

    private void initViewPager() {
        photoPagerAdapter = new PhotoPagerAdapter(selectedPhotos);
        vp.setAdapter(photoPagerAdapter);
        vp.setCurrentItem(currentItem);
        // Keeps up to five pages on each side of the current one alive.
        vp.setOffscreenPageLimit(5);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentItem = position;
                setIndex(currentItem);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setIndex(int index) {
        // A stale page index past the last page falls back to 0. For example, index 5 with 2
        // photos shows "1/2".
        if (index > photoPagerAdapter.getCount() - 1) {
            index = 0;
        }
        // With no photos, the index has already fallen back to 0 above, so the counter reads "0/0"
        // instead of "1/0".
        if (photoPagerAdapter.getCount() == 0) {
            tvIndex.setText(index + "/" + photoPagerAdapter.getCount());
        } else {
            tvIndex.setText(index + 1 + "/" + photoPagerAdapter.getCount());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode, so any RESULT_OK result reaching this
        // activity is read as a picker result.
        if (resultCode == RESULT_OK) {
            final ArrayList<String> pathList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            boolean original = data.getBooleanExtra("EXTRA_RESULT_ORIGINAL", false);
            // Picks marked as original, and an empty selection, are added as they are without
            // compression.
            if (original || pathList.isEmpty()) {
                photoAdapter.addData(pathList);
                vp.getAdapter().notifyDataSetChanged();
                setIndex(currentItem);
            } else {
                startProgressDialog("图片处理中...");
                final ArrayList<String> pathTemp = new ArrayList<>();
                final Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
                // The picked paths are compressed as one batch to files with default options. The
                // progress dialog stays up until the callback runs.
                Tiny.getInstance().source(pathList.toArray(new String[pathList.size()])).batchAsFile().withOptions(options).batchCompress(new FileBatchCallback() {
                    @Override
                    public void callback(boolean success, String[] outfile) {
                        stopProgressDialog();
                        if (success) {
                            for (int i = 0; i < outfile.length; i++) {
                                pathTemp.add(outfile[i]);
                            }
                            photoAdapter.addData(pathTemp);
                        } else {
                            // If compression fails, the uncompressed picked paths are added
                            // instead, so the selection is kept.
                            photoAdapter.addData(pathList);
                        }
                        vp.getAdapter().notifyDataSetChanged();
                        setIndex(currentItem);
                    }
                });
            }
            KLog.e("原图：" + original);
        }
    }

    //请求所有权限
    private void requestPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // Both permissions are requested together, and RxPermissions emits true
                        // only when all are granted, so refusing either one closes the screen.
                        if (!granted) {
                            UIUtils.showToast("你拒绝了权限申请有些功能不能使用");
                            finish();
                        }
                    }
                });
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int getLayoutContentViewId() {
        return R.layout.activity_select_pic;
    }
}
