/*
 * Looks up the seven views of the child-info screen by id and casts each into the matching
 * PBabyInfoActivity field, so every one of those ids is required in the layout. No click listeners
 * are attached, and unbind nulls the same seven fields, after which the activity must not use
 * them.
 */
package com.cynovel.ljl_schoolbus.ui.activity.parent;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.rallera.cplibrary.widget.imageview.CircleImageView;

import com.cynovel.ljl_schoolbus.R;

public class PBabyInfoActivity$$ViewBinder<T extends com.cynovel.ljl_schoolbus.ui.activity.parent.PBabyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // castView casts to the field's type, so this view must be a CircleImageView and the others
    // TextViews, or binding fails.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'tvSchoolName'");
    target.tvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'tvSchoolName'");
    view = finder.findRequiredView(source, R.id.tv_school_addr, "field 'tvSchoolAddr'");
    target.tvSchoolAddr = finder.castView(view, R.id.tv_school_addr, "field 'tvSchoolAddr'");
    view = finder.findRequiredView(source, R.id.tv_class, "field 'tvClass'");
    target.tvClass = finder.castView(view, R.id.tv_class, "field 'tvClass'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tvTeacherName'");
    target.tvTeacherName = finder.castView(view, R.id.tv_teacher_name, "field 'tvTeacherName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field so no view stays referenced after unbinding.
    target.tvName = null;
    target.ivHeader = null;
    target.tvSchoolName = null;
    target.tvSchoolAddr = null;
    target.tvClass = null;
    target.tvTeacherName = null;
    target.tvPhone = null;
  }
}
