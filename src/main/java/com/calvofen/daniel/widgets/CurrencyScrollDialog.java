/*
 * Wheel picker for a currency stored in SQLite. onActivityCreated turns every cursor row into a
 * CurrencyBean and a matching label, preselects the first bean, and tracks wheel moves in
 * currencyBean. done posts the chosen bean on EventBus and dismisses the dialog. The cursor is
 * read once, so changes made to the table afterwards are not shown until the dialog is recreated.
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
import com.calvofen.daniel.modle.CurrencyBean;
import com.calvofen.daniel.utils.SPUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CurrencyScrollDialog extends DialogFragment {
    @Bind(R.id.passage_wheelview)
    WheelView passage_wheelview;
    @Bind(R.id.passager_tv_done)
    TextView passager_tv_done;

    private List<CurrencyBean> list;
    /**
     * Holds the bean done posts; it is set to the first row on load and then replaced by each
     * wheel selection.
     */
    private CurrencyBean currencyBean=null;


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

        Cursor cursor = SqliteUtils.getInstance(getActivity()).findAllCurrency();
        if (cursor != null) {

            while (cursor.moveToNext()) {
             // Reads all seven columns of the row into the bean, while only the display text is
             // shown on the wheel.
             int _order =    cursor.getInt(cursor.getColumnIndex("_order"));
                String display_en = cursor.getString(cursor.getColumnIndex("display_en"));
                String name_en = cursor.getString(cursor.getColumnIndex("name_en"));
                String display_zh = cursor.getString(cursor.getColumnIndex("display_zh"));
                String name_zh = cursor.getString(cursor.getColumnIndex("name_zh"));
                String symbol = cursor.getString(cursor.getColumnIndex("symbol"));
                String value = cursor.getString(cursor.getColumnIndex("value"));

                CurrencyBean bean = new CurrencyBean(_order,
                         display_en,
                         name_en,
                         display_zh,
                         name_zh,
                         symbol,
                         value);
                list.add(bean);

                // English display text is used when the saved language equals Locale.US's language
                // code, and Chinese display text otherwise. list and l stay the same length and
                // order.
                if (SPUtils.getInstance().getAppLanguage().equals(Locale.US.getLanguage())) {
                    l.add(bean.getDisplay_en());
                } else {
                    l.add(bean.getDisplay_zh());

                }

            }
            // When the cursor is null nothing is added and both lists stay empty.
            cursor.close();
        }

        // Requires at least one currency row, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        currencyBean  = list.get(0);



        passage_wheelview.setItems(l);
        // The offset of 1 shifts the wheel's reported indices by one, which the listener undoes.
        passage_wheelview.setOffset(1);
        passage_wheelview
                .setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                       // Example: selectedIndex 3 picks list index 2, the third currency shown.
                       currencyBean  =    list.get(selectedIndex-1);
                        LogUtils.i("currencyBean", item+"  "+selectedIndex);

                    }

                });

    }

    @OnClick(R.id.passager_tv_done)
    public void done() {
       // Delivered to subscribers of CurrencyBean; it is the first row when no selection was made.
       EventBus.getDefault().post(currencyBean);

        dismiss();

    }

}
