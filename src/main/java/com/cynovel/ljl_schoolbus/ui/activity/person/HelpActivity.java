/*
 * Shows a full-screen guide of swipeable images and lets the user leave from the last page. init
 * switches to full screen before the base setup runs. initView hides the rlEnterMian layout and
 * sets up the pager. The page listener then shows rlEnterMian only while the last image is
 * selected, and a tap on it finishes the activity.
 */
package com.cynovel.ljl_schoolbus.ui.activity.person;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.rallera.cplibrary.util.SystemBarUtils;

import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.SwipeBackActivity;
import com.cynovel.ljl_schoolbus.util.BitmapUtils;

public class HelpActivity extends SwipeBackActivity {
    @Bind(R.id.guide_vp)
    ViewPager viewPager;
    @Bind(R.id.rl_enter_mian)
    RelativeLayout rlEnterMian;
    //加载图片
    private int[] images = new int[]{R.drawable.app_icon, R.drawable.app_icon, R.drawable.app_icon};

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_help;
    }

    @Override
    public String getPagerTitle() {
        return "使用引导";
    }

    @Override
    public String getPagerRight() {
        return null;
    }

    @Override
    public void initView() {
        // Hidden at the start because the pager opens on the first page, not the last.
        rlEnterMian.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        initViewPager();
    }

    @Override
    protected void init() {
        // Applied before super.init so that full-screen mode is set before the base setup
        // continues.
        SystemBarUtils.setFullScreenNoText(getSelfActivity());
        super.init();
    }

    @Override
    protected void initData() {

    }

    //设置ViewPager数据
    private void initViewPager() {
        PagerAdapter mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                if (view == object) {
                    return true;
                }
                return false;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is created for each page and returned as that page's key. That
                // is why isViewFromObject can compare by identity and destroyItem can remove the
                // key as a view.
                ImageView item = new ImageView(getSelfActivity());
                item.setScaleType(ImageView.ScaleType.FIT_XY);
                item.setImageBitmap(BitmapUtils.readBitMap(getSelfActivity(), images[position]));
                container.addView(item);
                return item;
            }

            @Override
            public void destroyItem(ViewGroup collection, int position, Object view) {
                collection.removeView((View) view);
            }
        };
        //设置Adapter
        viewPager.setAdapter(mPagerAdapter);
        //设置position改变的时候
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With 3 images, only position 2 shows rlEnterMian; moving back to position 0 or 1
                // hides it again.
                if (position == images.length - 1) {
                    rlEnterMian.setVisibility(View.VISIBLE);
                    // A new listener replaces the previous one each time the last page is
                    // selected.
                    rlEnterMian.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishCurrentActivity();
                        }
                    });
                } else {
                    rlEnterMian.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


}
