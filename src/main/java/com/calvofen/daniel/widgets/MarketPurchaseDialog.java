/*
 * Reads the listing from its arguments and builds a three-line message: price, year of make and
 * passenger count. It returns a MaterialDialog with request and cancel buttons, and only the
 * request button posts to the default EventBus. The arguments must hold a MarketAircraftBean,
 * since the bean is used without a null check.
 */
package com.calvofen.daniel.widgets;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.calvofen.daniel.R;
import com.calvofen.daniel.event.MarketEvent;
import com.calvofen.daniel.modle.MarketAircraftBean;
import com.calvofen.daniel.modle.MarketPurchasePrice;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.Utils;

import de.greenrobot.event.EventBus;

/**
 * Shows the listing passed as the "MarketAircraftBean" argument; its request button posts
 * MarketEvent "request" with the listing's id as the value.
 */
public class MarketPurchaseDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Declared final so the button callback below can read the id.
        final MarketAircraftBean bean = (MarketAircraftBean) getArguments().getSerializable("MarketAircraftBean");
        MarketPurchasePrice price = bean.getPrice();
        // With no price the first line is left out, so the text starts with the year. For example,
        // symbol "$" and value 2500000 give a first line of "$ " followed by Utils.numberformart's
        // form of the number.
        String content = (price == null ? "" : price.getCurrencySymbol() + " " + Utils.numberformart(price.getValue()) + "\n")
                + Resource.getString(R.string.manufactureyear) + ": " + bean.getYearOfMake() + "\n"
                + Utils.numberCheckSingle(bean.getMaximumPassengers(), " " + Resource.getString(R.string.passagers),
                Resource.getString(R.string.passager_unit));
        return new MaterialDialog.Builder(getActivity())
                .title(bean.getCategory())
                .content(content)
                .positiveText(R.string.market_request)
                .negativeText(R.string.cancle)
                .widgetColor(Resource.getColor(R.color.blue_bg))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        MarketEvent event = new MarketEvent("request");
                        event.setValue(String.valueOf(bean.getId()));
                        EventBus.getDefault().post(event);
                    }
                })
                .build();
    }
}
