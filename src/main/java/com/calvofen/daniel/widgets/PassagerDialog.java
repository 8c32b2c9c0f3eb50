/*
 * Shows a title-less dialog with a wheel of passenger counts from 1 to maxRange. When the done
 * label is tapped, it posts the chosen value on the default EventBus with a key taken from the
 * fragment arguments, then closes. Views are bound in onCreateView, so the wheel is filled later
 * in onActivityCreated, once the bound fields exist.
 */
package com.calvofen.daniel.widgets;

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

import com.calvofen.daniel.R;
import com.calvofen.daniel.event.EmptyLegEvent;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PassagerDialog extends DialogFragment {
    /**
     * Sets how many items the wheel gets; item i is the text built for count i, so the default
     * gives counts 1 through 30.
     */
    private int maxRange = 30;
    private String num;
    private String passagerTimekey;

    @Bind(R.id.passage_wheelview)
    WheelView passage_wheelview;
    @Bind(R.id.passager_tv_done)
    TextView passager_tv_done;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View parentView = inflater.inflate(R.layout.passager_dialog_layout, container, false);
        ButterKnife.bind(this, parentView);
        return parentView;
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle data = getArguments();
        if (data != null) {
            // Without arguments the key stays null and is posted as null.
            passagerTimekey = data.getString("passagerTimekey");
        }

        List<String> list = new ArrayList<>();
        for (int i = 1; i <= maxRange; i++) {
            list.add(Utils.numberCheckSingle(i, " "+ Resource.getString(R.string.passagers), Resource.getString(R.string.passager_unit)));
        }
        passage_wheelview.setItems(list);
        passage_wheelview.setOffset(1);
        // The string "1" is what gets posted if done is tapped before the listener reports any
        // selection.
        num = 1 + ""; //默认选中第一个
        passage_wheelview.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // The reported index replaces the value as a string; done posts whatever was
                // reported last.
                num = selectedIndex+"";
            }
        });
        // The selection is set after the listener is attached, so any callback from this call
        // already updates num.
        passage_wheelview.setSeletion(0);
    }
    @OnClick(R.id.passager_tv_done)
    public void done() {
        // The event carries the tag "passagernumber" and the key, with the count set as its value
        // before posting.
        EmptyLegEvent emptyLegEvent = new EmptyLegEvent("passagernumber",passagerTimekey);
        emptyLegEvent.setValue(num);
        EventBus.getDefault().post(emptyLegEvent);
        dismiss();
    }
}
