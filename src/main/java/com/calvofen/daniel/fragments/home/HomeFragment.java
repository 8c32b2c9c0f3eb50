/*
 * Shows four cards and opens a separate activity for the one tapped. Clicks reach cardClick
 * through the view binder, which maps the clicked id to an activity class and starts it from the
 * host activity. toJet, toHelicopter, toEmptylegs and toMarket open the same screens from code by
 * posting a simulated click on the matching card.
 */
package com.calvofen.daniel.fragments.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.fragments.emptylegs.EmptyLegsActivity;
import com.calvofen.daniel.fragments.helicopter.HelicopterActivity;
import com.calvofen.daniel.fragments.jetcharter.JetCharterActivity;
import com.calvofen.daniel.fragments.market.MarketAircraftsActivity;

public class HomeFragment extends BaseFragment {
    @Bind(R.id.hm_main_fm_cv_jet) RelativeLayout hm_main_fm_cv_jet;
    @Bind(R.id.hm_main_fm_cv_helicopter) RelativeLayout hm_main_fm_cv_helicopter;
    @Bind(R.id.hm_main_fm_cv_emptylegs) RelativeLayout hm_main_fm_cv_emptylegs;
    @Bind(R.id.hm_main_fm_cv_market) RelativeLayout hm_main_fm_cv_market;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_home_mlayout, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.hm_main_fm_cv_jet, R.id.hm_main_fm_cv_helicopter, R.id.hm_main_fm_cv_emptylegs, R.id.hm_main_fm_cv_market})
    public void cardClick(View v) {
        // Stays null for an id outside the four cases, and then nothing is started.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.hm_main_fm_cv_jet:
                intent = new Intent(getActivity(), JetCharterActivity.class);
                break;
            case R.id.hm_main_fm_cv_helicopter:
                intent = new Intent(getActivity(), HelicopterActivity.class);
                break;
            case R.id.hm_main_fm_cv_emptylegs:
                intent = new Intent(getActivity(), EmptyLegsActivity.class);
                break;
            case R.id.hm_main_fm_cv_market:
                intent = new Intent(getActivity(), MarketAircraftsActivity.class);
                break;
        }
        if (intent != null) {
            getActivity().startActivity(intent);
        }
    }

    /**
     * Posts callOnClick on the card to run 100 ms later instead of clicking now. callOnClick runs
     * the listener the binder set on the card, which passes through the debouncing listener to
     * cardClick. onCreateView must have bound the card first, or the field is null.
     */
    public void toJet() {
        hm_main_fm_cv_jet.postDelayed(new Runnable() {
            @Override
            public void run() {
                hm_main_fm_cv_jet.callOnClick();
            }
        }, 100);
    }

    /**
     * Same delayed simulated click as toJet, for the helicopter card.
     */
    public void toHelicopter() {
        hm_main_fm_cv_helicopter.postDelayed(new Runnable() {
            @Override
            public void run() {
                hm_main_fm_cv_helicopter.callOnClick();
            }
        }, 100);
    }

    /**
     * Same delayed simulated click as toJet, for the empty legs card.
     */
    public void toEmptylegs() {
        hm_main_fm_cv_emptylegs.postDelayed(new Runnable() {
            @Override
            public void run() {
                hm_main_fm_cv_emptylegs.callOnClick();
            }
        }, 100);
    }

    /**
     * Same delayed simulated click as toJet, for the market card.
     */
    public void toMarket() {
        hm_main_fm_cv_market.postDelayed(new Runnable() {
            @Override
            public void run() {
                hm_main_fm_cv_market.callOnClick();
            }
        }, 100);
    }
}
