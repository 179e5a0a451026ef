/*
 * Lists call records with start time, end time, duration, the student's name and a type label.
 */
package com.evrinix.weifeng.adapter;

import android.content.Context;

import com.mine.xrecyclerview.rcvadapter.BaseRcvAdapter;
import com.mine.xrecyclerview.rcvadapter.ViewHolder;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.model.VideoRecodEntity;

import java.util.List;

public class VideoRecodAdapter extends BaseRcvAdapter<VideoRecodEntity.DataBean.ListBean> {

    public VideoRecodAdapter(Context mContext, List<VideoRecodEntity.DataBean.ListBean> mDatas, int... layoutId) {
        super(mContext, mDatas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, VideoRecodEntity.DataBean.ListBean data, int itemViewType) {
        if (itemViewType != -1) {
            // The literal comes first in "voice".equals, so a null record_type does not throw and,
            // like any value other than "voice", gets the second label.
            holder.setText(R.id.tv_start, data.start_time)
                    .setText(R.id.tv_end, data.end_time)
                    .setText(R.id.tv_all, data.video_time)
                    .setText(R.id.tv_student, data.real_name)
                    .setText(R.id.tv_type, "voice".equals(data.record_type) ? "语音" : "视频");
        }
    }
}
