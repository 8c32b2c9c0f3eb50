/*
 * Shows a RecyclerView list of JetCharterRecFavBean entries, each a group of one or more flights.
 * onBindViewHolder fills a row from its bean with the airport codes and names of the first flight,
 * a one-line route summary of all flights, and the flight count. Tapping a filled row posts that
 * bean on the default EventBus for a subscriber to handle. The adapter owns the list, which
 * changes only through appendData and clear.
 */
package com.calvofen.daniel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.JSCR_Departure;
import com.calvofen.daniel.modle.JetCharterRecFavBean;
import com.calvofen.daniel.modle.JetCharterRecFavFlight;
import com.calvofen.daniel.utils.Resource;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class JetcharterRecFavAdapter extends RecyclerView.Adapter<JetcharterRecFavAdapter.ViewHolder> {
	
	/**
	 * Backing data; the list object is never replaced, only cleared and refilled.
	 */
	private List<JetCharterRecFavBean> list = new ArrayList<JetCharterRecFavBean>();

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		 // Inflated with attachToRoot false because RecyclerView adds the row itself.
		 View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.jetcharter_recfav_item, parent, false);
		 ViewHolder vh = new ViewHolder(v);
		 return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final JetCharterRecFavBean bean =  list.get(position);
		List<JetCharterRecFavFlight> flights = bean.getFlights();
		// Rows whose bean has no flights show empty texts and get no click listener.
		if (flights != null && flights.size() > 0) {
			// The header shows only the first flight; a missing departure or arrival is shown as
			// empty text.
			JetCharterRecFavFlight fl = flights.get(0);
			if (fl != null) {
				JSCR_Departure firstDeparture = fl.getDeparture();
				JSCR_Departure firstArrival = fl.getArrival();
				holder.jetcharter_recfav_tv_departure.setText(firstDeparture != null ? firstDeparture.getAirportCode() : "");
				holder.jetcharter_recfav_tv_arrival.setText(firstArrival != null ? firstArrival.getAirportCode() : "");
			
				holder.jetcharter_recfav_tv_departure_airport.setText(firstDeparture != null ? firstDeparture.getName() : "");
				holder.jetcharter_recfav_tv_arrival_airport.setText(firstArrival != null ? firstArrival.getName() : "");
			}
			
			StringBuilder sb = new StringBuilder();
		    sb.append(Resource.getString(R.string.flight) + ":");
			// Each leg adds its departure code followed by " - " and its arrival code followed by
			// a comma, which produces the string that is trimmed below.
			for (JetCharterRecFavFlight f : flights) {
				JSCR_Departure departure = f.getDeparture();
				if (departure != null) {
					sb.append(f.getDeparture().getAirportCode() + " - ");
				}
				
				JSCR_Departure arrival = f.getArrival();
				if (arrival != null) {
					sb.append(arrival.getAirportCode() + ",");
				}
			}
			// Drops the trailing separator of the summary. For example, "Flight:AAA - BBB,BBB - CCC,"
			// becomes "Flight:AAA - BBB,BBB - CCC".
			String summary = sb.toString();
			if (summary.endsWith(",")) {
				summary = summary.substring(0, summary.length() - 1);
			} else if (summary.endsWith(" - ")) {
				summary = summary.substring(0, summary.length() - 3);
			}
			holder.jetcharter_recfav_tv_flight
					.setText(summary);
		
			holder.jetcharter_recfav_tv_flight_total.setText(Resource.getString(R.string.totalnumflights)+": " + bean.getFlights().size());
            
            // The listener is set on every bind because holders are recycled; the final bean
            // captures this row's data.
            holder.view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					EventBus.getDefault().post(bean);
				}
			});
		} else {
			holder.jetcharter_recfav_tv_departure.setText("");
			holder.jetcharter_recfav_tv_arrival.setText("");
			holder.jetcharter_recfav_tv_departure_airport.setText("");
			holder.jetcharter_recfav_tv_arrival_airport.setText("");
			holder.jetcharter_recfav_tv_flight.setText("");
			holder.jetcharter_recfav_tv_flight_total.setText("");
			// Clears any listener that a recycled holder still carries from an earlier row.
			holder.view.setOnClickListener(null);
		}
	}
	
	@Override
	public int getItemCount() {
		return list.size();
	}
	
	/**
	 * Neither this method nor clear notifies the adapter, so the caller must call
	 * notifyDataSetChanged or a similar method for the list to redraw. A null mlist makes addAll
	 * throw.
	 */
	public void appendData(List<JetCharterRecFavBean> mlist, boolean clear) {
		if (clear) {
			list.clear();
		}
		list.addAll(mlist);
	}
	
	public void clear() {
		list.clear();
	}

	public static final class ViewHolder extends RecyclerView.ViewHolder {
		
		@Bind(R.id.jetcharter_recfav_tv_departure)
        TextView jetcharter_recfav_tv_departure;
		
		@Bind(R.id.jetcharter_recfav_tv_arrival)
		TextView jetcharter_recfav_tv_arrival;
		
		@Bind(R.id.jetcharter_recfav_tv_departure_airport)
	    TextView jetcharter_recfav_tv_departure_airport;
		
		@Bind(R.id.jetcharter_recfav_tv_arrival_airport)
		TextView jetcharter_recfav_tv_arrival_airport;
		
		@Bind(R.id.jetcharter_recfav_tv_flight)
		TextView jetcharter_recfav_tv_flight;
		
		@Bind(R.id.jetcharter_recfav_tv_flight_total)
	    TextView jetcharter_recfav_tv_flight_total;
		
		/**
		 * The row's root view, kept so that onBindViewHolder can set its click listener.
		 */
		View view;

		public ViewHolder(View itemView) {
			super(itemView);
			view = itemView;
			ButterKnife.bind(this, view);
		}
	}
}
