/*
 * Looks up the view with id state_layout in the source and stores it, cast to StateLayout, in the
 * activity's stateLayout field; unbind clears that field so the activity no longer holds the view.
 */
package com.cynovel.ljl_schoolbus.ui.activity.parent;

import android.view.View;

import butterknife.ButterKnife;

import cn.rallera.cplibrary.widget.statelayout.StateLayout;

import com.cynovel.ljl_schoolbus.R;

public class PRidingRecordActivity$$ViewBinder<T extends PRidingRecordActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
        target.stateLayout = finder.<StateLayout>castView(view, R.id.state_layout, "field 'stateLayout'");
    }

    @Override
    public void unbind(T target) {
        target.stateLayout = null;
    }
}
