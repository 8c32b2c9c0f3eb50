/*
 * Wires a UserSettingFragment to its layout. Seven views are looked up by id and stored in the
 * fragment's fields. The language, change-name and change-password rows also get click listeners
 * that call changeLanguage, changeName and changePassword. unbind clears all seven fields so the
 * fragment stops referencing a destroyed view tree.
 */
package com.calvofen.daniel.fragments.usersetting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvofen.daniel.R;

public class UserSettingFragment$$ViewBinder<T extends UserSettingFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.us_tv_username, "field 'usTvUsername'");
    target.usTvUsername = finder.castView(view, R.id.us_tv_username, "field 'usTvUsername'");
    view = finder.findRequiredView(source, R.id.us_tv_email, "field 'usTvEmail'");
    target.usTvEmail = finder.castView(view, R.id.us_tv_email, "field 'usTvEmail'");
    view = finder.findRequiredView(source, R.id.us_tv_phone, "field 'usTvPhone'");
    target.usTvPhone = finder.castView(view, R.id.us_tv_phone, "field 'usTvPhone'");
    // This description names both the field and the click method, since a missing row would leave
    // both of them unbound.
    view = finder.findRequiredView(source, R.id.us_ll_language, "field 'usLlLanguage' and method 'changeLanguage'");
    target.usLlLanguage = finder.castView(view, R.id.us_ll_language, "field 'usLlLanguage'");
    // The debouncing listener drops taps that arrive in quick succession, so a double tap does not
    // open two language dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changeLanguage();
      }
    });
    view = finder.findRequiredView(source, R.id.us_ll_changename, "field 'usLlChangename' and method 'changeName'");
    target.usLlChangename = finder.castView(view, R.id.us_ll_changename, "field 'usLlChangename'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changeName();
      }
    });
    view = finder.findRequiredView(source, R.id.us_ll_changepassword, "field 'usLlChangepassword' and method 'changePassword'");
    target.usLlChangepassword = finder.castView(view, R.id.us_ll_changepassword, "field 'usLlChangepassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changePassword();
      }
    });
    view = finder.findRequiredView(source, R.id.us_tv_lan, "field 'usTvLan'");
    target.usTvLan = finder.castView(view, R.id.us_tv_lan, "field 'usTvLan'");
  }

  /**
   * unbind only nulls the fields. It does not remove the click listeners that bind set on the
   * views.
   */
  @Override public void unbind(T target) {
    target.usTvUsername = null;
    target.usTvEmail = null;
    target.usTvPhone = null;
    target.usLlLanguage = null;
    target.usLlChangename = null;
    target.usLlChangepassword = null;
    target.usTvLan = null;
  }
}
