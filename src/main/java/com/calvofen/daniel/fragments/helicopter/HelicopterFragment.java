/*
 * Shows the helicopter charter screen as two pages, routes and where, inside a view pager that
 * cannot be swiped, switched only by tapping two tab labels. Tab taps go to onCheck, which moves
 * the pager; the pager's page-change listener then restyles the tabs so the selected one is
 * highlighted. setToolBar writes this screen's title and colors into the host activity's toolbar
 * and is also called by HelicopterActivity when this fragment returns to the top of its stack.
 */
package com.calvofen.daniel.fragments.helicopter;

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

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.FragmentVPAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.utils.CustomViewPager;
import com.calvofen.daniel.utils.Resource;

import java.util.ArrayList;
import java.util.List;

public class HelicopterFragment extends BaseFragment implements I_SRToolBar {
    @Bind(R.id.heli_tv_routes)
    TextView heli_tv_routes;
    @Bind(R.id.heli_tv_where)
    TextView heli_tv_where;
    @Bind(R.id.heli_vp)
    CustomViewPager heli_vp;
    private FragmentVPAdapter adapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_helicopter, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // List order fixes the page indexes used below: 0 is the routes list, 1 is the where page.
        List<Fragment> list = new ArrayList<>();
        HelicopterRouterFragment heliRouterFm = new HelicopterRouterFragment();
        HelicopterWhereFragment whereFm = new HelicopterWhereFragment();
        list.add(heliRouterFm);
        list.add(whereFm);
        // Child fragment manager is used because the pages are nested inside this fragment.
        adapter = new FragmentVPAdapter<>(getChildFragmentManager());
        adapter.setFragments(list);
        heli_vp.setAdapter(adapter);
        // Swiping is turned off, so pages change only through onCheck.
        heli_vp.setPagingEnabled(false);
        heli_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.i("H--addOnPageChange", "----onPageScrolled");
            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i("H----addOnPageChange", "onPageSelected");
                // Both tabs are reset to the unselected style first, then only the tab matching
                // the new position is highlighted; any other position leaves both unselected.
                heli_tv_routes.setBackgroundResource(R.drawable.all_top_left_bg_shape);
                heli_tv_routes.setTextColor(Color.WHITE);
                heli_tv_where.setBackgroundResource(R.drawable.all_top_right_bg_shape);
                heli_tv_where.setTextColor(Color.WHITE);
                if (position == 0) {
                    heli_tv_routes.setBackgroundResource(R.drawable.all_top_left_selected_bg_shape);
                    heli_tv_routes.setTextColor(getResources().getColor(R.color.darker_blue));
                } else if (1 == position) {
                    heli_tv_where.setBackgroundResource(R.drawable.all_top_right_bg_selected_shape);
                    heli_tv_where.setTextColor(getResources().getColor(R.color.darker_blue));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.i("H--addOnPageChange", "----onPageScrollStateChanged");
            }
        });

        // Sets the toolbar once the host activity exists, since setToolBar reads it through
        // getActivity.
        setToolBar();

    }

    @OnClick({R.id.heli_tv_routes, R.id.heli_tv_where})
    public void onCheck(View view) {
        LogUtils.i("H--onCheck", "----onCheck");
        switch (view.getId()) {
            case R.id.heli_tv_routes:
                // Tapping the routes tab while already on page 0 scrolls that list back to its
                // top; the cast holds because page 0 is the HelicopterRouterFragment added in
                // onActivityCreated.
                if (heli_vp.getCurrentItem() == 0) {
                    ((HelicopterRouterFragment) adapter.getItem(0)).scrollToTop();
                }
                // Animated switch; the tab highlight changes later in onPageSelected, not here.
                heli_vp.setCurrentItem(0, true);
                break;
            case R.id.heli_tv_where:
                heli_vp.setCurrentItem(1, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void setToolBar() {
        // Assumes the host is HelicopterActivity; attached to any other activity this cast throws.
        Toolbar toolbar = ((HelicopterActivity) getActivity()).getToolbar();
        toolbar.setTitle(R.string.helicopterchater_title);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        // Alpha 255 makes the toolbar background fully opaque.
        toolbar.getBackground().setAlpha(255);
    }
}
