/*
 * Wheel picker for a category read from SQLite. onActivityCreated loads each row into a bean list
 * and a parallel label list, preselects the first bean, and replaces the selection whenever the
 * wheel moves. done posts the selected bean on EventBus and closes the dialog. showAllCategories
 * must be set before the dialog's activity is created for it to take effect.
 */
package com.calvofen.daniel.widgets;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.db.constant.SqliteUtils;
import com.calvofen.daniel.modle.CategoriesBean;
import com.calvofen.daniel.utils.SPUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CatogeriesScrollDialog extends DialogFragment {
    @Bind(R.id.passage_wheelview)
    WheelView passage_wheelview;
    @Bind(R.id.passager_tv_done)
    TextView passager_tv_done;

    private List<CategoriesBean> list;
    /**
     * Holds the bean that done posts; it starts as the first row and then follows the wheel.
     */
    private CategoriesBean catogoriesBean =null;

    /**
     * When false, the row whose English name is exactly "All categories" is left out of both
     * lists.
     */
    public boolean showAllCategories = true;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.passager_dialog_layout, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        list = new ArrayList<>();
        List<String> l = new ArrayList<>();

        Cursor cursor = SqliteUtils.getInstance(getActivity()).findAllCatogeries();
        if (cursor != null) {

            while (cursor.moveToNext()) {
                String name_en = cursor.getString(cursor.getColumnIndex("name_en"));
              // The match uses the English name only, so the filter works in either display
              // language.
              boolean all_catogeries  =  name_en.equals("All categories");

                if(all_catogeries && !showAllCategories ){
                    continue;
                }
                String name_zh = cursor.getString(cursor.getColumnIndex("name_zh"));
                String value = cursor.getString(cursor.getColumnIndex("value"));



                CategoriesBean bean = new CategoriesBean(name_en,name_zh,value);
                list.add(bean);

                // Labels are English when the stored language equals Locale.US's language code and
                // Chinese otherwise. Bean i and label i always describe the same row.
                if (SPUtils.getInstance().getAppLanguage().equals(Locale.US.getLanguage())) {
                    l.add(bean.getName_en());
                } else {
                    l.add(bean.getName_zh());

                }

            }
            // A null cursor leaves both lists empty.
            cursor.close();
        }

        // At least one row is required, since get(0) on an empty list throws
        // IndexOutOfBoundsException.
        catogoriesBean = list.get(0);



        passage_wheelview.setItems(l);
        // With offset 1 the wheel reports positions shifted by one, which onSelected subtracts
        // back.
        passage_wheelview.setOffset(1);
        passage_wheelview
                .setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        // selectedIndex 1 maps to list index 0, the first category shown.
                        catogoriesBean  =    list.get(selectedIndex-1);
                        LogUtils.i("currencyBean", item+"  "+selectedIndex);

                    }

                });

    }

    @OnClick(R.id.passager_tv_done)
    public void done() {
       // Subscribers receive it by its CategoriesBean type; if the wheel was never moved, this is
       // the first row.
       EventBus.getDefault().post(catogoriesBean);

        dismiss();

    }

}
