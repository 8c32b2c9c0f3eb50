/*
 * Binds a list of Aircrafts to swipeable rows that show the name, a price or not-available state,
 * fuel stops and approximate duration of one chosen flight, and the first photo. A BookingStatus
 * given through setStatus decides whether rows may be swiped open to a remove action, whether
 * prices count as available, and whether the final or estimated price shows. It must be set before
 * any row is drawn, because getMyView reads it on every call. appendData and both removeAircrafts
 * overloads recompute availableCount, which feeds the swipe rule, and confirming the remove dialog
 * hands the aircraft to the status object.
 */
package com.calvofen.daniel.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseActivity;
import com.calvofen.daniel.classes.BookingStatus;
import com.calvofen.daniel.modle.Aircrafts;
import com.calvofen.daniel.modle.Flight;
import com.calvofen.daniel.modle.Photos;
import com.calvofen.daniel.utils.DisOpt;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.Utils;
import com.calvofen.daniel.utils.ViewHolder;
import com.daimajia.swipe.SwipeLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class BookingAricraftsAdapter extends ListBaseAdapter<Aircrafts> {

	/**
	 * Read on every row; null until setStatus is called.
	 */
	private BookingStatus status;
	/**
	 * Which entry of each aircraft's flight list supplies the fuel and duration texts; a row whose
	 * aircraft has no flight at this position leaves both texts as they were.
	 */
	private int index = 0;

	/**
	 * Cached count of aircraft with status 1, 2 or 3, so getMyView need not recount per row;
	 * passed to status.canRemoveAircraft(int).
	 */
	private int availableCount = 0;

	public BookingAricraftsAdapter(Activity context) {
		super(context);
	}

	@Override
	public void appendData(List<Aircrafts> list, boolean clean) {
		// A null or empty list changes nothing, even with clean set, but the count below is still
		// recomputed.
		if (null != list && list.size() > 0 ) {
			if (clean)
				this.list.clear();
			this.list.addAll(list);
		}

		availableCount = calculateAvailableAircraftsCount();
	}

	@Override
	public void clear() {
		list.clear();
	}

	@Override
	public View getMyView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.booking_aircraft_item, parent, false);
		}

		ImageView booking_aircraft_iv_flight = ViewHolder.get(convertView, R.id.booking_aircraft_iv_flight);
		TextView booking_aircraft_tv_name = ViewHolder.get(convertView, R.id.booking_aircraft_tv_name);
		TextView booking_aircraft_tv_price = ViewHolder.get(convertView, R.id.booking_aircraft_tv_price);
		TextView booking_aircraft_tv_fuel = ViewHolder.get(convertView, R.id.booking_aircraft_tv_fuel);
		TextView booking_aircraft_tv_duration = ViewHolder.get(convertView, R.id.booking_aircraft_tv_duration);
		SwipeLayout booking_aircraft_swipe = ViewHolder.get(convertView, R.id.booking_aircraft_swipe);
		TextView booking_aircraft_tv_remove = ViewHolder.get(convertView, R.id.booking_aircraft_tv_remove);
		LinearLayout booking_aircraft_ll_uplayer = ViewHolder.get(convertView, R.id.booking_aircraft_ll_uplayer);

		// Both checks must pass; the else branch turns swiping off explicitly because a reused row
		// may have had it on.
		if (status.canRemoveAircraft() && status.canRemoveAircraft(availableCount)) {
			booking_aircraft_swipe.setSwipeEnabled(true);
			booking_aircraft_swipe.setShowMode(SwipeLayout.ShowMode.LayDown);
			booking_aircraft_swipe.setClickToClose(true);
		}
		else {
			booking_aircraft_swipe.setSwipeEnabled(false);
		}

		final Aircrafts bean = list.get(position);
		booking_aircraft_tv_name.setText(bean.getAircraft());

		// Each branch sets both the price colour and the row background, so a reused row never
		// keeps the other state's colours.
		if (status.hasAvailableAircrafts() && bean.isAvailable()) {
			booking_aircraft_ll_uplayer.setBackgroundColor(Color.WHITE);
			booking_aircraft_tv_price.setTextColor(Resource.getColor(R.color.font_blue));
			// The final price shows only when the status allows it and the aircraft has one;
			// otherwise the est string is prefixed to the estimated price.
			if (status.shouldDisplayFinalPrice() && bean.hasFinalPrice()) {
				booking_aircraft_tv_price.setText(bean.getFinalPrice().toString());
			}
			else {
				booking_aircraft_tv_price.setText(Resource.getString(R.string.est) + bean.getEstimatedPrice().toString());
			}
		}
		else {
			booking_aircraft_tv_price.setText(Resource.getString(R.string.notavailable));
			booking_aircraft_tv_price.setTextColor(Resource.getColor(R.color.header_grey));
			booking_aircraft_ll_uplayer.setBackgroundColor(Resource.getColor(R.color.notavailable_grey));
		}

		if (bean.getFlights() != null && bean.getFlights().size() > index) {
			Flight flight = bean.getFlights().get(index);

			// For example, 2 stops gives "2", a tab, then the fuelstop string.
			if (flight.getFuelStopCount() > 0) {
				booking_aircraft_tv_fuel.setText(flight.getFuelStopCount() + "\t" + Resource.getString(R.string.fuelstop));
			} else {
				booking_aircraft_tv_fuel.setText(Resource.getString(R.string.emptylegs_nofuelstop));
			}

			//aprox
			long total = flight.sumFlightTime();
			String aprox = Utils.printTime(total);
			// An empty result from Utils.printTime clears the duration instead of showing the
			// aprox label alone.
			if (aprox.length() > 0) {
				booking_aircraft_tv_duration.setText(Resource.getString(R.string.aprox) + "\t" + aprox);
			}
			else
			{
				booking_aircraft_tv_duration.setText("");
			}
		}


		List<Photos> photos = bean.getPhotos();
		// Cancelling the pending load and blanking the image first keeps a reused row from showing
		// an earlier aircraft's photo, and leaves rows without photos empty.
		ImageLoader.getInstance().cancelDisplayTask(booking_aircraft_iv_flight);
		booking_aircraft_iv_flight.setImageDrawable(null);
		if (photos != null && photos.size() > 0) {
			ImageLoader.getInstance().displayImage(photos.get(0).getSMALL(),
					booking_aircraft_iv_flight, DisOpt.getMsgDisplayOption());
		}

		booking_aircraft_tv_remove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new MaterialDialog.Builder(BaseActivity.mForegroundActivity)
						.title(Resource.getString(R.string.delete_aircraft))
						.content(Resource.getString(R.string.delete_aircraft_content))
						.negativeText(Resource.getString(R.string.delete_cancel))
						.positiveText(Resource.getString(R.string.delete_delete))
						.callback(new MaterialDialog.ButtonCallback() {
							@Override
							public void onPositive(MaterialDialog dialog) {
								dialog.dismiss();

								// Removal is left to the status object; this adapter's list only
								// changes if removeAircrafts is then called.
								status.removeAircraftButton(bean);
							}
						})
						.widgetColor(Resource.getColor(R.color.blue_bg))
						.show();
			}
		});

		return convertView;
	}

	public List<Aircrafts> getList() {
		return list;
	}

	/**
	 * Removes the first aircraft whose id matches the argument's and reports whether one was
	 * found; the count is recomputed either way.
	 */
	public boolean removeAircrafts(Aircrafts aircrafts) {
		boolean result = false;
		for (int i = 0; i < list.size(); i++) {
			Aircrafts _aircraft = list.get(i);
			if (_aircraft.getId() == aircrafts.getId()) {
				list.remove(i);
				result = true;
				break;
			}
		}
		availableCount = calculateAvailableAircraftsCount();

		return result;
	}

	/**
	 * Same as the overload above, but matching a bare id.
	 */
	public boolean removeAircrafts(int aircraftId) {
		boolean result = false;
		for (int i = 0; i < list.size(); i++) {
			Aircrafts _aircraft = list.get(i);
			if (_aircraft.getId() == aircraftId) {
				list.remove(i);
				result = true;
				break;
			}
		}
		availableCount = calculateAvailableAircraftsCount();

		return result;
	}

	/**
	 * Counts aircraft whose getStatus() is 1, 2 or 3 and skips any other value; statuses [1, 4, 3]
	 * give 2.
	 */
	public int calculateAvailableAircraftsCount() {
		final List<Aircrafts> aircraftsList = list;
		int _availableCount = 0;
		for (int i=0;i< aircraftsList.size();i++) {
			Aircrafts aircraft = aircraftsList.get(i);
			switch (aircraft.getStatus()) {
				case 1:
				case 2:
				case 3:
					_availableCount++;
					break;

				default:
					break;
			}
		}

		return _availableCount;
	}

	public void setStatus(BookingStatus status) {
		this.status = status;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * Takes effect only for rows drawn after the call, since getMyView reads index each time.
	 */
	public void setIndex(int index) {
		this.index = index;
	}
}
