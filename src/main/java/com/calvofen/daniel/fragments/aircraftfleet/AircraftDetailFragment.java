/*
 * Shows the detail page for one aircraft of the fleet. The list item arrives as a serialized
 * AFListBean argument, and its id drives a detail request through AircraftFleetController.
 * onCreateView inflates and binds the views, onActivityCreated creates the controller and starts
 * the request, and the success callback fills the screen through setUI. setUI fills the name and
 * introduction, builds an image slider from the photos, then fills four groups of spec rows. It
 * hides each row whose value is missing, and hides a group's header once enough rows in that group
 * are hidden. The shared flag isDestroyed keeps a late callback from touching views that have
 * already been unbound.
 */
package com.calvofen.daniel.fragments.aircraftfleet;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.indicator.CircleIndicator;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseDetailFragment;
import com.calvofen.daniel.controller.AircraftFleetController;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.db.constant.SqliteUtils;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.AFDetailBean;
import com.calvofen.daniel.modle.AFListBean;
import com.calvofen.daniel.modle.EmptyLegCopy;
import com.calvofen.daniel.modle.EmptyLegPhoto;
import com.calvofen.daniel.utils.LanguageUtils;
import com.calvofen.daniel.utils.NumberUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.widgets.AdvancedScrollView;

public class AircraftDetailFragment extends BaseDetailFragment implements I_SRToolBar, AdvancedScrollView.ScrollViewListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and reset to null in
     * onDestroyView. They are only usable between those two calls.
     */
    @Bind(R.id.af_dtail_tv_name)
    TextView af_dtail_tv_name;
    @Bind(R.id.af_detail_vp)
    InfiniteIndicatorLayout af_detail_vp;
    @Bind(R.id.af_detail_indicator)
    CircleIndicator af_detail_indicator;
    @Bind(R.id.af_detail_rl)
    RelativeLayout af_detail_rl;
    @Bind(R.id.af_detail_tv_introdetail)
    TextView af_detail_tv_introdetail;

    @Bind(R.id.af_detail_ll_aircrafts_type)
    LinearLayout af_detail_ll_aircrafts_type;
    @Bind(R.id.af_detail_tv_aircrafts_type_name)
    TextView af_detail_tv_aircrafts_type_name;
    @Bind(R.id.af_detail_tv_manu)
    TextView af_detail_tv_manu;
    @Bind(R.id.af_detail_tv_manu_name)
    TextView af_detail_tv_manu_name;
    @Bind(R.id.af_detail_ll_manu)
    LinearLayout af_detail_ll_manu;
    @Bind(R.id.af_detail_tv_seat_name)
    TextView af_detail_tv_seat_name;
    @Bind(R.id.af_detail_ll_seat)
    LinearLayout af_detail_ll_seat;
    @Bind(R.id.af_detail_v_range)
    TextView af_detail_v_range;
    @Bind(R.id.af_detail_tv_range_name)
    TextView af_detail_tv_range_name;
    @Bind(R.id.af_detail_ll_range)
    LinearLayout af_detail_ll_range;
    @Bind(R.id.af_detail_tv_height_name)
    TextView af_detail_tv_height_name;
    @Bind(R.id.af_detail_ll_engine)
    LinearLayout af_detail_ll_engine;
    @Bind(R.id.af_detail_tv_engine_name)
    TextView af_detail_tv_engine_name;
    @Bind(R.id.af_detail_ll_height)
    LinearLayout af_detail_ll_height;
    @Bind(R.id.af_detail_tv_speed_name)
    TextView af_detail_tv_speed_name;
    @Bind(R.id.af_detail_ll_speed)
    LinearLayout af_detail_ll_speed;
    @Bind(R.id.af_detail_v_size)
    TextView af_detail_v_size;
    @Bind(R.id.af_detail_tv_inner_height_name)
    TextView af_detail_tv_inner_height_name;
    @Bind(R.id.af_detail_ll_inner_height)
    LinearLayout af_detail_ll_inner_height;
    @Bind(R.id.af_detail_tv_inner_long_name)
    TextView af_detail_tv_inner_long_name;
    @Bind(R.id.af_detail_ll_inner_long)
    LinearLayout af_detail_ll_inner_long;
    @Bind(R.id.af_detail_tv_inner_width_name)
    TextView af_detail_tv_inner_width_name;
    @Bind(R.id.af_detail_ll_inner_width)
    LinearLayout af_detail_ll_inner_width;
    @Bind(R.id.af_detail_tv_inner_volum_name)
    TextView af_detail_tv_inner_volum_name;
    @Bind(R.id.af_detail_ll_inner_volum)
    LinearLayout af_detail_ll_inner_volum;
    @Bind(R.id.af_detail_v_outer_size)
    TextView af_detail_v_outer_size;
    @Bind(R.id.af_detail_tv_outer_height_name)
    TextView af_detail_tv_outer_height_name;
    @Bind(R.id.af_detail_ll_outer_height)
    LinearLayout af_detail_ll_outer_height;
    @Bind(R.id.af_detail_tv_outer_width_name)
    TextView af_detail_tv_outer_width_name;
    @Bind(R.id.af_detail_ll_outer_width)
    LinearLayout af_detail_ll_outer_width;
    @Bind(R.id.af_detail_tv_outer_wings_name)
    TextView af_detail_tv_outer_wings_name;
    @Bind(R.id.af_detail_ll_outer_wings)
    LinearLayout af_detail_ll_outer_wings;
    @Bind(R.id.heli_detail_tv_scroll)
    AdvancedScrollView heli_detail_tv_scroll;

    /**
     * The list entry passed in the arguments. Only its id is used, to request the details.
     */
    private AFListBean bean;
    /**
     * Stays null until the detail request succeeds. setUI reads it without null checks, so setUI
     * must only run after this is assigned.
     */
    private AFDetailBean afDetailbean;
    private AircraftFleetController controller;
    private Toolbar toolbar;
    private AdvancedScrollView.ScrollViewListener scrollListener;
    private int vpHeight = 400;
    private int alpha = 255;
    /**
     * Set in both onDestroyView and onDestroy. The request callback checks it before writing to
     * views, because the views are null after unbinding.
     */
    private boolean isDestroyed = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.aircraftfleet_detail_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound scroll view is already available to hand to the
        // base class.
        setScrollView(heli_detail_tv_scroll);
        // One controller per fragment instance. onDestroy calls cancleAll on this same instance.
        controller = new AircraftFleetController(getClass().getName());
        // Precondition: the arguments must hold a Serializable AFListBean under the key
        // "AFListBean". Without it, bean is null and getInfo fails at bean.getId().
        bean = (AFListBean) getArguments().getSerializable("AFListBean");
        getInfo();
    }

    private void getInfo() {
        // The query string carries only the id. For an id of 42, the parameter is "?id=42".
        StringBuilder param = new StringBuilder();
        param.append("?id=").append(bean.getId());
        controller.getAircraftDetails(param.toString(), new BaseController.CallBack<AFDetailBean>() {
            @Override
            public void callback(AFDetailBean object, String errorMsg) {
                // A null object means the request failed. The error text is then shown as a toast,
                // and the destroyed check is not applied on this branch.
                if (object != null) {
                    // If the view was destroyed while the request was in flight, the result is
                    // dropped. Otherwise setUI would write into null view fields.
                    if (isDestroyed) return;
                    afDetailbean = object;
                    setUI();
                } else {
                    TUtils.toast(errorMsg);
                }
            }
        });
    }

    private void setUI() {
        // String concatenation converts the value to text. A null model or introduction becomes
        // the literal text "null" rather than an empty string.
        af_dtail_tv_name.setText("" + afDetailbean.getModel());
        af_detail_tv_introdetail.setText(afDetailbean.getIntroduction() + "");
        // The slider and indicator are configured only when there is at least one photo. With no
        // photos, the slider is left untouched.
        if (afDetailbean.getPhotos() != null && afDetailbean.getPhotos().size() > 0) {
            for (EmptyLegPhoto photo : afDetailbean.getPhotos()) {
                // Photos without any copies add no slide, so the slide count can be lower than the
                // photo count.
                if (photo.getCopies() == null || photo.getCopies().size() <= 0) {
                    continue;
                }
                // Starts with the first copy's URL, then switches to the first copy whose size is
                // exactly "LARGE". For copies [SMALL a, LARGE b, LARGE c], the slide uses b. With
                // no LARGE copy, it uses a.
                String url = photo.getCopies().get(0).getUrl();
                for (EmptyLegCopy copy : photo.getCopies()) {
                    if ("LARGE".equals(copy.getSize())) {
                        url = copy.getUrl();
                        break;
                    }
                }
                // Each slide is center-cropped and shows the same placeholder image both while the
                // URL is empty and when loading fails.
                DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
                textSliderView.image(url)
                        .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                        .showImageResForEmpty(R.mipmap.placeholder_720400)
                        .showImageResForError(R.mipmap.placeholder_720400);
                af_detail_vp.addSlider(textSliderView);
            }
            // The slider's own pager indicator is hidden, and the separately laid-out
            // af_detail_indicator is styled and installed in its place.
            af_detail_vp.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
            ((CircleIndicator) af_detail_vp.getPagerIndicator()).setVisibility(View.GONE);
            // Density converts dp to pixels. On a 2.0-density screen, the dot radius becomes 8 px
            // and the stroke 2 px.
            float density = getResources().getDisplayMetrics().density;
            // A colour value of 0 is fully transparent, so the indicator shows no background and
            // no stroke. Inactive dots are opaque white and the current dot uses the toolbar blue.
            af_detail_indicator.setBackgroundColor(0);
            af_detail_indicator.setRadius(4 * density);
            af_detail_indicator.setPageColor(0xFFFFFFFF);
            af_detail_indicator.setFillColor(Resource.getColor(R.color.blue_toolbar));
            af_detail_indicator.setStrokeColor(0);
            af_detail_indicator.setStrokeWidth(1 * density);
            af_detail_vp.setCustomIndicator(af_detail_indicator);
            // The refresh runs once, after all slides have been added and the custom indicator
            // set.
            af_detail_vp.notifyDataChange();
        }
        // count tracks how many rows of the current group are hidden, and is reset before each
        // group. The first group has three rows: type, manufacturer and seats. Its header is
        // hidden when two or more rows are hidden. For example, a helicopter with zero seats gives
        // count 2, so the header goes even though the manufacturer row stays.
        int count = 0;
        if (TextUtils.isEmpty(afDetailbean.getAircraftType())) {
            af_detail_ll_aircrafts_type.setVisibility(View.GONE);
            count++;
        } else {
            // The comparison is exact and case-sensitive. Only the value "helicopter" hides the
            // type row without a database lookup.
            if (afDetailbean.getAircraftType().equals("helicopter")) {
                af_detail_ll_aircrafts_type.setVisibility(View.GONE);
                count++;
            } else {
                // The raw type value is translated through the local categories table. An empty
                // result, meaning an unknown value, hides the row as if the type were missing.
                String cargoName = getTypeByValue(afDetailbean.getAircraftType());
                if (TextUtils.isEmpty(cargoName)) {
                    af_detail_ll_aircrafts_type.setVisibility(View.GONE);
                    count++;
                } else {
                    af_detail_tv_aircrafts_type_name.setText(cargoName);
                }
            }
        }
        if (TextUtils.isEmpty(afDetailbean.getManufacturer())) {
            af_detail_ll_manu.setVisibility(View.GONE);
            count++;
        } else {
            af_detail_tv_manu_name.setText("" + afDetailbean.getManufacturer());
        }
        // Zero or negative seat counts are treated as missing. Shown counts are formatted by
        // NumberUtils and followed by the localized word for seats.
        if (afDetailbean.getSeats() > 0) {
            af_detail_tv_seat_name.setText(NumberUtils.formatNumber(afDetailbean.getSeats()) + " " + Resource.getString(R.string.seats));
        } else {
            af_detail_ll_seat.setVisibility(View.GONE);
            count++;
        }
        if (count > 1) {
            af_detail_tv_manu.setVisibility(View.GONE);
        }
        // The second group has four rows: range, cruise altitude, engine and speed. Its header
        // stays visible until at least three of them are hidden. The altitude text goes into
        // af_detail_tv_height_name, inside the af_detail_ll_height row.
        count = 0;
        if (afDetailbean.getMaximumRange() > 0) {
            af_detail_tv_range_name.setText(NumberUtils.formatNumber(afDetailbean.getMaximumRange()) + " " + Resource.getString(R.string.nm));
        } else {
            af_detail_ll_range.setVisibility(View.GONE);
            count++;
        }
        if (afDetailbean.getMaximumCruiseAltitude() > 0) {
            af_detail_tv_height_name.setText(NumberUtils.formatNumber(afDetailbean.getMaximumCruiseAltitude()) + " " + Resource.getString(R.string.ft));
        } else {
            af_detail_ll_height.setVisibility(View.GONE);
            count++;
        }
        if (TextUtils.isEmpty(afDetailbean.getEngine())) {
            af_detail_ll_engine.setVisibility(View.GONE);
            count++;
        } else {
            af_detail_tv_engine_name.setText(afDetailbean.getEngine());
        }
        if (afDetailbean.getCruiseSpeed() > 0) {
            af_detail_tv_speed_name.setText(NumberUtils.formatNumber(afDetailbean.getCruiseSpeed()) + " " + Resource.getString(R.string.ktsh));
        } else {
            af_detail_ll_speed.setVisibility(View.GONE);
            count++;
        }
        if (count > 2) {
            af_detail_v_range.setVisibility(View.GONE);
        }
        // The cabin group has four rows, and its header is hidden only when all four are missing
        // (count 4 > 3). Cabin values are printed as-is, without NumberUtils formatting, followed
        // by the localized unit.
        count = 0;
        if (afDetailbean.getCabinHeight() > 0) {
            af_detail_tv_inner_height_name.setText(afDetailbean.getCabinHeight() + " " + Resource.getString(R.string.m));
        } else {
            af_detail_ll_inner_height.setVisibility(View.GONE);
            count++;
        }
        if (afDetailbean.getCabinLength() > 0) {
            af_detail_tv_inner_long_name.setText(afDetailbean.getCabinLength() + " " + Resource.getString(R.string.m));
        } else {
            af_detail_ll_inner_long.setVisibility(View.GONE);
            count++;
        }
        if (afDetailbean.getCabinWidth() > 0) {
            af_detail_tv_inner_width_name.setText(afDetailbean.getCabinWidth() + " " + Resource.getString(R.string.m));
        } else {
            af_detail_ll_inner_width.setVisibility(View.GONE);
            count++;
        }
        if (afDetailbean.getCabinVolume() > 0) {
            af_detail_tv_inner_volum_name.setText(afDetailbean.getCabinVolume() + " " + Resource.getString(R.string.m3));
        } else {
            af_detail_ll_inner_volum.setVisibility(View.GONE);
            count++;
        }
        if (count > 3) {
            af_detail_v_size.setVisibility(View.GONE);
        }
        // The exterior group has three rows, and its header is hidden only when all three are
        // missing. The external length is written into the views named outer_width.
        count = 0;
        if (afDetailbean.getExternalHeight() > 0) {
            af_detail_tv_outer_height_name.setText(afDetailbean.getExternalHeight() + " " + Resource.getString(R.string.m));
        } else {
            af_detail_ll_outer_height.setVisibility(View.GONE);
            count++;
        }
        if (afDetailbean.getExternalLength() > 0) {
            af_detail_tv_outer_width_name.setText(afDetailbean.getExternalLength() + " " + Resource.getString(R.string.m));
        } else {
            af_detail_ll_outer_width.setVisibility(View.GONE);
            count++;
        }
        if (afDetailbean.getExternalWingspan() > 0) {
            af_detail_tv_outer_wings_name.setText(afDetailbean.getExternalWingspan() + " " + Resource.getString(R.string.m));
        } else {
            af_detail_ll_outer_wings.setVisibility(View.GONE);
            count++;
        }
        if (count > 2) {
            af_detail_v_outer_size.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the display name for a category value in the local SQLite data. It reads the
     * name_zh or name_en column depending on the app language. It returns an empty string when the
     * value is empty, the cursor is null or no row matches. It needs an attached activity for
     * getActivity.
     */
    public String getTypeByValue(String value) {
        String res = "";
        if (!TextUtils.isEmpty(value)) {
            Cursor cursor = SqliteUtils.getInstance(getActivity()).findCatogeriesByValue(value);
            if (cursor != null) {
                // On a fresh cursor, moveToNext moves to the first row. Only that first match is
                // used, even if the query returns several.
                if (cursor.moveToNext()) {
                    res = cursor.getString(cursor.getColumnIndex(LanguageUtils.appUsingChinese() ? "name_zh" : "name_en"));
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return res;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flag is set before unbinding, so a callback arriving afterwards sees it and skips
        // setUI.
        isDestroyed = true;
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        // Outstanding requests are cancelled before the fragment is torn down. The flag is set
        // again here in case the callback is still delivered.
        controller.cancleAll();
        isDestroyed = true;
        super.onDestroy();
    }

}
