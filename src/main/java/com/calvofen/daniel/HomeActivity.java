/*
 * Hosts the signed-in screen: a drawer layout holding a main content fragment and a drawer
 * fragment. Navigation requests arrive as HomeEvent posts on the EventBus. Each one brings this
 * activity to the front and closes the right drawer. After a short delay it then calls the
 * matching page switch on the main fragment, or opens another activity. The shared socket
 * connection is dropped on logout and whenever this activity is destroyed, except when a restart
 * is replacing it.
 */
package com.calvofen.daniel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvofen.daniel.base.BaseActivity;
import com.calvofen.daniel.event.HomeEvent;
import com.calvofen.daniel.fragments.aircraftfleet.AircraftfleetActivity;
import com.calvofen.daniel.fragments.home.HomeDrawerFragment;
import com.calvofen.daniel.fragments.home.HomeMainFragment;
import com.calvofen.daniel.url.SocketConnection;

import de.greenrobot.event.EventBus;

public class HomeActivity extends BaseActivity implements I_Drawer {

    /**
     * Filled in by ButterKnife.bind in onCreate and cleared by the binder's unbind; the event
     * handler reads it, so it must be bound before any HomeEvent arrives.
     */
    @Bind(R.id.home_drawer_layout)
    DrawerLayout home_drawer_layout;
    /**
     * Kept so the delayed navigation runnables call page switches on the same fragment instance
     * that was placed in the content container.
     */
    private HomeMainFragment homeMainFm;
    private HomeDrawerFragment homedrawerFm;
    // delay before switching pages after the drawer is closed
    private static final int DELAY = 400;
    // set when this instance is replaced by a fresh one, so its destroy keeps the shared socket
    private boolean restarting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Registering makes onEventMainThread receive HomeEvent posts on the main thread;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        BaseApplication.authenticateSocket();
        homeMainFm = new HomeMainFragment();
        homedrawerFm = new HomeDrawerFragment();
        FragmentManager fm = getSupportFragmentManager();
        // Two separate transactions fill the content container and the drawer container; replace
        // discards whatever each container already held.
        fm.beginTransaction().replace(R.id.home_activity_fm_content, homeMainFm).commit();
        fm.beginTransaction().replace(R.id.home_activity_fm_drawer, homedrawerFm).commit();
    }

    /**
     * Event names not listed below are ignored once the intent and drawer steps have run.
     * getEvent() must not return null, because a switch on a null String throws
     * NullPointerException.
     */
    public void onEventMainThread(HomeEvent event) {
        Intent intent = new Intent(this, HomeActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes activities started on top of this one in the task, such
        // as the fleet screen, so the requested page is shown here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (home_drawer_layout.isDrawerOpen(Gravity.RIGHT)) {
            home_drawer_layout.closeDrawer(Gravity.RIGHT);
        }
        switch (event.getEvent()) {
            case "tohome":
                // Each plain page case posts one runnable on a main-thread Handler; for example,
                // "tobooking" calls toBooking() 400 ms after the event.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeMainFm.toHome();
                    }
                }, DELAY);
                break;
            case "tobooking":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeMainFm.toBooking();
                    }
                }, DELAY);
                break;
            case "tomessage":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeMainFm.toMessage();
                    }
                }, DELAY);
                break;
            case "toaboutus":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeMainFm.toAboutus();
                    }
                }, DELAY);
                break;
            case "tojet":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeMainFm.toJet();
                    }
                }, DELAY);
                break;
            case "tohelicopter":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeMainFm.toHelicopter();
                    }
                }, DELAY);
                break;
            case "toemptyleg":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeMainFm.toEmptyLegs();
                    }
                }, DELAY);
                break;
            case "tomarket":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeMainFm.toMarket();
                    }
                }, DELAY);
                break;
            case "tousersetting":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeMainFm.toUserSetting();
                    }
                }, DELAY);
                break;
            case "tologout":
                // The socket is dropped at once. Two timers then run in sequence: 400 ms to return
                // the main fragment to home, then 100 ms more to open the login screen.
                SocketConnection.disconnect();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeMainFm.toHome();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent logoutIntent = new Intent(HomeActivity.this, LoginActivity.class);
                                // The "logout" action makes LoginActivity clear the stored user
                                // and go straight to sign-in instead of showing the welcome page.
                                logoutIntent.setAction("logout");
                                startActivity(logoutIntent);
                                // Finishing triggers onDestroy, which disconnects the socket again
                                // because restarting is still false.
                                finish();
                            }
                        }, 100);

                    }
                }, DELAY);
                break;
            // Unlike logout, this keeps HomeActivity below the fleet screen. The main fragment is
            // reset to home first, and the fleet activity opens 100 ms later, 500 ms after the
            // event.
            case "tofleet":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homeMainFm.toHome();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(HomeActivity.this, AircraftfleetActivity.class);
                                startActivity(intent);
                            }
                        }, 100);
                    }
                }, DELAY);
                break;
            case "restart":
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(HomeActivity.this, HomeActivity.class);
                        // Set before finish() so that this instance's onDestroy skips the socket
                        // disconnect while the new instance started next takes over.
                        restarting = true;
                        finish();
                        startActivity(intent);
                    }
                }, DELAY);
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops further HomeEvent deliveries to an activity that is being torn
        // down.
        EventBus.getDefault().unregister(this);
        // Any destroy of this activity disconnects the socket, not only logout, unless it was
        // replaced by a restart.
        if (!restarting) {
            SocketConnection.disconnect();
        }
        super.onDestroy();
    }

    /**
     * Fulfils I_Drawer by handing out the ButterKnife-bound layout, which is null before bind and
     * after unbind.
     */
    @Override
    public DrawerLayout getDrawer() {
        return home_drawer_layout;
    }
}
