/*
 * Country-level picker row that only supplies its title layout; a click posts whatever region the
 * caller assigned, or null if none was assigned.
 */
package com.calvofen.daniel.holder;

import android.content.Context;

import com.calvofen.daniel.R;
import com.calvofen.daniel.event.HelicopterSearchEvent;

public class CountryHolder extends HelicopterSearchHolder {

    public CountryHolder(Context context, HelicopterSearchEvent event) {
        super(context, event);
    }

    @Override
    int getLayoutId() {
        return R.layout.item_title;
    }
}
