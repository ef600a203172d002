/*
 * Pages through local image paths. Each page is a new ImageView filled by Glide, added in
 * instantiateItem and removed in destroyItem. Page count and content come straight from the path
 * list passed in.
 */
package com.belridor.huhumerchant.selectPic;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Full-screen preview of the selected local pictures, one page per path.
 */
public class PhotoPagerAdapter extends PagerAdapter {
    /**
     * Held by reference, not copied, so changes the caller makes show up only after
     * notifyDataSetChanged.
     */
    private List<String> paths;

    public PhotoPagerAdapter(List<String> paths) {
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so a page matches its key
        // only by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide loads asynchronously, so the page is added empty and fills in once the image is
        // decoded.
        Glide.with(container.getContext()).load(paths.get(position)).into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt on notifyDataSetChanged, so a removed picture disappears.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
