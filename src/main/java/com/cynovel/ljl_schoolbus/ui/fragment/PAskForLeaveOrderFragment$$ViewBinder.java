/*
 * Connects PAskForLeaveOrderFragment to its inflated layout. bind looks up each id in the source
 * view and stores the bottom bar, state layout and select checkbox in the target's fields. It also
 * sends clicks on the select row and on the agree and refuse buttons to the target's single
 * onViewClicked handler. unbind clears those three fields again.
 */
package com.cynovel.ljl_schoolbus.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.rallera.cplibrary.widget.statelayout.StateLayout;

import com.cynovel.ljl_schoolbus.R;

public class PAskForLeaveOrderFragment$$ViewBinder<T extends PAskForLeaveOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the layout lacks the id, so every
        // id used here must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
        target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout'");
        target.stateLayout = finder.castView(view, R.id.state_layout, "field 'stateLayout'");
        view = finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'");
        target.cbSelect = finder.castView(view, R.id.cb_select, "field 'cbSelect'");
        view = finder.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
        // Each listener passes the clicked view itself to onViewClicked, which tells the views
        // apart by id. The debouncing base class drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_refuse, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views.
        target.llBottom = null;
        target.stateLayout = null;
        target.cbSelect = null;
    }
}
