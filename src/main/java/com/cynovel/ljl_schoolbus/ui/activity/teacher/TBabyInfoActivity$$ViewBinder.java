/*
 * Looks up each annotated view of a TBabyInfoActivity in the source by id, casts it to its field
 * type and stores it on the target, and wires the two phone views to the activity's click handler.
 * bind must run before the activity reads any of these fields, and unbind clears the same ten
 * fields afterwards so the target no longer holds the views.
 */
package com.cynovel.ljl_schoolbus.ui.activity.teacher;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.rallera.cplibrary.widget.imageview.CircleImageView;

import com.cynovel.ljl_schoolbus.R;

public class TBabyInfoActivity$$ViewBinder<T extends TBabyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the layout lacks the id, so
    // every id bound here must exist in the layout being bound.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name_class, "field 'tvNameClass'");
    target.tvNameClass = finder.castView(view, R.id.tv_name_class, "field 'tvNameClass'");
    view = finder.findRequiredView(source, R.id.tv_name_parent, "field 'tvNameParent'");
    target.tvNameParent = finder.castView(view, R.id.tv_name_parent, "field 'tvNameParent'");
    view = finder.findRequiredView(source, R.id.tv_phone_parent, "field 'tvPhoneParent' and method 'onViewClicked'");
    target.tvPhoneParent = finder.castView(view, R.id.tv_phone_parent, "field 'tvPhoneParent'");
    // The debouncing listener drops clicks that come too soon after a previous one, so a quick
    // double tap on a number starts one call. Both phone views share target.onViewClicked, which
    // tells them apart by view id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_name_emergency, "field 'tvNameEmergency'");
    target.tvNameEmergency = finder.castView(view, R.id.tv_name_emergency, "field 'tvNameEmergency'");
    view = finder.findRequiredView(source, R.id.tv_phone_emergency, "field 'tvPhoneEmergency' and method 'onViewClicked'");
    target.tvPhoneEmergency = finder.castView(view, R.id.tv_phone_emergency, "field 'tvPhoneEmergency'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_address_family, "field 'tvAddressFamily'");
    target.tvAddressFamily = finder.castView(view, R.id.tv_address_family, "field 'tvAddressFamily'");
    view = finder.findRequiredView(source, R.id.tv_get_off_record, "field 'tvGetOffRecord'");
    target.tvGetOffRecord = finder.castView(view, R.id.tv_get_off_record, "field 'tvGetOffRecord'");
  }

  /**
   * Nulls exactly the fields that bind set, so any view newly bound above must also be cleared
   * here.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvSex = null;
    target.ivHeader = null;
    target.tvNameClass = null;
    target.tvNameParent = null;
    target.tvPhoneParent = null;
    target.tvNameEmergency = null;
    target.tvPhoneEmergency = null;
    target.tvAddressFamily = null;
    target.tvGetOffRecord = null;
  }
}
