/*
 * Lists device kinds, each with a label string resource; IP_CAMERA is the only kind.
 */
package com.videogo.ui.devicelist;

import com.evrinix.weifeng.R;

public enum DeviceCategory {
    IP_CAMERA(R.string.add_device);

    private int textResId;

    DeviceCategory(int textResId) {
        this.textResId = textResId;
    }

    public int getTextResId() {
        return textResId;
    }
}
