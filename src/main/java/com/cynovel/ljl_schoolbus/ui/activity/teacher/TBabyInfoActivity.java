/*
 * Shows one child's details for a teacher: name, sex, class, photo, parent and emergency contacts,
 * and home address. initData reads the child from the launching intent, which carries either a
 * roster entry under "listDataBean" or a checked-in entry under "dataBean", and passes it to the
 * matching setData overload. Once filled, the two phone fields can be tapped, and onViewClicked
 * dials whatever number they show.
 */
package com.cynovel.ljl_schoolbus.ui.activity.teacher;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.SystemBarUtils;
import cn.rallera.cplibrary.widget.imageview.CircleImageView;

import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.BasePhoneCallActivity;
import com.cynovel.ljl_schoolbus.model.GetTravelPointUserBean;
import com.cynovel.ljl_schoolbus.model.StudentListBean;
import com.cynovel.ljl_schoolbus.util.BitmapUtils;
import com.cynovel.ljl_schoolbus.util.MySystemUtil;

/**
 * 车上的宝贝信息
 */
public class TBabyInfoActivity extends BasePhoneCallActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.iv_header)
    CircleImageView ivHeader;
    @Bind(R.id.tv_name_class)
    TextView tvNameClass;
    @Bind(R.id.tv_name_parent)
    TextView tvNameParent;
    @Bind(R.id.tv_phone_parent)
    TextView tvPhoneParent;
    @Bind(R.id.tv_name_emergency)
    TextView tvNameEmergency;
    @Bind(R.id.tv_phone_emergency)
    TextView tvPhoneEmergency;
    @Bind(R.id.tv_address_family)
    TextView tvAddressFamily;
    @Bind(R.id.tv_get_off_record)
    TextView tvGetOffRecord;

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_tbaby_info;
    }

    @Override
    public String getPagerTitle() {
        return "宝贝信息";
    }

    @Override
    public String getPagerRight() {
        return null;
    }

    @Override
    public void initView() {
        SystemBarUtils.setSystemBarColor(getSelfActivity(), R.color.main_color);
    }

    @Override
    protected void initData() {
        //获取intent
        Intent intent = getIntent();
        //未点名时的宝贝实体类对象
        StudentListBean.DataBean.ListDataBean listDataBean = (StudentListBean.DataBean.ListDataBean) intent.getSerializableExtra("listDataBean");
        //点名后的宝贝实体类对象
        GetTravelPointUserBean.DataBean.UserInfoBean dataBean = (GetTravelPointUserBean.DataBean.UserInfoBean) intent.getSerializableExtra("dataBean");
        // The roster entry wins whenever it is present, and the checked-in entry is used only when
        // it is null. If both are null, setData(dataBean) throws on its first getter and the catch
        // below only prints the trace, so every field keeps its layout default.
        try {
            if (!ObjectUtils.isNull(listDataBean)) {
                setData(listDataBean);
            } else {
                setData(dataBean);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_phone_parent, R.id.tv_phone_emergency})
    public void onViewClicked(View view) {
        // Both phone views route here, and the id picks which displayed number goes to callPhone.
        // The number dialled is therefore the text currently on screen, for example whatever
        // setData put into tvPhoneParent.
        switch (view.getId()) {
            case R.id.tv_phone_parent:
                //家长电话
                callPhone(tvPhoneParent.getText().toString());
                break;
            case R.id.tv_phone_emergency:
                //紧急联系人
                callPhone(tvPhoneEmergency.getText().toString());
                break;
        }
    }

    /**
     * 未点名时宝贝页面的数据
     *
     * @param listDataBean
     * @throws NullPointerException
     */
    public void setData(StudentListBean.DataBean.ListDataBean listDataBean) throws NullPointerException {
        // Fields are filled top to bottom, and a null link in any getter chain throws, which stops
        // the rest. For example, a null school info leaves name and sex shown but class, contacts,
        // address, photo and parent unset.
        tvName.setText(listDataBean.getUserName());
        MySystemUtil.setUserSexStr(getSelfActivity(), listDataBean.getUserSex(), tvSex);
        tvNameClass.setText(listDataBean.getSchoolInfo().getGradesClass());
        tvNameEmergency.setText(listDataBean.getUrgentName());
        tvPhoneEmergency.setText(listDataBean.getUrgentTel());
        tvAddressFamily.setText(listDataBean.getCoAddress());
        //加载图片
        BitmapUtils.displayImageFromUrl(listDataBean.getUserImg(), ivHeader, R.drawable.login_logo);
        tvNameParent.setText(listDataBean.getMember().getFatherInfo().getUserName());
        tvPhoneParent.setText(listDataBean.getMember().getFatherInfo().getMobile());
    }

    /**
     * 点完名后宝贝页面数据
     *
     * @param bean
     * @throws NullPointerException
     */
    public void setData(GetTravelPointUserBean.DataBean.UserInfoBean bean) throws NullPointerException {
        // Sets the same fields as the roster variant but through MySystemUtil.setText. Here the
        // photo is loaded last, so a missing school info, member or father record also skips the
        // photo.
        MySystemUtil.setText(tvName, bean.getUserName());
        MySystemUtil.setText(tvNameClass, bean.getSchoolInfo().getGradesClass());
        MySystemUtil.setUserSexStr(getSelfActivity(), bean.getUserSex(), tvSex);
        MySystemUtil.setText(tvNameEmergency, bean.getUrgentName());
        MySystemUtil.setText(tvPhoneEmergency, bean.getUrgentTel());
        MySystemUtil.setText(tvAddressFamily, bean.getCoAddress());
        MySystemUtil.setText(tvNameParent, bean.getMember().getFatherInfo().getUserName());
        MySystemUtil.setText(tvPhoneParent, bean.getMember().getFatherInfo().getMobile());
        //加载图片
        BitmapUtils.displayImageFromUrl(bean.getUserImg(), ivHeader, R.drawable.login_logo);
    }

}
