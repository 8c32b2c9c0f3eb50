/*
 * Hosts the city picker. A selected-cities fragment is shown first, and a search fragment is
 * stacked on top of it when a "search" event arrives. currentFm tracks which one is in front, so a
 * back press closes the search fragment before leaving the activity. Events arrive through
 * EventBus on the main thread, and an "update" event refreshes the selected list and returns from
 * search.
 */
package com.calvofen.daniel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.calvofen.daniel.base.BaseActivity;
import com.calvofen.daniel.event.CitySearchEvent;
import com.calvofen.daniel.fragments.SearchCitiesFragment;
import com.calvofen.daniel.fragments.SelectedCitiesFragment;

import de.greenrobot.event.EventBus;

/**
 * 城市搜索
 */
public class CityChooseActivity extends BaseActivity {
    private SelectedCitiesFragment selectedCityFm;
    private FragmentManager fm;
    private SearchCitiesFragment searchFm;
    /**
     * Always either selectedCityFm or searchFm; it must change with every transaction, since
     * onBackPressed decides from it alone.
     */
    private Fragment currentFm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choose);
        ButterKnife.bind(this);
        fm = getSupportFragmentManager();
        selectedCityFm = new SelectedCitiesFragment();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.city_choose_fm, selectedCityFm);
        ft.commit();
        currentFm = selectedCityFm;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the activity returns from the background, while
        // unregistering happens only in onDestroy, so the check avoids a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (currentFm instanceof SearchCitiesFragment) {
            // Pops the transaction added by toSearchCityFm, removing the search fragment and
            // leaving the selected list in front.
            fm.popBackStack();
            currentFm = selectedCityFm;
        } else {
            super.onBackPressed();
        }
    }

    private void toSearchCityFm() {
        searchFm = new SearchCitiesFragment();
        FragmentTransaction ft = fm.beginTransaction();
        // add keeps the selected fragment underneath rather than replacing it, and addToBackStack
        // lets popBackStack undo exactly this step.
        ft.add(R.id.city_choose_fm, searchFm);
        ft.addToBackStack(null);
        ft.commit();
        currentFm = searchFm;
    }

    // 主线程
    public void onEventMainThread(CitySearchEvent event) {
        // "update" reloads the cached selection and then backs out; if the search fragment was not
        // in front, that back press finishes the activity.
        if ("update".equals(event.getEvent())) {
            selectedCityFm.readCache();
            onBackPressed();
        } else if ("search".equals(event.getEvent())) {
            toSearchCityFm();
        }
    }
}
