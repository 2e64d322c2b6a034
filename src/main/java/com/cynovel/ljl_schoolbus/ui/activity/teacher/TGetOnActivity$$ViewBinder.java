/*
 * Finds the two lists and the current-stop label of a TGetOnActivity by id, casts each to its
 * field type and stores it on the target, and unbind clears those three fields. Each id must be
 * present in the bound layout, since findRequiredView fails on a missing one.
 */
package com.cynovel.ljl_schoolbus.ui.activity.teacher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cynovel.ljl_schoolbus.R;

public class TGetOnActivity$$ViewBinder<T extends TGetOnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView_left, "field 'recyclerViewLeft'");
    target.recyclerViewLeft = finder.castView(view, R.id.recyclerView_left, "field 'recyclerViewLeft'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_station_cur, "field 'tvStationCur'");
    target.tvStationCur = finder.castView(view, R.id.tv_station_cur, "field 'tvStationCur'");
  }

  @Override public void unbind(T target) {
    target.recyclerViewLeft = null;
    target.recyclerView = null;
    target.tvStationCur = null;
  }
}
