/*
 * Builds every ImageView page up front for the looping carousel: N real pages plus one copy at
 * each end, so ViewPager positions run 0..N+1. Images come from the bitmaps array when bitmapsCnt
 * is non-zero, and from the drawable IDs otherwise. instantiateItem and destroyItem only add and
 * remove these prebuilt views.
 */
package com.wellarix.co.tech.zcxy.moxiepai;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/***
 * 用于广告图片轮播的适配器
 * 
 */
public class AdvertItemPagerAdapter extends PagerAdapter {

	/**
	 * Indexed by pager position; its size is N+2.
	 */
	public ArrayList<ImageView> pageViews = new ArrayList<ImageView>();

	public AdvertItemPagerAdapter(Context ctx,int[] imageResIds,Bitmap[] bitmaps,int bitmapsCnt) {
		super();
		int pageViewCnt = 0;
		if(bitmapsCnt == 0){
			pageViewCnt = imageResIds.length;	
		}else{
			pageViewCnt = bitmapsCnt;
		}
		// Example with N = 2 images A and B: positions 0..3 show B, A, B, A, so swiping past
		// either end lands on a copy, which the fragment then replaces with the matching real
		// page.
		for (int i = 0; i < pageViewCnt+2; i++) {
			ImageView imageView = new ImageView(ctx);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(layoutParams);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			if(bitmapsCnt == 0){
				if (i == 0) {
					imageView.setImageResource(imageResIds[pageViewCnt - 1]);
				} else if (i == pageViewCnt + 1) {
					imageView.setImageResource(imageResIds[0]);
				} else {
					imageView.setImageResource(imageResIds[i - 1]);
				}				
			}else{
				if (i == 0) {
					imageView.setImageBitmap(bitmaps[pageViewCnt - 1]);
				} else if (i == pageViewCnt + 1) {
					imageView.setImageBitmap(bitmaps[0]);
				} else {
					imageView.setImageBitmap(bitmaps[i - 1]);
				}
			}

			pageViews.add(imageView);
		}
	}

	public int getCount() {
		return pageViews.size();
	}

	public boolean isViewFromObject(View view, Object object) {
		// Each page is an ImageView, and instantiateItem returns that same view as its key.
		return view == object;
	}

	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(pageViews.get(position));
	}

	public Object instantiateItem(ViewGroup container,int position) {
		container.addView(pageViews.get(position));
		return pageViews.get(position);
	}
}
