/*
 * Shows one helicopter charter route and lets the user pick a date, a passenger count and one of
 * the offered helicopters, then submits a charter request. The route bean in the fragment
 * arguments supplies the id. getInfo fetches the detail through HelicopterController, and
 * setHelicopter fills the image slider, the texts and one adapter row per helicopter. The date
 * comes back through a picker listener, while the passenger count and the helicopter choice arrive
 * as EventBus events handled by the two onEventMainThread methods. requestFlight submits
 * selectedDate, passagerNum and the selected helicopter as JSON only once all three are present.
 * The fragment is registered with EventBus from onActivityCreated until onDestroy, which also
 * cancels pending controller calls.
 */
package com.calvofen.daniel.fragments.helicopter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;
import cn.lightsky.infiniteindicator.indicator.CircleIndicator;
import cn.lightsky.infiniteindicator.slideview.BaseSliderView;
import cn.lightsky.infiniteindicator.slideview.DefaultSliderView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.BaseApplication;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.HelicopterDetailHelicopterAdapter;
import com.calvofen.daniel.base.BaseDetailFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.HelicopterController;
import com.calvofen.daniel.event.EmptyLegEvent;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.EmptyLegCopy;
import com.calvofen.daniel.modle.EmptyLegPhoto;
import com.calvofen.daniel.modle.HelicopterDetailBean;
import com.calvofen.daniel.modle.HelicopterHelicopters;
import com.calvofen.daniel.modle.HelicopterRequestResultBean;
import com.calvofen.daniel.modle.HelicopterRouterBean;
import com.calvofen.daniel.utils.DateUtils;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.LanguageUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.StyleUtils;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.utils.Utils;
import com.calvofen.daniel.widgets.AdvancedScrollView;
import com.calvofen.daniel.widgets.PassagerDialog;
import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HelicopterDetailFragment extends BaseDetailFragment implements I_SRToolBar, ViewTreeObserver
        .OnScrollChangedListener, AdvancedScrollView.ScrollViewListener {
    /**
     * Collapsed height of the highlights text in lines. Both the first collapse in setHelicopter
     * and the toggle in introductionClicked compare against it, and since it is static and
     * non-final a change affects every instance.
     */
    private static int maxLinesOfIntroduction = 5;
    @Bind(R.id.heli_detail_vp)
    InfiniteIndicatorLayout heli_detail_vp;
    @Bind(R.id.heli_detail_indicator)
    CircleIndicator heli_detail_indicator;
    @Bind(R.id.helidetail_tv_name)
    TextView helidetail_tv_name;
    @Bind(R.id.heli_detail_ll_start)
    LinearLayout heli_detail_ll_start;
    @Bind(R.id.heli_detail_tv_start)
    TextView heli_detail_tv_start;
    @Bind(R.id.heli_detail_tv_highlights)
    TextView heli_detail_tv_highlights;
    @Bind(R.id.heli_detail_iv_arrow)
    ImageView heli_detail_iv_arrow;
    @Bind(R.id.heli_detail_ll_end)
    LinearLayout heli_detail_ll_end;
    @Bind(R.id.heli_detail_tv_end)
    TextView heli_detail_tv_end;
    @Bind(R.id.heli_detail_tv_notes_content)
    TextView heli_detail_tv_notes_content;
    @Bind(R.id.heli_detail_tv_highlights_tip)
    TextView heli_detail_tv_highlights_tip;
    @Bind(R.id.heli_detail_ll_helicopters)
    LinearLayout heli_detail_ll_helicopters;
    @Bind(R.id.heli_detail_ll_requestinfo)
    LinearLayout heli_detail_ll_requestinfo;
    @Bind(R.id.heli_detail_ll_datetime)
    LinearLayout heli_detail_ll_datetime;
    @Bind(R.id.heli_detail_tv_datetime)
    TextView heli_detail_tv_datetime;
    @Bind(R.id.heli_detail_tv_datetime_name)
    TextView heli_detail_tv_datetime_name;
    @Bind(R.id.heli_detail_ll_passager)
    LinearLayout heli_detail_ll_passager;
    @Bind(R.id.heli_detail_tv_passager)
    TextView heli_detail_tv_passager;
    @Bind(R.id.heli_detail_tv_passager_name)
    TextView heli_detail_tv_passager_name;
    @Bind(R.id.heli_detail_tv_request)
    TextView heli_detail_tv_request;
    @Bind(R.id.heli_detail_tv_scroll)
    AdvancedScrollView heli_detail_tv_scroll;

    private Toolbar toolbar;
    /**
     * One adapter per helicopter, in the same order as their views in heli_detail_ll_helicopters.
     * It stays null until setHelicopter runs, which is why selectPassager and the helicopter event
     * handler check it.
     */
    private List<HelicopterDetailHelicopterAdapter> heliAdapter;
    private HelicopterRouterBean routerBean;
    private HelicopterDetailBean detailBean;
    private HelicopterController controller;
    private MaterialDialog loading;
    /**
     * Set only by the date picker listener once a date passes the cutoff check; requestFlight
     * refuses to submit while it is null.
     */
    private Date selectedDate;
    private int selectedYear;//记录选择器选择的年月日
    private int selectedMonth;
    private int selectedDay;
    private Calendar calendar = null;
    private String dateTimekey = "";
    private String timeTimekey = "";
    /**
     * A fresh timestamp for each opened passenger dialog; an EmptyLegEvent is accepted only when
     * its time key equals it. Starting as an empty string keeps the equals call in the event
     * handler from failing before any dialog has opened.
     */
    private String passagerTimekey = "";
    /**
     * Raw passenger value from the latest matching event, sent unchanged in the request JSON.
     */
    private String passagerNum;
    private int alpha;
    private int vpHeight = 400;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_helicopter_detail, container, false);
        // Binds the @Bind fields and @OnClick methods to this view; every field access in this
        // class depends on this having run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroy, so passenger and helicopter events reach
        // this fragment for that whole span.
        EventBus.getDefault().register(this);
        loading = DialogUtils.getLoadingDialog(getActivity(), Resource.getString(R.string.helicopter));
        calendar = Calendar.getInstance();
        // onDestroy cancels this controller's calls, and the callbacks test isCancle before
        // touching views.
        controller = new HelicopterController(getClass().getName());
        // The arguments must carry the route bean under this key, because getInfo reads its id
        // without a null check.
        routerBean = (HelicopterRouterBean) getArguments().getSerializable("HelicopterRouterBean");

        setScrollView(heli_detail_tv_scroll);
        // The detail fetch runs in a main-thread message 100 ms later instead of inline.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                getInfo(routerBean);
            }
        }, 100);
    }

    /**
     * Builds the query as "?id=" plus the route id, so id 17 gives "?id=17", shows the loading
     * dialog and requests the detail. The callback dismisses the dialog in every case. A null
     * result leaves the page unfilled and errorMsg unused, and a result arriving after
     * cancellation is dropped.
     */
    private void getInfo(HelicopterRouterBean bean) {
        StringBuilder sb = new StringBuilder();
        sb.append("?id=").append(bean.getId());
        loading.show();
        controller.getHelicopterDetail(sb.toString(), new BaseController.CallBack<HelicopterDetailBean>() {
            @Override
            public void callback(HelicopterDetailBean object, String errorMsg) {
                loading.dismiss();
                if (object != null && !controller.isCancle()) {
                    setHelicopter(object);
                }
            }
        });
    }

    @OnClick(R.id.heli_detail_ll_introduction)
    public void introductionClicked() {
        // Toggles the highlights between collapsed and expanded. An 8-line text shown expanded
        // (maxLines Integer.MAX_VALUE) passes both tests, so it collapses to 5 lines with an
        // ellipsis and the arrow shows. Clicked again, maxLines is 5, the second test fails and
        // the text expands with the arrow hidden. A text of 5 lines or fewer always takes the
        // expand branch.
        if (heli_detail_tv_highlights.getLineCount() > maxLinesOfIntroduction && heli_detail_tv_highlights
                .getMaxLines() >
                maxLinesOfIntroduction) {
            heli_detail_iv_arrow.setVisibility(View.VISIBLE);
            heli_detail_tv_highlights.setEllipsize(TextUtils.TruncateAt.END);
            heli_detail_tv_highlights.setMaxLines(maxLinesOfIntroduction);
        } else {
            heli_detail_iv_arrow.setVisibility(View.GONE);
            heli_detail_tv_highlights.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            heli_detail_tv_highlights.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Fills the whole page from one detail bean. It stores the bean and starts a new adapter list.
     * It builds the slider only when photos are present, and the title is set inside that branch
     * too. It then sets location, start, end, notes and highlights and adds the helicopter rows.
     */
    private void setHelicopter(HelicopterDetailBean bean) {
        detailBean = bean;
        heliAdapter = new ArrayList<>();
        if (detailBean.getPhotos() != null) {
            helidetail_tv_name.setText(detailBean.getTitle());
            for (EmptyLegPhoto photo : detailBean.getPhotos()) {
                // Photos without copies get no slide. The first copy's URL is the fallback, and
                // the loop replaces it with the first copy whose size is "LARGE".
                if (photo.getCopies() != null && photo.getCopies().size() > 0) {
                    String url = photo.getCopies().get(0).getUrl();
                    //优先显示清晰度较高的,默认为photo.getCopies().get(0).getUrl()
                    for (EmptyLegCopy copy : photo.getCopies()) {
                        if ("LARGE".equals(copy.getSize())) {
                            url = copy.getUrl();
                            break;
                        }
                    }
                    DefaultSliderView textSliderView = new DefaultSliderView(getActivity());
                    textSliderView.image(url).setScaleType(BaseSliderView.ScaleType.CenterCrop).showImageResForEmpty(R
                            .mipmap.placeholder_720400).showImageResForError(R.mipmap.placeholder_720400);
                    heli_detail_vp.addSlider(textSliderView);
                }
            }

            heli_detail_vp.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Center_Bottom);
            // The slider's own pager indicator is hidden, and the CircleIndicator from the layout
            // is styled and installed as its custom indicator instead.
            CircleIndicator circleIndicator = (CircleIndicator) heli_detail_vp.getPagerIndicator();
            circleIndicator.setVisibility(View.GONE);
            // Sizes are given in dp and scaled by screen density: at density 2.0 the radius 4 *
            // density is 8 px and the stroke is 2 px.
            float density = BaseApplication.getInstance().getResources().getDisplayMetrics().density;
            heli_detail_indicator.setBackgroundColor(0x00000000);
            heli_detail_indicator.setRadius(4 * density);
            heli_detail_indicator.setPageColor(0xFFFFFFFF);
            heli_detail_indicator.setFillColor(Resource.getColor(R.color.blue_toolbar));
            heli_detail_indicator.setStrokeColor(0x00000000);
            heli_detail_indicator.setStrokeWidth(1 * density);
            heli_detail_vp.setCustomIndicator(heli_detail_indicator);
            heli_detail_vp.notifyDataChange();
        }

        String country = detailBean.getCountry();
        String province = detailBean.getProvince();
        String region = detailBean.getRegion();
        // The order depends on the app language. Chinese shows country then province separated by
        // a space, as in "Canada Ontario"; other languages show "Ontario, Canada".
        if (LanguageUtils.appUsingChinese()) {
            heli_detail_tv_highlights_tip.setText(country + " " + province);
        } else {
            heli_detail_tv_highlights_tip.setText(province + ", " + country);
        }
        heli_detail_tv_start.setText("" + detailBean.getStartName());
        heli_detail_tv_end.setText("" + detailBean.getEndName());
        String notes = detailBean.getOtherDetails();
        // Blank or missing notes leave the notes view with whatever text it already holds.
        if (notes != null && !notes.trim().isEmpty()) {
            heli_detail_tv_notes_content.setText(notes);
        }

        heli_detail_tv_highlights.setText("" + detailBean.getHighlights());
        heli_detail_tv_highlights.invalidate();
        // getLineCount reflects new text only after the TextView has laid it out, so the arrow
        // decision runs in a main-thread message 20 ms later. The text is collapsed to
        // maxLinesOfIntroduction lines either way, and the arrow appears only when it had more
        // lines than that.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (heli_detail_tv_highlights.getLineCount() > maxLinesOfIntroduction) {
                    heli_detail_iv_arrow.setVisibility(View.VISIBLE);
                } else {
                    heli_detail_iv_arrow.setVisibility(View.GONE);
                }
                //设置最大显示行数
                heli_detail_tv_highlights.setMaxLines(maxLinesOfIntroduction);
            }
        }, 20);
        // Each helicopter gets its own adapter whose view is appended to the container. The
        // adapter is also kept in heliAdapter so that selection events and requestFlight can reach
        // it.
        if (detailBean.getHelicopters() != null && detailBean.getHelicopters().size() > 0) {
            LogUtils.i("getHelicopters size", "" + detailBean.getHelicopters().size());
            heli_detail_ll_helicopters.setVisibility(View.VISIBLE);
            for (int i = 0; i < detailBean.getHelicopters().size(); i++) {
                HelicopterHelicopters helicopters = detailBean.getHelicopters().get(i);
                HelicopterDetailHelicopterAdapter ad = new HelicopterDetailHelicopterAdapter(getActivity());
                ad.setHelicopters(helicopters);
                heliAdapter.add(ad);
                heli_detail_ll_helicopters.addView(ad.getView());
            }
        }
    }

    /**
     * Handles a helicopter chosen in one of the rows; EventBus delivers it on the main thread.
     * Selection is exclusive: every adapter is deselected, then the one whose helicopter id
     * matches the event is selected, and if none matches, none stays selected.
     */
    public void onEventMainThread(HelicopterHelicopters helicopters) {
        if (heliAdapter != null) {
            LogUtils.i("helicopters", "helicopters");
            for (HelicopterDetailHelicopterAdapter h : heliAdapter) {
                h.setIsSelected(false);
                if (h.getHelicopters().getId() == helicopters.getId()) {
                    h.setIsSelected(true);
                }
            }
        }
    }

    /**
     * 选择起飞日期
     */
    @OnClick(R.id.heli_detail_ll_datetime)
    public void selectDateTime() {
        // Captured when the picker opens: it sets the picker's starting point and is the instant
        // from which the listener computes the earliest allowed date.
        Date current = new Date();
        // Rejects any date earlier than
        // Utils.lastMinuteBeforeDate(Utils.nextDayAfterDate(current)) with a toast and leaves
        // selectedDate unchanged. An accepted date is stored, the row is restyled and the date is
        // shown in the format for the app language.
        SlideDateTimeListener listener = new SlideDateTimeListener() {
            @Override
            public void onDateTimeSet(Date date) {
                //判断date是否合法
                if (date.before(Utils.lastMinuteBeforeDate(Utils.nextDayAfterDate(current)))) {
                    TUtils.toast(Resource.getString(R.string.pass_date));
                } else {
                    selectedDate = date;

                    StyleUtils.toVerticalTableCellStyle(heli_detail_ll_datetime, heli_detail_tv_datetime,
                            heli_detail_tv_datetime_name);
                    if (LanguageUtils.appUsingChinese()) {
                        heli_detail_tv_datetime_name.setText(DateUtils.formartDateZh(selectedDate));
                    } else {
                        heli_detail_tv_datetime_name.setText(DateUtils.formartDateEn(selectedDate));
                    }
                }
            }
        };
        DialogUtils.getDateTimeDialogForHelicopterDetail(current, false, getFragmentManager(), listener);
    }

    /**
     * 人数选择器
     */
    @OnClick(R.id.heli_detail_ll_passager)
    public void selectPassager() {
        // Does nothing until the detail has loaded and heliAdapter exists. Each opening gets a new
        // time key, which the dialog receives together with a maximum of 30. The chosen count
        // comes back as an EmptyLegEvent that is checked against that key.
        if (heliAdapter != null) {
            passagerTimekey = "" + System.currentTimeMillis();
            PassagerDialog passengerDialog = new PassagerDialog();
            Bundle args = new Bundle();
            args.putInt("maxRange", 30);
            args.putString("passagerTimekey", passagerTimekey);
            passengerDialog.setArguments(args);
            passengerDialog.show(getChildFragmentManager(), "passengerDialog");
        }
    }

    /**
     * @param view 在百度地图中显示起点或终点的位置
     */
    public void location(View view) {
        // Opens the route's start or end point in an external map app through an intent URI that
        // puts the point's latitude and longitude in its location parameter. Views with any other
        // id do nothing. Any exception, whether from parsing, an unloaded detail or no app to
        // handle the intent, is printed and ignored.
        switch (view.getId()) {
            case R.id.heli_detail_ll_start:
                try {
                    Intent intent = Intent.parseUri("intent://map/geocoder?location=" + detailBean.getStart().getLat()
                            + "," + detailBean.getStart().getLng() +
                            "&coord_type=gcj02&src=cloudwings#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
                    if (intent != null) {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.heli_detail_ll_end:
                try {
                    Intent intent = Intent.parseUri("intent://map/geocoder?location=" + detailBean.getEnd().getLat()
                            + "," + detailBean.getEnd().getLng() +
                            "&coord_type=gcj02&src=cloudwings#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end", 0);
                    if (intent != null) {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void onEventMainThread(EmptyLegEvent event) {
        // Accepts only passenger-number events whose time key matches the dialog most recently
        // opened by selectPassager; an empty value leaves the row unchanged.
        if ("passagernumber".equals(event.getEvent()) && passagerTimekey.equals(event.getTimeKey())) {
            passagerNum = event.getValue();
            if (!TextUtils.isEmpty(passagerNum)) {
                StyleUtils.toVerticalTableCellStyle(heli_detail_ll_passager, heli_detail_tv_passager,
                        heli_detail_tv_passager_name);
                // The label uses 0 when the value is not all digits, while passagerNum keeps the
                // raw text for the request. Utils.numberCheck receives that count, two passenger
                // suffixes and the unit string to build the label.
                int p = 0;
                if (TextUtils.isDigitsOnly(passagerNum)) {
                    p = Integer.parseInt(passagerNum);
                }
                String pa = Utils.numberCheck(p, " " + Resource.getString(R.string.passagers), " " + Resource
                        .getString(R.string.passagers) + "s", Resource.getString(R.string.passager_unit), true);
                heli_detail_tv_passager_name.setText(pa);
            }
        }
    }

    /**
     * 发起直升机包机申请
     */
    @OnClick(R.id.heli_detail_tv_request)
    public void requestFlight() {
        // Checks run in order and stop at the first failure: detail loaded, date chosen, passenger
        // count chosen, helicopter selected. Apart from the first, each failed check shows its own
        // toast.
        if (routerBean == null || detailBean == null) {
            return;
        }
        if (selectedDate == null) {
            TUtils.toast(Resource.getString(R.string.date));
            return;
        }
        if (TextUtils.isEmpty(passagerNum)) {
            TUtils.toast(Resource.getString(R.string.choosepasanger));
            return;
        }
        // Takes the first selected adapter; the helicopter event handler leaves at most one
        // selected.
        HelicopterHelicopters helicopter = null;
        for (HelicopterDetailHelicopterAdapter hh : heliAdapter) {
            if (hh.isSelected()) {
                helicopter = hh.getHelicopters();
                helicopter.getMaximumPassengers();
                break;
            }
        }
        if (helicopter == null) {
            TUtils.toast(Resource.getString(R.string.choosehelicopter));
            return;
        }
        String formart;
        try {
            // The pattern gives local time with a numeric zone offset, for example +0800 for eight
            // hours east of UTC. A formatting failure ends the method with no message to the user.
            SimpleDateFormat sdfFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
            formart = sdfFormat.format(selectedDate);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LogUtils.i("formart-->", "" + formart);
        // The body has four keys: the date string, the passenger value as text, the charter id
        // from the detail and the chosen helicopter's id.
        JSONObject obj = new JSONObject();
        obj.put("date", formart);
        obj.put("passengers", passagerNum);
        obj.put("helicopterCharterId", detailBean.getId());
        obj.put("helicopterId", helicopter.getId());
        LogUtils.i("json", obj.toJSONString());
        final MaterialDialog dialog = DialogUtils.getLoadingDialog(getActivity());
        dialog.show();
        // The request button stays unclickable until the callback runs, so a repeated tap cannot
        // send a second request.
        heli_detail_tv_request.setClickable(false);
        controller.helicopterRequest(obj, new BaseController.CallBack<HelicopterRequestResultBean>() {
            @Override
            public void callback(HelicopterRequestResultBean object, String errorMsg) {
                dialog.dismiss();
                // Once onDestroy has cancelled the controller, the callback returns before
                // touching any view, leaving the button unclickable.
                if (controller.isCancle()) {
                    return;
                }
                heli_detail_tv_request.setClickable(true);
                if (object != null) {
                    // On success a thank-you dialog appears, and its button posts
                    // HomeEvent("tomessage") on the default EventBus; on failure errorMsg is shown
                    // as a toast.
                    final MaterialDialog dialog = DialogUtils.getThankYouDialog(getActivity(), Resource.getString(R
                            .string.message_thankyou), Resource.getString(R.string.message_requestSuccessfull), new
                            MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            EventBus.getDefault().post(new HomeEvent("tomessage"));
                        }
                    });
                    dialog.show();
                } else {
                    TUtils.toast(errorMsg);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops further events reaching this fragment; cancleAll then makes
        // pending callbacks return early through isCancle.
        EventBus.getDefault().unregister(this);
        controller.cancleAll();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the request button's background colour on every resume; the step is skipped
        // while the field is null.
        if (heli_detail_tv_request != null) {
            heli_detail_tv_request.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        }
    }

}
