/*
 * Binds the single PDFView field of InvoicePdfFragment to invoice_pdfview in its layout, failing
 * during bind if the id is missing or of another type, and sets the field to null on unbind.
 */
package com.calvofen.daniel.fragments.booking;

import android.view.View;

import butterknife.ButterKnife;

import com.calvofen.daniel.R;

public class InvoicePdfFragment$$ViewBinder<T extends InvoicePdfFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.invoice_pdfview, "field 'invoice_pdfview'");
    target.invoice_pdfview = finder.castView(view, R.id.invoice_pdfview, "field 'invoice_pdfview'");
  }

  @Override
  public void unbind(T target) {
    target.invoice_pdfview = null;
  }
}
