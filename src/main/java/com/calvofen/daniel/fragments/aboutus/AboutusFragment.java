/*
 * Inflates fragment_aboutus and wires two labels. The website label posts a bare WebViewEvent for
 * its subscriber to handle, and the contact label shows AboutUsDialog. The fragment keeps no
 * state; everything happens in the two click listeners.
 */
package com.calvofen.daniel.fragments.aboutus;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.event.WebViewEvent;
import com.calvofen.daniel.widgets.AboutUsDialog;

import de.greenrobot.event.EventBus;

/**
 * The about-us page: the company page opens in CWWebViewFragment, contact opens AboutUsDialog with
 * its call and e-mail actions.
 */
public class AboutusFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aboutus, container, false);
        view.findViewById(R.id.aboutus_tv_website).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries no data; its type alone selects the handler.
                EventBus.getDefault().post(new WebViewEvent());
            }
        });
        view.findViewById(R.id.aboutus_tv_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child fragment manager ties the dialog to this fragment; "contact" is its
                // tag.
                new AboutUsDialog().show(getChildFragmentManager(), "contact");
            }
        });
        return view;
    }
}
