/*
 * Feeds a RecyclerView of helicopter routes that starts with one invisible search-view header.
 * Adapter position 0 is the header and position n shows list entry n-1, so getItemCount is always
 * one more than the list size. Each route row gets its own photo pager adapter, plus title, price,
 * passenger and duration text. A tap on a row posts a todetail HelicopterEvent with that route on
 * the default EventBus. appendData and clear change the list without notifying the RecyclerView.
 */
package com.calvofen.daniel.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.event.HelicopterEvent;
import com.calvofen.daniel.modle.HelicopterRouterBean;
import com.calvofen.daniel.utils.LanguageUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.Utils;
import com.calvofen.daniel.widgets.CirclePageIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HelicopterRouterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
	private List<HelicopterRouterBean> list=new ArrayList<>();
	/**
	 * Both maps take a days value as text, such as 0.5 or 1.0, to a string resource. They are
	 * static, so every constructor call puts the same entries into them again.
	 */
	public static HashMap<String, Integer> translationEn = new HashMap<>();
	public static HashMap<String, Integer> translationZh = new HashMap<>();
	
    public HelicopterRouterAdapter() {
        translationEn.put("0.5",R.string.half_day);
        translationEn.put("1.0", R.string.full_day);
        
        translationZh.put("0.5",R.string.half_day);
        translationZh.put("1.0", R.string.full_day);
    }
	
	

    /**
     * isRefresh true replaces the routes; otherwise mlist is added after the current ones.
     */
    public void appendData(List<HelicopterRouterBean> mlist, boolean isRefresh) {
    	if (isRefresh) {
    		list.clear();
		}
        list.addAll(mlist);
        
    }
    
    public void clear(){
    	LogUtils.i("helirout_item_vp", "clear------------");
    	list.clear();
    }
    
    // Position 0 is the search header, the rest are routes
    @Override
    public int getItemViewType(int position) {
    	return position==0?0:1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    	RecyclerView.ViewHolder holder;
        // Route rows are inflated against the parent with attachToRoot false, so the RecyclerView
        // attaches them itself.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_heli_router_item, parent, false);
            holder = new ViewHolder(v);
        } else {
            View v=View.inflate(parent.getContext(), R.layout.search_view, null);
            holder = new EmptyViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    	 // The header binds nothing, because its visibility was fixed when its holder was created.
    	 if (getItemViewType(position) != 0) {
         	
         	// Subtracting one skips the header: position 1 shows list entry 0.
         	final HelicopterRouterBean bean=list.get(position-1);
         	
         	// A new photo adapter is built on every bind, so a recycled row never shows the
         	// previous route's photos. isRefresh true makes it start from an empty list.
         	HelicopterDetailImgAdapter adapter=new HelicopterDetailImgAdapter(bean);
             ViewHolder holder = (ViewHolder) viewHolder;
             adapter.appendData(bean.getPhotos(), true);
         	holder.helirout_item_vp.setAdapter(adapter);
             holder.helirout_item_indicator.setViewPager(holder.helirout_item_vp);

             holder.helirout_item_tv_name.setText(bean.getTitle());
             holder.helirout_item_tv_price.setText(bean.priceToString());
             String pa=Resource.getString(R.string.max)+" "+bean.getMaximumPassengers()+" "+Utils.getPassengersTranslation(bean.getMaximumPassengers());
           	 holder.helirout_item_tv_people.setText(pa);
           	 
           	 // The duration prefers a day label. For example, days 0.5 maps to half_day. When days
           	 // is null, an unmapped value such as 2.0, or its resource string is empty, the text
           	 // falls back to printTime of the estimated time.
           	 int total=bean.getEstimatedTime();
           	 String h;
           	 if(bean.getDays() != null) {
           		// Chinese users read translationZh; everyone else reads translationEn.
           		Integer resId = (LanguageUtils.appUsingChinese()? translationZh:translationEn).get(bean.getDays());
           		h = resId != null ? Resource.getString(resId) : null;
           		if(TextUtils.isEmpty(h)) {
           			h=Utils.printTime(total);
           		}
           	 } else {
           		h=Utils.printTime(total);
           	 }
           	 
           	holder.helirout_item_tv_duration.setText(Resource.getString(R.string.helicopter_estimatetime)+" "+h);
           	
         	
         	// The listener captures the route bound at this moment; a later rebind of the holder
         	// replaces it.
         	holder.view.setOnClickListener(new View.OnClickListener() {
         		
         		@Override
         		public void onClick(View v) {
         			HelicopterEvent hevent=new HelicopterEvent("todetail");
         			hevent.setBean(bean);
         			EventBus.getDefault().post(hevent);
         		}
         	});
         }
    	
    }
    
    /**
     * Holder for the header: the search view is inflated but hidden, and it still takes up its
     * space at the top.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
            itemView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // The extra item is the header, so an empty route list still yields one row.
        return list.size()+1;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
    	@Bind(R.id.helirout_item_cardview)
    	CardView helirout_item_cardview;
    	@Bind(R.id.helirout_item_vp)
    	ViewPager helirout_item_vp;
        @Bind(R.id.helirout_item_indicator)
        CirclePageIndicator helirout_item_indicator;
        
        @Bind(R.id.helirout_item_tv_name)
        TextView helirout_item_tv_name;
        @Bind(R.id.helirout_item_tv_price)
        TextView helirout_item_tv_price;
        @Bind(R.id.helirout_item_tv_people)
        TextView helirout_item_tv_people;
        @Bind(R.id.helirout_item_tv_duration)
        TextView helirout_item_tv_duration;
        @Bind(R.id.content)
        RelativeLayout content;
        
        /**
         * Root view of the row, kept as the target of the click listener and as the source for
         * binding.
         */
        public View view;
        public ViewHolder(View view) {
            super(view);
            this.view=view;
            ButterKnife.bind(this, this.view);
        }

    }

   
}
