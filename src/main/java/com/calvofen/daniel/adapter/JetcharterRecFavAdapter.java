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

/**
 * Lists saved charter requests. Each row summarises the flights of one JetCharterRecFavBean.
 */
public class JetcharterRecFavAdapter extends RecyclerView.Adapter<JetcharterRecFavAdapter.ViewHolder> {
	
	private List<JetCharterRecFavBean> list = new ArrayList<JetCharterRecFavBean>();

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		 View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.jetcharter_recfav_item, parent, false);
		 ViewHolder vh = new ViewHolder(v);
		 return vh;
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		final JetCharterRecFavBean bean =  list.get(position);
		List<JetCharterRecFavFlight> flights = bean.getFlights();
		// Rows whose bean has no flights are not bound at all and get no click listener.
		if (flights != null && flights.size() > 0) {
			// The first flight supplies the row header: airport codes and names of its departure
			// and arrival.
			JetCharterRecFavFlight fl = flights.get(0);
			if (fl != null) {
				holder.jetcharter_recfav_tv_departure.setText(fl.getDeparture().getAirportCode());
				holder.jetcharter_recfav_tv_arrival.setText(fl.getArrival().getAirportCode());
			
				holder.jetcharter_recfav_tv_departure_airport.setText(fl.getDeparture().getName());
				holder.jetcharter_recfav_tv_arrival_airport.setText(fl.getArrival().getName());
			}
			
			StringBuilder sb = new StringBuilder();
		    sb.append(Resource.getString(R.string.flight) + ":");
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
			// Drops the last character of the summary. For example, "Flight:AAA - BBB,BBB - CCC,"
			// becomes "Flight:AAA - BBB,BBB - CCC".
			holder.jetcharter_recfav_tv_flight
					.setText(sb.substring(0, sb.length() - 1));
		
			holder.jetcharter_recfav_tv_flight_total.setText(Resource.getString(R.string.totalnumflights)+": " + bean.getFlights().size());
            
            holder.view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Posts the whole bean on EventBus; whoever subscribes to JetCharterRecFavBean
					// handles the tap.
					EventBus.getDefault().post(bean);
				}
			});
		}
	}
	
	@Override
	public int getItemCount() {
		return list.size();
	}
	
	/**
	 * clear = true replaces the current items instead of appending to them.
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
		 * Kept so onBindViewHolder can attach the row's click listener.
		 */
		View view;

		public ViewHolder(View itemView) {
			super(itemView);
			view = itemView;
			ButterKnife.bind(this, view);
		}
	}
}
