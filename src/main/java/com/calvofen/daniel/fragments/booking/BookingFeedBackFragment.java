/*
 * Shows a feedback form for one booking, with five star ratings, a recommend switch and a
 * free-text note, and either submits it or displays earlier feedback read-only. onCreateView
 * inflates and binds the views. onActivityCreated then takes the booking id from the host
 * activity, builds the loading dialog and, when a FeedbackBean argument is present, fills and
 * locks every control and hides the submit view. other collects the note through an input dialog
 * into the shared note field. request validates the ratings and posts them with the note through
 * the controller; on success it broadcasts a BookingEvent and leaves the screen. Several methods
 * cast the host to BookingDetailActivity, so only that activity can host this fragment.
 */
package com.calvofen.daniel.fragments.booking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.BookingController;
import com.calvofen.daniel.event.BookingEvent;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.FeedbackBean;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.widgets.MyRatingBar;
import com.rey.material.widget.Switch;

import de.greenrobot.event.EventBus;

public class BookingFeedBackFragment extends BaseFragment implements I_SRToolBar {

    @Bind(R.id.feedback_rb_customservice_name)
    MyRatingBar feedback_rb_customservice_name;
    @Bind(R.id.feedback_rb_flightservice_name)
    MyRatingBar feedback_rb_flightservice_name;
    @Bind(R.id.feedback_rb_departservice_name)
    MyRatingBar feedback_rb_departservice_name;
    @Bind(R.id.feedback_rb_groundservice_name)
    MyRatingBar feedback_rb_groundservice_name;
    @Bind(R.id.feedback_rb_progressservice_name)
    MyRatingBar feedback_rb_progressservice_name;
    @Bind(R.id.feedback_switch_recommend)
    Switch feedback_switch_recommend;
    @Bind(R.id.feedback_ll_other)
    LinearLayout feedback_ll_other;
    @Bind(R.id.feedback_tv_other_name)
    TextView feedback_tv_other_name;
    @Bind(R.id.feedback_tv_request)
    TextView feedback_tv_request;
    /**
     * Stays null until the input dialog returns non-empty text, so request can send a null notes
     * value.
     */
    private String note;
    private BookingController controller;
    /**
     * Booking id read from the host; passed to postfeedBack and also repeated inside the JSON
     * body.
     */
    private int bookId;
    /**
     * Loading dialog for submission. It is created in onActivityCreated and dismissed both in the
     * request callback and in onDestroy.
     */
    MaterialDialog dialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.booking_feedback_fm_layout, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        controller = new BookingController(getClass().getName());
        // Casting the host to BookingDetailActivity throws ClassCastException under any other
        // activity.
        bookId = ((BookingDetailActivity) getActivity()).getBean().getId();
        dialog = DialogUtils.getLoadingDialog(getActivity(), Resource.getString(R.string.feedback));

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A non-null FeedbackBean argument turns the form into a read-only display of feedback
            // already given; without it the form stays editable for a new submission.
            FeedbackBean bean = (FeedbackBean) bundle.getSerializable("FeedbackBean");
            if (bean != null) {
                // With the submit view gone, request cannot be triggered in read-only mode.
                feedback_tv_request.setVisibility(View.GONE);
                feedback_rb_customservice_name.setStar(bean.getCustomerService());
                feedback_rb_customservice_name.setmClickable(false);
                feedback_rb_flightservice_name.setStar(bean.getInflightService());
                feedback_rb_flightservice_name.setmClickable(false);
                feedback_rb_departservice_name.setStar(bean.getTakeOffPrecision());
                feedback_rb_departservice_name.setmClickable(false);
                feedback_rb_groundservice_name.setStar(bean.getGroundService());
                feedback_rb_groundservice_name.setmClickable(false);
                feedback_rb_progressservice_name.setStar(bean.getBookingSpeed());
                feedback_rb_progressservice_name.setmClickable(false);
                feedback_switch_recommend.setChecked(bean.isRecommend());
                feedback_switch_recommend.setEnabled(false);
                feedback_tv_other_name.setText(bean.getNotes());
                // Turns off clicks on the note row so other cannot open the input dialog over the
                // stored note.
                feedback_ll_other.setClickable(false);
            }
        }
        setToolBar();
    }

    /**
     * Shows the host toolbar with a close icon and the feedback title, and blanks its side text
     * and request text by passing empty strings.
     */
    @Override
    public void setToolBar() {
        ((BookingDetailActivity) getActivity()).setToolbarvisible(true);
        ((BookingDetailActivity) getActivity()).setToolbarNavicationIcon(R.mipmap.close);
        ((BookingDetailActivity) getActivity()).setToolbarMiddleTitle(Resource.getString(R.string.feedback));
        ((BookingDetailActivity) getActivity()).setToolbarText("");
        ((BookingDetailActivity) getActivity()).stToolbarRequest("");
    }

    @OnClick(R.id.feedback_ll_other)
    public void other() {
        // This local dialog hides the loading-dialog field of the same name inside this method.
        // The input is capped at 50 characters.
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(Resource.getString(R.string.otherdetailrequirements))
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputMaxLength(50)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String msg = input.toString();
                        // Empty input keeps the previous note, so once a note is entered it cannot
                        // be cleared back to null from here.
                        if (!TextUtils.isEmpty(msg)) {
                            note = msg;
                            feedback_tv_other_name.setText(note);
                        }
                    }
                }).build();
        // The title view exists only after build, so its size is changed at this point, before
        // show.
        dialog.getTitleView().setTextSize(18f);
        dialog.show();
    }

    @OnClick(R.id.feedback_tv_request)
    public void request() {
        // The five bars are checked in on-screen order, and the first one returning a negative
        // value stops submission with that category's message. For example, a rated customer bar
        // followed by an unrated in-flight bar shows the in-flight message and sends nothing.
        int customerService = feedback_rb_customservice_name.getStart();
        if (customerService < 0) {
            TUtils.toast(Resource.getString(R.string.fb_customservice));
            return;
        }
        int inflightService = feedback_rb_flightservice_name.getStart();
        if (inflightService < 0) {
            TUtils.toast(Resource.getString(R.string.fb_inflightservice));
            return;
        }
        int takeOffPrecision = feedback_rb_departservice_name.getStart();
        if (takeOffPrecision < 0) {
            TUtils.toast(Resource.getString(R.string.fb_takeoff));
            return;
        }
        int groundService = feedback_rb_groundservice_name.getStart();
        if (groundService < 0) {
            TUtils.toast(Resource.getString(R.string.fb_groud));
            return;
        }
        int bookingSpeed = feedback_rb_progressservice_name.getStart();
        if (bookingSpeed < 0) {
            TUtils.toast(Resource.getString(R.string.fb_overallspeed));
            return;
        }
        boolean recommend = feedback_switch_recommend.isChecked();

        // These keys match the FeedbackBean getters used for read-only display. notes may be null,
        // and id repeats bookId.
        JSONObject params = new JSONObject();
        params.put("customerService", customerService);
        params.put("inflightService", inflightService);
        params.put("takeOffPrecision", takeOffPrecision);
        params.put("groundService", groundService);
        params.put("bookingSpeed", bookingSpeed);
        params.put("recommend", recommend);
        params.put("notes", note);
        params.put("id", bookId);
        // Shown before the call and dismissed first thing in the callback, on both failure and
        // success.
        dialog.show();
        controller.postfeedBack(bookId, params, new BaseController.CallBack<FeedbackBean>() {
            @Override
            public void callback(FeedbackBean object, String errorMsg) {
                dialog.dismiss();
                // A null result means failure, and errorMsg is shown as given.
                if (object == null) {
                    TUtils.toast(errorMsg);
                } else {
                    TUtils.toast("success");
                    // Posts the returned feedback id on the default EventBus under the name
                    // feedbackbooking for subscribers elsewhere, then closes this screen through
                    // back navigation.
                    BookingEvent event = new BookingEvent("feedbackbooking");
                    event.setValue(String.valueOf(object.getId()));
                    EventBus.getDefault().post(event);
                    getActivity().onBackPressed();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers a resume where the view field is not set.
        if (feedback_tv_request != null) {
            feedback_tv_request.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the controller's outstanding requests before dismissing the loading dialog.
        controller.cancleAll();
        dialog.dismiss();
        super.onDestroy();
    }
}
