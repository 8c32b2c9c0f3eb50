/*
 * Wheel picker for a manufacturer read from SQLite. onActivityCreated copies every row into a bean
 * list and a parallel label list, preselects the first bean, and records each wheel move. done
 * posts the current bean on EventBus and closes the dialog.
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
import com.calvofen.daniel.modle.ManufacturersBean;
import com.calvofen.daniel.utils.SPUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ManufacturersScrollDialog extends DialogFragment {
    @Bind(R.id.passage_wheelview)
    WheelView passage_wheelview;
    @Bind(R.id.passager_tv_done)
    TextView passager_tv_done;

    private List<ManufacturersBean> list;
    /**
     * Holds the bean done posts; it is set to the first row, then to whatever the wheel selects.
     */
    private ManufacturersBean manufacturersBean =null;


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

        Cursor cursor = SqliteUtils.getInstance(getActivity()).findAllManufacturers();
        if (cursor != null) {

            while (cursor.moveToNext()) {
                String name_en = cursor.getString(cursor.getColumnIndex("name_en"));
                String name_zh = cursor.getString(cursor.getColumnIndex("name_zh"));
                String value = cursor.getString(cursor.getColumnIndex("value"));



                // Each row becomes one bean holding both names and its value, in cursor order.
                ManufacturersBean bean = new ManufacturersBean(name_en,name_zh,value);
                list.add(bean);

                // Shows English names when the saved language equals Locale.US's language code and
                // Chinese names otherwise, keeping labels aligned with beans by index.
                if (SPUtils.getInstance().getAppLanguage().equals(Locale.US.getLanguage())) {
                    l.add(bean.getName_en());
                } else {
                    l.add(bean.getName_zh());

                }

            }
            // With a null cursor the lists remain empty.
            cursor.close();
        }

        // At least one manufacturer row must exist, or get(0) throws IndexOutOfBoundsException.
        manufacturersBean  = list.get(0);



        passage_wheelview.setItems(l);
        // Offset 1 makes the wheel report indices one above list positions.
        passage_wheelview.setOffset(1);
        passage_wheelview
                .setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                       // selectedIndex 1 maps back to list index 0.
                       manufacturersBean  =    list.get(selectedIndex-1);
                        LogUtils.i("currencyBean", item+"  "+selectedIndex);

                    }

                });

    }

    @OnClick(R.id.passager_tv_done)
    public void done() {
       // Subscribers get it by its ManufacturersBean type before the dialog closes.
       EventBus.getDefault().post(manufacturersBean);

        dismiss();

    }

}
