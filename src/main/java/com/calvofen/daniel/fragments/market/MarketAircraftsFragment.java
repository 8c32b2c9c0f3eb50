/*
 * Shows the market section as a three-page pager (purchase, sell, professional) driven by three
 * tab labels. Tapping a tab sets the pager's current page, and the pager's page-selected callback
 * then restyles all three labels so only the chosen one looks selected. The pages are nested
 * fragments under this fragment's child fragment manager. As a toolbar owner, it sets the host
 * activity's toolbar title and colours when created and again when the activity's back handling
 * makes it the top of its stack.
 */
package com.calvofen.daniel.fragments.market;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.FragmentVPAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.utils.CustomViewPager;
import com.calvofen.daniel.utils.Resource;

import java.util.ArrayList;
import java.util.List;

public class MarketAircraftsFragment extends BaseFragment implements I_SRToolBar {

    @Bind(R.id.market_tv_purchase)
    TextView market_tv_purchase;
    @Bind(R.id.market_tv_sell)
    TextView market_tv_sell;
    @Bind(R.id.market_tv_professional)
    TextView market_tv_professional;
    @Bind(R.id.market_vp)
    CustomViewPager market_vp;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_market_aircrafts, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private FragmentVPAdapter<Fragment> adapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the child fragment manager because the pages are nested inside this fragment rather
        // than owned by the activity.
        adapter = new FragmentVPAdapter<>(getChildFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MarketPurchaseFragment());
        fragments.add(new MarketSellFragment());
        fragments.add(new MarketProfessionalFragment());
        adapter.setFragments(fragments);
        market_vp.setAdapter(adapter);
        // The limit equals the page count (3), so no page is destroyed when switching tabs.
        market_vp.setOffscreenPageLimit(fragments.size());
        // Swiping is turned off on the custom pager, which leaves the tab clicks in onClick as the
        // way to change pages.
        market_vp.setPagingEnabled(false);
        market_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                market_tv_purchase.setBackgroundResource(R.drawable.all_top_left_bg_shape);
                market_tv_purchase.setTextColor(Color.WHITE);
                market_tv_sell.setBackgroundResource(R.drawable.all_top_middle_bg_shape);
                market_tv_sell.setTextColor(Color.WHITE);
                market_tv_professional.setBackgroundResource(R.drawable.all_top_right_bg_shape);
                market_tv_professional.setTextColor(Color.WHITE);
                switch (position) {
                    case 0:
                        market_tv_purchase.setBackgroundResource(R.drawable.all_top_left_selected_bg_shape);
                        market_tv_purchase.setTextColor(getResources().getColor(R.color.blue_bg));
                        break;
                    case 1:
                        market_tv_sell.setBackgroundResource(R.drawable.all_top_middle_selected_bg_shape);
                        market_tv_sell.setTextColor(getResources().getColor(R.color.blue_bg));
                        break;
                    case 2:
                        market_tv_professional.setBackgroundResource(R.drawable.all_top_right_bg_selected_shape);
                        market_tv_professional.setTextColor(getResources().getColor(R.color.blue_bg));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        setToolBar();

    }

    @OnClick({R.id.market_tv_purchase,R.id.market_tv_sell,R.id.market_tv_professional})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.market_tv_purchase:
                market_vp.setCurrentItem(0,true);
                break;
            case R.id.market_tv_sell:
                market_vp.setCurrentItem(1,true);
                break;
            case R.id.market_tv_professional:
                market_vp.setCurrentItem(2,true);
                break;
        }
    }

    @Override
    public void setToolBar() {
        // Casts the host to MarketAircraftsActivity, so this fragment must be attached to that
        // activity or the cast throws.
        Toolbar toolbar = ((MarketAircraftsActivity) getActivity()).getToolbar();
        toolbar.setTitle(R.string.market_title);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
    }
}
