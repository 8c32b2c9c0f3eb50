/*
 * Lists aircraft with one radio button each and keeps the chosen row as the position selectP,
 * where -1 means none. Every row shows the aircraft name, its first photo and the fuel stops of
 * the flight at position index in that aircraft's flights, so index must be valid for each listed
 * aircraft. Tapping a radio moves selectP to that row and redraws the list. Callers can also
 * preset the choice by position or by aircraft id.
 */
package com.calvofen.daniel.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.Aircrafts;
import com.calvofen.daniel.modle.Flight;
import com.calvofen.daniel.modle.Photos;
import com.calvofen.daniel.utils.DisOpt;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rey.material.widget.RadioButton;

import java.util.List;

/**
 * 类描述 : 带单选的
 */
public class DiaRadioAricraftsAdapter extends ListBaseAdapter<Aircrafts> {

    private int selectP = -1;
    private int index = 0;
    /**
     * self lets the click listener reach the adapter to redraw it.
     */
    private DiaRadioAricraftsAdapter self;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public DiaRadioAricraftsAdapter(Activity context) {
        super(context);
        self = DiaRadioAricraftsAdapter.this;
    }

    @Override
    public void appendData(List<Aircrafts> mlist, boolean isClear) {
        if (mlist != null && mlist.size() > 0) {
            if (isClear) {
                list.clear();
            }
            list.addAll(mlist);
        }
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public View getMyView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dia_etpass_item_aircraft_checkbox, parent, false);
        }

        ImageView dia_etpasscheck_iv_flight = ViewHolder.get(convertView, R.id.dia_etpasscheck_iv_flight);
        TextView dia_etpasscheck_tv_name = ViewHolder.get(convertView, R.id.dia_etpasscheck_tv_name);
        TextView dia_etpasscheck_tv_fuel = ViewHolder.get(convertView, R.id.dia_etpasscheck_tv_fuel);
        RadioButton dia_etpasscheck_rb_check = ViewHolder.get(convertView, R.id.dia_etpasscheck_rb_check);

        Aircrafts bean = list.get(position);

        dia_etpasscheck_tv_name.setText(bean.getAircraft());

        List<Photos> photos = bean.getPhotos();
        // Cancelling the pending load and clearing the image first stops a recycled row from
        // showing another aircraft's photo, whether or not this aircraft has photos.
        ImageLoader.getInstance().cancelDisplayTask(dia_etpasscheck_iv_flight);
        dia_etpasscheck_iv_flight.setImageDrawable(null);
        if (photos != null && photos.size() > 0) {
            ImageLoader.getInstance().displayImage(photos.get(0).getMEDIUM(), dia_etpasscheck_iv_flight, DisOpt.getMsgDisplayOption());
        }

        // With a single aircraft, selectP is forced to 0 on every bind, which overrides any
        // earlier setSelectP call.
        if (list.size() == 1) { //只有一条数据时默认选中
            selectP = 0;
        }

        if (selectP == position) {
            dia_etpasscheck_rb_check.setChecked(true);
        } else {
            dia_etpasscheck_rb_check.setChecked(false);
        }

        dia_etpasscheck_rb_check.setEnabled(true);
        Flight flight = bean.getFlights().get(index);

        // Two stops show 2 followed by the fuelstop text; zero or fewer show the no-fuel-stop
        // text.
        if (flight.getFuelStopCount() > 0) {
            dia_etpasscheck_tv_fuel.setText(flight.getFuelStopCount() + Resource.getString(R.string.fuelstop));
        } else {
            dia_etpasscheck_tv_fuel.setText(Resource.getString(R.string.emptylegs_nofuelstop));
        }

        RadioButton radio = ViewHolder.get(convertView, R.id.dia_etpasscheck_rb_check);

        radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one this row was bound with. notifyDataSetChanged rebinds every
                // row, so the previously chosen button is unchecked.
                selectP = position;
                self.notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Returns the adapter's own list, so changes made through it change the rows.
     */
    public List<Aircrafts> getList() {
        return this.list;
    }

    /**
     * Removes only the first aircraft with a matching id. selectP is a position and is left as it
     * is.
     */
    public void removeAircrafts(Aircrafts aircrafts) {
        for (int i = 0; i < list.size(); i++) {
            Aircrafts a = list.get(i);
            if (a.getId() == aircrafts.getId()) {
                list.remove(i);
                break;
            }
        }
    }

    /**
     * An id that is not in the list leaves selectP unchanged.
     */
    public void setSelectId(int id) {
        for (int i = 0; i < list.size(); i++) {
            Aircrafts a = list.get(i);
            if (a.getId() == id) {
                selectP = i;
                break;
            }
        }
    }

    public void setSelectP(int selectP) {
        this.selectP = selectP;
    }

    public int getSelectP() {

        return selectP;

    }
}
