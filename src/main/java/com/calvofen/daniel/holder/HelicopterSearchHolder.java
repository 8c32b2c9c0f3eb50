/*
 * Base for picker rows: it inflates the subclass layout as a clickable TextView, and a click
 * stores this holder's region on the shared search event and posts it on the default EventBus.
 */
package com.calvofen.daniel.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.calvofen.daniel.event.HelicopterSearchEvent;
import com.calvofen.daniel.intef.HelicopterRegion;

import de.greenrobot.event.EventBus;

import java.io.Serializable;

public abstract class HelicopterSearchHolder implements Serializable, View.OnClickListener {
    public HelicopterRegion region;
    public TextView view;
    public final HelicopterSearchEvent mEvent;

    public HelicopterSearchHolder(Context context, HelicopterSearchEvent event) {
        mEvent = event;
        // getLayoutId runs before the subclass constructor body, so it must not read subclass
        // fields; a layout root that is not a TextView throws ClassCastException.
        view = (TextView) View.inflate(context, getLayoutId(), null);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mEvent.setRegion(region);
        EventBus.getDefault().post(mEvent);
    }

    abstract int getLayoutId();
}
