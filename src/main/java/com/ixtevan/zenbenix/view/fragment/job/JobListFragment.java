/*
 * Shows a paged list of job offers, filtered by a page type and a set of search selections. Each
 * request goes through JobPresenter with a map built by getReqArgs. getReqArgs first pulls the
 * latest selections from SearchParamsListener, then adds only the filters that are set. Results
 * come back through getJobListSuccess or getJobListFailed. The isLoadMore flag decides whether a
 * result replaces the list or is appended to it, and whether an empty or failed result clears the
 * list or just ends paging. A host can learn when a refresh finishes through PullRefreshlListener,
 * and when scrolling stops at the top through ScrollListener. It can also ask isScrollTop,
 * isListScrollToHead and isListEmpty.
 */
package com.ixtevan.zenbenix.view.fragment.job;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.JobPresenter;
import com.ixtevan.zenbenix.presenter.view.JobListView;
import com.ixtevan.zenbenix.view.adapter.job.JobListAdapter;
import com.ixtevan.zenbenix.widget.job.JobSearchTitlePopup;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.job.JobListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobListFragment extends JobBaseFragment implements  BaseQuickAdapter.RequestLoadMoreListener, JobListView , BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.j_empty_view)
    View emptyView;
    /**
     * Every filter field below uses -1 for "not set". getReqArgs sends a filter only when its
     * value is greater than -1.
     */
    private int isUrgent =-1;//  是否加急
    private String keyword;// 搜索关键字
    private int pageNum =1;
    private int award = -1;//奖金
    private int areaId =-1;
    private int techId=-1;//技能
    private int eduId = -1;
    private int publishDateId = -1;// 发布时间
    private int workYearId = -1;//  工作经验
    private int remoteId = -1;// 远程办公
    private int stationId = -1; // 岗位性质
    private int renewalId = -1;// 续约与否
    private int min_salary = -1;//  最小薪资
    private int max_salary = -1;// 最大薪资

    /**
     * Set from the "type" argument. 1, 2 and 3 each add a fixed filter in getReqArgs; any other
     * value adds none.
     */
    private int type;
    private JobPresenter mPresenter;
    private JobListAdapter mAdapter;
    private boolean isLoadMore;
    private LinearLayoutManager manager;

    private  PullRefreshlListener mPullRefreshlListener;
    private ScrollListener mScrollListener;
    /**
     * Starts true and changes only when scrolling settles, so it reflects the last resting
     * position rather than one in mid-fling.
     */
    private boolean isScrollTop = true;

    public void setSearchParamsListener(SearchParamsListener searchParamsListener) {
        this.mSearchParamsListener = searchParamsListener;
    }

    private SearchParamsListener mSearchParamsListener;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, R.layout.fragment_job_list, container);
    }

    @Override
    public void initView(View view) {
        // Bundle.getInt returns 0 for a missing key. If a bundle is present without
        // "selectCityId", areaId therefore becomes 0 and is sent as location 0.
        if(getArguments()!=null){
            type = getArguments().getInt("type");
            areaId = getArguments().getInt("selectCityId");
            keyword = getArguments().getString("searchKeyword");
        }
        mPresenter = new JobPresenter();
        mPresenter.setJobListView(this);
        manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new JobListAdapter(getContext(), new ArrayList<>());
        mAdapter.setEnableLoadMore(true);
        // The adapter is bound to the RecyclerView before the load-more listener is attached with
        // that same RecyclerView.
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        addScrollListener();
    }

    private void addScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Only the idle state is checked. Position 0 fully visible means the list is
                // resting at its top, which also calls scrollToListTop.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    int value = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if(value ==0){
                        if(mScrollListener!=null)
                            mScrollListener.scrollToListTop();
                        isScrollTop =true;
                    }else{
                        isScrollTop = false;
                    }
                }
            }
        });
    }

    public boolean isScrollTop(){
        return isScrollTop;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.mScrollListener = scrollListener;
    }

    public void setPullRefreshlListener(PullRefreshlListener pullRefreshlListener){
        mPullRefreshlListener = pullRefreshlListener;
    }

    public boolean isListScrollToHead(){
        // Before initView has created the manager, the list is treated as being at its head.
        if(manager==null) return true;
        // An empty list has no completely visible item, so the position is
        // RecyclerView.NO_POSITION (-1) and this returns false.
        int value = manager.findFirstCompletelyVisibleItemPosition();
        if(value !=0)
            return false;
        else
            return true;
    }
    public boolean isListEmpty(){
        // Before initView there is no adapter, so the list counts as empty.
        if(mAdapter==null) return true;
        if(mAdapter.getData()==null || mAdapter.getData().isEmpty())
            return true;
        else
            return false;
    }
    public void setAreaId(int areaId){
        this.areaId = areaId;
    }

    public void setKeyword(String keyword){
        this.keyword = keyword;
    }

    /**
     * Copies the listener's current selections into the filter fields and reports whether any of
     * them differed. With no listener, or a null result, nothing changes and the method returns
     * false. remoteId is not part of this comparison. The keyword uses TextUtils.equals, so null
     * and null count as equal.
     */
    private boolean getSelectParams(){
        boolean isChange = false;
        JobSearchTitlePopup.JobSelectParams jobSelectParams;
        if(this.mSearchParamsListener!=null)
            jobSelectParams = mSearchParamsListener.getJobSelectParams();
        else
            jobSelectParams = null;
        if(jobSelectParams==null) return false;
        if(this.award != jobSelectParams.selectAward){
            isChange = true;
            this.award = jobSelectParams.selectAward;
        }
        if(this.areaId != jobSelectParams.selectAreaId) {
            isChange = true;
            this.areaId = jobSelectParams.selectAreaId;
        }
        if(this.publishDateId != jobSelectParams.selectPublishId) {
            isChange = true;
            this.publishDateId = jobSelectParams.selectPublishId;
        }
        if(this.techId != jobSelectParams.selectTechId) {
            isChange = true;
            this.techId = jobSelectParams.selectTechId;
        }
        if(this.eduId != jobSelectParams.selectEduId) {
            isChange = true;
            this.eduId = jobSelectParams.selectEduId;
        }
        if(this.workYearId != jobSelectParams.selectWorkYearId) {
            isChange = true;
            this.workYearId = jobSelectParams.selectWorkYearId;
        }
        if(this.stationId != jobSelectParams.selectStationId) {
            isChange = true;
            this.stationId = jobSelectParams.selectStationId;
        }
        if(this.renewalId != jobSelectParams.selectRenewalId) {
            isChange = true;
            this.renewalId = jobSelectParams.selectRenewalId;
        }
        if(this.min_salary != jobSelectParams.min_salary){
            isChange = true;
            this.min_salary = jobSelectParams.min_salary;
        }
        if(this.max_salary != jobSelectParams.max_salary){
            isChange = true;
            this.max_salary = jobSelectParams.max_salary;
        }
        if(!TextUtils.equals(this.keyword, jobSelectParams.keyWord)) {
            isChange = true;
            this.keyword = jobSelectParams.keyWord;
        }
        return isChange;
    }
    /**
     * Because getSelectParams stores the new values, a second call with unchanged selections
     * returns false and sends no request.
     */
    public void checkReqData(){
        if(this.getSelectParams()){
            this.reqData();
        }
    }

    @Override
    public void reqData() {
        if(mPresenter==null) return;
        MyProgressUtil.showProgress(getActivity());
        // Every fresh query restarts at page 1, and isLoadMore tells the callbacks to replace the
        // list rather than append to it.
        pageNum = 1;
        isLoadMore = false;
        mPresenter.getJobs(getContext(), getReqArgs());
    }
    public void searchData(String keyword,int areaId){
        if(mPresenter==null) return;
        pageNum = 1;
        isLoadMore = false;
        this.keyword = keyword;
        this.areaId = areaId;
        // Unlike reqData, this shows no progress dialog. getReqArgs may still replace keyword and
        // areaId with the listener's selections.
        mPresenter.getJobs(getContext(), getReqArgs());
    }

    public void reqDataByAward(int award){
        // If a SearchParamsListener returns params, getReqArgs copies its award and area over
        // these values before building the map.
        this.award = award;
        pageNum = 1;
        isLoadMore = false;
        reqData();
    }
    public void reqDataByArea(int areaId){
        this.areaId = areaId;
        pageNum = 1;
        isLoadMore = false;
        reqData();
    }

    @Override
    public void onLoadMoreRequested() {
        if(mPresenter==null) return;
        // The page is advanced before the request. On failure setErrorView ends load-more and
        // pageNum is not rolled back.
        pageNum++;
        isLoadMore = true;
        mPresenter.getJobs(getContext(), getReqArgs());
    }

    @Override
    public void getJobListFailed(int code, String msg) {
        setErrorView();
    }

    @Override
    public void getJobListSuccess(List<JobListBean.OffersBean> list, int totalCount) {
        // The empty view is hidden first. setEmptyView shows it again when a refresh returns
        // nothing.
        emptyView.setVisibility(View.GONE);
        if(list == null || list.isEmpty()){
            setEmptyView();
        }else{
            if(!isLoadMore){// 刷新
                if(mPullRefreshlListener!=null)
                    mPullRefreshlListener.pullComplete();
                mAdapter.updateList(list);
            }else {// 加载更多
                List<JobListBean.OffersBean> mlist = mAdapter.getData();
                mlist.addAll(list);
                mAdapter.updateList(mlist);
            }
            List<JobListBean.OffersBean> tempList = mAdapter.getData();
            // More pages are offered while the loaded count is below totalCount. With 45 in total,
            // two pages of 20 give 40 < 45, so loadMoreComplete is called; a third page of 5
            // brings 45 and calls loadMoreEnd.
            if(tempList!=null && tempList.size()<totalCount){
                mAdapter.loadMoreComplete();
            }else{
                mAdapter.loadMoreEnd();
            }
        }

    }

    private void setEmptyView() {
        // An empty first page clears the list and shows the empty view. An empty later page only
        // ends load-more and keeps the rows already shown.
        if(!isLoadMore){// 刷新
            if(mPullRefreshlListener!=null)
                mPullRefreshlListener.pullComplete();
            List<JobListBean.OffersBean> mlist = new ArrayList<>();
            emptyView.setVisibility(View.VISIBLE);
            mAdapter.updateList(mlist);
        }else {
            mAdapter.loadMoreEnd();
        }
    }
    private void setErrorView() {
        // A failed refresh keeps any rows already shown and shows the empty view only when there
        // are none. A failed later page ends load-more.
        if(!isLoadMore){// 刷新
            if(mPullRefreshlListener!=null)
                mPullRefreshlListener.pullComplete();
            if(mAdapter.getData()==null || mAdapter.getData().isEmpty()){
                List<JobListBean.OffersBean> mlist = new ArrayList<>();
                emptyView.setVisibility(View.VISIBLE);
                mAdapter.updateList(mlist);
            }

        }else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Receives selections posted on the RxBus "JOB_SEARCH" tag. A null payload still triggers a
     * refresh with the current filters.
     */
    @Subscribe(tags = {@Tag("JOB_SEARCH")})
    public void searchJob(JobSearchTitlePopup.JobSelectParams selectParams) {
        if(selectParams!=null) {
            areaId = selectParams.selectAreaId;
            techId = selectParams.selectTechId;
            min_salary = selectParams.min_salary;
            max_salary = selectParams.max_salary;
            eduId = selectParams.selectEduId;
            publishDateId = selectParams.selectPublishId;
            workYearId = selectParams.selectWorkYearId;
            remoteId = selectParams.selectRemoteId;
            stationId = selectParams.selectStationId;
            // renewalId is reset here. However, getSelectParams inside getReqArgs may set it again
            // from the listener before the request is sent.
            renewalId = -1;
        }
        reqData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mPresenter is created in initView, which this call relies on having run.
        mPresenter.onDestory();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Builds the request parameters. Paging comes first, then the type preset, then the optional
     * filters. Later puts replace earlier ones with the same key.
     */
    private Map<String, Object> getReqArgs() {
        Map<String, Object> map = new HashMap<>();
        map.put("pagenum", pageNum);
        map.put("pagesize", PAGE_SIZE);
        // With type 1, "award" is preset to 1. It is replaced below when the award filter is set.
        if(type ==1){
            map.put("award",1);//  当日有奖
        }else if(type==2){
            map.put("offer_prop","1,2");//  岗位类型
        }else if(type==3){
            map.put("is_web3",1);
        }
        // Called for its side effect: the filter fields are refreshed from the listener before
        // they are read below. Its return value is ignored here.
        getSelectParams();
        if(isUrgent>-1){
            map.put("is_urgent",isUrgent);
        }
        if(award>-1){
            map.put("award",award);
        }
        if(areaId>-1){
            map.put("location",areaId);
        }


        if(techId>-1){
            map.put("job_intention",techId);
        }

        if(min_salary >-1){
            map.put("min_salary",min_salary);
        }
        if(max_salary >-1){
            map.put("max_salary",max_salary);
        }
        if(eduId>-1){
            map.put("degree",eduId);
        }
        if(publishDateId>-1)
            map.put("relate_date",publishDateId);
        if(workYearId>-1)
            map.put("exper",workYearId);
        if(remoteId>-1)
            map.put("remote",remoteId);
        if(stationId>-1)
            map.put("period",stationId);
        if(renewalId>-1)
            map.put("renewal",renewalId);
        // An empty or null keyword is left out of the request.
        if(!TextUtils.isEmpty(keyword)){
            map.put("keyword",keyword);
        }

        return map;
    }

   /**
    * Only the adapter's data is replaced. pageNum, the filters and the empty view keep their
    * state.
    */
   public void clearData(){
        if(mAdapter!=null){
            mAdapter.setNewData(new ArrayList<>());
        }
   }

    /**
     * pullComplete is called when the first page of a query gets a result, whether rows, an empty
     * page or a failure.
     */
    public interface PullRefreshlListener{
        void pullComplete();
    }
    /**
     * Called when scrolling settles with the first item fully visible.
     */
    public interface ScrollListener{
        void scrollToListTop();
    }

    /**
     * Supplies the current search selections. getSelectParams reads them on every request that
     * getReqArgs builds.
     */
    public interface SearchParamsListener{
        JobSearchTitlePopup.JobSelectParams getJobSelectParams();
    }
}
