/*
 * Lists the legs of a flight search result, one row per Flight, with departure and arrival airport
 * codes and names, local times, fuel stops and approximate flight time. Both local times are
 * parsed with the pattern yyyy-MM-dd'T'HH:mm:ssZ and passed to the English formatter when the
 * saved app language equals Constant.lag_en; any other language uses the zh formatter. The
 * duration is split from total minutes into hours and remaining minutes, with unit words taken
 * from string resources.
 */
package com.calvofen.daniel.adapter;

import android.app.Activity;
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

public class SearchDetailFlightListAdapter extends
        ListBaseAdapter<Flight> {

    public SearchDetailFlightListAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getMyView(final int position, View convertView,
                          ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.searchresult_detail_flightslist_item, parent,
                    false);
        }

        TextView srdtail_item_tv_departure = ViewHolder.get(convertView,
                R.id.srdtail_item_tv_departure);
        TextView srdtail_item_tv_arrival = ViewHolder.get(convertView,
                R.id.srdtail_item_tv_arrival);
        TextView srdtail_item_tv_departure_airport = ViewHolder.get(
                convertView, R.id.srdtail_item_tv_departure_airport);
        TextView srdtail_item_tv_arrival_airport = ViewHolder.get(convertView,
                R.id.srdtail_item_tv_arrival_airport);

        TextView srdtail_item_tv_departure_time = ViewHolder.get(convertView,
                R.id.srdtail_item_tv_departure_time);
        TextView srdtail_item_tv_arrival_time = ViewHolder.get(convertView,
                R.id.srdtail_item_tv_arrival_time);

        TextView srdtail_item_tv_fuelstop = ViewHolder.get(convertView,
                R.id.srdtail_item_tv_fuelstop);

        TextView srdtail_item_tv_flytime = ViewHolder.get(convertView,
                R.id.srdtail_item_tv_flytime);

        // getDeparture, getArrival and both date-time getters must be non-null, or binding the row
        // throws.
        Flight bean = list.get(position);

        srdtail_item_tv_departure.setText("" + bean.getDeparture().getAirportCode());
        srdtail_item_tv_arrival.setText("" + bean.getArrival().getAirportCode());
        srdtail_item_tv_departure_airport.setText("" + bean.getDeparture().getName());
        srdtail_item_tv_arrival_airport.setText("" + bean.getArrival().getName());

        // The language is read again for the arrival time, so both times always use the same
        // formatter within one call.
        String forTime = bean.getDepartureDateTime().getLocal();
        if (Constant.lag_en.equals(SPUtils.getInstance().getAppLanguage())){
            forTime = DateUtils.enformatDate(forTime,"yyyy-MM-dd'T'HH:mm:ssZ");
        }else{
            forTime = DateUtils.zhformatDate(forTime,"yyyy-MM-dd'T'HH:mm:ssZ");
        }

        srdtail_item_tv_departure_time.setText(""+forTime);

        forTime = bean.getArrivalDateTime().getLocal();
        if (Constant.lag_en.equals(SPUtils.getInstance().getAppLanguage())){
            forTime = DateUtils.enformatDate(forTime,"yyyy-MM-dd'T'HH:mm:ssZ");
        }else{
            forTime = DateUtils.zhformatDate(forTime,"yyyy-MM-dd'T'HH:mm:ssZ");
        }
        srdtail_item_tv_arrival_time.setText(""+forTime);

        // Zero shows the no-fuel-stop text; any other count is appended to the fuel-stop label,
        // e.g. a count of 2 gives that label followed by "2".
        if (bean.getFuelStopCount() == 0) {
            srdtail_item_tv_fuelstop.setText(Resource.getString(R.string.emptylegs_nofuelstop));
        } else {
            srdtail_item_tv_fuelstop.setText(Resource.getString(R.string.emptylegs_fuelstop) + bean.getFuelStopCount());
        }

        String hourString = "";
        String minuteString = "";
        int minute = bean.getFlightMinutes();
        int hour = 0;
        // Example: 135 minutes gives hour 2 and minute 15; 45 minutes stays as 45 with hour 0; 60
        // gives 1 hour and 0 minutes, and the zero minutes are still shown.
        if (minute > 59) {
            hour = minute / 60;
            minute = minute - 60 * hour;
        }
        // With hour 0 the hour part stays empty, so only minutes are shown, e.g. "45" plus the
        // minutes word.
        if (hour > 0) {
            hourString = hour + " " + Resource.getString(R.string.hour);
        }

        minuteString = minute + " " + Resource.getString(R.string.minutes);

        // A space joins the parts only when an hour part exists, so 135 minutes reads as "2 <hour>
        // 15 <minutes>".
        String s = hourString;
        if (s.length() > 0) {
            s = s + " " + minuteString;
        } else {
            s = minuteString;
        }
        // The result is prefixed with the approximate label and a colon.
        srdtail_item_tv_flytime.setText(Resource.getString(R.string.aprox)+": "+ s);

        return convertView;
    }
}
