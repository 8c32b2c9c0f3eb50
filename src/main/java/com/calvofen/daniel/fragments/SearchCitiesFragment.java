/*
 * Searches cities as the user types and lists the matches. Each non-empty change to the text field
 * builds a "?text=" query and asks the CitiesSearchController for cities. A non-empty result goes
 * to the adapter and hides the empty-state view. onCreateView binds the views and
 * onActivityCreated creates the controller, keyboard service and list, so typing only triggers a
 * search once both have run. The keyboard's search key hides the keyboard, the cancel view hands
 * control back to the activity, and onDestroy calls the controller's cancleAll.
 */
package com.calvofen.daniel.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.CityChooseAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.CitiesSearchController;
import com.calvofen.daniel.modle.CityBean;
import com.calvofen.daniel.widgets.DividerItemDecoration;

import java.util.List;

/**
 * 描述:选择城市
 */
public class SearchCitiesFragment extends BaseFragment {

    @Bind(R.id.sc_fm_et)
    EditText sc_fm_et;
    @Bind(R.id.sc_fm_tv_cancle)
    TextView sc_fm_tv_cancle;

    @Bind(R.id.city_choose_recycler_view)
    RecyclerView city_choose_recycler_view;

    @Bind(R.id.sc_fm_ll_empty)
    LinearLayout sc_fm_ll_empty;

    private CityChooseAdapter adapter;
    private CitiesSearchController csController;
    private InputMethodManager inputMethodManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_cities_fm_layout, container, false);
        // Fills the @Bind fields that onActivityCreated and search read.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        csController = new CitiesSearchController(this.getClass().getName());
        // Used only to hide the keyboard when the search key is pressed.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService( Context .INPUT_METHOD_SERVICE);

        adapter = new CityChooseAdapter();

        city_choose_recycler_view.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider)));
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip a
        // full relayout.
        city_choose_recycler_view.setHasFixedSize(true);
        city_choose_recycler_view.setLayoutManager(new LinearLayoutManager(city_choose_recycler_view.getContext()));
        city_choose_recycler_view.setAdapter(adapter);

        sc_fm_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field sends no request, so the list keeps its last results.
                if(!TextUtils.isEmpty(s)){
                    // Each change sends its own request, so typing "abc" queries "a", then "ab",
                    // then "abc".
                    search(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sc_fm_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The method returns false so the editor's default handling still runs. The
                // exception is when the activity has no focused view: then true consumes the
                // action and the keyboard is left alone.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (inputMethodManager != null) {
                        View view = getActivity().getCurrentFocus();
                        if(view == null){
                            return true;
                        }
                        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        sc_fm_et.clearFocus();
                    }
                }
                return false;
            }
        });
    }

    private void search(String city){
        StringBuilder sb = new StringBuilder();
        // The query is "?text=" plus the typed text, URL-encoded, for example "abc" gives
        // "?text=abc".
        sb.append("?text=").append(Uri.encode(city));
        csController.getCityList(sb.toString(), new BaseController.CallBack<List<CityBean>>() {
            @Override
            public void callback(List<CityBean> object, String errorMsg) {
                // An error or an empty list leaves the screen unchanged.
                if(object!=null && object.size()>0){
                    adapter.appendData(object, true);
                    adapter.notifyDataSetChanged();
                    sc_fm_ll_empty.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.sc_fm_tv_cancle)
    public void goback(){
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the controller's requests along with the fragment.
        csController.cancleAll();
    }
}
