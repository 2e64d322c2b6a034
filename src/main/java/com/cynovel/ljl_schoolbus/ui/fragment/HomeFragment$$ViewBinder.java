/*
 * Wires HomeFragment's layout views into its fields and click handlers when ButterKnife binds the
 * fragment, and clears those fields again on unbind. Each view is looked up with findRequiredView,
 * so a missing id stops binding with an error whose text names the field or method given as the
 * last argument. The bus-location image and the tip button both send their clicks to the single
 * onViewClicked method, which tells them apart by view id.
 */
package com.cynovel.ljl_schoolbus.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.rallera.cplibrary.widget.imageview.CircleImageView;

import com.amap.api.maps.MapView;
import com.cynovel.ljl_schoolbus.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.map, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.map, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
        target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
        view = finder.findRequiredView(source, R.id.tv_car_num, "field 'tvCarNum'");
        target.tvCarNum = finder.castView(view, R.id.tv_car_num, "field 'tvCarNum'");
        view = finder.findRequiredView(source, R.id.line, "field 'line'");
        // The divider is declared as a plain View, so it is stored without castView.
        target.line = view;
        view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tvTeacher'");
        target.tvTeacher = finder.castView(view, R.id.tv_teacher, "field 'tvTeacher'");
        view = finder.findRequiredView(source, R.id.tv_car_class, "field 'tvCarClass'");
        target.tvCarClass = finder.castView(view, R.id.tv_car_class, "field 'tvCarClass'");
        view = finder.findRequiredView(source, R.id.tv_teacher_phone, "field 'tvTeacherPhone'");
        target.tvTeacherPhone = finder.castView(view, R.id.tv_teacher_phone, "field 'tvTeacherPhone'");
        view = finder.findRequiredView(source, R.id.tv_car_start_time, "field 'tvCarStartTime'");
        target.tvCarStartTime = finder.castView(view, R.id.tv_car_start_time, "field 'tvCarStartTime'");
        view = finder.findRequiredView(source, R.id.tv_loc, "field 'tvLoc'");
        target.tvLoc = finder.castView(view, R.id.tv_loc, "field 'tvLoc'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        // This id backs both a field and a click handler, so the description names both for the
        // error text.
        view = finder.findRequiredView(source, R.id.iv_bus_loc, "field 'ivBusLoc' and method 'onViewClicked'");
        target.ivBusLoc = finder.castView(view, R.id.iv_bus_loc, "field 'ivBusLoc'");
        // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
        // rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
        // The tip button has no field; it is looked up only to attach the listener, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_tip, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View p0
          ) {
            target.onViewClicked(p0);
          }
        });
      }

  /**
   * Only the fields are nulled, and the click listeners set in bind stay on the views.
   * HomeFragment's lifecycle methods check mapView for null, which matters once this has run.
   */
  @Override public void unbind(T target) {
    target.mapView = null;
    target.ivHeader = null;
    target.tvCarNum = null;
    target.line = null;
    target.tvTeacher = null;
    target.tvCarClass = null;
    target.tvTeacherPhone = null;
    target.tvCarStartTime = null;
    target.tvLoc = null;
    target.recyclerView = null;
    target.ivBusLoc = null;
  }
}
