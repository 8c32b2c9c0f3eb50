/*
 * Renders each Flight as a detail row: departure and arrival codes and airport names, local times
 * formatted for the app language, a fuel-stop line and an approximate flight time split into hours
 * and minutes. The adapter holds no state beyond the list, which appendData either replaces or
 * extends. Every value is derived inside getMyView from the Flight at that position.
 */
package com.calvofen.daniel.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.Flight;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.DateUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.utils.ViewHolder;

import java.util.List;

public class BookingDetailFlightsAdapter extends ListBaseAdapter<Flight>{
  
  public BookingDetailFlightsAdapter(Activity context) {
    super(context);
  }
  
  @Override
  public void appendData(List<Flight> list, boolean clean) {
    // A null or empty list is ignored, even when clean is set.
    if (null != list && list.size() > 0) {
      if (clean)
        this.list.clear();
      this.list.addAll(list);
    }
  }
  
  @Override
  public void clear() {
    list.clear();
  }
  
  @Override
  public View getMyView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.booking_detail_flights_item,
          parent, false);
    }
    
    TextView bdetail_flights_tv_departure =
            ViewHolder.get(convertView, R.id.bdetail_flights_tv_departure);
    TextView bdetail_flights_tv_arrival =
            ViewHolder.get(convertView, R.id.bdetail_flights_tv_arrival);
    TextView bdetail_flights_tv_departure_airport =
            ViewHolder.get(convertView, R.id.bdetail_flights_tv_departure_airport);
    TextView bdetail_flightsv_tv_arrival_airport =
            ViewHolder.get(convertView, R.id.bdetail_flightsv_tv_arrival_airport);
    TextView bdetail_flights_tv_departure_time =
            ViewHolder.get(convertView, R.id.bdetail_flights_tv_departure_time);
    TextView bdetail_flightsv_tv_arrival_time =
            ViewHolder.get(convertView, R.id.bdetail_flightsv_tv_arrival_time);
    TextView bdetail_flights_tv_departure_fuel =
            ViewHolder.get(convertView, R.id.bdetail_flights_tv_departure_fuel);
    TextView bdetail_flightsv_tv_arrival_aprox =
            ViewHolder.get(convertView, R.id.bdetail_flightsv_tv_arrival_aprox);

    Flight bean = list.get(position);
    // The code falls back from IATA to ICAO to FAA; if all three are empty the view keeps whatever
    // text it already had.
    if (!TextUtils.isEmpty(bean.getDeparture().getIata())) {
      bdetail_flights_tv_departure.setText(bean.getDeparture().getIata()
              + "");
    }
    else if (!TextUtils.isEmpty(bean.getDeparture().getIcao())) {
      bdetail_flights_tv_departure.setText(bean.getDeparture().getIcao()
              + "");
    }
    else if(!TextUtils.isEmpty(bean.getDeparture().getFaa())) {
      bdetail_flights_tv_departure.setText(bean.getDeparture().getFaa()
              + "");
    }

    // Same IATA, ICAO, FAA order for the arrival airport.
    if (!TextUtils.isEmpty(bean.getArrival().getIata())) {
      bdetail_flights_tv_arrival.setText(bean.getArrival().getIata() + "");
    }
    else if (!TextUtils.isEmpty(bean.getArrival().getIcao())) {
      bdetail_flights_tv_arrival.setText(bean.getArrival().getIcao() + "");
    }
    else if(!TextUtils.isEmpty(bean.getArrival().getFaa())) {
      bdetail_flights_tv_arrival.setText(bean.getArrival().getFaa() + "");
    }

    bdetail_flights_tv_departure_airport.setText(bean.getDeparture().getName());
    bdetail_flightsv_tv_arrival_airport.setText(bean.getArrival().getName());

    // Cleared first so a row with no departure time shows nothing rather than a reused row's time.
    bdetail_flights_tv_departure_time.setText("");
    if (bean.getDepartureDateTime() != null) {
      String depart_time = bean.getDepartureDateTime().getLocal();
      if (!TextUtils.isEmpty(depart_time)) {
        // Only the English setting uses enformatDate; any other language value goes to
        // zhformatDate, both given the same ISO-style pattern with a zone offset.
        if (Constant.lag_en.equals(SPUtils.getInstance().getAppLanguage())) {
          depart_time = DateUtils.enformatDate(depart_time, "yyyy-MM-dd'T'HH:mm:ssZ");
        } else {
          depart_time = DateUtils.zhformatDate(depart_time, "yyyy-MM-dd'T'HH:mm:ssZ");
        }
        bdetail_flights_tv_departure_time.setText(depart_time);
      }
    }

    // Cleared first for the same reason as the departure time.
    bdetail_flightsv_tv_arrival_time.setText("");
    if (bean.getArrivalDateTime() != null) {
      String arrival_time = bean.getArrivalDateTime().getLocal();
      if (!TextUtils.isEmpty(arrival_time)) {
        if (Constant.lag_en.equals(SPUtils.getInstance().getAppLanguage())) {
          arrival_time = DateUtils.enformatDate(arrival_time, "yyyy-MM-dd'T'HH:mm:ssZ");
        } else {
          arrival_time = DateUtils.zhformatDate(arrival_time, "yyyy-MM-dd'T'HH:mm:ssZ");
        }
        bdetail_flightsv_tv_arrival_time.setText(arrival_time);
      }
    }

    // Zero gives the no-fuel-stop string; otherwise the label, a space and the count, e.g. label
    // plus " 2".
    if (bean.getFuelStopCount() == 0) {
      bdetail_flights_tv_departure_fuel.setText(
              Resource.getString(R.string.emptylegs_nofuelstop));
    } else {
      bdetail_flights_tv_departure_fuel.setText(
              Resource.getString(R.string.emptylegs_fuelstop) + " " +
                      bean.getFuelStopCount());
    }

    // Splits minutes into hours and remainder: 135 gives hInt 2 and mInt 15, so "aprox 2h, tab,
    // 15m"; 120 shows hours only, 45 minutes only, and 0 or a negative total clears the text,
    // because Java's remainder of a negative number is not above zero and the hour branch never
    // runs.
    String h = "";
    int hInt = 0;
    int total = bean.getFlightMinutes();
    if (total >= 60) {
      hInt = total / 60;
      h = hInt + Resource.getString(R.string.hour) + "\t";
    }
    int mInt = total % 60;
    String m = mInt + Resource.getString(R.string.minutes);

    if (mInt > 0) {
      if (hInt > 0) {
        bdetail_flightsv_tv_arrival_aprox.setText(Resource.getString(R.string.aprox)
                + " " + h + m);
      }
      else {
        bdetail_flightsv_tv_arrival_aprox.setText(Resource.getString(R.string.aprox)
                + " " + m);
      }
    }
    else if(hInt > 0) {
      bdetail_flightsv_tv_arrival_aprox.setText(Resource.getString(R.string.aprox)
              + " " + h);
    }
    else {
      bdetail_flightsv_tv_arrival_aprox.setText("");
    }

    return convertView;
  }

}
