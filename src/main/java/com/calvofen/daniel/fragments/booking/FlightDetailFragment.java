/*
 * Shows the details of one aircraft inside a booking and lets the user ask to take it off the
 * booking. onCreateView inflates the layout and binds the view fields. onActivityCreated then
 * reads the aircraft, the aircraft count and the booking status from the arguments and fills the
 * photo slider, its indicator, the price, specs, amenities and flight list, hiding rows whose data
 * is missing. Confirming the remove dialog posts a BookingRemoveAircraftEvent on the default
 * EventBus for a subscriber to act on. onActivityCreated needs the arguments Aircrafts, size and
 * status to be set before the fragment is attached.
 */
package com.calvofen.daniel.fragments.booking;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.indicator.CircleIndicator;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.BookingDetailFlightsAdapter;
import com.calvofen.daniel.base.BaseActivity;
import com.calvofen.daniel.base.BaseDetailFragment;
import com.calvofen.daniel.classes.BookingStatus;
import com.calvofen.daniel.classes.BookingStatusFactory;
import com.calvofen.daniel.event.BookingRemoveAircraftEvent;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.Aircrafts;
import com.calvofen.daniel.modle.Photos;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.DateUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.widgets.AdvancedScrollView;
import com.calvofen.daniel.widgets.ListViewInScrollView;

import de.greenrobot.event.EventBus;

