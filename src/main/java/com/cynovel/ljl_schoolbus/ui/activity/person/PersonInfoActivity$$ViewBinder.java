/*
 * Wires the personal-info screen's views to a PersonInfoActivity: bind finds the avatar and three
 * text views by id in source and stores them on the target. It also makes the header row forward
 * taps to onViewClicked through a debouncing listener. unbind nulls the four view fields; the
 * header row has no field, so only its listener refers to it.
 */
package com.cynovel.ljl_schoolbus.ui.activity.person;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.rallera.cplibrary.widget.imageview.CircleImageView;

import com.cynovel.ljl_schoolbus.R;

public class PersonInfoActivity$$ViewBinder<T extends PersonInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the layout lacks the id or the view has a
    // different type.
    view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader'");
    target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
    target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
    view = finder.findRequiredView(source, R.id.ll_header, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivHeader = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvNo = null;
  }
}
