/*
 * Stand-in for the camera device SDK's device (a device SDK, not rebuilt here): name, serial,
 * status (1 = online) and its cameras, one for a camera, several for a video recorder's channels.
 */
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds and parcels only serial, name, status and cameras, fewer fields than the SDK's device info
 * carries; here Gson fills them from the device data file.
 */
public class EZDeviceInfo implements Parcelable {

    private String deviceSerial;
    private String deviceName;
    private int status;
    private List<EZCameraInfo> cameraInfoList = new ArrayList<>();

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getStatus() {
        return status;
    }

    public List<EZCameraInfo> getCameraInfoList() {
        return cameraInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(deviceSerial);
        out.writeString(deviceName);
        out.writeInt(status);
        out.writeTypedList(cameraInfoList);
    }

    public static final Creator<EZDeviceInfo> CREATOR = new Creator<EZDeviceInfo>() {
        @Override
        public EZDeviceInfo createFromParcel(Parcel in) {
            EZDeviceInfo device = new EZDeviceInfo();
            device.deviceSerial = in.readString();
            device.deviceName = in.readString();
            device.status = in.readInt();
            in.readTypedList(device.cameraInfoList, EZCameraInfo.CREATOR);
            return device;
        }

        @Override
        public EZDeviceInfo[] newArray(int size) {
            return new EZDeviceInfo[size];
        }
    };
}
