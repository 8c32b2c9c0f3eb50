/*
 * Bottom-anchored dialog offering call, email and cancel, where each action dismisses the dialog
 * first. The layout is bound in onCreateView, and the window is resized in onStart, once the
 * dialog window is showing.
 */
package com.calvofen.daniel.widgets;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.calvofen.daniel.R;
import com.calvofen.daniel.utils.Resource;

public class AboutUsDialog extends DialogFragment {
	@Bind(R.id.aboutus_fm_tv_call)
	TextView aboutus_fm_tv_call;
	@Bind(R.id.aboutus_fm_tv_email)
	TextView aboutus_fm_tv_email;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Has to happen before the content view is set, which occurs after onCreateView returns.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.fragment_aboutus_layout, container, false);
		// Fills aboutus_fm_tv_call and aboutus_fm_tv_email and hooks up the three click methods.
		ButterKnife.bind(this,view);

		return view;
	}

	@OnClick(R.id.aboutus_fm_tv_call)
	public void call() {
		dismiss();
		// ACTION_CALL dials immediately and needs the CALL_PHONE permission; without it
		// startActivity throws SecurityException.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri
				.parse("tel:5550100000"));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	@OnClick(R.id.aboutus_fm_tv_email)
	public void email() {
		dismiss();
		// Shows the address in a separate dialog with a single confirm button; no mail is
		// composed.
		new MaterialDialog.Builder(getActivity())
				.title(Resource.getString(R.string.about_us))
				.content("info@company.example")
				.positiveText(Resource.getString(R.string.confirm)).show();
	}

	@OnClick(R.id.aboutus_fm_tv_cancel)
	public void cancel() {
		dismiss();
	}

	@Override
	public void onStart() {
		super.onStart();

		// Stretches the window to the full screen width and pins it to the bottom. The transparent
		// background lets the layout's own drawing show at the edges.
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		WindowManager.LayoutParams layoutParams = getDialog().getWindow()
				.getAttributes();
		layoutParams.width = dm.widthPixels;
		layoutParams.gravity = Gravity.BOTTOM;
		getDialog().getWindow().setAttributes(layoutParams);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
	}
}
