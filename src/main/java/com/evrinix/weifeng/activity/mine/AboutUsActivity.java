/*
 * Shows the installed version and checks the server for a newer one. initViews reads versionName
 * and versionCode from the package manager. checkUpdate sends versionCode with the app's package
 * name. On a 200 reply it compares the major parts of the installed and returned version names to
 * choose between two update dialogs. Either dialog opens the returned APK URL on confirm.
 */
package com.evrinix.weifeng.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.UpdateEntity;
import com.evrinix.weifeng.utils.ActivityManager;
import com.evrinix.weifeng.utils.JsonUtil;

public class AboutUsActivity extends BaseAppCompatActivity {
    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;

    @BindView(R.id.tv_version)
    TextView mTv_version;

    /**
     * checkUpdate reads both: the code goes into the request and the name into the major-version
     * check.
     */
    private String versionName;
    private String versionCode;

    @Override
    protected int contentView() {
        return R.layout.activity_aboutus;
    }

    @Override
    protected void initViews() {
        mTv_top_title.setText(getString(R.string.about_us));
        try {
            // A NameNotFoundException leaves both fields null and the version text unset; the
            // exception is only printed.
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionCode = String.valueOf(getPackageManager().getPackageInfo(getPackageName(), 0).versionCode);
            mTv_version.setText("版本号\t"+versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.rl_back, R.id.btn_check_update, R.id.btn_privacy})
    public void viewClick(View view) {
        // One handler serves all three bound views, told apart by id.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_check_update:
                checkUpdate();
                break;
            case R.id.btn_privacy:
                // The privacy button only passes a fixed text to showMsg.
                showMsg("个人隐私");
                break;
        }
    }

    /**
     * 检查更新
     */
    private void checkUpdate() {
        showProgressDialog();
        // The server gets the installed versionCode as a string and the package name as type.
        String params = RequestParam.getInstance()
                .addParam("versionCode", versionCode)
                .addParam("type", "com.evrinix.weifeng")
                .json();
        ApiWebService.query(this, "checkAppUpdateByCode", params,
                new ResponseStringCallBack(new ResponseListener() {
                    @Override
                    public void onSuccess(Object obj) {
                        dismissProgressDialog();
                        // Declared final so the positive-button listeners can still read apkUrl
                        // after onSuccess returns.
                        final UpdateEntity updateMsg = JsonUtil.getObjFromJson(obj.toString(), UpdateEntity.class);
                        // Any other code shows the server's msg; a 200 reply always leads to one
                        // of the two dialogs below.
                        if (updateMsg.code == 200) {
                            // 比较主版本号
                            String installedMajor = versionName.substring(0, versionName.indexOf("."));
                            String latestMajor = updateMsg.data.versionName.substring(0, updateMsg.data.versionName.indexOf("."));
                            if (installedMajor.equals(latestMajor)) {
                                AlertDialog dialog = new AlertDialog.Builder(AboutUsActivity.this)
                                        .setTitle("检测更新")
                                        .setMessage("检测到教现家长有新版本\n\r" + updateMsg.data.changeLog)
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Cancel only closes the dialog, so the installed
                                                // version stays in use.
                                                dialog.cancel();
                                            }
                                        })
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_VIEW);
                                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                                // ACTION_VIEW with the browsable category hands
                                                // apkUrl to an app that can open links.
                                                intent.setData(Uri.parse(updateMsg.data.apkUrl));
                                                startActivity(intent);
                                            }
                                        })
                                        .create();
                                dialog.show();
                            } else {
                                // Differing major versions give a dialog whose negative button
                                // closes every activity kept by ActivityManager and ends the
                                // process.
                                AlertDialog dialog = new AlertDialog.Builder(AboutUsActivity.this)
                                        .setTitle("检测更新")
                                        .setMessage("检测到教现家长有最新版本\n\r" + updateMsg.data.changeLog)
                                        .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.cancel();
                                                ActivityManager.removeAllActivity();
                                                // System.exit(0) follows removeAllActivity, so the
                                                // process ends rather than only the screens closing.
                                                System.exit(0);
                                            }
                                        })
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent();
                                                intent.setAction(Intent.ACTION_VIEW);
                                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                                intent.setData(Uri.parse(updateMsg.data.apkUrl));
                                                startActivity(intent);
                                            }
                                        })
                                        .create();
                                dialog.show();
                            }

                        } else {
                            showMsg(updateMsg.msg);
                        }
                    }

                    @Override
                    public void onFail(ApiException ex) {
                        // A network failure only hides the progress dialog and shows no message.
                        dismissProgressDialog();
                    }
                }));

    }
}
