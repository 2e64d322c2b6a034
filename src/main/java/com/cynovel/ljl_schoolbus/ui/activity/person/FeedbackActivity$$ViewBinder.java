/*
 * Binds the feedback EditText and the confirm Button of the feedback screen into the activity's
 * fields, and routes clicks on the button to onViewClicked.
 */
package com.cynovel.ljl_schoolbus.ui.activity.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cynovel.ljl_schoolbus.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'");
        target.etFeedback = finder.<EditText>castView(view, R.id.et_feedback, "field 'etFeedback'");
        view = finder.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
        target.btnSure = finder.<Button>castView(view, R.id.btn_sure, "field 'btnSure'");
        // A debouncing listener drops clicks that follow one another too quickly, so a double tap
        // does not send the feedback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener stays on the button.
        target.etFeedback = null;
        target.btnSure = null;
    }
}
