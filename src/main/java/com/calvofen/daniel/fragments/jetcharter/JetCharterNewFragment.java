/*
 * Holds the new-charter form: a column of flight rows, each backed by a JetCharterNewAdapter kept
 * in flightAdapter in display order, plus aircraft category, currency, no-fuel-stop and favourite
 * options. Most state changes arrive through EventBus once onActivityCreated registers the
 * fragment. Posted CategoriesBean and CurrencyBean objects update the option labels, a
 * JetCharterEvent deletes a row, and a JetCharterRecFavBean refills the whole form. Button
 * handlers add onward or return rows and open pickers. bottomClick checks every row before packing
 * the form into a JetCharterSearchBean for SearchResultActivity, and onDestroy unregisters the row
 * adapters and the fragment from the bus.
 */
package com.calvofen.daniel.fragments.jetcharter;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.JetCharterNewAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.db.constant.SqliteUtils;
import com.calvofen.daniel.event.JetCharterEvent;
import com.calvofen.daniel.fragments.searchresult.SearchResultActivity;
import com.calvofen.daniel.modle.AirportBean;
import com.calvofen.daniel.modle.CategoriesBean;
import com.calvofen.daniel.modle.CurrencyBean;
import com.calvofen.daniel.modle.JetCharterRecFavBean;
import com.calvofen.daniel.modle.JetCharterRecFavFlight;
import com.calvofen.daniel.modle.JetCharterSearchBean;
import com.calvofen.daniel.modle.JetCharterSearchFlight;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SPUtils;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.widgets.CurrencyScrollDialog;
import com.rey.material.widget.Switch;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class JetCharterNewFragment extends BaseFragment {

    @Bind(R.id.jetcharter_new_tv_search)
    TextView jetcharter_new_tv_search;
    @Bind(R.id.jetcharter_new_ll_add)
    LinearLayout jetcharter_new_ll_add;
    @Bind(R.id.jetcharter_new_tv_addreturn)
    TextView jetcharter_new_tv_addreturn;
    @Bind(R.id.jetcharter_new_tv_addflight)
    TextView jetcharter_new_tv_addflight;
    @Bind(R.id.jetcharter_new_tv_ac_name)
    TextView jetcharter_new_tv_ac_name;
    @Bind(R.id.jetcharter_new_switch_fuel_name)
    Switch jetcharter_new_switch_fuel_name;
    @Bind(R.id.jetcharter_new_tv_currency_name)
    TextView jetcharter_new_tv_currency_name;
    @Bind(R.id.jetcharter_new_ll_flight)
    LinearLayout jetcharter_new_ll_flight;
    @Bind(R.id.jetcharter_new_ll_favorites)
    LinearLayout jetcharter_new_ll_favorites;
    @Bind(R.id.jetcharter_new_switch_favorites)
    Switch jetcharter_new_switch_favorites;

    /**
     * Row adapters in on-screen order; a row's index here matches its position in
     * jetcharter_new_ll_flight and decides its flight number in a search.
     */
    private List<JetCharterNewAdapter> flightAdapter;
    private List<CategoriesBean> catogorieList;
    /**
     * Indices into catogorieList of the chosen aircraft categories. The picker dialog treats index
     * 0 as an exclusive choice. Null means nothing was picked yet, which bottomClick sends as one
     * empty category.
     */
    private Integer[] selectedAircraft;
    /**
     * Currency sent with a search; set to CNY at start and replaced by each CurrencyBean event.
     */
    private CurrencyBean currentyBean;
    /**
     * Mirrors the favourites switch; both favourite click handlers copy the switch state into it,
     * and bottomClick sends it.
     */
    private boolean isFavorite = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jetcharter_new_layout, container,
                false);
        // Binding here fills the @Bind fields that onActivityCreated and every event handler rely
        // on.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 注册
        EventBus.getDefault().register(this);
        // The list must exist before the simulated click below, because addFlight reads and
        // appends to it; with the list empty, that click adds one blank first row.
        flightAdapter = new ArrayList<>();
        jetcharter_new_tv_addflight.callOnClick();

        // Categories are loaded in cursor order, so list index i matches item i in the aircraft
        // picker dialog and in selectedAircraft.
        catogorieList = new ArrayList<>();
        // 初始化数据库, 加载catogories数据
        Cursor cursor = SqliteUtils.getInstance(getActivity()).findAllCatogeries();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name_en = cursor.getString(cursor.getColumnIndex("name_en"));
                String name_zh = cursor.getString(cursor.getColumnIndex("name_zh"));
                String value = cursor.getString(cursor.getColumnIndex("value"));
                CategoriesBean bean = new CategoriesBean(name_en, name_zh, value);
                catogorieList.add(bean);
            }
            cursor.close();
        }

        // The default CNY is posted through the bus after registration above, so the fragment's
        // own CurrencyBean handler sets the currency label just as it does for any later pick.
        currentyBean = new CurrencyBean(1,
                "Chinese Yuan (CNY)",
                "Chinese Yuan",
                "人民币 (CNY)",
                "人民币",
                "￥",
                "CNY");
        // 默认是人民币
        EventBus.getDefault().post(currentyBean);
    }

    /**
     * Refills the form from a saved record. The category and currency strings are resolved to full
     * beans through the database, then posted so the CategoriesBean and CurrencyBean handlers
     * update the labels and selection. Finally all rows are rebuilt from the record's flights.
     */
    public void onEventMainThread(JetCharterRecFavBean bean) {
        // categoriesBean
        CategoriesBean mcatogoriesBean = null;
        Cursor cursor = SqliteUtils.getInstance(getActivity()).findCatogeriesByValue(bean.getCategory());
        if (cursor != null) {
            if (cursor.moveToNext()) {
                String name_en = cursor.getString(cursor.getColumnIndex("name_en"));
                String name_zh = cursor.getString(cursor.getColumnIndex("name_zh"));
                String value = cursor.getString(cursor.getColumnIndex("value"));
                mcatogoriesBean = new CategoriesBean(name_en, name_zh, value);
            }
            cursor.close();
        }
        // An unknown category value falls back to a bean that uses the raw value as both names;
        // since no entry matches it, the CategoriesBean handler then appends it to catogorieList.
        if (mcatogoriesBean == null) {
            mcatogoriesBean = new CategoriesBean(bean.getCategory(), bean.getCategory(), bean.getCategory());
        }
        CurrencyBean mcurrentyBean = null;
        cursor = SqliteUtils.getInstance(getActivity()).findCurrencyByValue(bean.getCurrency());
        if (cursor != null) {
            if (cursor.moveToNext()) {
                int _order = cursor.getInt(cursor.getColumnIndex("_order"));
                String display_en = cursor.getString(cursor.getColumnIndex("display_en"));
                String name_en = cursor.getString(cursor.getColumnIndex("name_en"));
                String display_zh = cursor.getString(cursor.getColumnIndex("display_zh"));
                String name_zh = cursor.getString(cursor.getColumnIndex("name_zh"));
                String symbol = cursor.getString(cursor.getColumnIndex("symbol"));
                String value = cursor.getString(cursor.getColumnIndex("value"));
                mcurrentyBean = new CurrencyBean(_order, display_en, name_en, display_zh, name_zh, symbol, value);
            }
            cursor.close();
        }
        // Same fallback for currency, with order 0 and the raw value used as both display texts.
        if (mcurrentyBean == null) {
            mcurrentyBean = new CurrencyBean(0, bean.getCurrency(), "", bean.getCurrency(), "", "", bean.getCurrency());
        }
        EventBus.getDefault().post(mcatogoriesBean);
        EventBus.getDefault().post(mcurrentyBean);

        jetcharter_new_switch_fuel_name.setChecked(bean.isNoFuelStop());

        // Each old adapter's unregister is called before the list is cleared, the same cleanup
        // onDestroy performs.
        jetcharter_new_ll_flight.removeAllViews();
        for (JetCharterNewAdapter old : flightAdapter) {
            old.unregister();
        }
        flightAdapter.clear();
        for (int i = 0; i < bean.getFlights().size(); i++) {
            JetCharterRecFavFlight fl = bean.getFlights().get(i);
            // Each new row gets its list index as position, so a three-flight record yields rows
            // 0, 1 and 2.
            JetCharterNewAdapter a = new JetCharterNewAdapter(this, i);
            a.setFlight(fl);
            flightAdapter.add(a);
            jetcharter_new_ll_flight.addView(a.getView());
        }
        // With two or more rows the first row also shows a close image; a single row shows none.
        if (flightAdapter.size() > 1) {
            flightAdapter.get(0).showCloseImg(true);
        }
        jetcharter_new_ll_add.setVisibility(View.VISIBLE);
        // Five or more rows hide add-flight, the same cap addFlight applies, and add-return is
        // hidden whenever there is more than one flight; a 5-flight record therefore shows neither
        // add button.
        jetcharter_new_tv_addflight.setVisibility(flightAdapter.size() > 4 ? View.GONE : View.VISIBLE);
        if (bean.getFlights().size() > 1) {
            jetcharter_new_tv_addreturn.setVisibility(View.GONE);
        } else {
            jetcharter_new_tv_addreturn.setVisibility(View.VISIBLE);
        }
        // 切换到新建行程的tab
        ((JetCharterFragment) getParentFragment()).toNewTab();
    }

    /**
     * Handles a row's delete request: the row is found by view identity, rows after it are
     * numbered one lower, and the add buttons are reset for the new row count.
     */
    public void onEventMainThread(JetCharterEvent bean) {
        if ("delete".equals(bean.getEvent())) {
            if (flightAdapter != null && flightAdapter.size() > 0) {
                int willDeletePosition = -1;
                for (int i = 0; i < flightAdapter.size(); i++) {
                    JetCharterNewAdapter jcn = flightAdapter.get(i);
                    // Once the deleted row has been passed, each later row is retitled with its
                    // new index; deleting row 1 of rows 0 to 3 retitles rows 2 and 3 as 1 and 2.
                    if (willDeletePosition != -1) {
                        jcn.setTitle(i - 1);
                    }
                    if (jcn.getView() == bean.getValue()) {
                        willDeletePosition = i;
                        // The view is removed from the layout only when the event's time key also
                        // matches the row's delete key.
                        if (jcn.getDeleteTimekey().equals(bean.getTimeKey())) {
                            jetcharter_new_ll_flight.removeView(jcn.getView());
                            jcn.unregister();
                        }
                    }
                }
                flightAdapter.remove(willDeletePosition);

                // With one row left, a return can be added again and that row loses its close
                // image; with more rows only add-flight is offered.
                if (flightAdapter.size() == 1) {
                    jetcharter_new_ll_add.setVisibility(View.VISIBLE);
                    jetcharter_new_tv_addreturn.setVisibility(View.VISIBLE);
                    jetcharter_new_tv_addflight.setVisibility(View.VISIBLE);
                    flightAdapter.get(0).showCloseImg(false);
                } else {
                    jetcharter_new_ll_add.setVisibility(View.VISIBLE);
                    jetcharter_new_tv_addreturn.setVisibility(View.GONE);
                    jetcharter_new_tv_addflight.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Selects a category by value: the matching list index becomes the single selection, and its
     * name in the app language fills the label. With duplicate values the last match wins. A value
     * not in the list is appended and selected, so its index is the new end of the list.
     */
    public void onEventMainThread(CategoriesBean bean) {
        boolean found = false;
        for (int i = 0; i < catogorieList.size(); i++) {
            if (catogorieList.get(i).getValue().equals(bean.getValue())) {
                found = true;
                selectedAircraft = new Integer[]{i};
                // English is used only when the stored app language equals Locale.US's language
                // code; any other setting shows the Chinese name.
                boolean en = SPUtils.getInstance().getAppLanguage().equals(Locale.US.getLanguage());
                jetcharter_new_tv_ac_name.setText(en ? bean.getName_en() : bean.getName_zh());
            }
        }
        if (!found) {
            catogorieList.add(bean);
            selectedAircraft = new Integer[]{catogorieList.size() - 1};
            boolean en = SPUtils.getInstance().getAppLanguage().equals(Locale.US.getLanguage());
            jetcharter_new_tv_ac_name.setText(en ? bean.getName_en() : bean.getName_zh());
        }
    }

    /**
     * Stores the picked currency for later searches and shows its English or Chinese display text,
     * using the same language test as the category label.
     */
    public void onEventMainThread(CurrencyBean bean) {
        this.currentyBean = bean;
        if (SPUtils.getInstance().getAppLanguage().equals(Locale.US.getLanguage())) {
            jetcharter_new_tv_currency_name.setText(currentyBean.getDisplay_en());
        } else {
            jetcharter_new_tv_currency_name.setText(currentyBean.getDisplay_zh());
        }
        jetcharter_new_tv_currency_name.setTextColor(getResources().getColor(R.color.font_blue));
    }

    /**
     * Builds the search from every row in order and starts SearchResultActivity; any row missing
     * passengers, date, departure or arrival shows the same toast and stops the whole search.
     */
    @OnClick(R.id.jetcharter_new_tv_search)
    public void bottomClick(View view) {
        JetCharterSearchBean searchBean = new JetCharterSearchBean();
        List<JetCharterSearchFlight> jsList = new ArrayList<>();
        // 所有行程添加正确后，才可以执行查找操作
        for (int i = 0; i < flightAdapter.size(); i++) {
            JetCharterNewAdapter jcn = flightAdapter.get(i);
            JetCharterSearchFlight jsf = new JetCharterSearchFlight();

            if(TextUtils.isEmpty(jcn.getPassagerNum())) {
                TUtils.toast(Resource.getString(R.string.pleaseslectedflight));
                return;
            }
            // The emptiness check above keeps parseInt from receiving an empty string.
            jsf.setPassengers(Integer.parseInt(jcn.getPassagerNum()));

            if (jcn.getDate() == null) {
                TUtils.toast(Resource.getString(R.string.pleaseslectedflight));
                return;
            }
            // One Date fills both fields: yyyy-MM-dd for the day and HH:mm for a 24-hour time such
            // as 14:30.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            SimpleDateFormat format1 = new SimpleDateFormat("HH:mm", Locale.getDefault());
            jsf.setDate(format.format(jcn.getDate()));
            jsf.setTime(format1.format(jcn.getDate()));

            if (jcn.getDeparture() == null) {
                TUtils.toast(Resource.getString(R.string.pleaseslectedflight));
                return;
            }
            jsf.setDeparture(jcn.getDeparture());

            if (jcn.getArrival() == null) {
                TUtils.toast(Resource.getString(R.string.pleaseslectedflight));
                return;
            }
            jsf.setArrival(jcn.getArrival());
            // Flight numbers start at 1, so row 0 is sent as flight 1.
            jsf.setNumber(i + 1);
            jsList.add(jsf);
        }
        // With no rows nothing is sent and no message is shown.
        if (jsList.size() > 0) {
            searchBean.setFlights(jsList);
            if (currentyBean != null) {
                searchBean.setCurrency(currentyBean.getValue());
                ArrayList<String> list = new ArrayList<>();
                // Each selected index is mapped back to its category value; a selection of {2, 5}
                // sends the values of list entries 2 and 5.
                if (selectedAircraft != null) {
                    for (Integer b : selectedAircraft) {
                        list.add(catogorieList.get(b).getValue());
                    }
                    searchBean.setCategories(list);
                } else {//默认是不限， 发送参数就是空
                    list.add("");
                    searchBean.setCategories(list);
                }
                searchBean.setNoFuelStop(jetcharter_new_switch_fuel_name.isChecked());
                searchBean.setFavorite(isFavorite);
                // The search bean travels as an intent extra under the key searchBean, which
                // SearchResultActivity must read with that same key.
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                intent.putExtra("searchBean", searchBean);
                LogUtils.e(searchBean);
                startActivity(intent);
            } else {
                TUtils.toast(Resource.getString(R.string.pleaseselectcurrency));
            }
        }
    }

    /**
     * Tapping the row flips the switch, then copies its new state into isFavorite.
     */
    @OnClick(R.id.jetcharter_new_ll_favorites)
    public void swapIsFavorite() {
        jetcharter_new_switch_favorites.setChecked(!jetcharter_new_switch_favorites.isChecked());
        isFavorite = jetcharter_new_switch_favorites.isChecked();
    }

    /**
     * Only reads the switch's current state, unlike the row handler, which also flips it.
     */
    @OnClick(R.id.jetcharter_new_switch_favorites)
    public void switchFavoriteClicked() {
        isFavorite = jetcharter_new_switch_favorites.isChecked();
    }

    /**
     * Both add buttons land here and are told apart by view id.
     */
    @OnClick({R.id.jetcharter_new_tv_addreturn, R.id.jetcharter_new_tv_addflight})
    public void addFlight(View view) {
        switch (view.getId()) {
            case R.id.jetcharter_new_tv_addreturn:
                // A return needs both the first row's departure and its arrival. These, together
                // with its passenger count, seed the new row. The add bar is then hidden until a
                // delete brings it back.
                if (flightAdapter.size() > 0) {
                    JetCharterNewAdapter bean = flightAdapter.get(0);
                    AirportBean arrival = bean.getArrival();
                    AirportBean departure = bean.getDeparture();
                    if (arrival != null && departure != null) {
                        JetCharterNewAdapter flight = new JetCharterNewAdapter(this, flightAdapter.size());
                        flight.setIsReturn(true, departure, arrival, bean.getPassagerNum());
                        flightAdapter.add(flight);
                        flightAdapter.get(0).showCloseImg(true);
                        jetcharter_new_ll_flight.addView(flight.getView());
                        jetcharter_new_ll_add.setVisibility(View.GONE);
                    } else {
                        TUtils.toast(Resource.getString(R.string.pleasefillallflight));
                    }
                }
                break;
            case R.id.jetcharter_new_tv_addflight:
                // The new row takes the next index as its position.
                JetCharterNewAdapter flight = new JetCharterNewAdapter(this, flightAdapter.size());
                // size() - 1 < 0 holds exactly when the list is empty, so this branch only runs
                // with no rows yet, as during the simulated click in onActivityCreated, and adds a
                // blank row.
                if (flightAdapter.isEmpty() || flightAdapter.size() - 1 < 0) {
                    flightAdapter.add(flight);
                    if (flightAdapter.size() == 2) {// 有两个行程时，第一项也显示删除按钮
                        flightAdapter.get(0).showCloseImg(true);
                    }
                    jetcharter_new_ll_flight.addView(flight.getView());
                    if (flightAdapter.size() > 1) {
                        jetcharter_new_tv_addreturn.setVisibility(View.GONE);
                        if (flightAdapter.size() > 4) {
                            jetcharter_new_tv_addflight.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Onward flights start from the last row's arrival; with one row, index 0 is
                    // that last row. If it has no arrival yet, the toast is shown and the row
                    // created above is never added.
                    JetCharterNewAdapter last;
                    if (flightAdapter.size() == 1) {
                        last = flightAdapter.get(0);
                    } else {
                        last = flightAdapter.get(flightAdapter.size() - 1);
                    }
                    if (last != null) {
                        AirportBean arrival = last.getArrival();
                        if (arrival != null) {
                            flight.setIsReturn(false, arrival, null, null);
                            flightAdapter.add(flight);
                            if (flightAdapter.size() == 2) {// 有两个行程时，第一项也显示删除按钮
                                flightAdapter.get(0).showCloseImg(true);
                            }
                            jetcharter_new_ll_flight.addView(flight.getView());
                            if (flightAdapter.size() > 1) {
                                jetcharter_new_tv_addreturn.setVisibility(View.GONE);
                                // The cap is five rows: adding the fifth (size 5 > 4) hides
                                // add-flight, and add-return is already hidden from the second row
                                // on.
                                if (flightAdapter.size() > 4) {
                                    jetcharter_new_tv_addflight.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            TUtils.toast(Resource.getString(R.string.pleasefillallflight));
                        }
                    } else {
                        TUtils.toast(Resource.getString(R.string.pleasefillallflight));
                    }
                }
                break;
        }
    }

    /**
     * The aircraft label opens a multi-choice dialog over catogorieList; the currency label opens
     * CurrencyScrollDialog as a child fragment.
     */
    @OnClick({R.id.jetcharter_new_tv_ac_name, R.id.jetcharter_new_tv_currency_name})
    public void optionClick(View view) {
        switch (view.getId()) {
            case R.id.jetcharter_new_tv_ac_name:
                // Dialog items are built in list order, so dialog index i is catogorieList index
                // i, which keeps selectedAircraft valid for both.
                String[] aircrafts = new String[catogorieList.size()];
                for (int i = 0; i < catogorieList.size(); i++) {
                    CategoriesBean b = catogorieList.get(i);
                    if (SPUtils.getInstance().getAppLanguage().equals(Locale.US.getLanguage())) {
                        aircrafts[i] = b.getName_en();
                    } else {
                        aircrafts[i] = b.getName_zh();
                    }
                }
                MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                        .title(Resource.getString(R.string.aircraftcategory))
                        .items(aircrafts)
                        .alwaysCallMultiChoiceCallback()
                        .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                if (which != null && which.length > 0) {
                                    LogUtils.i(which);
                                }
                                LogUtils.i("select");
                                // isAll records whether the selection before this tap was index 0
                                // alone.
                                boolean isAll = false;
                                if (selectedAircraft != null && selectedAircraft.length == 1
                                        && selectedAircraft[0] == 0) {
                                    isAll = true;
                                }
                                LogUtils.i(isAll + "");
                                // Unticking everything falls back to index 0 alone.
                                if (which == null || which.length == 0) {
                                    selectedAircraft = new Integer[]{0};
                                } else {
                                    List<Integer> l = new ArrayList<>();
                                    for (Integer i : which) {
                                        // Index 0 is exclusive. If it was the sole previous
                                        // selection, it is dropped and the newly ticked items
                                        // replace it: {0} and then ticking 3 gives {3}. Otherwise
                                        // ticking it clears the rest: {2} and then ticking 0 gives
                                        // {0}.
                                        if (i == 0) {
                                            if (isAll) {
                                                continue;
                                            } else {
                                                l.clear();
                                                l.add(new Integer(0));
                                                break;
                                            }
                                        }
                                        l.add(i);
                                    }
                                    if (l.size() > 0) {
                                        selectedAircraft = new Integer[l.size()];
                                        l.toArray(selectedAircraft);
                                    } else {
                                        selectedAircraft = new Integer[]{0};
                                    }
                                }
                                LogUtils.i(selectedAircraft);
                                LogUtils.i(selectedAircraft.length + "");
                                // Writing the adjusted selection back keeps the dialog's ticks in
                                // line with these rules; alwaysCallMultiChoiceCallback makes this
                                // run on each tap, not only on confirm.
                                dialog.setSelectedIndices(selectedAircraft);
                                // Several picks show a count followed by the catogeries string, so
                                // three picks show 3 plus that text; one pick shows that
                                // category's name.
                                if (selectedAircraft.length > 1) {
                                    jetcharter_new_tv_ac_name.setText(selectedAircraft.length + Resource.getString(R.string.catogeries));
                                } else {
                                    if (SPUtils.getInstance().getAppLanguage().equals(Locale.US.getLanguage())) {
                                        jetcharter_new_tv_ac_name.setText(catogorieList.get(selectedAircraft[0]).getName_en());
                                    } else {
                                        jetcharter_new_tv_ac_name.setText(catogorieList.get(selectedAircraft[0]).getName_zh());
                                    }
                                }
                                return true;
                            }
                        })
                        .positiveText(Resource.getString(R.string.confirm))
                        .negativeText(Resource.getString(R.string.cancle))
                        .widgetColor(Resource.getColor(R.color.font_blue))
                        .build();
                // Before any pick, the dialog opens with index 0 ticked.
                if (selectedAircraft == null || selectedAircraft.length < 1) {
                    selectedAircraft = new Integer[]{0};
                }
                LogUtils.i("-->" + selectedAircraft.length);
                dialog.setSelectedIndices(selectedAircraft);
                dialog.show();
                break;
            case R.id.jetcharter_new_tv_currency_name:
                CurrencyScrollDialog currencyDialog = new CurrencyScrollDialog();
                currencyDialog.show(getChildFragmentManager(), currencyDialog.getClass().getName());
                break;
        }
    }

    @Override
    public void onResume() {
        // The host activity is cast to JetCharterActivity, so this fragment only works inside that
        // activity.
        super.onResume();
        ((JetCharterActivity) getActivity()).setToolbarStyles();
        if (jetcharter_new_tv_search != null) {
            jetcharter_new_tv_search.setBackgroundColor(Resource.getColor(R.color.blue_toolbar));
        }
    }

    /**
     * The whole fuel row acts as a toggle for the switch; bottomClick reads the switch state
     * directly.
     */
    @OnClick(R.id.jetcharter_new_ll_fuel)
    public void fuel() {
        jetcharter_new_switch_fuel_name.setChecked(!jetcharter_new_switch_fuel_name.isChecked());
    }

    @Override
    public void onDestroy() {
        // Every row adapter is unregistered before the fragment itself leaves the bus, the same
        // cleanup done when a saved record replaces the rows.
        if (flightAdapter != null && flightAdapter.size() > 0) {
            for (JetCharterNewAdapter ad : flightAdapter) {
                ad.unregister();
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
