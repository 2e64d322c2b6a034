/*
 * Binds TAskForLeaveOrderFragment's bottom bar and state layout fields to their views by id. bind
 * fails through findRequiredView if either view is missing, and unbind resets both fields to null.
 * No click handlers are attached.
 */
package com.cynovel.ljl_schoolbus.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.rallera.cplibrary.widget.statelayout.StateLayout;

import com.cynovel.ljl_schoolbus.R;

public class TAskForLeaveOrderFragment$$ViewBinder<T extends TAskForLeaveOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.stateLayout = finder.castView(view, R.id.state_layout, "field 'stateLayout'");
  }

  @Override
  public void unbind(T target) {
    target.llBottom = null;
    target.stateLayout = null;
  }
}
