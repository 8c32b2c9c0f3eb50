/*
 * Drives the side drawer menu. Each entry click becomes a HomeEvent with a destination string
 * posted on the default EventBus, with two exceptions: logout first asks UserController to log out
 * and posts its event only on success, and the back icon closes the host's right-hand drawer. A
 * BadgeView on the messages entry shows the unread count; it is seeded from the sticky
 * MessageEvent and then adjusted by later MessageEvents. Lifecycle order matters. onCreateView
 * binds the views and builds the hidden badge. onActivityCreated then creates the controller,
 * registers for events, hides the entry chosen by setGone and sizes the header. onDestroy cancels
 * controller work and unregisters.
 */
package com.calvofen.daniel.fragments.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.I_Drawer;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.UserController;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.event.MessageEvent;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.widgets.BadgeView;

import de.greenrobot.event.EventBus;

public class HomeDrawerFragment extends BaseFragment {
    /**
     * Counter drawn over the messages entry; it is hidden whenever the count it should show is
     * zero or less.
     */
    private BadgeView badgeView;
    /**
     * These fields are filled by the view binder in onCreateView and nulled on unbind. They have
     * package access so the binder in this package can assign them.
     */
    @Bind(R.id.hm_drawer_fm_iv_back) ImageView hm_drawer_fm_iv_back;
    @Bind(R.id.hm_drawer_fm_rl_bg) RelativeLayout hm_drawer_fm_rl_bg;
    @Bind(R.id.hm_drawer_fm_tv_home) TextView hm_drawer_fm_tv_home;
    @Bind(R.id.hm_drawer_fm_tv_jet) TextView hm_drawer_fm_tv_jet;
    @Bind(R.id.hm_drawer_fm_tv_helicopter) TextView hm_drawer_fm_tv_helicopter;
    @Bind(R.id.hm_drawer_fm_tv_emptylegs) TextView hm_drawer_fm_tv_emptylegs;
    @Bind(R.id.hm_drawer_fm_tv_market) TextView hm_drawer_fm_tv_market;
    @Bind(R.id.hm_drawer_fm_tv_messages) TextView hm_drawer_fm_tv_messages;
    @Bind(R.id.hm_drawer_fm_tv_booking) TextView hm_drawer_fm_tv_booking;
    @Bind(R.id.hm_drawer_fm_tv_aboutus) TextView hm_drawer_fm_tv_aboutus;
    @Bind(R.id.hm_drawer_fm_tv_logout) TextView hm_drawer_fm_tv_logout;
    @Bind(R.id.hm_drawer_fm_tv_fleet) TextView hm_drawer_fm_tv_fleet;
    @Bind(R.id.hm_drawer_fm_tv_usersetting) TextView hm_drawer_fm_tv_usersetting;
    /**
     * Created in onActivityCreated; the logout click and onDestroy both use it, so neither may
     * happen before that.
     */
    private UserController userController;
    /**
     * Id of one menu entry to hide. The value 0 matches no case in gone(), so by default gone()
     * hides nothing.
     */
    private int goneId = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_home_drawer_layout, container, false);
        // Binding must come before the badge setup, which targets the messages TextView field.
        ButterKnife.bind(this, v);
        // The badge starts GONE with text size 12. It sits at the right edge of the messages
        // entry, vertically centred, with a right margin of 20. It appears once a positive count
        // arrives in onActivityCreated or onEventMainThread.
        badgeView = new BadgeView(getActivity());
        badgeView.setTextSize(12);
        badgeView.setTargetView(hm_drawer_fm_tv_messages);
        badgeView.setBadgeGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        badgeView.setBadgeMargin(0, 0, 20, 0);
        badgeView.setVisibility(View.GONE);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        userController = new UserController(getClass().getName());
        // registerSticky also hands the latest sticky MessageEvent, if any, to onEventMainThread
        // as part of registering. This happens before the explicit sticky lookup below.
        EventBus.getDefault().registerSticky(this);

        // The header's width is known only after layout, so its height is set from a one-shot
        // global layout listener.
        hm_drawer_fm_rl_bg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first keeps it from running again on the layout pass that
                // setLayoutParams triggers.
                hm_drawer_fm_rl_bg.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Height is width × 257 / 579 in integer arithmetic, multiplying first so little
                // precision is lost. For example, a 1080 px wide header gets 277560 / 579 = 479
                // px.
                ViewGroup.LayoutParams params = hm_drawer_fm_rl_bg.getLayoutParams();
                // 设置view高度
                params.height = hm_drawer_fm_rl_bg.getMeasuredWidth() * 257 / 579;
                hm_drawer_fm_rl_bg.setLayoutParams(params);
            }
        });
        // gone() runs only here, after binding, so a setGone call made later has no effect until
        // the fragment's activity is created again.
        gone();

        // message count
        MessageEvent e = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        // Only a sticky event named unreadmessagescount seeds the badge here; a count of zero or
        // less leaves the badge hidden.
        if (e != null && "unreadmessagescount".equals(e.getEvent())) {
            int count = e.getValue();
            if (count > 0) {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setBadgeCount(count);
            }
        }
    }

    /**
     * The back icon casts the host activity to I_Drawer, so the fragment must sit in an activity
     * that implements it. Every other entry except logout only posts a HomeEvent; its string is
     * the only thing that tells receivers which entry was clicked.
     */
    @OnClick({R.id.hm_drawer_fm_tv_home, R.id.hm_drawer_fm_tv_jet, R.id.hm_drawer_fm_tv_helicopter,
            R.id.hm_drawer_fm_tv_emptylegs, R.id.hm_drawer_fm_tv_market, R.id.hm_drawer_fm_tv_fleet,
            R.id.hm_drawer_fm_tv_messages, R.id.hm_drawer_fm_tv_booking, R.id.hm_drawer_fm_tv_aboutus,
            R.id.hm_drawer_fm_tv_usersetting, R.id.hm_drawer_fm_tv_logout, R.id.hm_drawer_fm_iv_back})
    public void itemclick(View v) {
        switch (v.getId()) {
            case R.id.hm_drawer_fm_iv_back:
                ((I_Drawer)getActivity()).getDrawer().closeDrawer(Gravity.RIGHT);
                break;
            case R.id.hm_drawer_fm_tv_home:
                EventBus.getDefault().post(new HomeEvent("tohome"));
                break;
            case R.id.hm_drawer_fm_tv_jet:
                EventBus.getDefault().post(new HomeEvent("tojet"));
                break;
            case R.id.hm_drawer_fm_tv_helicopter:
                EventBus.getDefault().post(new HomeEvent("tohelicopter"));
                break;
            case R.id.hm_drawer_fm_tv_emptylegs:
                EventBus.getDefault().post(new HomeEvent("toemptyleg"));
                break;
            case R.id.hm_drawer_fm_tv_market:
                EventBus.getDefault().post(new HomeEvent("tomarket"));
                break;
            case R.id.hm_drawer_fm_tv_fleet:
                EventBus.getDefault().post(new HomeEvent("tofleet"));
                break;
            case R.id.hm_drawer_fm_tv_messages:
                EventBus.getDefault().post(new HomeEvent("tomessage"));
                break;
            case R.id.hm_drawer_fm_tv_booking:
                EventBus.getDefault().post(new HomeEvent("tobooking"));
                break;
            case R.id.hm_drawer_fm_tv_aboutus:
                EventBus.getDefault().post(new HomeEvent("toaboutus"));
                break;
            case R.id.hm_drawer_fm_tv_usersetting:
                EventBus.getDefault().post(new HomeEvent("tousersetting"));
                break;
            case R.id.hm_drawer_fm_tv_logout:
                // Logout is asynchronous. The callback gets a null result on failure, which shows
                // the error text as a toast; any non-null result posts tologout.
                userController.logout(new BaseController.CallBack<String>() {
                    @Override
                    public void callback(String t, String error) {
                        LogUtils.i("callBACK OBJECT");
                        LogUtils.i(t);
                        if (t == null) {
                            TUtils.toast(error);
                        } else {
                            EventBus.getDefault().post(new HomeEvent("tologout"));
                        }
                    }
                });
                break;
        }
    }

    /**
     * EventBus calls this on the main thread because of the onEventMainThread name, so it may
     * touch the badge directly. readmessagescount subtracts its value from the shown count,
     * floored at 0: with 5 shown, a value of 2 leaves 3, while 5 or 7 give 0 and hide the badge.
     * unreadmessagescount replaces the count outright. Any other event keeps the current count but
     * still reapplies visibility.
     */
    public void onEventMainThread(MessageEvent e) {
        int count = badgeView.getBadgeCount();
        if ("readmessagescount".equals(e.getEvent())) {
            if (count > e.getValue()) {
                count = badgeView.getBadgeCount() - e.getValue();
            } else {
                count = 0;
            }
        } else if ("unreadmessagescount".equals(e.getEvent())) {
            count = e.getValue();
        }
        if (count > 0) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setBadgeCount(count);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the id. The entry is hidden when gone() runs in onActivityCreated, so this must
     * be called before then.
     */
    public void setGone(int id) {
        goneId = id;
    }

    /**
     * Hides at most one entry, the one whose id equals goneId. Home, logout and the back icon have
     * no case and cannot be hidden this way.
     */
    private void gone() {
        switch (goneId) {
            case R.id.hm_drawer_fm_tv_jet:
                hm_drawer_fm_tv_jet.setVisibility(View.GONE);
                break;
            case R.id.hm_drawer_fm_tv_helicopter:
                hm_drawer_fm_tv_helicopter.setVisibility(View.GONE);
                break;
            case R.id.hm_drawer_fm_tv_emptylegs:
                hm_drawer_fm_tv_emptylegs.setVisibility(View.GONE);
                break;
            case R.id.hm_drawer_fm_tv_market:
                hm_drawer_fm_tv_market.setVisibility(View.GONE);
                break;
            case R.id.hm_drawer_fm_tv_fleet:
                hm_drawer_fm_tv_fleet.setVisibility(View.GONE);
                break;
            case R.id.hm_drawer_fm_tv_aboutus:
                hm_drawer_fm_tv_aboutus.setVisibility(View.GONE);
                break;
            case R.id.hm_drawer_fm_tv_usersetting:
                hm_drawer_fm_tv_usersetting.setVisibility(View.GONE);
                break;
            case R.id.hm_drawer_fm_tv_booking:
                hm_drawer_fm_tv_booking.setVisibility(View.GONE);
                break;
            case R.id.hm_drawer_fm_tv_messages:
                hm_drawer_fm_tv_messages.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroy() {
        userController.cancleAll();
        // Unregistering stops MessageEvents from reaching the badge once the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
