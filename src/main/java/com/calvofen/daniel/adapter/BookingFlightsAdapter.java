/*
 * Lists a booking's Flights and styles each row in one of three ways: highlighted when
 * BookingStatus.shouldHighlightFlight accepts it, greyed when its departure has passed, otherwise
 * in the layout's own colours. appendData recomputes firstDepart, the first flight in list order
 * whose local departure has not passed, and getNextFlight returns it, falling back to the first
 * flight. setStatus must come before any row is drawn, since getMyView reads status for
 * highlighting and for the edit-tip visibility.
 */
package com.calvofen.daniel.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.classes.BookingStatus;
import com.calvofen.daniel.modle.Flight;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.DateUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.utils.ViewHolder;

import java.util.Date;
import java.util.List;

public class BookingFlightsAdapter extends ListBaseAdapter<Flight> {
	private long dutration = Integer.MAX_VALUE;
	/**
	 * Set by calculateNextFlight and reset to null by clear; when no flight qualifies it holds the
	 * last flight, not null.
	 */
	private Flight firstDepart;

	private BookingStatus status;
	// The text colours the layout gives, which an ordinary row is set back to when it is reused.
	private ColorStateList defaultTextColors;

	public BookingFlightsAdapter(Activity context) {
		super(context);
	}

	@Override
	public void appendData(List<Flight> list, boolean clean) {
		if (null != list && list.size() > 0 ) {
			if (clean)
				this.list.clear();
			this.list.addAll(list);
		}

		calculateNextFlight();
	}

	@Override
	public void clear() {
		list.clear();
		firstDepart = null;
	}

