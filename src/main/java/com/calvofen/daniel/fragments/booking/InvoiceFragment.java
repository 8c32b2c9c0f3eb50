/*
 * Runs the invoice request form for one booking: it loads the user's saved invoice titles, lets
 * the user fill in type, title, project, receiver, contact and mailing address through dialogs,
 * and posts the result. Form values live in private fields that setUI, the dialog callbacks and
 * commit all share; the text views only mirror them. onCreateView binds the views, then
 * onActivityCreated creates the controller, loading dialog and adapter before the saved titles are
 * fetched. commit checks the required fields in a fixed order, then sends a JSON body for the
 * booking id and closes the screen on success.
 */
package com.calvofen.daniel.fragments.booking;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.calvofen.daniel.R;
import com.calvofen.daniel.adapter.InvoiceTitleAdapter;
import com.calvofen.daniel.base.BaseFragment;
import com.calvofen.daniel.controller.BaseController;
import com.calvofen.daniel.controller.BookingController;
import com.calvofen.daniel.fragments.searchresult.I_SRToolBar;
import com.calvofen.daniel.modle.ContriesBean;
import com.calvofen.daniel.modle.InvoiceBean;
import com.calvofen.daniel.utils.Constant;
import com.calvofen.daniel.utils.DialogUtils;
import com.calvofen.daniel.utils.Resource;
import com.calvofen.daniel.utils.StyleUtils;
import com.calvofen.daniel.utils.TUtils;
import com.calvofen.daniel.widgets.ListViewInScrollView;

import java.util.List;

/**
 * setToolBar is the I_SRToolBar part; it is called once from onActivityCreated.
 */
public class InvoiceFragment extends BaseFragment implements I_SRToolBar{
    @Bind(R.id.invoice_tv_request)
    TextView invoiceTvRequest;
    @Bind(R.id.invoice_ll_titlelayout)
    LinearLayout invoiceLlTitlelayout;
    @Bind(R.id.invoice_iv_more)
    ImageView invoiceIvMore;
    /**
     * Holds the saved invoice titles from the server; its parent layout stays as declared in the
     * layout file until titles arrive.
     */
    @Bind(R.id.invoice_lv_frequently)
    ListViewInScrollView invoiceLvFrequently;
    @Bind(R.id.invoice_tv_type)
    TextView invoiceTvType;
    @Bind(R.id.invoice_tv_type_name)
    TextView invoiceTvTypeName;
    @Bind(R.id.invoice_ll_type)
    LinearLayout invoiceLlType;
    @Bind(R.id.invoice_tv_title)
    TextView invoiceTvTitle;
    @Bind(R.id.invoice_tv_title_name)
    TextView invoiceTvTitleName;
    @Bind(R.id.invoice_ll_title)
    LinearLayout invoiceLlTitle;
    @Bind(R.id.invoice_tv_invoiceproject)
    TextView invoiceTvInvoiceproject;
    @Bind(R.id.invoice_tv_invoiceproject_name)
    TextView invoiceTvInvoiceprojectName;
    @Bind(R.id.invoice_ll_invoiceproject)
    LinearLayout invoiceLlInvoiceproject;
    @Bind(R.id.invoice_tv_receiver)
    TextView invoiceTvReceiver;
    @Bind(R.id.invoice_tv_receiver_city)
    TextView invoiceTvReceiverCity;
    @Bind(R.id.invoice_ll_receiver)
    LinearLayout invoiceLlReceiver;
    @Bind(R.id.invoice_tv_contactinfo)
    TextView invoiceTvContactinfo;
    @Bind(R.id.invoice_tv_contactinfo_name)
    TextView invoiceTvContactinfoName;
    @Bind(R.id.invoice_ll_contactinfo)
    LinearLayout invoiceLlContactinfo;
    @Bind(R.id.invoice_tv_mailaddress)
    TextView invoiceTvMailaddress;
    @Bind(R.id.invoice_tv_mailaddress_name)
    TextView invoiceTvMailaddressName;
    @Bind(R.id.invoice_ll_mailaddress)
    LinearLayout invoiceLlMailaddress;

    /**
     * Loading dialog shown while the invoice is posted; it is dismissed in the post callback and
     * again in onDestroy.
     */
    private MaterialDialog dialog;

    /**
     * Source of the saved titles; more() reads its list and its selection state.
     */
    private InvoiceTitleAdapter titleAdapter;

    private BookingController controller;

    /**
     * Filled only by getContry when the country request returns a list.
     */
    private List<ContriesBean> contryList;