public class FlightDetailFragment extends BaseDetailFragment implements
		I_SRToolBar {
	@Bind(R.id.bflight_detail_vp)
	InfiniteIndicatorLayout bflight_detail_vp;
	@Bind(R.id.bflight_detail_indicator)
	CircleIndicator bflight_detail_indicator;
	@Bind(R.id.bflight_detail_tv_name)
	TextView bflight_detail_tv_name;

	@Bind(R.id.bflight_detail_tv_remove)
	TextView bflight_detail_tv_remove;

	@Bind(R.id.bflight_detail_tv_category_name)
	TextView bflight_detail_tv_category_name;

	@Bind(R.id.bflight_detail_tv_manuyear_name)
	TextView bflight_detail_tv_manuyear_name;

	@Bind(R.id.bflight_detail_tv_estimate)
	TextView bflight_detail_tv_estimate;
	@Bind(R.id.bflight_detail_tv_estimate_name)
	TextView bflight_detail_tv_estimate_name;

	@Bind(R.id.bflight_detail_tv_passager_name)
	TextView bflight_detail_tv_passager_name;

	@Bind(R.id.bflight_detail_tv_interior_name)
	TextView bflight_detail_tv_interior_name;

	@Bind(R.id.bflight_detail_tv_range_name)
	TextView bflight_detail_tv_range_name;

	@Bind(R.id.bflight_detail_tv_curise_name)
	TextView bflight_detail_tv_curise_name;

	@Bind(R.id.bflight_detail_ll_estimate)
	LinearLayout bflight_detail_ll_estimate;

	@Bind(R.id.bflight_detail_ll_passager)
	LinearLayout bflight_detail_ll_passager;

	@Bind(R.id.bflight_detail_ll_interior)
	LinearLayout bflight_detail_ll_interior;

	@Bind(R.id.bflight_detail_ll_range)
	LinearLayout bflight_detail_ll_range;

	@Bind(R.id.bflight_detail_ll_curise)
	LinearLayout bflight_detail_ll_curise;

	@Bind(R.id.bflight_detail_lv_flights)
	ListViewInScrollView bflight_detail_lv_flights;

	@Bind(R.id.bflight_detail_tv_amenities)
	TextView bflight_detail_tv_amenities;

	@Bind(R.id.bflight_detail_tv_amenities_title)
	TextView bflight_detail_tv_amenities_title;

    @Bind(R.id.heli_detail_tv_scroll)
    AdvancedScrollView heli_detail_tv_scroll;
	/**
	 * Filled once with the aircraft's flights in onActivityCreated and never appended to after
	 * that.
	 */
	private BookingDetailFlightsAdapter flightsAdapter;
	/**
	 * Number of aircraft passed in by the caller; it is used only to hide the remove text when the
	 * count is below two.
	 */
	private int size;
	private Aircrafts aircrafts;
    /**
     * Raw status code from the arguments. BookingStatusFactory turns it into bookingStatus, which
     * decides both whether removal is offered and which price is shown.
     */
    private int status;
	private BookingStatus bookingStatus;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.booking_flight_detail_fm, container,
				false);
		// Binding must happen here, before onActivityCreated, because every view field used there
		// is set by this call.
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setScrollView(heli_detail_tv_scroll);
		aircrafts = (Aircrafts) getArguments().getSerializable("Aircrafts");
		size = getArguments().getInt("size");
        status = getArguments().getInt("status");
		bookingStatus = BookingStatusFactory.getStatus(status);
		// Visibility is set from the status first. The size check at the end can still hide the
		// text, so with a single aircraft it is gone whatever the status allows.
		if (bookingStatus.canRemoveAircraft()) {
			bflight_detail_tv_remove.setVisibility(View.VISIBLE);
		} else {
			bflight_detail_tv_remove.setVisibility(View.GONE);
		}
		// Each non-null photo becomes one slide built from its large image URL, and null entries
		// are skipped. An empty or failed image shows the placeholder resource.
		for (Photos l : aircrafts.getPhotos()) {
			if (l != null) {
				String thumbone = l.getLARGE();
				// 设置视图的样式，此处为默认的视图
				DefaultSliderView textSliderView = new DefaultSliderView(
						getActivity());
				textSliderView
						.image(thumbone)
						.setScaleType(BaseSliderView.ScaleType.CenterCrop)
						.showImageResForEmpty(
								R.mipmap.placeholder_720400)
						.showImageResForError(R.mipmap.placeholder_720400);
				bflight_detail_vp.addSlider(textSliderView);
			}
		}
		bflight_detail_vp
				.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);

		// The slider's built-in pager indicator is hidden and replaced by bflight_detail_indicator
		// below, so only the custom indicator is visible.
		CircleIndicator mIndic = (CircleIndicator) bflight_detail_vp
				.getPagerIndicator();
		mIndic.setVisibility(View.GONE);

		// Sizes are given in dp and multiplied by density to get pixels. At density 2.0 the radius
		// is 4 × 2 = 8 px and the stroke is 1 × 2 = 2 px.
		int indicatorRadius = 4;
		float density = getResources().getDisplayMetrics().density;
		bflight_detail_indicator.setBackgroundColor(Color.TRANSPARENT);
		bflight_detail_indicator.setRadius(indicatorRadius * density);
		bflight_detail_indicator.setPageColor(Color.WHITE);
		bflight_detail_indicator.setFillColor(Resource
				.getColor(R.color.blue_toolbar));
		bflight_detail_indicator.setStrokeColor(Color.TRANSPARENT);
		bflight_detail_indicator.setStrokeWidth(1 * density);
		// Attached only after styling, so the slider uses this configured indicator in place of
		// the hidden default.
		bflight_detail_vp.setCustomIndicator(bflight_detail_indicator);

		bflight_detail_tv_name.setText(aircrafts.getAircraft() + "");
		bflight_detail_tv_category_name.setText(aircrafts.getCategory() + "");
		bflight_detail_tv_manuyear_name
				.setText(aircrafts.getYearOfMake() + "");
		// The final price replaces the estimate only when the status allows it and the aircraft
		// has one; in that case the label also becomes the price string. For example, a final
		// price under a status that disallows it still shows the estimate, and the label keeps its
		// layout text.
		if (bookingStatus.shouldDisplayFinalPrice() && aircrafts.hasFinalPrice()) {
			bflight_detail_tv_estimate.setText(Resource.getString(R.string.price));
			bflight_detail_tv_estimate_name.setText(aircrafts.getFinalPrice().toString());
		} else {
			bflight_detail_tv_estimate_name.setText(aircrafts
					.getEstimatedPrice().toString());
		}

		bflight_detail_tv_passager_name.setText(aircrafts
				.getMaximumPassengers() + "");
		// With no refurbish date, the whole interior row is hidden. Otherwise the date is
		// formatted with the English formatter when the app language equals Constant.lag_en, and
		// with the zh formatter for any other language; both get yyyy-MM-dd.
		if (aircrafts.getInteriorRefurbished() == null) {
			bflight_detail_ll_interior.setVisibility(View.GONE);
		} else {
			String time = aircrafts.getInteriorRefurbished() + "";
            if (Constant.lag_en.equals(SPUtils.getInstance().getAppLanguage())) {
                time = DateUtils.enformatDate(time, "yyyy-MM-dd");
            } else {
                time = DateUtils.zhformatDate(time, "yyyy-MM-dd");
            }

			bflight_detail_tv_interior_name.setText(time);
		}
		// Without performance data neither the range row nor the cruise row is touched, so both
		// keep their layout content. The range shows the value, a space and the nm string; the
		// cruise speed is joined to the knots string with no space between.
		if (aircrafts.getAircraftPerformance() != null) {
			bflight_detail_tv_range_name.setText(aircrafts
					.getAircraftPerformance().getMaxRangeNM()
					+ " "
					+ Resource.getString(R.string.nm));
			if (TextUtils.isEmpty(aircrafts.getAircraftPerformance()
					.getCruiseSpeedKnots())) {
				bflight_detail_ll_curise.setVisibility(View.GONE);
			} else {
				bflight_detail_tv_curise_name.setText(aircrafts
						.getAircraftPerformance().getCruiseSpeedKnots()
						+ Resource.getString(R.string.knots));
			}
		}
		// Amenities are joined with ", ". When there are none, both the text and its title are
		// hidden so that no empty heading remains.
		if (aircrafts.hasAmenities()) {
			bflight_detail_tv_amenities.setText(aircrafts.getAmenitiesList(", "));
		} else {
			bflight_detail_tv_amenities.setVisibility(View.GONE);
			bflight_detail_tv_amenities_title.setVisibility(View.GONE);
		}

		flightsAdapter = new BookingDetailFlightsAdapter(getActivity());
		// Flights are appended only when the list is non-null and non-empty. The adapter is set in
		// either case, so the list shows empty rather than having no adapter.
		if (aircrafts.getFlights() != null && aircrafts.getFlights().size() > 0) {
			flightsAdapter.appendData(aircrafts.getFlights(), true);
		}
		bflight_detail_lv_flights.setAdapter(flightsAdapter);

		// Runs last, so it overrides the status-based visibility above: a size of 0 or 1 always
		// hides the remove text.
		if (size < 2) {
			bflight_detail_tv_remove.setVisibility(View.GONE);
		}

	}

	@OnClick(R.id.bflight_detail_tv_remove)
	public void remove() {
		// The dialog is built on BaseActivity.mForegroundActivity, not on this fragment's
		// activity. Only the positive button has a callback: it closes the dialog and posts the
		// event carrying this fragment's aircraft. The fragment removes nothing itself and leaves
		// that to a subscriber of BookingRemoveAircraftEvent.
		new MaterialDialog.Builder(BaseActivity.mForegroundActivity)
				.title(Resource.getString(R.string.delete_aircraft))
				.content(Resource.getString(R.string.delete_aircraft_content))
				.negativeText(Resource.getString(R.string.delete_cancel))
				.positiveText(Resource.getString(R.string.delete_delete))
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onPositive(MaterialDialog dialog) {
						dialog.dismiss();
						EventBus.getDefault().post(
								new BookingRemoveAircraftEvent(aircrafts));
                    }
				}).widgetColor(Resource.getColor(R.color.blue_bg)).show();

	}
}
