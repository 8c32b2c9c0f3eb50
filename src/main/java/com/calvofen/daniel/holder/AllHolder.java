/*
 * Builds the catch-all row of the helicopter region picker: it inflates its own row layout and
 * supplies a fixed region object whose display name comes from a string resource. Unlike the base
 * click, a click here clears the region on the shared search event before posting it.
 */
package com.calvofen.daniel.holder;

import android.content.Context;
import android.view.View;

import com.calvofen.daniel.R;
import com.calvofen.daniel.event.HelicopterSearchEvent;
import com.calvofen.daniel.intef.HelicopterRegion;
import com.calvofen.daniel.utils.LanguageUtils;
import com.calvofen.daniel.utils.Resource;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public class AllHolder extends HelicopterSearchHolder implements Serializable {

    public AllHolder(Context context, HelicopterSearchEvent event) {
        super(context, event);
        // Region is assigned only after super() returns, so it is still null while the base
        // constructor runs; type 3 lies outside the COUNTRY, PROVINCE and REGION constants.
        region = new HelicopterRegion() {
            @Override
            public int getType() {
                return 3;
            }

            @Override
            public int getCountryId() {
                return -1;
            }

            @Override
            public int getId() {
                return 0;
            }

            @Override
            public String getCurrName() {
                return Resource.getString(R.string.all);
            }

            @Override
            public String getAnotherName() {
                return LanguageUtils.appUsingChinese() ? "All Regions" : "所有地区";
            }

            @Override
            public String getAllName() {
                return "";
            }
        };
    }

    public void onClick(View v) {
        mEvent.setRegion(null);
        EventBus.getDefault().post(mEvent);
    }

    @Override
    int getLayoutId() {
        return R.layout.item_all;
    }
}
