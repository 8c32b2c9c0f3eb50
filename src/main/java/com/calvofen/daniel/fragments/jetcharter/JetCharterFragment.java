/*
 * Shows the jet charter area as a three-page pager for new, recent and favorites, with three text
 * tabs above it. onActivityCreated creates the pages under the child fragment manager, keeps all
 * of them alive, and updates the tab styling whenever a page is selected. Tab clicks, toNewTab and
 * setPage move the pager. As an I_SRToolBar, it restyles the host activity's toolbar, and
 * JetCharterActivity calls this when the fragment becomes the top of its stack again.
 */
package com.calvofen.daniel.fragments.jetcharter;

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
import com.calvofen.daniel.utils.Resource;

import java.util.ArrayList;
import java.util.List;

public class JetCharterFragment extends BaseFragment implements I_SRToolBar {
    @Bind(R.id.jet_tv_new)
    TextView jet_tv_new;
    @Bind(R.id.jet_tv_recent)
    TextView jet_tv_recent;
    @Bind(R.id.jet_tv_favorites)
    TextView jet_tv_favorites;
    @Bind(R.id.jet_vp)
    ViewPager jet_vp;

    private FragmentVPAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_jet_charter, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The child fragment manager makes this fragment the parent of each page, which is how
        // JetCharterFavoritesFragment reaches setPage through getParentFragment.
        adapter = new FragmentVPAdapter<Fragment>(getChildFragmentManager());
        List<Fragment> list = new ArrayList<>();
        list.add(new JetCharterNewFragment());
        list.add(new JetCharterRecentFragment());
        list.add(new JetCharterFavoritesFragment());
        adapter.setFragments(list);

        jet_vp.setAdapter(adapter);
        // An offscreen limit equal to the page count, 3, keeps every page attached, so each page's
        // loaded list survives switching tabs.
        jet_vp.setOffscreenPageLimit(list.size());
        jet_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // All three tabs are first reset to the unselected shape and white text, then only
                // the tab at the new position is highlighted. A position outside 0 to 2 leaves all
                // three unselected.
                jet_tv_new.setBackgroundResource(R.drawable.all_top_left_bg_shape);
                jet_tv_new.setTextColor(0xffffffff);
                jet_tv_recent.setBackgroundResource(R.drawable.all_top_middle_bg_shape);
                jet_tv_recent.setTextColor(0xffffffff);
                jet_tv_favorites.setBackgroundResource(R.drawable.all_top_right_bg_shape);
                jet_tv_favorites.setTextColor(0xffffffff);
                switch (position) {
                    case 0:
                        jet_tv_new.setBackgroundResource(R.drawable.all_top_left_selected_bg_shape);
                        jet_tv_new.setTextColor(getResources().getColor(R.color.blue_bg));
                        break;
                    case 1:
                        jet_tv_recent.setBackgroundResource(R.drawable.all_top_middle_selected_bg_shape);
                        jet_tv_recent.setTextColor(getResources().getColor(R.color.blue_bg));
                        break;
                    case 2:
                        jet_tv_favorites.setBackgroundResource(R.drawable.all_top_right_bg_selected_shape);
                        jet_tv_favorites.setTextColor(getResources().getColor(R.color.blue_bg));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Highlights the first tab by hand to match page 0, the page shown first.
        jet_tv_new.setBackgroundResource(R.drawable.all_top_left_selected_bg_shape);
        jet_tv_new.setTextColor(getResources().getColor(R.color.blue_bg));
        // Styles the toolbar right away, since the activity's stack calls setToolBar only after a
        // pop. This also requires the host to be a JetCharterActivity.
        setToolBar();
    }

    //    select new to create a new jet charter query.
    public void toNewTab() {
        jet_vp.setCurrentItem(0, true);
    }

    @OnClick({R.id.jet_tv_new, R.id.jet_tv_recent, R.id.jet_tv_favorites})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jet_tv_new://"new" tab to create a new booking.
                jet_vp.setCurrentItem(0, true);
                break;
            case R.id.jet_tv_recent://"recent" show recent bookings made within the application.
                jet_vp.setCurrentItem(1, true);
                break;
            case R.id.jet_tv_favorites://"favorites" tab shows favorite bookings made within the application.
                jet_vp.setCurrentItem(2, true);
                break;
        }
    }

    /**
     * Does the same as toNewTab, a smooth scroll to page 0; JetCharterFavoritesFragment calls this
     * one.
     */
    public void setPage() {
        jet_vp.setCurrentItem(0, true);
    }

    @Override
    public void setToolBar() {
        // The cast fails if the fragment is hosted by any other activity type.
        Toolbar toolbar = ((JetCharterActivity) getActivity()).getToolbar();
        toolbar.setTitle(R.string.aircraft_title);
        toolbar.setTitleTextColor(Color.WHITE);

        // Title, title color and background are set together, so returning to this fragment
        // restores all three after another screen changed them.
        toolbar.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
    }
}
