/*
 * Binds the view with id state_layout to the activity's stateLayout field when binding, and clears
 * that reference when unbinding.
 */
package com.cynovel.ljl_schoolbus.ui.activity.teacher;

import android.view.View;

import butterknife.ButterKnife;

import cn.rallera.cplibrary.widget.statelayout.StateLayout;

import com.cynovel.ljl_schoolbus.R;

public class TStudentInfoActivity$$ViewBinder<T extends TStudentInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the inflated layout has no state_layout view.
    view = finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
    target.stateLayout = finder.castView(view, R.id.state_layout, "field 'stateLayout'");
  }

  @Override
  public void unbind(T target) {
    target.stateLayout = null;
  }
}