    /**
     * 0 means no type chosen yet, which commit rejects. type() stores 1 or 2, and setUI stores any
     * positive type from a saved invoice.
     */
    private int type;
    /**
     * Read from the fragment arguments and used as the target of postInvoice.
     */
    private int bookingId;
    /**
     * These five start as null; each is set by its input dialog or by setUI, and commit reads
     * them.
     */
    private String title;
    private String invoiceproject;
    private String reveiver;
    private String contactinfo;
    private String mailaddress;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        View inflate = inflater.inflate(R.layout.booking_invoice_fm_layout, container, false);
        // Binding here, before the view is returned, makes the @Bind fields non-null by the time
        // onActivityCreated runs.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        controller = new BookingController(this.getClass().getName());
        setToolBar();
        dialog = DialogUtils.getLoadingDialog(getActivity(), Resource.getString(R.string.see_invoice));
        // Requires arguments to have been set on the fragment; if the key is missing,
        // Bundle.getInt returns 0.
        bookingId = getArguments().getInt("bookingId");
        titleAdapter = new InvoiceTitleAdapter(getActivity());
        // The adapter must be attached before getTilte runs, because the fetch callback appends
        // into this same adapter.
        invoiceLvFrequently.setAdapter(titleAdapter);
        // Called last because it needs both controller and titleAdapter to exist already.
        getTilte();
    }

    /**
     * Shows the saved titles as a single-choice list and fills the form from the picked one. It
     * does nothing when no titles have been loaded yet.
     */
    @OnClick(R.id.invoice_iv_more)
    public void more() {
        final List<InvoiceBean> list = titleAdapter.getList();
        if (list == null || list.size() < 1) {
            return;
        }
        // The titles array is built in the adapter list's order, so index which in the dialog is
        // the same index in the adapter. For example, with titles A and B, picking B gives which =
        // 1, which selects adapter item 1.
        String[] itmes = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            itmes[i] = list.get(i).getTitle();
        }
        new MaterialDialog.Builder(getActivity())
                .title(Resource.getString(R.string.frequentusedinvoice))
                .items(itmes)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // The row is marked as selected in the list before setUI copies its values
                        // into the form.
                        titleAdapter.setSelectP(which);
                        titleAdapter.notifyDataSetChanged();
                        setUI((InvoiceBean) titleAdapter.getItem(which));
                        return false;
                    }
                }).positiveText(Resource.getString(R.string.confirm))
                .negativeText(Resource.getString(R.string.cancle))
                .widgetColor(Resource.getColor(R.color.blue_bg))
                .show();
    }

    /**
     * Copies a saved invoice into the form fields and restyles each row that gets a value.
     */
    private void setUI(InvoiceBean invoiceBean) {
        // The type is only taken when it is positive, so a saved invoice with type 0 keeps the
        // type already chosen.
        if (invoiceBean.getType() > 0) {
            type = invoiceBean.getType();
            StyleUtils.toVerticalTableCellStyle(invoiceLlType, invoiceTvType, invoiceTvTypeName);
            invoiceTvTypeName.setText(Constant.getInvoiceType(type));
        }
        // Each string field is replaced by the bean's value even when that value is empty. Only
        // the styling and text are skipped for empty values, and commit then rejects the empty
        // required field.
        title = invoiceBean.getTitle();
        if (!TextUtils.isEmpty(title)) {
            StyleUtils.toVerticalTableCellStyle(invoiceLlTitle, invoiceTvTitle, invoiceTvTitleName);
            invoiceTvTitleName.setText(title);
        }
        invoiceproject = invoiceBean.getProject();
        if (!TextUtils.isEmpty(invoiceproject)) {
            StyleUtils.toVerticalTableCellStyle(invoiceLlInvoiceproject, invoiceTvInvoiceproject, invoiceTvInvoiceprojectName);
            invoiceTvInvoiceprojectName.setText(invoiceproject);
        }
        reveiver = invoiceBean.getReceiver();
        if (!TextUtils.isEmpty(reveiver)) {
            StyleUtils.toVerticalTableCellStyle(invoiceLlReceiver, invoiceTvReceiver, invoiceTvReceiverCity);
            invoiceTvReceiverCity.setText(reveiver);
        }
        contactinfo = invoiceBean.getContact();
        if (!TextUtils.isEmpty(contactinfo)) {
            StyleUtils.toVerticalTableCellStyle(invoiceLlContactinfo, invoiceTvContactinfo, invoiceTvContactinfoName);
            invoiceTvContactinfoName.setText(contactinfo);
        }
        mailaddress = invoiceBean.getMailingAddress();
        if (!TextUtils.isEmpty(mailaddress)) {
            StyleUtils.toVerticalTableCellStyle(invoiceLlMailaddress, invoiceTvMailaddress, invoiceTvMailaddressName);
            invoiceTvMailaddressName.setText(mailaddress);
        }

    }



    /**
     * Requests the saved invoices and shows the title area only when at least one arrives. On a
     * null or empty result, nothing in the view changes.
     */
    private void getTilte() {
        controller.getInvoice(new BaseController.CallBack<List<InvoiceBean>>() {
            @Override
            public void callback(List<InvoiceBean> object, String errorMsg) {
                if (object != null && object.size() > 0) {
                    invoiceLlTitlelayout.setVisibility(View.VISIBLE);
                    titleAdapter.appendData(object, true);
                    titleAdapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * Keeps the previous contryList when the request returns null.
     */
    private void getContry() {
        controller.getCountry(new BaseController.CallBack<List<ContriesBean>>() {
            @Override
            public void callback(List<ContriesBean> object, String errorMsg) {
                if (object != null) {
                    contryList = object;
                }
            }
        });
    }


    /**
     * Asks for the invoice title as free text. Non-empty input becomes the title and switches the
     * row to its filled style.
     */
    @OnClick(R.id.invoice_ll_title)
    public void title() {
        new MaterialDialog.Builder(getActivity())
                .title(Resource.getString(R.string.invoicetitle))
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                .inputMaxLength(22)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String msg = String.valueOf(input.toString());
                        if (!TextUtils.isEmpty(msg)) {
                            title = msg;
                            StyleUtils.toVerticalTableCellStyle(invoiceLlTitle, invoiceTvTitle, invoiceTvTitleName);
                            invoiceTvTitleName.setText(title);
                        }
                    }
                }).show();
    }

    /**
     * Offers two fixed choices and stores the choice as a type number.
     */
    @OnClick(R.id.invoice_ll_type)
    public void type() {
        String[] items = {
                Resource.getString(R.string.company),
                Resource.getString(R.string.personal)
        };
        new MaterialDialog.Builder(getActivity())
                .title(Resource.getString(R.string.invoicetype))
                .items(items)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Choices are mapped by position: company (which 0) gives type 1 and
                        // personal (which 1) gives type 2, so any pick passes commit's type check.
                        type = which + 1;
                        StyleUtils.toVerticalTableCellStyle(invoiceLlType, invoiceTvType, invoiceTvTypeName);
                        invoiceTvTypeName.setText(Constant.getInvoiceType(type));
                        return false;
                    }
                }).positiveText(Resource.getString(R.string.confirm))
                .negativeText(Resource.getString(R.string.cancle))
                .widgetColor(Resource.getColor(R.color.blue_bg))
                .show();
    }

    /**
     * Same input flow as title(), but it stores the invoice project.
     */
    @OnClick(R.id.invoice_ll_invoiceproject)
    public void invoiceproject() {
        new MaterialDialog.Builder(getActivity())
                .title(Resource.getString(R.string.invoiceproject))
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                .inputMaxLength(22)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String msg = String.valueOf(input.toString());
                        if (!TextUtils.isEmpty(msg)) {
                            invoiceproject = msg;
                            StyleUtils.toVerticalTableCellStyle(invoiceLlInvoiceproject, invoiceTvInvoiceproject, invoiceTvInvoiceprojectName);
                            invoiceTvInvoiceprojectName.setText(invoiceproject);
                        }
                    }
                }).show();
    }

    /**
     * Same input flow as title(); the receiver is shown in the invoiceTvReceiverCity view.
     */
    @OnClick(R.id.invoice_ll_receiver)
    public void reveiver() {
        new MaterialDialog.Builder(getActivity())
                .title(Resource.getString(R.string.receiver))
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                .inputMaxLength(22)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String msg = String.valueOf(input.toString());
                        if (!TextUtils.isEmpty(msg)) {
                            reveiver = msg;
                            StyleUtils.toVerticalTableCellStyle(invoiceLlReceiver, invoiceTvReceiver, invoiceTvReceiverCity);
                            invoiceTvReceiverCity.setText(reveiver);
                        }
                    }
                }).show();
    }

    /**
     * Uses plain text input without the person-name variation the other dialogs use. The value is
     * sent by commit but is not one of its required checks.
     */
    @OnClick(R.id.invoice_ll_mailaddress)
    public void mailaddress() {
        new MaterialDialog.Builder(getActivity())
                .title(Resource.getString(R.string.mailaddress))
                .inputType(InputType.TYPE_CLASS_TEXT)
                .inputMaxLength(22)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String msg = String.valueOf(input.toString());
                        if (!TextUtils.isEmpty(msg)) {
                            mailaddress = msg;
                            StyleUtils.toVerticalTableCellStyle(invoiceLlMailaddress, invoiceTvMailaddress, invoiceTvMailaddressName);
                            invoiceTvMailaddressName.setText(mailaddress);
                        }
                    }
                }).show();
    }

    /**
     * Same input flow as title(), but it stores the contact info.
     */
    @OnClick(R.id.invoice_ll_contactinfo)
    public void contactinfo() {
        new MaterialDialog.Builder(getActivity())
                .title(Resource.getString(R.string.contactinfo))
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
                .inputMaxLength(22)
                .widgetColor(Resource.getColor(R.color.font_blue))
                .positiveText(Resource.getString(R.string.confirm))
                .positiveColor(Resource.getColor(R.color.font_blue))
                .negativeText(Resource.getString(R.string.cancle))
                .negativeColor(Resource.getColor(R.color.font_blue))
                .input("", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        String msg = String.valueOf(input.toString());
                        if (!TextUtils.isEmpty(msg)) {
                            contactinfo = msg;
                            StyleUtils.toVerticalTableCellStyle(invoiceLlContactinfo, invoiceTvContactinfo, invoiceTvContactinfoName);
                            invoiceTvContactinfoName.setText(contactinfo);
                        }
                    }
                }).show();
    }

    /**
     * Checks type, title, project, receiver and contact in that order and stops at the first one
     * missing, showing one toast. For example, with a type chosen but no title, only the title
     * prompt is shown and nothing is sent.
     */
    @OnClick(R.id.invoice_tv_request)
    public void commit() {
        if (type < 1) {
            TUtils.toast(Resource.getString(R.string.pleaseselecttype));
            return;
        }
        if (TextUtils.isEmpty(title)) {
            TUtils.toast(Resource.getString(R.string.pleaseinputtitle));
            return;
        }
        if (TextUtils.isEmpty(invoiceproject)) {
            TUtils.toast(Resource.getString(R.string.pleaseinputinvoicetype));
            return;
        }
        if (TextUtils.isEmpty(reveiver)) {
            TUtils.toast(Resource.getString(R.string.pleaseinputreceiver));
            return;
        }
        if (TextUtils.isEmpty(contactinfo)) {
            TUtils.toast(Resource.getString(R.string.pleaseinputcontactinfo));
            return;
        }
        // The loading dialog is shown only after every check passes, so a rejected form never
        // leaves it open.
        dialog.show();
        // Keys in the request body: type, title, project, mailingAddress, receiver and contact.
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("title", title);
        object.put("project", invoiceproject);
        // mailaddress may still be null here, because commit does not check it.
        object.put("mailingAddress", mailaddress);
        object.put("receiver", reveiver);
        object.put("contact", contactinfo);
        controller.postInvoice(bookingId, object, new BaseController.CallBack<JSONObject>() {
            @Override
            public void callback(JSONObject object, String errorMsg) {
                // The dialog is dismissed first, on both the failure and the success path.
                dialog.dismiss();
                // A null result means the post failed, and errorMsg from the controller is shown
                // as is.
                if (object == null) {
                    TUtils.toast(errorMsg);
                } else {
                    TUtils.toast("Success");
                    // On success the fragment leaves the screen through the activity's back
                    // handling.
                    getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Sets up the host toolbar with a close icon, the request-invoice title and empty side text.
     * The casts require the fragment to be hosted in a BookingDetailActivity.
     */
    @Override
    public void setToolBar() {
        ((BookingDetailActivity) getActivity()).setToolbarvisible(true);
        ((BookingDetailActivity) getActivity()).setToolbarNavicationIcon(R.mipmap.close);
        ((BookingDetailActivity) getActivity()).setToolbarMiddleTitle(Resource.getString(R.string.request_invoice));
        ((BookingDetailActivity) getActivity()).setToolbarText("");
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled through the controller before the fragment goes away.
        controller.cancleAll();
        dialog.dismiss();
        super.onDestroy();
    }

    /**
     * After unbind, the bound view fields are null until onCreateView binds a new layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
