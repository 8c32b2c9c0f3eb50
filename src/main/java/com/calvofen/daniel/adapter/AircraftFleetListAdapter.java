/*
 * Shows AFListBean rows by model name in a RecyclerView and, on a tap, posts an AircraftFleetEvent
 * that carries the tapped bean and the event string fixed at construction. The public no-argument
 * constructor uses TOLEVEL. Subclasses pass another string through the package-private
 * constructor, so one row layout and one click path serve each step of the fleet browse. Rows
 * enter only through appendData, which does not notify the RecyclerView, so the caller must call a
 * notify method afterwards.
 */
package com.calvofen.daniel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.event.AircraftFleetEvent;
import com.calvofen.daniel.modle.AFListBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The fleet's top entries (the makers). A tapped row posts "tolevel" with its entry, so
 * AircraftfleetActivity opens that entry's level list.
 */
public class AircraftFleetListAdapter extends RecyclerView.Adapter<AircraftFleetListAdapter.ViewHolder> {
    /**
     * The reference never changes; appendData clears and refills this same list.
     */
    private final List<AFListBean> list = new ArrayList<>();
    private final String event;

    public AircraftFleetListAdapter() {
        this(AircraftFleetEvent.TOLEVEL);
    }

    /**
     * Package-private, so only classes in this package can pick the posted event string.
     */
    AircraftFleetListAdapter(String event) {
        this.event = event;
    }

    /**
     * With isRefresh true the old rows are dropped first; with false the new rows are added after
     * them. A null data throws from addAll.
     */
    public void appendData(List<AFListBean> data, boolean isRefresh) {
        if (isRefresh) {
            list.clear();
        }
        list.addAll(data);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.aircraftfleet_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AFListBean bean = list.get(position);
        holder.name.setText(bean.getModel());
        // The listener is set again on every bind, so a recycled row posts the bean it now shows,
        // not its previous one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new AircraftFleetEvent(event, bean));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.aircraftfleet_item_tv_name);
        }
    }
}
