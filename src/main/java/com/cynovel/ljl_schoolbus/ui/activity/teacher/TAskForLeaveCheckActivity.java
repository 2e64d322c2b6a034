/*
 * Shows leave records on three swipeable pages under three tab labels, keeping label colour and
 * page in step both ways. Tapping a label moves the pager, and a page change recolours the labels.
 * The userType extra decides once, in initView, whether every page is a teacher or a parent
 * leave-list fragment. Each fragment is built for the state whose ordinal equals its page index.
 * All fragments are created up front and held in a list that the adapter returns from.
 */
package com.cynovel.ljl_schoolbus.ui.activity.teacher;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.BasePhoneCallActivity;
import com.cynovel.ljl_schoolbus.constant.UserType;
import com.cynovel.ljl_schoolbus.ui.fragment.PAskForLeaveOrderFragment;
import com.cynovel.ljl_schoolbus.ui.fragment.TAskForLeaveOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Leave records in three tabs (待审核 / 已同意 / 已拒绝); the "userType" extra picks the teacher's
 * or the parent's lists, and a tapped tab selects its page.
 */
public class TAskForLeaveCheckActivity extends BasePhoneCallActivity {

    /**
     * Order matters: index i is both the page number and the Type ordinal used for that page's
     * fragment.
     */
    private TextView[] tabs;
    private ViewPager viewPager;

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ask_for_leave_check;
    }

    @Override
    public String getPagerTitle() {
        return "请假记录";
    }

    @Override
    public String getPagerRight() {
        return null;
    }

    @Override
    public void initView() {
        // A missing extra gives null, which is not TEACHER, so every page then shows the parent
        // lists.
        UserType userType = (UserType) getIntent().getSerializableExtra("userType");
        tabs = new TextView[]{(TextView) findViewById(R.id.check_tab_wait),
                (TextView) findViewById(R.id.check_tab_agree), (TextView) findViewById(R.id.check_tab_refuse)};
        viewPager = (ViewPager) findViewById(R.id.check_pager);
        final List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            // Tab i shows the type with ordinal i: WAIT_AGREEMENT, AGREEMENT, REFUSE.
            fragments.add(userType == UserType.TEACHER
                    ? TAskForLeaveOrderFragment.getInstance(TAskForLeaveOrderFragment.Type.values()[i])
                    : PAskForLeaveOrderFragment.getInstance(PAskForLeaveOrderFragment.Type.values()[i]));
            // Copied into a final local because the anonymous listener cannot capture the loop
            // variable, which changes.
            final int page = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
        }
        // All tabs stay alive, so each one stays subscribed and reloads on a leave update.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // getItem returns the prebuilt fragment for a position, so the pages and tabs share one
        // index.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // onPageSelected does not fire for the pager's initial page, so the first label is
        // coloured here.
        selectTab(0);
    }

    @Override
    protected void initData() {

    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // The selected label gets main_color and the others font_99; for example, position 1
            // colours only check_tab_agree.
            tabs[i].setTextColor(getResources().getColor(i == position ? R.color.main_color : R.color.font_99));
        }
    }
}
