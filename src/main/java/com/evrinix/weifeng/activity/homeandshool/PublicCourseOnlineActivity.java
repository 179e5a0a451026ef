/*
 * initViews builds an empty list and adapter, initEvents routes item clicks back to this activity,
 * and loadDatas triggers toGetCourseList. That request's callback replaces both mDatas and the
 * adapter's rows. onItemClick reads class_id_list from mDatas at the tapped position and passes it
 * to toGetCameraList. On success, toGetCameraList starts ClassroomOnlineActivity with the first
 * camera's number, name and serial. Because mDatas is shared between the load callback and the
 * click handler, row positions always refer to the most recently applied list.
 */
package com.evrinix.weifeng.activity.homeandshool;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.PublicCourseOnlineAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.CameraListEntity;
import com.evrinix.weifeng.model.PublicCourseOnlineEntity;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists live classroom courses for the child whose id is stored under "child_id". Tapping a row
 * requests that course's camera list and plays its first camera.
 */
public class PublicCourseOnlineActivity extends BaseAppCompatActivity implements OnItemClickListener {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.xrv_public_course)
    XRecyclerView xrvPublicCourse;


    private PublicCourseOnlineAdapter mAdapter;
    /**
     * Holds the rows the adapter shows, and onItemClick indexes into it, so it must be replaced
     * together with the adapter's data.
     */
    private List<PublicCourseOnlineEntity.DataBean.ListPublicBean> mDatas;

    @Override
    protected int contentView() {
        return R.layout.activity_public_course;
    }

    @Override
    protected void initViews() {
        tvTopTitle.setText("教室直播");

        mDatas = new ArrayList<>();
        mAdapter = new PublicCourseOnlineAdapter(this, mDatas, R.layout.empty_view
                , R.layout.item_public_course);

        // Vertical, non-reversed layout, so row order matches the order of list_public from the
        // server.
        xrvPublicCourse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xrvPublicCourse.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        // Pull-to-refresh is turned off, so no pull gesture reloads the list.
        xrvPublicCourse.setPullRefreshEnabled(false);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadDatas(Intent intent) {
        toGetCourseList();
    }

    private void toGetCourseList() {
        showProgressDialog();
        // The request body is JSON holding only the child id read from shared preferences under
        // "child_id".
        String json = RequestParam.getInstance()
                .addParam("student_user_id", SharePrefsUtil.getInstance().getString("child_id"))
                .json();

        ApiWebService.query(this, "loadGenearchCameraSubject", json, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                // Parsing and field access sit inside the try, so a malformed body or a missing
                // data field shows a retry message instead of escaping the callback.
                try {
                    PublicCourseOnlineEntity entity = JsonUtil.getObjFromJson(obj.toString(), PublicCourseOnlineEntity.class);
                    if (entity.code == 200) {
                        // An empty list_public leaves the current rows and mDatas unchanged rather
                        // than clearing them.
                        if (entity.data.list_public.size() > 0) {
                            mDatas = entity.data.list_public;
                            mAdapter.setDatas(mDatas);
                        }
                    } else {
                        showMsg(entity.msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showMsg("获取数据出错，请重试");
                }
            }

            @Override
            public void onFail(ApiException e) {
                // A failure only closes the progress dialog and shows nothing from this method.
                dismissProgressDialog();
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the rl_back click binding from this activity's view
        // hierarchy once super.onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {
        // position is used directly as an index into mDatas, so it must match the adapter's row
        // order.
        toGetCameraList(mDatas.get(position).class_id_list);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }

    private void toGetCameraList(String class_id_list) {
        showProgressDialog();

        // Requests page 1 with at most 20 cameras for the tapped course's class ids, though only
        // the first camera returned is used.
        String json = RequestParam.getInstance()
                .addParam("student_user_id", SharePrefsUtil.getInstance().getString("child_id"))
                .addParam("class_id_list", class_id_list)
                .addParam("page", "1")
                .addParam("pageSize", "20")
                .json();

        ApiWebService.query(this, "loadGenearchCameraList", json, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object obj) {
                dismissProgressDialog();
                CameraListEntity entity = JsonUtil.getObjFromJson(obj.toString(), CameraListEntity.class);
                if (entity.code == 200) {
                    // A course with no camera opens nothing.
                    if (entity.data.list.size() > 0) {
                        // Only the first camera is opened, and the rest of the list is ignored.
                        CameraListEntity.DataBean.ListBean camera = entity.data.list.get(0);
                        Intent intent = new Intent(PublicCourseOnlineActivity.this, ClassroomOnlineActivity.class);
                        // Position 0 matches the choice of the first camera from the list.
                        intent.putExtra("position", 0);
                        // camera_no arrives as a string and is parsed to an int for the extra.
                        intent.putExtra("cameraNo", Integer.parseInt(camera.camera_no));
                        intent.putExtra("cameraName", camera.camera_name);
                        intent.putExtra("deviceSerial", camera.camera_serial);
                        startActivity(intent);
                    }
                } else {
                    showMsg(entity.msg);
                }
            }

            @Override
            public void onFail(ApiException e) {
                dismissProgressDialog();
            }
        }));
    }
}
