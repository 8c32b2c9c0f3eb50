/*
 * Shows the detail of one JCSR_Item, which is passed in the fragment arguments under the key
 * "JCSR_Item". onCreateView inflates the layout and binds the views. onActivityCreated then hands
 * the scroll view to the base class, attaches a flight list adapter, reads the item and calls
 * updateUI. updateUI fills a photo slider, one row per aircraft attribute, the flight list and a
 * comma-joined amenities line, and hides rows whose value is empty. The two toolbar calls,
 * onClickLeftButton and start, are forwarded with the item to a lazily created
 * SearchResultsSelectAircraft.
 */
package com.calvofen.daniel.fragments.searchresult;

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

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.indicator.CircleIndicator;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.SearchDetailFlightListAdapter;
import com.calvofen.daniel.base.BaseDetailFragment;
import com.calvofen.daniel.classes.SearchResultsSelectAircraft;
import com.calvofen.daniel.classes.iSearchResultAction;
import com.calvofen.daniel.classes.iSearchResultFragment;
import com.calvofen.daniel.modle.JCSR_Item;
import com.calvofen.daniel.modle.PhotoUrl;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.Utils;
import com.calvofen.daniel.widgets.AdvancedScrollView;
import com.calvofen.daniel.widgets.ListViewInScrollView;

public class SRFlightDetailFragment extends BaseDetailFragment implements AdvancedScrollView.ScrollViewListener, iSearchResultFragment {
    /**
     * Each field is filled by the ViewBinder from the id in its annotation, and is null before
     * binding and after unbinding.
     */
    @Bind(R.id.search_result_detail_vp)
    InfiniteIndicatorLayout search_result_detail_vp;
    @Bind(R.id.search_result_detail_indicator)
    CircleIndicator search_result_detail_indicator;
    @Bind(R.id.search_result_detail_tv_name)
    TextView search_result_detail_tv_name;
    @Bind(R.id.search_result_detail_tv_category_name)
    TextView search_result_detail_tv_category_name;
    @Bind(R.id.search_result_detail_tv_manufac_name)
    TextView search_result_detail_tv_manufac_name;
    @Bind(R.id.search_result_detail_tv_estimate_name)
    TextView search_result_detail_tv_estimate_name;
    @Bind(R.id.search_result_detail_tv_maxpass_name)
    TextView search_result_detail_tv_maxpass_name;
    @Bind(R.id.search_result_detail_tv_interior_name)
    TextView search_result_detail_tv_interior_name;
    @Bind(R.id.search_result_detail_tv_maxrange_name)
    TextView search_result_detail_tv_maxrange_name;
    @Bind(R.id.search_result_detail_tv_curspeed_name)
    TextView search_result_detail_tv_curspeed_name;
    /**
     * Row containers: hiding one of these removes the label as well as the value of that
     * attribute.
     */
    @Bind(R.id.search_result_detail_ll_category)
    LinearLayout search_result_detail_ll_category;
    @Bind(R.id.search_result_detail_ll_manufac)
    LinearLayout search_result_detail_ll_manufac;
    @Bind(R.id.search_result_detail_ll_estimate)
    LinearLayout search_result_detail_ll_estimate;
    @Bind(R.id.search_result_detail_ll_maxpass)
    LinearLayout search_result_detail_ll_maxpass;
    @Bind(R.id.search_result_detail_ll_interior)
    LinearLayout search_result_detail_ll_interior;
    @Bind(R.id.search_result_detail_ll_maxrange)
    LinearLayout search_result_detail_ll_maxrange;
    @Bind(R.id.search_result_detail_ll_curspeed)
    LinearLayout search_result_detail_ll_curspeed;
    @Bind(R.id.search_result_detail_amenities)
    TextView search_result_detail_amenities;
    @Bind(R.id.search_result_detail_amenities_title)
    TextView search_result_detail_amenities_title;
    @Bind(R.id.heli_detail_tv_scroll)
    AdvancedScrollView heli_detail_tv_scroll;
    @Bind(R.id.search_result_detail_lv_flights)
    ListViewInScrollView search_result_detail_lv_flights;

