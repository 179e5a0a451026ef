/*
 * Shows one exam's results for the child stored in shared preferences in two lists. The first is a
 * per-subject list led by a total-score row. The second is a score-history list whose first entry
 * is the total-score trend across every exam in the passed-in history. loadDatas reads the exam id
 * and the history JSON from the arguments, sets the title, then calls the first service. Only a
 * 200 reply from that service rebuilds both lists and starts the second service, whose items are
 * appended after the trend entry.
 */
package com.evrinix.weifeng.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evrinix.weifeng.R;
import com.evrinix.weifeng.adapter.SubjectPositionAdapter1;
import com.evrinix.weifeng.adapter.SubjectPositionAdapter2;
import com.evrinix.weifeng.base.BaseFragment;
import com.evrinix.weifeng.http.ApiWebService;
import com.evrinix.weifeng.http.exception.ApiException;
import com.evrinix.weifeng.http.listener.ResponseListener;
import com.evrinix.weifeng.http.request.RequestParam;
import com.evrinix.weifeng.http.response.ResponseStringCallBack;
import com.evrinix.weifeng.model.ExamHistoryBean;
import com.evrinix.weifeng.model.ExamPositionBean;
import com.evrinix.weifeng.model.ExamPositionBean2;
import com.evrinix.weifeng.utils.JsonUtil;
import com.evrinix.weifeng.utils.SharePrefsUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SubjectPositionFragment extends BaseFragment {
    @BindView(R.id.tv_student)
    TextView tvStudent;

    @BindView(R.id.rv_subject_1)
    RecyclerView rvSubjject1;
    @BindView(R.id.rv_subject_2)
    RecyclerView rvSubjject2;

    private SubjectPositionAdapter1 adapter1;
    private SubjectPositionAdapter2 adapter2;
    @BindView(R.id.tv_student_exam_analysis)
    TextView tvExamAnalysis;

    /**
     * Exam plan id from the arguments; it picks the matching history entry and is sent as
     * examPlanId to both services.
     */
    private int id;
    private String totalScoreList;
    private List<ExamPositionBean.DataBean.SubjectListBean> mDatas1=new ArrayList<>();
    private List<ExamPositionBean2.DataBean.ListBean> mDatas2=new ArrayList<>();

    @Override
    protected int contentView() {
        return R.layout.fragment_subject_position;
    }

    @Override
    protected void initViews(View view) {
        tvStudent.setText(SharePrefsUtil.getInstance().getString("child_name"));
        adapter1 = new SubjectPositionAdapter1(mContext,mDatas1,R.layout.empty_view,R.layout.item_subject_position_1);
        adapter2 = new SubjectPositionAdapter2(mContext,mDatas2,R.layout.empty_view,R.layout.item_subject_position_2);

        rvSubjject1.setAdapter(adapter1);
        rvSubjject2.setAdapter(adapter2);

        // With auto-measure on and nested scrolling off, each list measures its whole content
        // height and takes no part in nested scrolling.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext,OrientationHelper.VERTICAL,false);
        layoutManager1.setSmoothScrollbarEnabled(true);
        layoutManager1.setAutoMeasureEnabled(true);
        rvSubjject1.setLayoutManager(layoutManager1);
        rvSubjject1.setHasFixedSize(true);
        rvSubjject1.setNestedScrollingEnabled(false);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext,OrientationHelper.VERTICAL,false);
        layoutManager2.setSmoothScrollbarEnabled(true);
        layoutManager2.setAutoMeasureEnabled(true);
        rvSubjject2.setLayoutManager(layoutManager2);
        rvSubjject2.setHasFixedSize(true);
        rvSubjject2.setNestedScrollingEnabled(false);
    }

    /**
     * Parses a yyyy-MM-dd string and reformats it with 年, 月 and 日 after the year, month and day. A
     * string that fails to parse only logs the stack trace and yields an empty string, so the
     * title then begins directly with the suffix text.
     */
    private String toFormatDate(String date){
        SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf2;
        String s="";
        try {
            Date d=sdf1.parse(date);
            sdf2=new SimpleDateFormat("yyyy年MM月dd日");
            s=sdf2.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return s;
    }

    @Override
    protected void loadDatas() {
        id=getArguments().getInt("id");
        totalScoreList=getArguments().getString("totalScoreList");
        ExamHistoryBean historyBean= JsonUtil.getObjFromJson(totalScoreList,ExamHistoryBean.class);
        // Each history entry whose id matches sets the title, so with duplicate ids the last one
        // wins; with no match the title is left unchanged.
        for (ExamHistoryBean.DataBean.ListBean bean: historyBean.data.list) {
            if (bean.id==id)
            tvExamAnalysis.setText(toFormatDate(bean.exam_date)+"考试各科汇总分析");
        }
        loadRecentExaminationAnalysisDetail();
    }

    /**
     * Clears both lists first so a repeated load does not stack old rows. In onSuccess it runs
     * before the service rows are appended, because the clear would otherwise remove them.
     */
    private void toAddTotalScore(){
        mDatas1.clear();
        mDatas2.clear();
        ExamHistoryBean historyBean= JsonUtil.getObjFromJson(totalScoreList,ExamHistoryBean.class);
        ExamPositionBean2.DataBean.ListBean listBean=new ExamPositionBean2.DataBean.ListBean();
        listBean.score_list=new ArrayList<>();
        // For the matching exam, a 总分 row copying its ranks, rank changes and score goes into the
        // subject list. Every exam, matching or not, adds one point to the single trend entry, so
        // three history exams give one trend entry holding three scores.
        for (ExamHistoryBean.DataBean.ListBean bean: historyBean.data.list) {
            if (bean.id==id){
                ExamPositionBean.DataBean.SubjectListBean subjectListBean=new ExamPositionBean.DataBean.SubjectListBean();
                subjectListBean.paper_name=bean.exam_name;
                subjectListBean.class_rank=bean.class_rank;
                subjectListBean.class_advance_or_retreat=bean.class_advance_or_retreat;
                subjectListBean.grade_rank=bean.grade_rank;
                subjectListBean.grade_advance_or_retreat=bean.grade_advance_or_retreat;
                subjectListBean.subject_name="总分";
                subjectListBean.student_score=bean.student_score;
                mDatas1.add(subjectListBean);
            }
            ExamPositionBean2.DataBean.ListBean.ScoreListBean scoreListBean=new ExamPositionBean2.DataBean.ListBean.ScoreListBean();
            scoreListBean.exam_date=bean.exam_date;
            scoreListBean.exam_name=bean.exam_name;
            scoreListBean.student_score=bean.student_score;
            listBean.score_list.add(scoreListBean);
            listBean.subject_name="总分";
        }
        // The trend entry is added even for an empty history, leaving an entry with an empty score
        // list.
        mDatas2.add(listBean);
    }

    /**
     * Shows the progress dialog only until the first service first answers or fails; later loads
     * in this instance run without it.
     */
    private boolean needShow=true;
    /**
     * 最近考试科目分析详情
     */
    private void loadRecentExaminationAnalysisDetail () {
        if (needShow){
            showProgressDialog("努力为您加载中...");
        }

        String params = RequestParam.getInstance().addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id"))
                .addParam("examPlanId", String.valueOf(id))
                .json();

        ApiWebService.query(mContext, "loadRecentExaminationAnalysisDetail", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                dismissProgressDialog();
                needShow=false;
                ExamPositionBean entity = JsonUtil.getObjFromJson(response.toString(),ExamPositionBean.class);
                if (entity.code==200){
                    // Order matters here. toAddTotalScore clears the lists and puts the total row
                    // first, then the second request starts, then the subject rows are appended
                    // behind the total row. A non-200 reply skips all of this, and adapter1 is
                    // simply given the list as it already stands.
                    toAddTotalScore();
                    loadRecentExaminationAnalysisDetailNext();
                    if (entity.data.subject_list.size()>0)
                    mDatas1.addAll(entity.data.subject_list);
                }

                adapter1.setDatas(mDatas1);
            }

            @Override
            public void onFail(ApiException exception) {
                dismissProgressDialog();
                needShow=false;
            }
        }));

    }

    /**
     * 最近考试分析详情（后续数据）
     */
    private void loadRecentExaminationAnalysisDetailNext () {

        String params = RequestParam.getInstance().addParam("token", SharePrefsUtil.getInstance().getString("token"))
                .addParam("studentUserId", SharePrefsUtil.getInstance().getString("child_id"))
                .addParam("examPlanId", String.valueOf(id))
                .json();

        // Runs only after a 200 reply from the first service, and toAddTotalScore has already run
        // at that point, so the trend entry is already first in mDatas2 when these items are
        // appended.
        ApiWebService.query(mContext, "loadRecentExaminationAnalysisDetailNext", params, new ResponseStringCallBack(new ResponseListener() {
            @Override
            public void onSuccess(Object response) {
                ExamPositionBean2 entity = JsonUtil.getObjFromJson(response.toString(),ExamPositionBean2.class);

                if (entity.code==200){
                    if (entity.data.list.size()>0)
                    mDatas2.addAll(entity.data.list);
                }
                adapter2.setDatas(mDatas2);
            }

            @Override
            public void onFail(ApiException exception) {
                // The adapter is refreshed even on failure, so the trend entry from
                // toAddTotalScore is shown on its own.
                adapter2.setDatas(mDatas2);
            }
        }));

    }
}
