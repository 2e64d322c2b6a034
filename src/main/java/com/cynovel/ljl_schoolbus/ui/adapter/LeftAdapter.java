/*
 * Shows a trip's stops as a list of station names. Rows whose bean is marked selected get the main
 * color on a bg_dcd background, and the other rows are gray on white. refresh clears or extends
 * the backing list in place and then redraws.
 */
package com.cynovel.ljl_schoolbus.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.model.TravelPointArrivedBean;

import java.util.List;

public class LeftAdapter extends BaseQuickAdapter<TravelPointArrivedBean.DataBean.PointsBean, BaseViewHolder> {

    private List<TravelPointArrivedBean.DataBean.PointsBean> totalList;
    private boolean isGetOn;
    private BaseActivity activity;

    public LeftAdapter(BaseActivity activity, List<TravelPointArrivedBean.DataBean.PointsBean> totalList, boolean isGetOn) {
        super(R.layout.item_get_on_left, totalList);
        this.totalList = totalList;
        this.activity = activity;
        this.isGetOn = isGetOn;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TravelPointArrivedBean.DataBean.PointsBean bean) {
        TextView tvStation = helper.getView(R.id.tv_station);
        // Both branches set the text color and the background, so a recycled row never keeps the
        // previous bean's highlight.
        if (bean.isSelect()) {
            tvStation.setTextColor(activity.getResources().getColor(R.color.main_color));
            tvStation.setBackgroundColor(activity.getResources().getColor(R.color.bg_dcd));
        } else {
            tvStation.setTextColor(activity.getResources().getColor(R.color.font_99));
            tvStation.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }
        tvStation.setText(bean.getPonitAlias());
    }

    public void refresh(List<TravelPointArrivedBean.DataBean.PointsBean> mList, boolean isClear) {
        // Example: refresh(null, true) empties the list, and refresh(list, false) appends to it. A
        // null or empty mList with isClear false only redraws.
        if (isClear) {
            totalList.clear();
        }
        if (mList != null && mList.size() > 0) {
            totalList.addAll(mList);
        }
        notifyDataSetChanged();
    }
}
