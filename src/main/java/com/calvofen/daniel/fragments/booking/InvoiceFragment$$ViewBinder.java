/*
 * Connects the invoice screen's views to an InvoiceFragment instance and sends clicks on its rows
 * to the fragment's handler methods. bind looks up each view by id inside the given source, casts
 * it into the matching target field and, for six of the views, attaches a click listener that
 * calls a fragment method. unbind clears the same fields again. The fragment calls bind while
 * creating its view and unbind when the view is destroyed, so the fields are only usable between
 * those two calls.
 */
package com.calvofen.daniel.fragments.booking;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

/**
 * Generic over T so the binder works for InvoiceFragment or any subclass of it, since it only
 * reads and writes the fields and methods reachable through T.
 */
public class InvoiceFragment$$ViewBinder<T extends InvoiceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through the Finder, which decides how to search source; the fragment passes
   * its inflated root view as source. The target is final so the anonymous listeners below can
   * capture it and call back into the same fragment instance.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from source, and the description text is used in
    // that failure. It names both the field and the click method, so the message says which
    // binding broke.
    view = finder.findRequiredView(source, R.id.invoice_tv_request, "field 'invoiceTvRequest' and method 'commit'");
    // castView checks that the found view fits the field's declared type, here a TextView, before
    // assigning it.
    target.invoiceTvRequest = finder.castView(view, R.id.invoice_tv_request, "field 'invoiceTvRequest'");
    // The listener goes on the view just found, before view is reused for the next lookup.
    // DebouncingOnClickListener drops clicks that follow too closely after one already handled, so
    // commit is not fired twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // No listener here: the fragment only changes this layout's visibility.
    view = finder.findRequiredView(source, R.id.invoice_ll_titlelayout, "field 'invoiceLlTitlelayout'");
    target.invoiceLlTitlelayout = finder.castView(view, R.id.invoice_ll_titlelayout, "field 'invoiceLlTitlelayout'");
    view = finder.findRequiredView(source, R.id.invoice_iv_more, "field 'invoiceIvMore' and method 'more'");
    target.invoiceIvMore = finder.castView(view, R.id.invoice_iv_more, "field 'invoiceIvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    // Only the reference is stored; the fragment sets the adapter on this list later.
    view = finder.findRequiredView(source, R.id.invoice_lv_frequently, "field 'invoiceLvFrequently'");
    target.invoiceLvFrequently = finder.castView(view, R.id.invoice_lv_frequently, "field 'invoiceLvFrequently'");
    view = finder.findRequiredView(source, R.id.invoice_tv_type, "field 'invoiceTvType'");
    target.invoiceTvType = finder.castView(view, R.id.invoice_tv_type, "field 'invoiceTvType'");
    view = finder.findRequiredView(source, R.id.invoice_tv_type_name, "field 'invoiceTvTypeName'");
    target.invoiceTvTypeName = finder.castView(view, R.id.invoice_tv_type_name, "field 'invoiceTvTypeName'");
    // Each invoice row follows the same pattern: a label, a value text and a clickable container.
    // Only the container gets a listener.
    view = finder.findRequiredView(source, R.id.invoice_ll_type, "field 'invoiceLlType' and method 'type'");
    target.invoiceLlType = finder.castView(view, R.id.invoice_ll_type, "field 'invoiceLlType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.type();
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_tv_title, "field 'invoiceTvTitle'");
    target.invoiceTvTitle = finder.castView(view, R.id.invoice_tv_title, "field 'invoiceTvTitle'");
    view = finder.findRequiredView(source, R.id.invoice_tv_title_name, "field 'invoiceTvTitleName'");
    target.invoiceTvTitleName = finder.castView(view, R.id.invoice_tv_title_name, "field 'invoiceTvTitleName'");
    view = finder.findRequiredView(source, R.id.invoice_ll_title, "field 'invoiceLlTitle' and method 'title'");
    target.invoiceLlTitle = finder.castView(view, R.id.invoice_ll_title, "field 'invoiceLlTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.title();
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_tv_invoiceproject, "field 'invoiceTvInvoiceproject'");
    target.invoiceTvInvoiceproject = finder.castView(view, R.id.invoice_tv_invoiceproject, "field 'invoiceTvInvoiceproject'");
    view = finder.findRequiredView(source, R.id.invoice_tv_invoiceproject_name, "field 'invoiceTvInvoiceprojectName'");
    target.invoiceTvInvoiceprojectName = finder.castView(view, R.id.invoice_tv_invoiceproject_name, "field 'invoiceTvInvoiceprojectName'");
    view = finder.findRequiredView(source, R.id.invoice_ll_invoiceproject, "field 'invoiceLlInvoiceproject' and method 'invoiceproject'");
    target.invoiceLlInvoiceproject = finder.castView(view, R.id.invoice_ll_invoiceproject, "field 'invoiceLlInvoiceproject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invoiceproject();
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_tv_receiver, "field 'invoiceTvReceiver'");
    target.invoiceTvReceiver = finder.castView(view, R.id.invoice_tv_receiver, "field 'invoiceTvReceiver'");
    view = finder.findRequiredView(source, R.id.invoice_tv_receiver_city, "field 'invoiceTvReceiverCity'");
    target.invoiceTvReceiverCity = finder.castView(view, R.id.invoice_tv_receiver_city, "field 'invoiceTvReceiverCity'");
    // The method is named reveiver on the fragment, and this call and the description text must
    // match that name.
    view = finder.findRequiredView(source, R.id.invoice_ll_receiver, "field 'invoiceLlReceiver' and method 'reveiver'");
    target.invoiceLlReceiver = finder.castView(view, R.id.invoice_ll_receiver, "field 'invoiceLlReceiver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reveiver();
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_tv_contactinfo, "field 'invoiceTvContactinfo'");
    target.invoiceTvContactinfo = finder.castView(view, R.id.invoice_tv_contactinfo, "field 'invoiceTvContactinfo'");
    view = finder.findRequiredView(source, R.id.invoice_tv_contactinfo_name, "field 'invoiceTvContactinfoName'");
    target.invoiceTvContactinfoName = finder.castView(view, R.id.invoice_tv_contactinfo_name, "field 'invoiceTvContactinfoName'");
    view = finder.findRequiredView(source, R.id.invoice_ll_contactinfo, "field 'invoiceLlContactinfo' and method 'contactinfo'");
    target.invoiceLlContactinfo = finder.castView(view, R.id.invoice_ll_contactinfo, "field 'invoiceLlContactinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.contactinfo();
      }
    });
    view = finder.findRequiredView(source, R.id.invoice_tv_mailaddress, "field 'invoiceTvMailaddress'");
    target.invoiceTvMailaddress = finder.castView(view, R.id.invoice_tv_mailaddress, "field 'invoiceTvMailaddress'");
    view = finder.findRequiredView(source, R.id.invoice_tv_mailaddress_name, "field 'invoiceTvMailaddressName'");
    target.invoiceTvMailaddressName = finder.castView(view, R.id.invoice_tv_mailaddress_name, "field 'invoiceTvMailaddressName'");
    view = finder.findRequiredView(source, R.id.invoice_ll_mailaddress, "field 'invoiceLlMailaddress' and method 'mailaddress'");
    target.invoiceLlMailaddress = finder.castView(view, R.id.invoice_ll_mailaddress, "field 'invoiceLlMailaddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mailaddress();
      }
    });
  }

  /**
   * Sets all 22 bound fields to null so the fragment no longer holds views from a destroyed
   * layout. The click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.invoiceTvRequest = null;
    target.invoiceLlTitlelayout = null;
    target.invoiceIvMore = null;
    target.invoiceLvFrequently = null;
    target.invoiceTvType = null;
    target.invoiceTvTypeName = null;
    target.invoiceLlType = null;
    target.invoiceTvTitle = null;
    target.invoiceTvTitleName = null;
    target.invoiceLlTitle = null;
    target.invoiceTvInvoiceproject = null;
    target.invoiceTvInvoiceprojectName = null;
    target.invoiceLlInvoiceproject = null;
    target.invoiceTvReceiver = null;
    target.invoiceTvReceiverCity = null;
    target.invoiceLlReceiver = null;
    target.invoiceTvContactinfo = null;
    target.invoiceTvContactinfoName = null;
    target.invoiceLlContactinfo = null;
    target.invoiceTvMailaddress = null;
    target.invoiceTvMailaddressName = null;
    target.invoiceLlMailaddress = null;
  }
}
