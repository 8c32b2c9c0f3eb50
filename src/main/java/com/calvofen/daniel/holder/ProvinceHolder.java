/*
 * Province-level picker row that only picks its content layout and inherits the base click, which
 * posts the assigned region.
 */
package com.calvofen.daniel.holder;

import android.content.Context;

import com.calvofen.daniel.R;
import com.calvofen.daniel.event.HelicopterSearchEvent;

public class ProvinceHolder extends HelicopterSearchHolder {

    public ProvinceHolder(Context context, HelicopterSearchEvent event) {
        super(context, event);
    }

    @Override
    int getLayoutId() {
        return R.layout.item_content;
    }
}
