/*
 * Connects AddPassgerFragment's view fields and handlers to an inflated layout. bind looks up each
 * view id in source through the finder, casts it to the field's type and stores it on the target.
 * For the aircraft list and six clickable rows, it also installs listeners that forward each event
 * to a method on the target. unbind later nulls the same nineteen fields, so the target holds no
 * views once its view is torn down. bind must run before any of these fields is read.
 */
package com.calvofen.daniel.fragments.booking;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;
import com.calvofen.daniel.widgets.ListViewInScrollView;
import com.rey.material.widget.RadioButton;

/**
 * The type bound lets this binder serve AddPassgerFragment or any subclass, since every field and
 * handler it touches is reached through T.
 */
public class AddPassgerFragment$$ViewBinder<T extends AddPassgerFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted description when the id is not found in source, and
     * castView fails when the view is not of the field's type. A layout lacking any of these
     * nineteen ids therefore stops binding at the first one missing.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup, so each listener must be attached right
        // after its own lookup, before the variable moves on to the next view.
        View view;
        view = finder.findRequiredView(source,  R.id.dia_etPassager_tv_fullname, "field 'diaEtPassagerTvFullname'");
        target.diaEtPassagerTvFullname = finder.castView(view, R.id.dia_etPassager_tv_fullname, "field 'diaEtPassagerTvFullname'");
        view = finder.findRequiredView(source,  R.id.dia_etPassager_tv_fullname_name, "field 'diaEtPassagerTvFullnameName'");
        target.diaEtPassagerTvFullnameName = finder.castView(view, R.id.dia_etPassager_tv_fullname_name, "field 'diaEtPassagerTvFullnameName'");
        view = finder.findRequiredView(source,  R.id.booking_editp_tv_tradoctype, "field 'bookingEditpTvTradoctype'");
        target.bookingEditpTvTradoctype = finder.castView(view, R.id.booking_editp_tv_tradoctype, "field 'bookingEditpTvTradoctype'");
        view = finder.findRequiredView(source,  R.id.dia_etPassager_doctype, "field 'diaEtPassagerDoctype'");
        target.diaEtPassagerDoctype = finder.castView(view, R.id.dia_etPassager_doctype, "field 'diaEtPassagerDoctype'");
        view = finder.findRequiredView(source,  R.id.booking_editp_tv_gender, "field 'bookingEditpTvGender'");
        target.bookingEditpTvGender = finder.castView(view, R.id.booking_editp_tv_gender, "field 'bookingEditpTvGender'");
        view = finder.findRequiredView(source,  R.id.dia_etpasscheck_rb_f, "field 'diaEtpasscheckRbF'");
        target.diaEtpasscheckRbF = finder.castView(view, R.id.dia_etpasscheck_rb_f, "field 'diaEtpasscheckRbF'");
        view = finder.findRequiredView(source,  R.id.dia_etpasscheck_rb_m, "field 'diaEtpasscheckRbM'");
        target.diaEtpasscheckRbM = finder.castView(view, R.id.dia_etpasscheck_rb_m, "field 'diaEtpasscheckRbM'");
        view = finder.findRequiredView(source,  R.id.booking_editp_tv_birth, "field 'bookingEditpTvBirth'");
        target.bookingEditpTvBirth = finder.castView(view, R.id.booking_editp_tv_birth, "field 'bookingEditpTvBirth'");
        view = finder.findRequiredView(source,  R.id.booking_editp_tv_birth_name, "field 'bookingEditpTvBirthName'");
        target.bookingEditpTvBirthName = finder.castView(view, R.id.booking_editp_tv_birth_name, "field 'bookingEditpTvBirthName'");
        // The list gets an item listener instead of a click listener; the view is cast to
        // AdapterView because setOnItemClickListener is declared there.
        view = finder.findRequiredView(source,  R.id.dia_etPassager_lv_aircraft, "field 'diaEtPassagerLvAircraft' and method 'onClick'");
        target.diaEtPassagerLvAircraft = finder.castView(view, R.id.dia_etPassager_lv_aircraft, "field 'diaEtPassagerLvAircraft'");
        ((AdapterView<?>) view).setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override public void onItemClick(
                            AdapterView<?> p0,
                            View p1,
                            int p2,
                            long p3
                    ) {
                        // All four item-click values (list, row view, position, row id) pass
                        // through unchanged; the target only uses the position to mark an aircraft
                        // as selected.
                        target.onClick(p0, p1, p2, p3);
                    }
                });
        view = finder.findRequiredView(source,  R.id.etpass_tv_save, "field 'etpass_tv_save' and method 'save'");
        target.etpass_tv_save = finder.castView(view, R.id.etpass_tv_save, "field 'etpass_tv_save'");
        // DebouncingOnClickListener is ButterKnife's listener that drops a click arriving too soon
        // after another one, which helps keep a double tap from running save twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.save();
                    }
                });
        // The add button is wired to flightList, the entry point for copying a passenger from
        // another flight.
        view = finder.findRequiredView(source,  R.id.etpass_tv_add, "field 'etpass_tv_add' and method 'flightList'");
        target.etpass_tv_add = finder.castView(view, R.id.etpass_tv_add, "field 'etpass_tv_add'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.flightList();
                    }
                });
        view = finder.findRequiredView(source,  R.id.etpass_ll_bottom_confirm, "field 'etpassLlBottomConfirm'");
        target.etpassLlBottomConfirm = finder.castView(view, R.id.etpass_ll_bottom_confirm, "field 'etpassLlBottomConfirm'");
        view = finder.findRequiredView(source,  R.id.dia_etPassager_tv_tradocnum, "field 'diaEtPassagerTvTradocnum'");
        target.diaEtPassagerTvTradocnum = finder.castView(view, R.id.dia_etPassager_tv_tradocnum, "field 'diaEtPassagerTvTradocnum'");
        view = finder.findRequiredView(source,  R.id.dia_etPassager_tv_tradocnum_name, "field 'diaEtPassagerTvTradocnumName'");
        target.diaEtPassagerTvTradocnumName = finder.castView(view, R.id.dia_etPassager_tv_tradocnum_name, "field 'diaEtPassagerTvTradocnumName'");
        // The clickable rows are the LinearLayouts around each label, not the TextViews, so a tap
        // anywhere on a row opens its dialog.
        view = finder.findRequiredView(source,  R.id.dia_etPassager_ll_fullname, "field 'diaEtPassagerLlFullname' and method 'fullnameClick'");
        target.diaEtPassagerLlFullname = finder.castView(view, R.id.dia_etPassager_ll_fullname, "field 'diaEtPassagerLlFullname'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.fullnameClick();
                    }
                });
        view = finder.findRequiredView(source,  R.id.dia_etPassager_ll_tradocnum, "field 'diaEtPassagerLlTradocnum' and method 'traClick'");
        target.diaEtPassagerLlTradocnum = finder.castView(view, R.id.dia_etPassager_ll_tradocnum, "field 'diaEtPassagerLlTradocnum'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.traClick();
                    }
                });
        view = finder.findRequiredView(source,  R.id.booking_editp_ll_birth, "field 'bookingEditpLlBirth' and method 'birthDayClick'");
        target.bookingEditpLlBirth = finder.castView(view, R.id.booking_editp_ll_birth, "field 'bookingEditpLlBirth'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.birthDayClick();
                    }
                });
        view = finder.findRequiredView(source,  R.id.booking_editp_ll_tradoctype, "field 'bookingEditpLlTradoctype' and method 'documentType'");
        target.bookingEditpLlTradoctype = finder.castView(view, R.id.booking_editp_ll_tradoctype, "field 'bookingEditpLlTradoctype'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.documentType();
                    }
                });
    }

    /**
     * Nulls exactly the nineteen fields set in bind; ButterKnife.unbind in the fragment's
     * onDestroyView reaches this method.
     */
    @Override
    public void unbind(T target) {
        target.diaEtPassagerTvFullname = null;
        target.diaEtPassagerTvFullnameName = null;
        target.bookingEditpTvTradoctype = null;
        target.diaEtPassagerDoctype = null;
        target.bookingEditpTvGender = null;
        target.diaEtpasscheckRbF = null;
        target.diaEtpasscheckRbM = null;
        target.bookingEditpTvBirth = null;
        target.bookingEditpTvBirthName = null;
        target.diaEtPassagerLvAircraft = null;
        target.etpass_tv_save = null;
        target.etpass_tv_add = null;
        target.etpassLlBottomConfirm = null;
        target.diaEtPassagerTvTradocnum = null;
        target.diaEtPassagerTvTradocnumName = null;
        target.diaEtPassagerLlFullname = null;
        target.diaEtPassagerLlTradocnum = null;
        target.bookingEditpLlBirth = null;
        target.bookingEditpLlTradoctype = null;
    }
}
