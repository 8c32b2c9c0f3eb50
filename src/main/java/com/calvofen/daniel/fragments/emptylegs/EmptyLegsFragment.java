/*
 * Hosts three list pages (all, my location, recommended) in a pager below a row of three tab text
 * views, and keeps the tabs' look in step with the selected page. onCreateView inflates and binds
 * the views; onActivityCreated then builds the pager adapter, hooks the page listener, highlights
 * the first tab and styles the host toolbar, so it needs the bound fields set first. Tab clicks
 * and EmptyLegEvent messages switch pages through setCurrentItem, and the page listener repaints
 * the tabs in response. Events are received only between onStart and onStop.
 */
package com.calvofen.daniel.fragments.emptylegs;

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
import com.calvofen.daniel.event.EmptyLegEvent;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.utils.CustomViewPager;
import com.calvofen.daniel.utils.Resource;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class EmptyLegsFragment extends BaseFragment implements I_SRToolBar {


    @Bind(R.id.emleg_tv_all)
    TextView emleg_tv_all;
    @Bind(R.id.emleg_tv_mylocation)
    TextView emleg_tv_mylocation;
    @Bind(R.id.emleg_tv_recommend)
    TextView emleg_tv_recommend;
    @Bind(R.id.el_vp)
    CustomViewPager el_vp;
    /**
     * Holds the pages in the order All, MyLocation, Recommend. onClick casts adapter.getItem(0..2)
     * to those types, so changing the order breaks those casts.
     */
    private FragmentVPAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_empty_legs,
                container, false);
        // Fills the @Bind fields from this view; onActivityCreated uses them, so this must run
        // before that callback.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new FragmentVPAdapter<Fragment>(getChildFragmentManager());
        List<Fragment> list = new ArrayList<>();
        list.add(new AllFragment());
        list.add(new MyLocationFragment());
        list.add(new RecommendFragment());

        adapter.setFragments(list);
        el_vp.setAdapter(adapter);

        // A limit equal to the page count (3) keeps every page around while it is not shown, so a
        // page's loaded list survives tab switches.
        el_vp.setOffscreenPageLimit(list.size());
        // Paging is turned off on the custom pager; in this class, page changes come from
        // setCurrentItem in onClick and onEventMainThread.
        el_vp.setPagingEnabled(false);
        el_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All three tabs are first reset to the unselected background and white text, then
                // the switch highlights only the tab for the new position. Without the reset, the
                // previously selected tab would stay highlighted.
                emleg_tv_all.setBackgroundResource(R.drawable.all_top_left_bg_shape);
                emleg_tv_all.setTextColor(Color.WHITE);
                emleg_tv_mylocation.setBackgroundResource(R.drawable.all_top_middle_bg_shape);
                emleg_tv_mylocation.setTextColor(Color.WHITE);
                emleg_tv_recommend.setBackgroundResource(R.drawable.all_top_right_bg_shape);
                emleg_tv_recommend.setTextColor(Color.WHITE);
                // Positions 0, 1 and 2 match the order the pages were added; any other position
                // leaves every tab unselected.
                switch (position) {
                    case 0:
                        emleg_tv_all.setBackgroundResource(R
                                .drawable.all_top_left_selected_bg_shape);
                        emleg_tv_all.setTextColor(getResources().
                                getColor(R.color.blue_bg));
                        break;
                    case 1:
                        emleg_tv_mylocation.setBackgroundResource(R
                                .drawable.all_top_middle_selected_bg_shape);
                        emleg_tv_mylocation.setTextColor(getResources().
                                getColor(R.color.blue_bg));
                        break;
                    case 2:
                        emleg_tv_recommend.setBackgroundResource(R
                                .drawable.all_top_right_bg_selected_shape);
                        emleg_tv_recommend.setTextColor(getResources().
                                getColor(R.color.blue_bg));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The listener is not called for the page shown at start, so tab 0 is highlighted by hand
        // to match the pager's first page.
        emleg_tv_all.setBackgroundResource(R.drawable.all_top_left_selected_bg_shape);
        emleg_tv_all.setTextColor(getResources().
                getColor(R.color.blue_bg));
        setToolBar();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so an EmptyLegEvent posted while the fragment is
        // stopped is not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @OnClick({R.id.emleg_tv_all, R.id.emleg_tv_mylocation, R.id.emleg_tv_recommend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.emleg_tv_all:
                // Tapping the tab of the page already shown scrolls that page's list to the top.
                // Otherwise the pager moves to the tab's page with smooth scrolling, and
                // onPageSelected repaints the tabs.
                if (el_vp.getCurrentItem() == 0) {
                    ((AllFragment) adapter.getItem(0)).scrollToTop();
                }
                el_vp.setCurrentItem(0, true);
                break;
            case R.id.emleg_tv_mylocation:
                if (1 == el_vp.getCurrentItem()) {
                    ((MyLocationFragment) adapter.getItem(1)).scrollToTop();
                }
                el_vp.setCurrentItem(1, true);
                break;
            case R.id.emleg_tv_recommend:
                if (2 == el_vp.getCurrentItem()) {
                    ((RecommendFragment) adapter.getItem(2)).scrollToTop();
                }
                el_vp.setCurrentItem(2, true);
                break;
        }
    }

    /**
     * Called on the main thread for each EmptyLegEvent. Only the event string "allfragment" is
     * acted on, and it switches to the first page.
     */
    public void onEventMainThread(EmptyLegEvent event) {
        if ("allfragment".equals(event.getEvent())) {
            el_vp.setCurrentItem(0, true);
        }
    }

    @Override
    public void setToolBar() {
        // Casts the host activity to EmptyLegsActivity, so this fragment works only inside that
        // activity; any other host throws ClassCastException here.
        Toolbar toolbar = ((EmptyLegsActivity) getActivity()).getToolbar();
        toolbar.setTitle(R.string.emptylegs_title);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
    }
}
