/*
 * Renders each passenger in the inherited list as a swipeable row that shows the name and a remove
 * button. A tap on remove only posts that row's PassagersBean on the default EventBus. remove(id)
 * deletes the first bean with a matching id from the same list that getMyView reads and getList
 * exposes.
 */
package com.calvofen.daniel.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.modle.PassagersBean;
import com.calvofen.daniel.utils.ViewHolder;
import com.daimajia.swipe.SwipeLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class EditPassengerAdapter extends ListBaseAdapter<PassagersBean> {

    public EditPassengerAdapter(Activity context) {
        super(context);
    }

	@Override
	public View getMyView(int position, View convertView, ViewGroup parent) {
		
		// Rows are recycled: the layout is inflated only when no convertView is offered, and every
		// child is looked up again through ViewHolder.get on each call.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.booking_editpassenger_item , parent, false);
		}
		
		SwipeLayout swipeLayout = (SwipeLayout) ViewHolder.get(convertView, R.id.booking_editpassenger_item_swipe); 
		
		// With click-to-close, tapping a row that has been swiped open closes it again instead of
		// leaving the remove button revealed.
		swipeLayout.setClickToClose(true);

		TextView bookingEditpassengerTvItemFullname = (TextView) ViewHolder.get(convertView, R.id.booking_editpassenger_tv_item_fullname);
		TextView bookingEditpassengerTvItemFullnameName = (TextView) ViewHolder.get(convertView, R.id.booking_editpassenger_tv_item_fullname_name);
		ImageView bookingEditpassengerIvItemState = (ImageView) ViewHolder.get(convertView, R.id.booking_editpassenger_iv_item_state);
		TextView booking_editpassenger_tv_remove = (TextView) ViewHolder.get(convertView, R.id.booking_editpassenger_tv_remove);
		
		// bean is final so the listener below captures this position's passenger, not whatever the
		// recycled row shows later.
		final PassagersBean bean = list.get(position);
		bookingEditpassengerTvItemFullnameName.setText(bean.getName());
		// Removal is handled by the subscriber of the posted bean
		booking_editpassenger_tv_remove.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				EventBus.getDefault().post(bean);
			}
		});
		
		return convertView;
	}

    public List<PassagersBean> getList() {
        return list;
    }
    
    /**
     * Matching compares the primitive id with ==. If no bean matches, the list is unchanged; if
     * several match, only the first is removed.
     */
    public void remove(int id){
    	for (PassagersBean bean : list) {
			if (bean.getId()==id) {
				list.remove(bean);
				// Leaving the loop right after the removal is required, because continuing a
				// for-each over a standard java.util list after removing from it throws
				// ConcurrentModificationException.
				break;
			}
		}
    }

}
