/*
 * Connects MainActivity's group field to the tab RadioGroup in the layout, failing if that id is
 * absent, and clears the field again in unbind.
 */
package com.cynovel.ljl_schoolbus.ui.activity.main;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.cynovel.ljl_schoolbus.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group, "field 'group'");
    target.group = finder.castView(view, R.id.group, "field 'group'");
  }

  @Override public void unbind(T target) {
    target.group = null;
  }
}
