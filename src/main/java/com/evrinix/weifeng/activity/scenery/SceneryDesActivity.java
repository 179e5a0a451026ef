/*
 * Shows one scenery entry: a title taken from the opening intent, a horizontal strip of places
 * inside a header, and a vertical comment list below. initViews inflates the header, finds the
 * strip and the image in it, builds both adapters over the single mDatas list and sets up the
 * comment list. initEvents then attaches the strip's adapter and its item listener. loadDatas
 * reads the name and id extras that the list screen puts in and, only when extras are present,
 * fills mDatas and passes it to the strip adapter.
 */
package com.evrinix.weifeng.activity.scenery;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mine.xrecyclerview.XRecyclerView;
import com.mine.xrecyclerview.rcvadapter.OnItemClickListener;
import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.SceneryCommentAdapter;
import com.evrinix.weifeng.adapter.SceneryDesAdapter;
import com.evrinix.weifeng.base.BaseAppCompatActivity;
import com.evrinix.weifeng.model.SceneryDesEntity;

import java.util.ArrayList;
import java.util.List;

public class SceneryDesActivity extends BaseAppCompatActivity implements OnItemClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.tv_top_title)
    TextView mTv_top_title;

    @BindView(R.id.xrcv_comment)
    XRecyclerView mXrcv_comment;
    private boolean isRefresh = true;
    private int pageSize = 10;
    private int currentPage = 1;
    private int totalPage = 0;

    /**
     * Set from the beautyscenery_id extra in loadDatas. It stays null when the intent carries no
     * extras.
     */
    private String id;
    /**
     * Both adapters receive this same list object when they are constructed.
     */
    private List<SceneryDesEntity.DataBean> mDatas;
    private SceneryDesAdapter mAdapter_des;
    private SceneryCommentAdapter mAdapter_comment;
    private RecyclerView mXrcv_des;
    private ImageView mIv_pic;


    @Override
    protected int contentView() {
        return R.layout.activity_scenery_des;
    }

    @Override
    protected void initViews() {
        mDatas = new ArrayList<>();
        // The header is inflated without a parent; addHeaderView places it into the comment list
        // later.
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_scenery_des, null);
        headerView.setFocusable(true);
        // The strip and the image live inside the header, which is not part of the bound activity
        // layout, so they are found on headerView.
        mXrcv_des = (RecyclerView) headerView.findViewById(R.id.xrcv_des);
        mIv_pic = (ImageView) headerView.findViewById(R.id.iv_pic);
        // Tapping the order button shows a short message through the base class.
        headerView.findViewById(R.id.tv_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMsg("我要点菜");
            }
        });

        mAdapter_des = new SceneryDesAdapter(this, mDatas, R.layout.empty_view, R.layout.item_scenery_des);
        mAdapter_comment = new SceneryCommentAdapter(this, mDatas, R.layout.empty_view, R.layout.item_scenery_comment);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // LinearLayout.HORIZONTAL and the layout manager's horizontal constant are both 0, so the
        // strip scrolls sideways.
        manager.setOrientation(LinearLayout.HORIZONTAL);

        mXrcv_des.setLayoutManager(manager);

        mXrcv_comment.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
        mXrcv_comment.setLoadingListener(this);
        mXrcv_comment.setAdapter(mAdapter_comment);
        // The header sits above the comments, so the strip scrolls vertically together with them.
        mXrcv_comment.addHeaderView(headerView);
    }

    @Override
    protected void initEvents() {
        // The strip's adapter is attached here, so initViews must already have run to create
        // mXrcv_des.
        mXrcv_des.setAdapter(mAdapter_des);
        mAdapter_des.setOnItemClickListener(this);
    }

    @Override
    protected void loadDatas(Intent intent) {
        // When the screen opens without extras, nothing is loaded and the title and id keep their
        // defaults.
        if (intent != null && intent.getExtras() != null) {
            mTv_top_title.setText(intent.getExtras().getString("beautyscenery_name"));
            id = intent.getExtras().getString("beautyscenery_id");
            getDesDatas();
        }
    }

    private void getDesDatas() {

        // Each call appends three entries, and nothing here clears the list, so a second call
        // would leave six.
        mDatas.add(new SceneryDesEntity.DataBean("中餐厅", 0));
        mDatas.add(new SceneryDesEntity.DataBean("西餐厅", 0));
        mDatas.add(new SceneryDesEntity.DataBean("东餐厅", 0));

        mAdapter_des.setDatas(mDatas);

    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position) {

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position) {
        return false;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }


    /**
     * Only the back row is bound to this handler, and it closes the screen.
     */
    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                this.finish();
                break;
        }
    }

}