    /**
     * The displayed item, read once from the arguments. It stays null when there are no arguments,
     * and in that case updateUI shows nothing.
     */
    private JCSR_Item bean;
    /**
     * Created on first use by getActionInstance; no other code in this class assigns it.
     */
    private iSearchResultAction action;
    private SearchDetailFlightListAdapter flightAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sr_flight_detail, container, false);
        // Binding must happen here, before onActivityCreated, because that callback and updateUI
        // use the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters here: the adapter must be attached and the item read before updateUI, which
     * appends flights to the adapter and reads the item.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setScrollView(heli_detail_tv_scroll);

        flightAdapter = new SearchDetailFlightListAdapter(getActivity());
        search_result_detail_lv_flights.setAdapter(flightAdapter);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getSerializable returns null for a missing key, which leaves bean null. A value of
            // any other type makes the cast throw ClassCastException.
            bean = (JCSR_Item) bundle.getSerializable("JCSR_Item");
        }
        updateUI();
    }

    /**
     * Creates the action on first call and returns that same instance on every later call, so it
     * is always a SearchResultsSelectAircraft.
     */
    private iSearchResultAction getActionInstance() {
        if (action == null) {
            action = new SearchResultsSelectAircraft();
        }
        return action;
    }

    /**
     * Passes the current item, which may be null when the fragment was created without arguments.
     */
    @Override
    public void onClickLeftButton() {
        getActionInstance().onClickLeftButton(bean);
    }

    @Override
    public void start() {
        getActionInstance().start(bean);
    }

    /**
     * Adding and deleting items do nothing in this fragment.
     */
    @Override
    public void onAddItem() {
    }

    @Override
    public void onDeleteItem() {
    }

    /**
     * Does nothing without an item. When an item is present, getEstimatedPrice() and
     * getAircraftPerformance() are dereferenced without checks, so both must be non-null.
     */
    private void updateUI() {
        if (bean != null) {
            // The slider and the custom indicator are set up only when there is at least one
            // photo; otherwise the slider stays empty.
            if (bean.getPhotoUrls() != null && bean.getPhotoUrls().size() > 0) {
                for (PhotoUrl photo : bean.getPhotoUrls()) {
                    DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
                    // Each photo becomes one center-cropped slide, and the same placeholder image
                    // is shown for an empty URL and for a load error.
                    textSliderView.image(photo.getPhotoUrl())
                            .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                            .showImageResForEmpty(R.mipmap.placeholder_720400)
                            .showImageResForError(R.mipmap.placeholder_720400);
                    search_result_detail_vp.addSlider(textSliderView);
                }
                // The library's own pager indicator is hidden and replaced by the CircleIndicator
                // from the layout, which is styled below.
                search_result_detail_vp.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
                CircleIndicator circleIndicator = (CircleIndicator) search_result_detail_vp.getPagerIndicator();
                circleIndicator.setVisibility(View.GONE);
                // density converts dp to pixels: on a screen with density 2.0 the dot radius of 4
                // dp becomes 8 px and the stroke of 1 dp becomes 2 px.
                float density = getResources().getDisplayMetrics().density;
                // Colour 0 is fully transparent in ARGB, so the indicator has no background and no
                // visible stroke. The unselected dots are opaque white and the current dot uses
                // the toolbar blue.
                search_result_detail_indicator.setBackgroundColor(0);
                search_result_detail_indicator.setRadius(4 * density);
                search_result_detail_indicator.setPageColor(0xFFFFFFFF);
                search_result_detail_indicator.setFillColor(Resource.getColor(R.color.blue_toolbar));
                search_result_detail_indicator.setStrokeColor(0);
                search_result_detail_indicator.setStrokeWidth(1 * density);
                search_result_detail_vp.setCustomIndicator(search_result_detail_indicator);
            }
            search_result_detail_tv_name.setText(bean.getAircraft());

            if (TextUtils.isEmpty(bean.getCategory())) {
                search_result_detail_ll_category.setVisibility(View.GONE);
            } else {
                search_result_detail_tv_category_name.setText(bean.getCategory());
            }
            // Appending "" turns the value into a string, and a null value becomes the text
            // "null", which is not empty. So only an actual empty string hides this row.
            if (TextUtils.isEmpty(bean.getYearOfMake() + "")) {
                search_result_detail_ll_manufac.setVisibility(View.GONE);
            } else {
                search_result_detail_tv_manufac_name.setText(bean.getYearOfMake() + "");
            }

            // The price row is never hidden. Its text is the currency symbol, a space and the
            // formatted price.
            search_result_detail_tv_estimate_name.setText(BaseApplication.getInstance().getSymble(bean.getEstimatedPrice().getCurrency()) + " " + Utils.numberformart(bean.getEstimatedPrice().getPrice()));
            if (TextUtils.isEmpty(bean.getMaximumPassengers() + "")) {
                search_result_detail_ll_maxpass.setVisibility(View.GONE);
            } else {
                search_result_detail_tv_maxpass_name.setText(bean.getMaximumPassengers() + "");
            }
            // TextUtils.isEmpty hides the row for both a null and an empty string.
            if (TextUtils.isEmpty(bean.getInteriorRefurbished())) {
                search_result_detail_ll_interior.setVisibility(View.GONE);
            } else {
                search_result_detail_tv_interior_name.setText(bean.getInteriorRefurbished() + "");
            }
            // The maximum range row is always shown, as the value followed by the nm string
            // resource.
            search_result_detail_tv_maxrange_name.setText(bean.getAircraftPerformance().getMaxRangeNM() + " " + Resource.getString(R.string.nm));
            if (TextUtils.isEmpty(bean.getAircraftPerformance().getCruiseSpeedKnots())) {
                search_result_detail_ll_curspeed.setVisibility(View.GONE);
            } else {
                search_result_detail_tv_curspeed_name.setText(bean.getAircraftPerformance().getCruiseSpeedKnots() + " " + Resource.getString(R.string.knots));
            }
            // This sets the name a second time. Concatenating "" shows a null aircraft as the text
            // "null".
            search_result_detail_tv_name.setText(bean.getAircraft() + "");
            if (bean.getFlights() != null) {
                // The flights are added only when the list is non-null, and notifyDataSetChanged
                // then redraws the list with them.
                flightAdapter.appendData(bean.getFlights(), true);
                flightAdapter.notifyDataSetChanged();
            }
            // The amenities are joined with ", " between items only. For example, ["Wi-Fi", "Bar"]
            // gives "Wi-Fi, Bar". An empty but non-null list gives empty text while the title
            // stays visible.
            if (bean.getAmenities() != null) {
                StringBuilder all = new StringBuilder();
                for (int i = 0; i < bean.getAmenities().size(); i++) {
                    String temp = bean.getAmenities().get(i);
                    all.append(temp);
                    LogUtils.i("amenities-->", temp + "");
                    // The separator is skipped after the last item, because i + 1 equals the size
                    // there.
                    if (i + 1 < bean.getAmenities().size()) {
                        all.append(", ");
                    }
                }
                LogUtils.i("all-->", all.toString() + "");
                search_result_detail_amenities.setText(all.toString()+ "");
            } else {
                // The title and the text are hidden only when the list itself is null.
                search_result_detail_amenities_title.setVisibility(View.GONE);
                search_result_detail_amenities.setVisibility(View.GONE);
                LogUtils.i("amenities is empty-->", "");
            }
        }
    }
}
