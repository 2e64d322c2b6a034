/*
 * Binds the guide ViewPager (id guide_vp) and the rlEnterMian layout (id rl_enter_mian) into the
 * activity's viewPager and rlEnterMian fields; unbind nulls both so the activity stops holding
 * these views.
 */
package com.cynovel.ljl_schoolbus.ui.activity.person;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cynovel.ljl_schoolbus.R;

public class HelpActivity$$ViewBinder<T extends HelpActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.guide_vp, "field 'viewPager'");
        target.viewPager = finder.<ViewPager>castView(view, R.id.guide_vp, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.rl_enter_mian, "field 'rlEnterMian'");
        target.rlEnterMian = finder.<RelativeLayout>castView(view, R.id.rl_enter_mian, "field 'rlEnterMian'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.rlEnterMian = null;
    }
}
