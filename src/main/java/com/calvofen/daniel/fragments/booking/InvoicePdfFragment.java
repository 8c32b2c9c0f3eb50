/*
 * Shows a booking's invoice PDF inside the booking detail screen. onActivityCreated takes the
 * PurchaseOrderBean from the arguments, shows a loading dialog, sets up the host toolbar and calls
 * getInfo. getInfo either opens a cached file at once or asks BookingController to download the
 * file and then opens the result. The loading dialog is dismissed on each outcome, and onDestroy
 * calls cancleAll on the controller and dismisses the dialog again.
 */
package com.calvofen.daniel.fragments.booking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.apkfuns.logutils.LogUtils;
import com.calvofen.daniel.R;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.BookingController;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.PurchaseOrderBean;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.SDCardUtils;
import com.calvofen.daniel.utils.TUtils;
import com.joanzapata.pdfview.PDFView;

import java.io.File;

public class InvoicePdfFragment extends BaseFragment implements I_SRToolBar {
	@Bind(R.id.invoice_pdfview)
	PDFView invoice_pdfview;
	private PurchaseOrderBean bean;
	private BookingController controller;
	/**
	 * Created and shown in onActivityCreated before getInfo runs, so every path in getInfo and in
	 * onDestroy can dismiss it.
	 */
	private MaterialDialog dialog;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_invoicepdf_layout,
				container, false);
		ButterKnife.bind(this, v);
		return v;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		bean = (PurchaseOrderBean) getArguments().getSerializable(
				"PurchaseOrderBean");
        LogUtils.i(bean);
		// The controller is tagged with this class's name, and onDestroy calls cancleAll on this
		// same instance.
		controller = new BookingController(getClass().getName());
		dialog = DialogUtils.getLoadingDialog(getActivity(),
				Resource.getString(R.string.see_invoice));
		// Shown before getInfo because the cached-file branch dismisses it straight away.
		dialog.show();

		setToolBar();
		getInfo(bean.getId(), bean.getDocumentUrl());

	}

	/**
	 * The cache path depends only on id. For id 42 it is <sd>/charterdownload/invoice42.pdf. An
	 * existing file is shown without downloading again.
	 */
	private void getInfo(final int id, String url) {
		File temp = new File(SDCardUtils.getSDCardPath() + File.separator
				+ "charterdownload" + File.separator + "invoice" + id
				+ ".pdf");
        LogUtils.i("=================" + temp);
        if (temp.exists()) {
			dialog.dismiss();
			LogUtils.i("exists");
			// Opens at page 1 with the minimap off and swiping on; the download branch uses the
			// same settings.
			invoice_pdfview.fromFile(temp).defaultPage(1).showMinimap(false)
					.enableSwipe(true).load();
		} else {
			controller.getInvoicePdf(id, url, new BaseController.CallBack<File>() {
				@Override
				public void callback(File object, String errorMsg) {
					dialog.dismiss();
					// A null file means the download gave no result. errorMsg is then shown as a
					// toast and no document is loaded.
					if (object == null) {
						TUtils.toast(errorMsg);
					} else {
						invoice_pdfview.fromFile(object).defaultPage(1)
								.showMinimap(false)
								.enableSwipe(true).load();
					}
				}
			});
		}
	}

	/**
	 * Casts the host to BookingDetailActivity, so this fragment works only inside that activity;
	 * any other host makes the cast throw ClassCastException.
	 */
	@Override
	public void setToolBar() {
		((BookingDetailActivity) getActivity()).setToolbarvisible(false);
        ((BookingDetailActivity) getActivity())
                .setToolbarNavicationIcon(R.mipmap.back);
		((BookingDetailActivity) getActivity())
				.setToolbarText(Resource.getString(R.string.see_invoice));
	}

	@Override
	public void onDestroy() {
		// Cancels the controller's work and dismisses the loading dialog, which is still showing
		// if the download has not answered yet.
		controller.cancleAll();
		dialog.dismiss();
		super.onDestroy();
	}

}
