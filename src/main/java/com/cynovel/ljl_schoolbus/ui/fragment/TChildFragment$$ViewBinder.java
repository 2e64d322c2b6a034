/*
 * Connects a TChildFragment to its inflated layout through ButterKnife. bind looks up each view by
 * resource id under the given source and casts it into the matching field of the target. It also
 * attaches debounced click listeners, and all of them forward to the target's single onViewClicked
 * handler, which tells the views apart by id. unbind undoes only the field assignments. bind has
 * to run after the layout exists and before any field is read.
 */
package com.cynovel.ljl_schoolbus.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.rallera.cplibrary.widget.imageview.CircleImageView;

import com.cynovel.ljl_schoolbus.R;

public class TChildFragment$$ViewBinder<T extends TChildFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so if the layout lacks any of these fourteen ids, findRequiredView
   * fails with the quoted description naming the field or method instead of leaving a field null.
   * The one local view variable is reused for each id in turn.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.iv_header_driver, "field 'ivHeaderDriver'");
    target.ivHeaderDriver = finder.castView(view, R.id.iv_header_driver, "field 'ivHeaderDriver'");
    view = finder.findRequiredView(source, R.id.tv_plateNo, "field 'tvPlateNo'");
    target.tvPlateNo = finder.castView(view, R.id.tv_plateNo, "field 'tvPlateNo'");
    view = finder.findRequiredView(source, R.id.tv_driver_name, "field 'tvDriverName'");
    target.tvDriverName = finder.castView(view, R.id.tv_driver_name, "field 'tvDriverName'");
    view = finder.findRequiredView(source, R.id.tv_driver_phone, "field 'tvDriverPhone' and method 'onViewClicked'");
    target.tvDriverPhone = finder.castView(view, R.id.tv_driver_phone, "field 'tvDriverPhone'");
    // The listener goes on the looked-up view itself. The debouncing base drops further clicks
    // until the re-enable posted by the first click has run on the main thread, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_driver_name, "field 'llDriverName'");
    target.llDriverName = finder.castView(view, R.id.ll_driver_name, "field 'llDriverName'");
    view = finder.findRequiredView(source, R.id.tv_bus_trips, "field 'tvBusTrips'");
    target.tvBusTrips = finder.castView(view, R.id.tv_bus_trips, "field 'tvBusTrips'");
    view = finder.findRequiredView(source, R.id.tv_cur_site, "field 'tvCurSite' and method 'onViewClicked'");
    target.tvCurSite = finder.castView(view, R.id.tv_cur_site, "field 'tvCurSite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_sure, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four views are click targets only: no field is kept for them, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.tv_student_info, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_leave_approve, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_on_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_get_off_record, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the ten field references are set to null; the click listeners set in bind stay on the
   * views and still reach the target.
   */
  @Override public void unbind(T target) {
    target.ivHeader = null;
    target.tvTeacherName = null;
    target.ivHeaderDriver = null;
    target.tvPlateNo = null;
    target.tvDriverName = null;
    target.tvDriverPhone = null;
    target.llDriverName = null;
    target.tvBusTrips = null;
    target.tvCurSite = null;
    target.btnSure = null;
  }
}
