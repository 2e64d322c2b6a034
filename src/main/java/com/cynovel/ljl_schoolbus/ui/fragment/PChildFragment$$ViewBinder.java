/*
 * Connects PChildFragment to its layout. bind stores the header image and child name views in the
 * target's fields. It sends taps on the header and on the four menu entries to the target's
 * onViewClicked, which tells them apart by id. unbind clears only the two fields.
 */
package com.cynovel.ljl_schoolbus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynovel.ljl_schoolbus.R;

public class PChildFragment$$ViewBinder<T extends PChildFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The header view is both stored and made clickable, so one lookup serves both uses. The
        // description names both for the error raised if the id is missing.
        view = finder.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
        target.ivHeader = finder.castView(view, R.id.iv_header, "field 'ivHeader'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_child_name, "field 'tvChildName'");
        target.tvChildName = finder.castView(view, R.id.tv_child_name, "field 'tvChildName'");
        // The menu entries are not kept as fields; they only get debouncing listeners that forward
        // the tapped view.
        view = finder.findRequiredView(source, R.id.tv_child_info, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_get_on_record, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_leave_approve, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_leave_record, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners remain on the views after unbind.
        target.ivHeader = null;
        target.tvChildName = null;
    }
}
