/*
 * Lets the user confirm a device received by intent, pick a unit from a popup list loaded from the
 * server, and upload the device's camera data for that unit. loadDatas builds a NvrBean payload
 * from the device and requests the unit list, which fills the popup adapter. Choosing a unit
 * stores unitId and asks the server whether this camera is already recorded for it, which sets the
 * status text and button label. The post button sends the payload with unitId and closes the
 * screen on success.
 */
package com.videogo.devicemgt;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.LoginUserInfoEntity;
import com.evrinix.weifeng.utils.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostCameraInfoActivity extends BaseAppCompatActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;
    @BindView(R.id.tv_name)
    TextView mTv_name;
    @BindView(R.id.tv_unit)
    TextView mTv_unit;
    @BindView(R.id.tv_serial)
    TextView mTv_serial;
    @BindView(R.id.tv_state)
    TextView mTv_state;
    @BindView(R.id.btn_post)
    Button mBtn_pst;
    /**
     * Source device from the intent; null when the extra is missing.
     */
    private EZDeviceInfo deviceInfo;
    /**
     * Null until a unit is picked in the popup, and posting is refused while it is empty.
     */
    private String unitId;
    /**
     * Set to -1 when the device has more than one camera, meaning the payload stands for the whole
     * device.
     */
    private int cameraNo = 0;
    private String deviceSerial;
    private String cameraName;
    /**
     * Payload sent by postCameraInfo; stays null when the device has no cameras.
     */
    private NvrBean bean;
    private List<NvrBean> data_nvr;
    private DepartmentAdapter adapter;
    private ListView lv_department;
    private PopupWindow pop;
    private LinearLayout ll_popup;
    /**
     * Popup rows; onItemClick indexes this list by position, so it must hold the same items the
     * adapter shows.
     */
    private List<PartyListEntity.DataBean> data;

    @Override
    protected int contentView() {
        return R.layout.ez_activity_post_camera_info;
    }

    @Override
    protected void initViews() {
        mTv_top_title.setText("确认信息");
        // data_nvr must exist before loadDatas adds cameras to it.
        data_nvr = new ArrayList<>();
        // initPop creates the adapter that getUnitList's response fills, so it has to exist before
        // that response arrives.
        initPop();
        // The button stays disabled until a server response arrives.
        mBtn_pst.setClickable(false);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // With one camera the payload is that camera. With several, it is a parent with cameraNo
        // -1 and the device name and serial, whose list holds one NvrBean per camera; for example,
        // a four-channel device gives a parent plus four children.
        if (intent != null) {
            this.deviceInfo = intent.getParcelableExtra("com.videogo.EXTRA_DEVICE_INFO");
            if (this.deviceInfo != null) {
                if (this.deviceInfo.getCameraInfoList().size() == 1) {
                    this.cameraNo = deviceInfo.getCameraInfoList().get(0).getCameraNo();
                    this.cameraName = deviceInfo.getCameraInfoList().get(0).getCameraName();
                    this.deviceSerial = deviceInfo.getCameraInfoList().get(0).getDeviceSerial();
                    bean = new NvrBean(this.cameraNo, this.cameraName, this.deviceSerial);
                } else if (deviceInfo.getCameraInfoList().size() > 1) {
                    this.cameraNo = -1;
                    this.cameraName = this.deviceInfo.getDeviceName();
                    this.deviceSerial = this.deviceInfo.getDeviceSerial();
                    bean = new NvrBean(this.cameraNo, this.cameraName, this.deviceSerial);
                    for (EZCameraInfo info : deviceInfo.getCameraInfoList()) {
                        data_nvr.add(new NvrBean(info.getCameraNo(), info.getCameraName(), info.getDeviceSerial()));
                    }
                    bean.list = data_nvr;
                }
                mTv_name.setText(deviceInfo.getDeviceName());
                mTv_serial.setText(deviceInfo.getDeviceSerial());
            }
            // The unit list is requested even when no device was passed.
            getUnitList();
        }
    }

    /**
     * Asks hasUnitCamera about the current cameraNo, serial and unitId. A code of 200 shows the
     * uploaded state and the modify label, while any other code shows the not-uploaded state in
     * red and the upload label. The button is enabled in both cases.
     */
    private void isAreadyExist() {
        showProgressDialog();
        RequestParam param = RequestParam.getInstance()
                .addParam("cameraNo", this.cameraNo)
                .addParam("deviceSerial", this.deviceSerial)
                .addParam("unitId", unitId);
        ApiWebService.query(context, "hasUnitCamera", param.json(), new
                ResponseStringCallBack(new ResponseListener() {

                    @Override
                    public void onSuccess(Object obj) {
                        dismissProgressDialog();
                        Log.d("hasUnitCamera", obj.toString());
                        // Only the code field of the parsed entity is used here.
                        LoginUserInfoEntity entity = JsonUtil.getObjFromJson(obj.toString(), LoginUserInfoEntity.class);
                        mBtn_pst.setClickable(true);
                        if (entity.code == 200) {
                            mTv_state.setText("已上传");
                            mTv_state.setTextColor(Color.parseColor("#333333"));
                            mBtn_pst.setText("修改");
                        } else {
                            mTv_state.setText("未上传");
                            mTv_state.setTextColor(Color.parseColor("#ff0000"));
                            mBtn_pst.setText("上传");
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        dismissProgressDialog();
                        showMsg("获取数据出错，请重试");
                    }
                }));
    }

    /**
     * Sends empty parameters to loadAllUnitForCamera. On code 200 it replaces data and the adapter
     * rows together, keeping position indexes aligned. A non-200 code leaves the list unchanged.
     */
    private void getUnitList() {
        showProgressDialog();
        RequestParam param = RequestParam.getInstance();
        ApiWebService.query(context, "loadAllUnitForCamera", param.json(), new
                ResponseStringCallBack(new ResponseListener() {

                    @Override
                    public void onSuccess(Object obj) {
                        dismissProgressDialog();
                        Log.d("hasUnitCamera", obj.toString());
                        PartyListEntity entity = JsonUtil.getObjFromJson(obj.toString(), PartyListEntity.class);
                        mBtn_pst.setClickable(true);
                        if (entity.code == 200) {
                            data = entity.data;
                            adapter.setDatas(data);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        dismissProgressDialog();
                        showMsg("获取数据出错，请重试");
                    }
                }));
    }

    private void initPop() {

        // Starts empty so the ll_unit click triggers a fetch until the server list arrives.
        data = new ArrayList<>();
        pop = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.pop_selected_department, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        lv_department = (ListView) view.findViewById(R.id.lv_department);
        adapter = new DepartmentAdapter(this, false, R.layout.item_select_department);
        lv_department.setAdapter(adapter);

        // Full width, sized to its content.
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it, and focusable routes key input such as back to it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        pop.setContentView(view);
        lv_department.setOnItemClickListener(this);
    }

    private void selectedDepartment() {
        // Animates the inner layout, then shows the popup centered over the base class's
        // parentView.
        ll_popup.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.activity_translate_in));
        pop.showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes data, which is the same list last handed to the adapter.
        unitId = data.get(position).unit_id;
        mTv_unit.setText(data.get(position).unit_name);
        // Checks the upload state for the newly chosen unit, then closes the popup.
        isAreadyExist();
        pop.dismiss();
    }

    /**
     * Sends the payload (a single camera, or the parent with its camera list) and unitId to
     * saveUnitCamera. Code 200 shows success and finishes the activity; otherwise the server's msg
     * is shown.
     */
    private void postCameraInfo() {
        RequestParam param = RequestParam.getInstance()
                .addParam("data", bean)
                .addParam("unitId", unitId);
        ApiWebService.query(context, "saveUnitCamera", param.json(), new
                ResponseStringCallBack(new ResponseListener() {

                    @Override
                    public void onSuccess(Object obj) {
                        dismissProgressDialog();
                        Log.d("saveUnitCamera", obj.toString());
                        LoginUserInfoEntity entity = JsonUtil.getObjFromJson(obj.toString(), LoginUserInfoEntity.class);
                        if (entity.code == 200) {
                            showMsg("上传成功");
                            finish();
                        } else {
                            showMsg(entity.msg);
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        dismissProgressDialog();
                        showMsg("提交失败，请重试！！！");
                    }
                }));
    }

    @OnClick({R.id.rl_back, R.id.btn_post, R.id.ll_unit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_unit:
                // An empty list (never loaded, or loaded as empty) triggers a re-fetch instead of
                // opening an empty popup; the user taps again to open it.
                if (data.size() == 0)
                    getUnitList();
                else
                    selectedDepartment();
                break;
            case R.id.btn_post:
                // A unit must be chosen before posting.
                if (TextUtils.isEmpty(unitId)) {
                    showMsg("请选择单位");
                    break;
                }
                postCameraInfo();
                break;
            default:
                break;
        }
    }


    /**
     * Serializable upload payload; list is empty for a single camera and holds one child per
     * camera for a multi-camera parent.
     */
    class NvrBean implements Serializable {
        public List<NvrBean> list;
        public int cameraNo;
        public String cameraName;
        public String deviceSerial;

        public NvrBean(int cameraNo, String cameraName, String deviceSerial) {
            list = new ArrayList<>();
            this.cameraNo = cameraNo;
            this.cameraName = cameraName;
            this.deviceSerial = deviceSerial;
        }
    }
}
