/*
 * Pages through the photos of one route in a ViewPager, showing one full-size, center-cropped
 * ImageView per photo. appendData fills the photo list. instantiateItem creates or reuses the
 * cached view for a position and loads its LARGE copy through Universal Image Loader. A tap on any
 * page posts a todetail HelicopterEvent carrying the route bean given to the constructor.
 */
package com.calvofen.daniel.adapter;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.event.HelicopterEvent;
import com.calvofen.daniel.modle.EmptyLegCopy;
import com.calvofen.daniel.modle.EmptyLegPhoto;
import com.calvofen.daniel.modle.HelicopterRouterBean;
import com.calvofen.daniel.utils.DisOpt;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HelicopterDetailImgAdapter extends PagerAdapter{
	/**
	 * Caches views by page position so a page scrolled back into range reuses its ImageView. The
	 * cache is cleared along with the photos on refresh so stale pages are not reused.
	 */
	private SparseArray<View> mViews = new SparseArray<View>( );
	private List<EmptyLegPhoto> imgUrls=new ArrayList<>();
	
	private HelicopterRouterBean bean;

	public HelicopterDetailImgAdapter(HelicopterRouterBean bean) {
		this.bean=bean;
		
	}
	
	
    /**
     * With isRefresh false the new photos are added after the existing ones and the cached views
     * are kept.
     */
    public void appendData(List<EmptyLegPhoto> list, boolean isRefresh) {
    	if (isRefresh) {
			imgUrls.clear();
			mViews.clear();
		}
        imgUrls.addAll(list);
    }
	
	public EmptyLegPhoto getItem(int position){
		LogUtils.i("helirout_item_vp", "getItem---"+imgUrls.get(position));
		return  imgUrls.get(position);
	}

	@Override
	public int getCount() {
		LogUtils.i("helirout_item_vp  getCount------------"+imgUrls.size());
		return imgUrls.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view==object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LogUtils.i("instantiateItem  position------------"+position);
		// get returns null for a position that was never created, or after a refresh cleared the
		// cache.
		ImageView view = (ImageView) mViews.get(position);
		if(view == null){
			 view = new ImageView(container.getContext());
			 ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			 view.setLayoutParams(params);
			 view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			 mViews.put(position, view);
		}
		container.addView(view);
		
		// Only a copy whose size is exactly LARGE is loaded; if there is none, the page shows no
		// image.
		for (EmptyLegCopy copy : getItem(position).getCopies()) {
			if ("LARGE".equals(copy.getSize())) {
				ImageLoader.getInstance().displayImage(copy.getUrl(), view , DisOpt.getDisplayOption());
				break;
			}
		}
		
		
		view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				LogUtils.i("setOnClickListener", "onClick------------");
				HelicopterEvent hevent=new HelicopterEvent("todetail");
				hevent.setBean(bean);
				EventBus.getDefault().post(hevent);
			}
		});
		
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view is removed from the container but stays in mViews for reuse.
		View view = mViews.get(position);
		container.removeView(view);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager treat every page as changed, so notifyDataSetChanged
		// rebuilds all pages instead of keeping the old ones.
		return PagerAdapter.POSITION_NONE;
	}
}
