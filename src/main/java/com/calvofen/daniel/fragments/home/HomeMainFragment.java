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

import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.I_Drawer;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.ConversationsController;
import com.calvofen.daniel.fragments.aboutus.AboutusActivity;
import com.calvofen.daniel.fragments.booking.BookingFragment;
import com.calvofen.daniel.fragments.message.MessageFragment;
import com.calvofen.daniel.fragments.usersetting.UserSettingActivity;
import com.calvofen.daniel.url.SocketConnection;
import com.calvofen.daniel.utils.FjsonUtil;

import io.socket.emitter.Emitter;

/**
 * The home screen's content: a toolbar whose menu opens the drawer, over the home, bookings and
 * messages pages, of which one is shown at a time. The other parts' screens are started from here.
 * It hands on the unread messages, fetched at its start and pushed by the socket, to the drawer.
 */
public class HomeMainFragment extends BaseFragment {
    private Toolbar toolbar;
    private HomeFragment homeFm;
    private BookingFragment bookingFm;
    private MessageFragment messageFm;
    private Fragment currentFm;
    private ConversationsController controller;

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
        SocketConnection.addListener(SocketConnection.UNREADMESSAGES, mUnreadListener);
        controller = new ConversationsController(getClass().getName());
        controller.getAllUnreadMessages("?countOnly=false", new BaseController.CallBack<JSONObject>() {
            @Override
            public void callback(JSONObject object, String errorMsg) {
                if (object != null) {
                    MessageFragment.postUnread(object);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        controller.cancleAll();
        SocketConnection.getInstance().off(SocketConnection.UNREADMESSAGES, mUnreadListener);
        super.onDestroy();
    }

    // The socket pushes what /Conversations/unreadMessages answers whenever the unread messages change.
    private Emitter.Listener mUnreadListener = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            if (args != null && args.length > 0) {
                MessageFragment.postUnread(FjsonUtil.parseObject(args[0].toString()));
            }
        }
    };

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
