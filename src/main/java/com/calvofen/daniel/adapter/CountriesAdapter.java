/*
 * Fills each country row in a spinner list with the country's name, full dialing code, two-letter
 * code and flag image, reusing convertView when one is given. The name is English when the stored
 * app language equals Locale.US's language, "en", and Chinese otherwise.
 */
package com.calvofen.daniel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.ContriesBean;
import com.calvofen.daniel.utils.DrawableUtils;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.utils.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Locale;

public class CountriesAdapter extends ListBaseAdapter<ContriesBean> {

    /**
     * These options are built once per adapter and reused for every flag load.
     */
    private DisplayImageOptions options = DrawableUtils.getImageOptions();

    public CountriesAdapter(Context context) {
        super(context);
    }

    @Override
    public View getMyView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_contries_item, parent, false);
        }

        ImageView img_flag = ViewHolder.get(convertView, R.id.spinner_contry_iv_flag);
        TextView tv_name = ViewHolder.get(convertView, R.id.spinner_contry_tv_name);
        TextView tv_phone = ViewHolder.get(convertView, R.id.phone);
        TextView tv_id = ViewHolder.get(convertView, R.id.country_id);
        ContriesBean bean = list.get(position);

        if (Locale.US.getLanguage().equals(SPUtils.getInstance().getAppLanguage())) {
            tv_name.setText(bean.getName_en());
        } else {
            tv_name.setText(bean.getName_zh());
        }

        tv_phone.setText(bean.getFullCode());
        tv_id.setText(bean.getIso2());
        // The flag is read from the app's assets by English name, with spaces turned into
        // underscores, so "United States" loads contriesflag/United_States.png.
        ImageLoader.getInstance().displayImage("assets://contriesflag/" + bean.getName_en().replace(" ", "_") + ".png", img_flag, options);

        return convertView;
    }
}