	@Override
	public View getMyView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.booking_flights_item,
					parent, false);
			// Captured once from the first inflated row, before any branch recolours it, so it
			// keeps the layout's own colours for every later row.
			if (defaultTextColors == null) {
				defaultTextColors = ((TextView) convertView.findViewById(R.id.booking_flights_tv_departure)).getTextColors();
			}
		}
		
		TextView booking_flights_tv_departure =
			ViewHolder.get(convertView, R.id.booking_flights_tv_departure);
		TextView booking_flights_tv_arrival =
			ViewHolder.get(convertView, R.id.booking_flights_tv_arrival);
		TextView booking_flights_tv_departure_airport =
			ViewHolder.get(convertView, R.id.booking_flights_tv_departure_airport);
		TextView booking_flightsv_tv_arrival_airport =
				ViewHolder.get(convertView, R.id.booking_flightsv_tv_arrival_airport);
		TextView booking_flights_tv_departure_time =
			ViewHolder.get(convertView, R.id.booking_flights_tv_departure_time);
		TextView booking_flightsv_tv_arrival_time =
			ViewHolder.get(convertView, R.id.booking_flightsv_tv_arrival_time);
		TextView booking_flights_tv_departure_passengers =
			ViewHolder.get(convertView, R.id.booking_flights_tv_departure_passengers);
		TextView booking_flightsv_tv_arrival_tip =
			ViewHolder.get(convertView, R.id.booking_flightsv_tv_arrival_tip);
		
		Flight bean = list.get(position);
		booking_flights_tv_departure.setText(bean.getDeparture().getAirportCode());
		booking_flights_tv_arrival.setText(bean.getArrival().getAirportCode());
		booking_flights_tv_departure_airport.setText(bean.getDeparture().getName());
		booking_flightsv_tv_arrival_airport.setText(bean.getArrival().getName());

		// Each branch sets the background, tip text and arrow icons, so a reused row does not keep
		// its earlier look.
		if (status.shouldHighlightFlight(bean)) {
			convertView.setBackgroundColor(Resource.getColor(R.color.main_blue));
			convertView.setBackgroundResource(R.drawable.blue_gradient_shape);
			// Only the highlighted row carries the tap-to-edit tip text.
			booking_flightsv_tv_arrival_tip.setText(Resource.getString(R.string.booking_tabtoedit));
			
			ImageView booking_flights_iv_departure =
					ViewHolder.get(convertView, R.id.booking_flights_iv_departure);
			ImageView booking_flights_iv_arrival =
					ViewHolder.get(convertView, R.id.booking_flights_iv_arrival);
			
			booking_flights_iv_departure.setImageResource(R.mipmap.icon_arrow_upright_white);
			booking_flights_iv_arrival.setImageResource(R.mipmap.icon_arrow_downright_white);
			
			booking_flights_tv_departure.setTextColor(Resource.getColor(R.color.white));
			booking_flights_tv_arrival.setTextColor(Resource.getColor(R.color.white));
			booking_flights_tv_departure_airport.setTextColor(Resource.getColor(R.color.white_halftrans));
			booking_flightsv_tv_arrival_airport.setTextColor(Resource.getColor(R.color.white_halftrans));
			booking_flights_tv_departure_time.setTextColor(Resource.getColor(R.color.white_halftrans));
			booking_flightsv_tv_arrival_time.setTextColor(Resource.getColor(R.color.white_halftrans));
			booking_flights_tv_departure_passengers.setTextColor(Resource.getColor(R.color.white));
			booking_flightsv_tv_arrival_tip.setTextColor(Resource.getColor(R.color.white));
		} 
		else if (bean.flightDepartureHasPassed()) {
			convertView.setBackgroundColor(Resource.getColor(R.color.notavailable_grey));
			booking_flightsv_tv_arrival_tip.setText("");
			
			ImageView booking_flights_iv_departure =
					ViewHolder.get(convertView, R.id.booking_flights_iv_departure);
			ImageView booking_flights_iv_arrival =
					ViewHolder.get(convertView, R.id.booking_flights_iv_arrival);
			
			booking_flights_iv_departure.setImageResource(R.mipmap.icon_arrow_upright);
			booking_flights_iv_arrival.setImageResource(R.mipmap.icon_arrow_downright);
			
			booking_flights_tv_departure.setTextColor(Resource.getColor(R.color.font_normal));
			booking_flights_tv_arrival.setTextColor(Resource.getColor(R.color.font_normal));
			booking_flights_tv_departure_airport.setTextColor(Resource.getColor(R.color.header_grey));
			booking_flightsv_tv_arrival_airport.setTextColor(Resource.getColor(R.color.header_grey));
			booking_flights_tv_departure_time.setTextColor(Resource.getColor(R.color.font_normal));
			booking_flightsv_tv_arrival_time.setTextColor(Resource.getColor(R.color.white_halftrans));
			booking_flights_tv_departure_passengers.setTextColor(Resource.getColor(R.color.font_normal));
		}
		else {
			// The ordinary row goes back to a transparent background and the captured layout
			// colours, with the tip in blue.
			convertView.setBackgroundColor(Color.TRANSPARENT);
			booking_flightsv_tv_arrival_tip.setText("");
			
			ImageView booking_flights_iv_departure =
					ViewHolder.get(convertView, R.id.booking_flights_iv_departure);
			ImageView booking_flights_iv_arrival =
					ViewHolder.get(convertView, R.id.booking_flights_iv_arrival);
			
			booking_flights_iv_departure.setImageResource(R.mipmap.icon_arrow_upright);
			booking_flights_iv_arrival.setImageResource(R.mipmap.icon_arrow_downright);
			
			booking_flights_tv_departure.setTextColor(defaultTextColors);
			booking_flights_tv_arrival.setTextColor(defaultTextColors);
			booking_flights_tv_departure_airport.setTextColor(defaultTextColors);
			booking_flightsv_tv_arrival_airport.setTextColor(defaultTextColors);
			booking_flights_tv_departure_time.setTextColor(defaultTextColors);
			booking_flightsv_tv_arrival_time.setTextColor(defaultTextColors);
			booking_flights_tv_departure_passengers.setTextColor(defaultTextColors);
			booking_flightsv_tv_arrival_tip.setTextColor(Resource.getColor(R.color.font_blue));
		}

		// The time is shown only when the flight has a departure with a local time; otherwise it
		// is cleared.
		if(bean.hasDepartureDateTime() && bean.getDepartureDateTime().hasLocalTime()) {
			Date d = bean.getDepartureDateTime().getLocalDateTime();
			String depart_time;
			// Only the English setting uses formartDateEn; any other language value uses
			// formartDateZh.
			if(Constant.lag_en.equals(SPUtils.getInstance().getAppLanguage())) {
				depart_time = DateUtils.formartDateEn(d);
			}
			else {
				depart_time = DateUtils.formartDateZh(d);
			}
			booking_flights_tv_departure_time.setText(depart_time);
		}
		else {
			booking_flights_tv_departure_time.setText("");
		}

		booking_flights_tv_departure_passengers.setText(Resource.getString(R.string.passagers_no_t) + ": " + bean.getPassengers());

		// Visibility comes from the status and is the same for every row; non-highlighted rows
		// have empty tip text anyway.
		booking_flightsv_tv_arrival_tip.setVisibility(status.getEditFlightPassengerButtonVisibility());

		return convertView;
	}

	public List<Flight> getList() {
		return list;
	}

	public Flight getFirstDepart() {
		return firstDepart;
	}

	/**
	 * When firstDepart is null the list must hold at least one flight, because list.get(0) is
	 * read.
	 */
	public Flight getNextFlight() {
		Flight nextflight = firstDepart;
		if (nextflight == null) {
			nextflight = list.get(0);
		}
		return nextflight;
	}

	/**
	 * Linear search returning the first flight with this id, or null when none matches.
	 */
	public Flight getFlightById(int id) {
		Flight mflight = null;
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getId() == id) {
				mflight = list.get(i);
				break;
			}
		}

		return mflight;
	}

	/**
	 * Stops at the first flight with a local departure time that has not passed; with [past,
	 * future, future] it picks the second. If none qualifies the loop ends on the last flight, and
	 * an empty list gives null.
	 */
	private void calculateNextFlight() {
		Flight mflight = null;
		for (int i = 0; i < list.size(); i++) {
			mflight = list.get(i);
			if (mflight.hasDepartureDateTime() && mflight.getDepartureDateTime().hasLocalTime() && !mflight.getDepartureDateTime().hasPassed()) {
				break;
			}
		}

		firstDepart = mflight;
	}

	public void setStatus(BookingStatus status) {
		this.status = status;
	}
}
