/*
 * Shows aircraft offered for sale as RecyclerView cards, each with a photo pager and indicator,
 * category, price, year of make, passenger count and a delete button. Tapping delete opens a
 * confirmation dialog. On confirm, the bean is taken out of the list and a MarketEvent("delete")
 * carrying the bean is posted on the default EventBus for other screens to act on. appendData,
 * remove and clear change the list without notifying the RecyclerView, so callers must refresh it
 * themselves.
 */
package com.calvofen.daniel.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calvofen.daniel.R;
import com.calvofen.daniel.event.MarketEvent;
import com.calvofen.daniel.modle.MarketAircraftBean;
import com.calvofen.daniel.modle.MarketPurchasePrice;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.Utils;
import com.calvofen.daniel.widgets.CirclePageIndicator;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MarketSellAdapter extends
		RecyclerView.Adapter<MarketSellAdapter.ViewHolder> {

	private List<MarketAircraftBean> list = new ArrayList<MarketAircraftBean>();
	/**
	 * Replaced on each confirmed deletion; it only carries the event being posted.
	 */
	private MarketEvent event;

	/**
	 * clear=true replaces the contents, false appends; mlist must be non-null for addAll.
	 */
	public void appendData(List<MarketAircraftBean> mlist, boolean clear) {
		if (clear) {
			list.clear();
		}
		list.addAll(mlist);
	}

	/**
	 * Matches by id rather than by object and removes only the first match; the break also stops
	 * iteration, since continuing the for-each after removing from the ArrayList risks
	 * ConcurrentModificationException.
	 */
	public void remove(MarketAircraftBean bean) {
		for (MarketAircraftBean b : list) {
			if (b.getId() == bean.getId()) {
				list.remove(b);
				break;
			}
		}
	}

	public void clear() {
		list.clear();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(
				R.layout.sell_aircraft_item, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		final MarketAircraftBean bean = list.get(position);
		holder.sell_aircraft_item_tv_name.setText(bean.getCategory());
		MarketPurchasePrice price = bean.getPrice();
		// A null price writes empty text so a recycled card does not keep the previous price.
		if (price != null) {
			holder.sell_aircraft_item_tv_price.setText(price
					.getCurrencySymbol() + " "
					+ Utils.numberformart(price.getValue()));
		} else {
			holder.sell_aircraft_item_tv_price.setText("");
		}
		// Each bind builds a fresh photo adapter so the pager shows only this bean's photos, and
		// the indicator is attached after the adapter so it counts the right pages.
		ELDetailImgAdapter adapter = new ELDetailImgAdapter();
		if (bean.getPhotos() != null)
			adapter.appendData(bean.getPhotos(), true);
		holder.sell_aircraft_item_vp.setAdapter(adapter);
		holder.sell_aircraft_item_indicator
				.setViewPager(holder.sell_aircraft_item_vp);
		holder.sell_aircraft_item_tv_manu.setText(""
				+ bean.getYearOfMake());
		String pa = Utils.numberCheckSingle(bean
				.getMaximumPassengers(), " " + Resource.getString(R.string.passagers),
                Resource.getString(R.string.passager_unit));
		holder.sell_aircraft_item_tv_passagers.setText(pa);
		holder.sell_aircraft_item_iv_delete
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						new MaterialDialog.Builder(v.getContext())
								.title(Resource.getString(R.string.removeaircraft))
								.content(Resource.getString(R.string.areyousure))
								.negativeText(Resource.getString(R.string.cancle))
								.positiveColor(Resource.getColor(R.color.font_blue))
								.positiveText(Resource.getString(R.string.remove))
								.negativeColor(Resource.getColor(R.color.font_blue))
								.callback(new MaterialDialog.ButtonCallback() {
									@Override
									public void onPositive(MaterialDialog dialog) {
										// the bound position goes stale after earlier removals
										int index = list.indexOf(bean);
										// index is -1 if the bean was already removed, for example
										// through remove(), in which case only the event below is
										// sent.
										if (index >= 0) {
											notifyItemRemoved(index);
											list.remove(index);
										}
										// Posted whether or not the bean was still in the list.
										event = new MarketEvent("delete");
										event.setObj(bean);
										EventBus.getDefault().post(event);
									}
								}).show();
					}
				});
	}

	/**
	 * Fields are package-level so the view binder in this package can assign them.
	 */
	public static final class ViewHolder extends RecyclerView.ViewHolder {
		private View view;

		@Bind(R.id.sell_aircraft_item_vp)
		ViewPager sell_aircraft_item_vp;
		@Bind(R.id.sell_aircraft_item_indicator)
		CirclePageIndicator sell_aircraft_item_indicator;
		@Bind(R.id.sell_aircraft_item_tv_name)
		TextView sell_aircraft_item_tv_name;
		@Bind(R.id.sell_aircraft_item_tv_price)
		TextView sell_aircraft_item_tv_price;
		@Bind(R.id.sell_aircraft_item_tv_manu)
		TextView sell_aircraft_item_tv_manu;
		@Bind(R.id.sell_aircraft_item_tv_passagers)
		TextView sell_aircraft_item_tv_passagers;
		@Bind(R.id.sell_aircraft_item_iv_delete)
		ImageView sell_aircraft_item_iv_delete;

		public ViewHolder(View itemView) {
			super(itemView);
			view = itemView;
			ButterKnife.bind(this, itemView);
		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

}
