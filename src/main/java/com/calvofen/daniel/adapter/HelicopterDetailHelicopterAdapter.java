/*
 * Builds one standalone helicopter card rather than a list adapter. The constructor inflates the
 * item layout and binds its views, setHelicopters stores a model and fills the card, and
 * setIsSelected swaps the check icon. The photos go into an infinite slider with a custom circle
 * indicator, and a tap on the card posts the current HelicopterHelicopters on the default
 * EventBus. Callers take the root from getView and place it in their own hierarchy.
 */
package com.calvofen.daniel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.indicator.CircleIndicator;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.EmptyLegCopy;
import com.calvofen.daniel.modle.EmptyLegPhoto;
import com.calvofen.daniel.modle.HelicopterHelicopters;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.List;

public class HelicopterDetailHelicopterAdapter {
  private View view;
  private HelicopterHelicopters helicopters;
  
  @Bind(R.id.helidetail_item_vp) InfiniteIndicatorLayout helidetail_item_vp;
  @Bind(R.id.helidetail_item_indicator) CircleIndicator helidetail_item_indicator;
  @Bind(R.id.helidetail_item_tv_name) TextView helidetail_item_tv_name;
  @Bind(R.id.helidetail_item_tv_price) TextView helidetail_item_tv_price;
  @Bind(R.id.helidetail_item_tv_people) TextView helidetail_item_tv_people;
  @Bind(R.id.helidetail_item_tv_duration) TextView helidetail_item_tv_duration;
  @Bind(R.id.helidetail_item_iv_check) ImageView helidetail_item_iv_check;

  
  /**
   * Mirrors the check icon; it changes only through setIsSelected, never by a tap on the card.
   */
  private boolean isSelected;
  
  /**
   * Does nothing until a model is set; setHelicopters calls it right after assigning the field.
   */
  private void updateUI(){
	  if (helicopters!=null) {
		  LogUtils.i("HelicopterAdapter", "updateUI");
		  // Builds text such as the max label, then a count like 6, then the word that
		  // Utils.getPassengersTranslation returns for that count.
		  String pa=Resource.getString(R.string.max)+" "+helicopters.getMaximumPassengers()+" "+Utils.getPassengersTranslation(helicopters.getMaximumPassengers());
		  helidetail_item_tv_people.setText(pa);
		  helidetail_item_tv_name.setText(""+helicopters.getName());
		  // The price reads as the currency symbol, a space, then the value formatted by
		  // Utils.numberformart.
		  helidetail_item_tv_price.setText(helicopters.getPriceCurrencySymbol()+" "+Utils.numberformart(helicopters.getPriceValue()));
		  helidetail_item_tv_duration.setText(""+helicopters.getPriceUnityDisplay());
		  
		  List<EmptyLegPhoto> list = helicopters.getPhotos();
		  if (list!=null&&list.size()>0) {//添加图片
			for (EmptyLegPhoto photo : list) {
				// A photo without copies adds no slide. Otherwise the first copy's URL is the
				// default, and it is replaced by the first copy whose size is LARGE. For example,
				// copies [SMALL, LARGE] give the LARGE URL, while [SMALL, MEDIUM] give the SMALL
				// one.
				if(photo.getCopies() != null && photo.getCopies().size() > 0) {
					String url = photo.getCopies().get(0).getUrl();
					for (EmptyLegCopy copy: photo.getCopies()) {
						if ("LARGE".equals(copy.getSize())) {
							url = copy.getUrl();
							break;
						}
					}
					
					DefaultSliderView textSliderView = new DefaultSliderView(view.getContext());
					textSliderView
					.image(url)
					.setScaleType(BaseSliderView.ScaleType.CenterCrop)
					.showImageResForEmpty(R.mipmap.placeholder_720400)//显示准备中的默认图片
					.showImageResForError(R.mipmap.placeholder_720400);//显示加载错误的图片
					helidetail_item_vp.addSlider(textSliderView);
				}
			}
			// The slider's own pager indicator is hidden and replaced by the bound
			// CircleIndicator, which is styled below.
			helidetail_item_vp.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
			((CircleIndicator) helidetail_item_vp.getPagerIndicator()).setVisibility(View.GONE);
			
			// Density converts dp to pixels, so a radius of 4 becomes 8 px on a density-2 screen.
			float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
			
			helidetail_item_indicator.setBackgroundColor(Color.TRANSPARENT);
			helidetail_item_indicator.setRadius(4 * density);
			helidetail_item_indicator.setPageColor(Color.WHITE);
			helidetail_item_indicator.setFillColor(Resource.getColor(R.color.blue_toolbar));
			helidetail_item_indicator.setStrokeColor(Color.TRANSPARENT);
			helidetail_item_indicator.setStrokeWidth(1 * density);
			helidetail_item_vp.setCustomIndicator(helidetail_item_indicator);
			
			// Once notified, the slider shows the slides that were added and uses the new
			// indicator.
			helidetail_item_vp.notifyDataChange();
		  }
		  
		  //添加事件
		  view.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The listener reads the field at tap time, so it posts whichever model was set
				// last.
				EventBus.getDefault().post(helicopters);
			}
		});
		  
	  }
  }
  
  
  public HelicopterDetailHelicopterAdapter(Context context) {
	  view = LayoutInflater.from(context).inflate(R.layout.fragment_helicopterdetail_helicopter_item, null);
	  ButterKnife.bind(this, view);
	}


public HelicopterHelicopters getHelicopters() {
	return helicopters;
}


public void setHelicopters(HelicopterHelicopters helicopters) {
	this.helicopters = helicopters;
	updateUI();
}


public boolean isSelected() {
	return isSelected;
}


/**
 * Updates only this card's flag and icon; nothing here deselects other cards.
 */
public void setIsSelected(boolean isSelected) {
	this.isSelected = isSelected;
	if (isSelected) {
		helidetail_item_iv_check.setImageResource(R.mipmap.helicopter_checked);
	}else{
		helidetail_item_iv_check.setImageResource(R.mipmap.helicopter_uncheck);
	}
}


public View getView() {
	return view;
}


  

}
