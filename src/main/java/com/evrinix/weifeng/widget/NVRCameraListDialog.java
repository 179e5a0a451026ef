/*
 * Shows a dialog that lists one device's cameras as buttons; tapping a button opens the live-play
 * screen for that camera. The device travels in the fragment arguments, so onCreateView reads it
 * back the same way whether the fragment was built with the device or re-created by the system.
 */
package com.evrinix.weifeng.widget;

import android.annotation.SuppressLint;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.videogo.ui.realplay.EZRealPlayActivity;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.utils.C;

import java.util.List;

public class NVRCameraListDialog extends DialogFragment {
    Context ctx;
    private EZDeviceInfo mEZDeviceInfo;


    /** The system re-creates the dialog with this one; the device comes back from the arguments. */
    public NVRCameraListDialog() {
    }

    @SuppressLint("ValidFragment")
    public NVRCameraListDialog(EZDeviceInfo deviceInfo) {
        super();
        Bundle args = new Bundle();
        args.putParcelable("com.videogo.EXTRA_DEVICE_INFO", deviceInfo);
        setArguments(args);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        this.ctx = getActivity();
        // Needs the arguments set by the one-argument constructor; the empty constructor alone
        // sets none.
        mEZDeviceInfo = getArguments().getParcelable("com.videogo.EXTRA_DEVICE_INFO");
        View view = inflater.inflate(R.layout.nvr_camera_list, container);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.deviceListLLnvr);
        List<EZCameraInfo> result = mEZDeviceInfo.getCameraInfoList();

        for (final EZCameraInfo camera : result) {
            // Cameras whose name starts with 视频 get no button.
            if (camera.getCameraName().startsWith("视频")) {
                continue;
            }
            C.debug("dv========" + camera.getCameraName() + ":::" + camera.getCameraNo() + ":::");
            Button button = new Button(ctx);
            button.setText(camera.getCameraName());
            button.setTag("");
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // 直播跳转
                    Intent intent = new Intent(ctx, EZRealPlayActivity.class);
                    // Sends both the chosen camera and its device to the play screen, with request
                    // code 100.
                    intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", camera);
                    intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", mEZDeviceInfo);
                    startActivityForResult(intent, 100);

                }
            });
            // 只有在线设备才能操作
            if (!C.isDeviceOnline(mEZDeviceInfo, camera)) {
                button.setEnabled(false);
            }
            ll.addView(button);


        }

        return view;

    }

}
