/*
 * Binds the RecyclerView field of LeaveTypeActivity from its layout when bind runs, and clears it
 * in unbind; findRequiredView throws if the layout has no view with that id.
 */
package com.cynovel.ljl_schoolbus.ui.activity.parent;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynovel.ljl_schoolbus.R;

public class LeaveTypeActivity$$ViewBinder<T extends com.cynovel.ljl_schoolbus.ui.activity.parent.LeaveTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the field is null, so the activity must not touch recyclerView again.
    target.recyclerView = null;
  }
}
