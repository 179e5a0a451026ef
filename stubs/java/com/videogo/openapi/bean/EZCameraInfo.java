/* Stand-in for the camera device SDK's camera (channel) of a device (a device SDK, not rebuilt here). */
package com.videogo.openapi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds and parcels only the channel number, name and device serial, fewer fields than the SDK's
 * camera info carries.
 */
public class EZCameraInfo implements Parcelable {

    private int cameraNo;
    private String cameraName;
    private String deviceSerial;

    public int getCameraNo() {
        return cameraNo;
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(cameraNo);
        out.writeString(cameraName);
        out.writeString(deviceSerial);
    }

    public static final Creator<EZCameraInfo> CREATOR = new Creator<EZCameraInfo>() {
        @Override
        public EZCameraInfo createFromParcel(Parcel in) {
            EZCameraInfo camera = new EZCameraInfo();
            camera.cameraNo = in.readInt();
            camera.cameraName = in.readString();
            camera.deviceSerial = in.readString();
            return camera;
        }

        @Override
        public EZCameraInfo[] newArray(int size) {
            return new EZCameraInfo[size];
        }
    };
}
