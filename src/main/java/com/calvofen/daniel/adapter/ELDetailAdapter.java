/*
 * Shows detail rows as key and value text pairs taken from the inherited list, reusing convertView
 * when one is given.
 */
package com.calvofen.daniel.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.DetailItemBean;
import com.calvofen.daniel.utils.ViewHolder;

public class ELDetailAdapter extends ListBaseAdapter<DetailItemBean> {


    public ELDetailAdapter(Activity context) {
        super(context);
    }

    @Override
    public int getCount() {
        return 7;
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.el_detail_item1, parent, false);
        }
        TextView el_detail_tv_key = ViewHolder.get(convertView, R.id.el_detail_tv_key);
        TextView el_detail_tv_value = ViewHolder.get(convertView, R.id.el_detail_tv_value);

        DetailItemBean bean = list.get(position);


        el_detail_tv_key.setText(bean.getKey());
        el_detail_tv_value.setText(bean.getValue());


        return convertView;
    }
}
