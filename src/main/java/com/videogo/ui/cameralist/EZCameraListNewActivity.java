/*
 * Shows the devices returned by EZOpenSDK.getDeviceList in a paged pull-to-refresh list and opens
 * a settings screen or a scan screen from it. loadDatas and onRefresh fetch page 0 and replace the
 * list, while onLoadMore fetches the next page and appends it. Each fetch runs on an io thread,
 * then updates mDatas and the adapter on the main thread, and its completion step ends the refresh
 * or load-more indicator. The fetch reads the shared page and isRefresh fields, so callers set
 * them before calling getCameraList.
 */
package com.videogo.ui.cameralist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.XRecyclerView;
import com.videogo.devicemgt.EZDeviceSettingActivity;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.scan.main.CaptureActivity;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 萤石设备列表
 */
public class EZCameraListNewActivity extends BaseAppCompatActivity implements XRecyclerView.LoadingListener, EZCameraAdapter.OnItemSettingListener {

    @BindView(R.id.xrcv_camera)
    XRecyclerView mXrcv_camera;
    private EZCameraAdapter mAdapter;
    private List<EZDeviceInfo> mDatas;
    /**
     * Page counter passed to getDeviceList; refresh resets it to 0 and each load-more raises it by
     * one.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * Decides whether the next reply replaces or extends the list, and which indicator the
     * completion step stops.
     */
    private boolean isRefresh = true;
    /**
     * Becomes true only when a load-more page comes back empty, so a short page such as 3 of 10
     * devices still leaves load-more on.
     */
    private boolean isNoMore = false;
    /**
     * Holds the fetch in flight, so a newer fetch or onDestroy can cancel it.
     */
    private Disposable disposable;

    @Override
    protected int contentView() {
        return R.layout.ez_activity_cameralist;
    }

    @Override
    protected void initViews() {
        setBackExit(true);
        mDatas = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXrcv_camera.setLayoutManager(manager);
        mXrcv_camera.setLoadingMoreEnabled(true);
        mXrcv_camera.setLoadingListener(this);
        // The adapter gets mDatas plus the empty-view and item layouts; initEvents then attaches
        // this activity as its settings listener.
        mAdapter = new EZCameraAdapter(this, mDatas, R.layout.empty_view, R.layout.ez_item_cameralist);
        mXrcv_camera.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnItemSettingListener(this);
    }

    @Override
    protected void loadDatas(Intent intent) {
        getCameraList();
    }

    private void getCameraList() {
        Observable<List<EZDeviceInfo>> observable = new Observable<List<EZDeviceInfo>>() {
            @Override
            protected void subscribeActual(Observer<? super List<EZDeviceInfo>> observer) {
                List<EZDeviceInfo> datas = null;
                try {
                    // This is a blocking SDK call, which subscribeOn below keeps off the main
                    // thread.
                    datas = EZOpenSDK.getInstance().getDeviceList(page, pageSize);
                } catch (BaseException e) {
                    e.printStackTrace();
                    // a failed load-more asks for the same page again next time
                    if (!isRefresh) {
                        page--;
                    }
                }
                // A failed SDK call emits nothing (RxJava 2 refuses null) and only completes, so
                // the list is kept and the completion step still stops the spinner.
                if (datas != null) {
                    observer.onNext(datas);
                }
                observer.onComplete();
            }
        };


        Consumer<List<EZDeviceInfo>> onNextConsumer = new Consumer<List<EZDeviceInfo>>() {
            @Override
            public void accept(List<EZDeviceInfo> datas) throws Exception {
                // the request failed, keep the current list
                if (datas == null) {
                    return;
                }
                if (isRefresh) {
                    mDatas.clear();
                    // The SDK's list becomes the new mDatas, so later load-mores append to it and
                    // onItemSetting indexes into it.
                    mDatas = datas;
                    isNoMore = false;
                } else {
                    if(datas.size()==0) {
                        isNoMore = true;
                    }else {
                        isNoMore = false;
                    }
                    mDatas.addAll(datas);
                }
                // Giving the adapter mDatas after every change keeps adapter positions in step
                // with the indexes that onItemSetting uses.
                mAdapter.setDatas(mDatas);
            }
        };
        Action onCompleteAction = new Action() {
            @Override
            public void run() throws Exception {
                if (isRefresh) {
                    mXrcv_camera.refreshComplete();
                } else {
                    if (isNoMore) {
                        mXrcv_camera.setNoMore(true, true, "没有更多设备了");
                    } else {
                        mXrcv_camera.loadMoreComplete();
                    }

                }

            }
        };
        // All work happens in doOnNext and doOnComplete on the main thread, so subscribe() needs
        // no callbacks. A new request drops the reply of the one before it, so a load-more that a
        // refresh overtakes is not appended to the refreshed list.
        if (disposable != null) {
            disposable.dispose();
        }
        // observeOn has to come before doOnNext and doOnComplete, because if it came after them
        // those steps would run on the io thread and touch views from there.
        disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(onNextConsumer)
                .doOnComplete(onCompleteAction)
                .subscribe();

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 0;
        getCameraList();
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // From the first screen, page goes from 0 to 1, so the request becomes getDeviceList(1,
        // 10).
        page++;
        getCameraList();

    }

    @Override
    public void onItemSetting(int position) {
        // position comes from the adapter's click callback and indexes the same list the adapter
        // was last given.
        EZDeviceInfo deviceInfo = mDatas.get(position);
        Intent intent = new Intent(EZCameraListNewActivity.this, EZDeviceSettingActivity.class);
        Bundle bundle = new Bundle();
        // The device is sent as a Parcelable inside a nested Bundle extra named "Bundle", so the
        // settings screen has to read both keys.
        bundle.putParcelable("com.videogo.EXTRA_DEVICE_INFO", deviceInfo);
        intent.putExtra("Bundle", bundle);
        startActivity(intent);
    }


    @Override
    protected void onDestroy() {
        // Cancelling here stops a late reply from changing mDatas or the list view after the
        // activity is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // Opens CaptureActivity for scanning.
                startActivity(CaptureActivity.class,false);
                break;
        }
    }
}
