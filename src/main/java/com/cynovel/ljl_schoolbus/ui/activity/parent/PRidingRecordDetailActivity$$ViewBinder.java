/*
 * Finds the view with id recyclerView in the source, casts it to RecyclerView and assigns it to
 * the activity's recyclerView field; unbind sets that field back to null to drop the reference.
 */
package com.cynovel.ljl_schoolbus.ui.activity.parent;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cynovel.ljl_schoolbus.R;

public class PRidingRecordDetailActivity$$ViewBinder<T extends PRidingRecordDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'recyclerView'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
    }
}
