package com.calvofen.daniel.fragments.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.calvofen.daniel.I_Drawer;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.fragments.aboutus.AboutusActivity;
import com.calvofen.daniel.fragments.booking.BookingFragment;
import com.calvofen.daniel.fragments.message.MessageFragment;
import com.calvofen.daniel.fragments.usersetting.UserSettingActivity;

/**
 * The home screen's content: a toolbar whose menu opens the drawer, over the home, bookings and
 * messages pages, of which one is shown at a time. The other parts' screens are started from here.
 */
public class HomeMainFragment extends BaseFragment {
    private Toolbar toolbar;
    private HomeFragment homeFm;
    private BookingFragment bookingFm;
    private MessageFragment messageFm;
    private Fragment currentFm;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_main_layout, container, false);
        toolbar = (Toolbar) v.findViewById(R.id.home_main_toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.inflateMenu(R.menu.menu);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ((I_Drawer) getActivity()).getDrawer().openDrawer(Gravity.RIGHT);
                return true;
            }
        });
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toHome();
    }

    public void toHome() {
        boolean isNew = homeFm == null;
        if (isNew) homeFm = new HomeFragment();
        show(homeFm, isNew, R.string.drawer_home);
    }

    public void toBooking() {
        boolean isNew = bookingFm == null;
        if (isNew) bookingFm = new BookingFragment();
        show(bookingFm, isNew, R.string.drawer_booking);
    }

    public void toMessage() {
        boolean isNew = messageFm == null;
        if (isNew) messageFm = new MessageFragment();
        show(messageFm, isNew, R.string.drawer_messages);
    }

    // The home page's tiles start the charter, empty legs and market screens.
    public void toJet() {
        toHome();
        homeFm.toJet();
    }

    public void toHelicopter() {
        toHome();
        homeFm.toHelicopter();
    }

    public void toEmptyLegs() {
        toHome();
        homeFm.toEmptylegs();
    }

    public void toMarket() {
        toHome();
        homeFm.toMarket();
    }

    public void toAboutus() {
        startActivity(new Intent(getActivity(), AboutusActivity.class));
    }

    public void toUserSetting() {
        startActivity(new Intent(getActivity(), UserSettingActivity.class));
    }

    private void show(Fragment page, boolean isNew, @StringRes int title) {
        toolbar.setTitle(title);
        if (page == currentFm) return;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (currentFm != null) ft.hide(currentFm);
        if (isNew) ft.add(R.id.home_main_fm_content, page);
        else ft.show(page);
        ft.commit();
        currentFm = page;
    }
}
