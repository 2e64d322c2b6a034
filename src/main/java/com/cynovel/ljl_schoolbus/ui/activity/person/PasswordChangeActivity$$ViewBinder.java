/*
 * Wires the password-change screen's views to a PasswordChangeActivity: bind looks up each view by
 * id in source, casts it to the field's type and stores it on the target, and attaches click
 * listeners that forward to the target's onViewClicked. unbind clears the stored view fields, so
 * bind must run before it; the listeners set in bind are not removed there.
 */
package com.cynovel.ljl_schoolbus.ui.activity.person;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.rallera.cplibrary.widget.edittext.ClearEditText;

import com.cynovel.ljl_schoolbus.R;

public class PasswordChangeActivity$$ViewBinder<T extends PasswordChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so the
    // layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.et_pass_old, "field 'etPassOld'");
    target.etPassOld = finder.castView(view, R.id.et_pass_old, "field 'etPassOld'");
    view = finder.findRequiredView(source, R.id.et_pass, "field 'etPass'");
    target.etPass = finder.castView(view, R.id.et_pass, "field 'etPass'");
    view = finder.findRequiredView(source, R.id.iv_pass, "field 'ivPass' and method 'onViewClicked'");
    target.ivPass = finder.castView(view, R.id.iv_pass, "field 'ivPass'");
    // The debouncing wrapper filters rapid repeat taps; the single handler receives the tapped
    // view and switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pass_old, "field 'ivPassOld' and method 'onViewClicked'");
    target.ivPassOld = finder.castView(view, R.id.iv_pass_old, "field 'ivPassOld'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pass_again, "field 'ivPassAgain' and method 'onViewClicked'");
    target.ivPassAgain = finder.castView(view, R.id.iv_pass_again, "field 'ivPassAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    // The submit button gets only a listener and no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etPassOld = null;
    target.etPass = null;
    target.ivPass = null;
    target.ivPassOld = null;
    target.ivPassAgain = null;
    target.etMobile = null;
  }
}
