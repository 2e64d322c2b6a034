/*
 * Draws a route's stops on the home screen and styles each one by its arrival flag. A stop whose
 * IsArrived is "0" appears small and gray with a circle icon. Any other value, null included, is
 * drawn larger and darker with the current-position icon.
 */
package com.cynovel.ljl_schoolbus.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.model.GetTravelIdBean;

import java.util.List;

/**
 * description: 停靠点行程
 */
public class SiteAdapter extends BaseQuickAdapter<GetTravelIdBean.DataBean.RouteBean.PointsBean, BaseViewHolder> {

    private BaseActivity activity;

    public SiteAdapter(BaseActivity activity, List<GetTravelIdBean.DataBean.RouteBean.PointsBean> totalList) {
        super(R.layout.item_home_site, totalList);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetTravelIdBean.DataBean.RouteBean.PointsBean bean) {
        TextView tvSiteName = helper.getView(R.id.tv_site_name);
        ImageView iv = helper.getView(R.id.iv);
        if ("0".equals(bean.getIsArrived())) {
            tvSiteName.setTextColor(activity.getResources().getColor(R.color.font_99));
            // setTextSize(float) takes scaled pixels, so 10 and 11 are sp sizes.
            tvSiteName.setTextSize(10);
            iv.setImageResource(R.drawable.icon_home_circle);
        } else {
            tvSiteName.setTextColor(activity.getResources().getColor(R.color.font_32));
            tvSiteName.setTextSize(11);
            iv.setImageResource(R.drawable.icon_home_current);
        }
        tvSiteName.setText(bean.getPonitAlias());
    }
}
