/*
 * Runs a search screen that lists either message or file results, chosen by the "viewType"
 * argument, in a single RecyclerView. Before any query the list holds command rows built from
 * string resources and personalised with the user's most recent conversation and contact, followed
 * by stored search history loaded on a background thread. The host drives searches through
 * SearchDataListener and pushes responses back through reFreshRecyclerViewMsg or
 * reFreshRecyclerViewFile. Those calls replace the command and history rows with results and
 * enable paging. mDatas is the shared list read by the adapter and the title decoration, so every
 * change to it is followed by setData and a notify or updateList call.
 */
package com.ixtevan.im.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.im.adapter.SearchMessageAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.recycleview.SearchTitleItemDecoration;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imui.utils.SearchParamHolder;
import com.ixtevan.tt.retrofit.base.clouderwoek.RecentContacts;
import com.ixtevan.tt.retrofit.base.clouderwoek.RecentConversations;
import com.ixtevan.tt.retrofit.base.clouderwoek.SearchFileBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.SearchMsgBean;
import com.ixtevan.tt.retrofit.model.dao.DataDaoManager;
import com.ixtevan.tt.retrofit.model.dao.bean.SearchHistoryBean;
import com.ixtevan.tt.retrofit.model.im.bean.ISearchMessage;
import com.ixtevan.tt.retrofit.model.im.bean.SearchMessage;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Deprecated
public class SearchMessageFragment extends IMBaseFragment implements SearchMessageAdapter.OnItemClickListener
        , View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bound by ButterKnife in onCreateView, so it is only usable after the first inflate.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private SearchMessageAdapter mAdapter;
    private SearchTitleItemDecoration mTitleItemDecoration;
    /**
     * Rows currently displayed. The adapter and the item decoration are both handed this list, and
     * each edit re-sends it to both.
     */
    private List<ISearchMessage> mDatas = new ArrayList<>();
    /**
     * Command rows built once in initCmdList. Positions 1 and size-2 are later rewritten or
     * removed by setRecentConversation and setRecentContact.
     */
    private List<ISearchMessage> mCmdDatas = new ArrayList<>();
    /**
     * History rows currently merged into mDatas, kept so they can be removed by equality before a
     * fresh history load is appended.
     */
    private List<ISearchMessage> mHisDatas = new ArrayList<>();
    private int viewType = 0;//0:消息搜索  1:文件搜索

    /**
     * Paging offset sent with each load-more request. updateAdapter sets it to the number of
     * loaded rows, not to a page index.
     */
    private int pageNum = 0;
    private int pageSize = 10;
    private View mRootView;
    private TextView mNoDataView;
    private View mEmptyView;
    /**
     * Filters and text of the last search, stored by the reFresh methods so that loadData can
     * request the next page with the same query.
     */
    private Map<String, SearchParamHolder> map;
    private String mText;
    private SearchDataListener searchDataListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and cached, so binding, RxBus registration and list setup
        // happen only on the first call.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_search_message, container, false);
            ButterKnife.bind(this, mRootView);
            RxBus.get().register(this);
            initView();
        } else {
            // A cached view still attached to an old container must be detached first, because
            // Android refuses to add a view that already has a parent.
            if (mRootView.getParent() != null) {
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
            }
        }
        return mRootView;
    }

    private void initView() {
        // Read before the command list is built, because viewType selects the command item type
        // and the empty-view text.
        if (getArguments() != null) viewType = getArguments().getInt("viewType");

        // Kept detached and only attached by updateAdapter when a refreshed search returns
        // nothing.
        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.search_empty_view, null);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        // The adapter and the decoration must exist before initCmdList, initHisList and the recent
        // lookups run, since all of them push mDatas into both.
        mAdapter = new SearchMessageAdapter(getContext(), mDatas);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEnableLoadMore(true);
        mAdapter.bindToRecyclerView(mRecyclerView);

        mTitleItemDecoration = new SearchTitleItemDecoration(getActivity(), mDatas);
        mRecyclerView.addItemDecoration(mTitleItemDecoration);

        mEmptyView.findViewById(R.id.tv_re_search).setOnClickListener(this);
        mNoDataView = mEmptyView.findViewById(R.id.tv_no_data);

        if (viewType == 0)
            mNoDataView.setText(getString(R.string.re_search_no_data_msg));
        else
            mNoDataView.setText(getString(R.string.re_search_no_data_file));
        // Order matters: command rows go in first, history is appended asynchronously after them,
        // and the recent lookups then patch the command rows by position.
        initCmdList();
        initHisList();
        getRecentConversation();
    }

    public void initCmdList() {
        // Command rows are tagged cmdMessage or cmdFile so that onItemClicked routes a tap to
        // searchOrder.
        ISearchMessage.SearchItemType cmTitle = viewType == 0 ? ISearchMessage.SearchItemType.cmdMessage : ISearchMessage.SearchItemType.cmdFile;
        String[] mTitles = getResources().getStringArray(R.array.search_message_cmd_title);
        String[] mDesc = getResources().getStringArray(R.array.search_message_cmd_description);

        // The description array is indexed with the title index, so it must have at least as many
        // entries as the title array.
        for (int i = 0; i < mTitles.length; i++) {
            SearchMessage cmdMessage = new SearchMessage();
            // Only the last command row gets DateUtil.getLastMonthDay() and a trailing space
            // appended, in both its title and its original text.
            if (i == (mTitles.length - 1)) {
                cmdMessage.setTitle(mTitles[i] + DateUtil.getLastMonthDay() + " ");
                cmdMessage.setOriginal(mTitles[i] + DateUtil.getLastMonthDay() + " ");
            } else {
                cmdMessage.setTitle(mTitles[i]);
                cmdMessage.setOriginal(mTitles[i]);
            }
            cmdMessage.setDescription(mDesc[i]);
            cmdMessage.setItemType(cmTitle);
            mCmdDatas.add(cmdMessage);
        }
        mDatas.addAll(mCmdDatas);
        mTitleItemDecoration.setData(mDatas);
        mAdapter.updateList(mDatas);
        // The command list alone must not trigger paging, so load-more is turned off when it does
        // not fill a page.
        mAdapter.disableLoadMoreIfNotFullPage();
    }

    /**
     * Fetches the recent conversation and then, on success or failure, the recent contacts.
     * Running them in sequence means the conversation row at index 1 is settled before
     * setRecentContact computes its size-2 index.
     */
    private void getRecentConversation() {
        IMApiBase.getRecentConversations(getContext(), new DefaultObserver<RecentConversations>() {
            @Override
            public void onSuccess(RecentConversations data) {
                // Only the first channel is used, and any missing or empty level of the response
                // counts as no recent conversation.
                if (data != null && data.getData() != null && data.getData().getChannels() != null && !data.getData().getChannels().isEmpty()) {
                    setRecentConversation(data.getData().getChannels().get(0));
                } else setRecentConversation(null);
                getRecentContacts();
            }

            @Override
            public void onFail(int code, String error) {
                setRecentConversation(null);
                getRecentContacts();
            }
        });
    }

    private void getRecentContacts() {
        IMApiBase.getRecentContacts(getContext(), new DefaultObserver<RecentContacts>() {
            @Override
            public void onSuccess(RecentContacts data) {
                // As with conversations, only the first direct contact is used, and a missing
                // level is treated as none.
                if (data != null && data.getData() != null && data.getData().getDirects() != null && !data.getData().getDirects().isEmpty())
                    setRecentContact(data.getData().getDirects().get(0));
                else setRecentContact(null);
            }

            @Override
            public void onFail(int code, String error) {
                setRecentContact(null);
            }
        });
    }

    /**
     * Fills or drops the second-to-last command row. For example, with 5 command rows index is 3,
     * but if setRecentConversation already removed row 1, 4 rows remain and index becomes 2.
     */
    public void setRecentContact(RecentContacts.DataBean.DirectsBean recentContact) {
        if (mCmdDatas == null || mCmdDatas.isEmpty() || mDatas == null || mDatas.isEmpty()) return;
        int index = (mCmdDatas.size() - 2);
        // Reference identity shows whether the command rows are still on screen at the same
        // position. After a search replaces mDatas with results, this is false and only mCmdDatas
        // is edited.
        boolean shown = index >= 0 && mDatas.size() > index && mDatas.get(index) == mCmdDatas.get(index);
        if (recentContact == null) {
            if (!mCmdDatas.isEmpty() && mCmdDatas.size() >= (index + 1)) {
                mCmdDatas.remove(index);

                if (shown) {
                    mDatas.remove(index);

                    mTitleItemDecoration.setData(mDatas);

                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (!mCmdDatas.isEmpty() && mCmdDatas.size() >= (index + 1)) {
            SearchMessage message = (SearchMessage) mCmdDatas.get(index);
            String name = Utils.getName(recentContact.getNickname(), recentContact.getName());
            // The title is what the user sees. The original carries the user id in the
            // "from:<@id|name>" form for the search query.
            message.setTitle("from:@" + name + " ");
            message.setOriginal("from:<@" + recentContact.getUser_id() + "|" + name + ">");

            // The row object is already shared between both lists, so remove and re-add puts the
            // same instance back before notifying that single position.
            if (shown) {
                mDatas.remove(index);
                mDatas.add(index, mCmdDatas.get(index));
                mTitleItemDecoration.setData(mDatas);
                mAdapter.notifyItemChanged(index);
            }
        }
        // Paging is disabled again while the command list is visible.
        if (shown) mAdapter.setOnLoadMoreListener(null, mRecyclerView);
    }

    /**
     * Same pattern as setRecentContact, applied to command row 1, which becomes an "in:#name "
     * filter whose original embeds the conversation id.
     */
    public void setRecentConversation(RecentConversations.DataBean.ChannelsBean recentConversation) {
        if (mCmdDatas == null || mCmdDatas.isEmpty() || mDatas == null || mDatas.isEmpty()) return;
        // Needs at least two rows in both lists, and the identity check confirms that row 1 on
        // screen is still the command row.
        boolean shown = mCmdDatas.size() >= 2 && mDatas.size() >= 2 && mDatas.get(1) == mCmdDatas.get(1);
        if (recentConversation == null) {
            if (!mCmdDatas.isEmpty() && mCmdDatas.size() >= 2) {
                mCmdDatas.remove(1);
                if (shown) {
                    mDatas.remove(1);

                    mTitleItemDecoration.setData(mDatas);

                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (!mCmdDatas.isEmpty() && mCmdDatas.size() >= 2) {
            SearchMessage message = (SearchMessage) mCmdDatas.get(1);
            message.setTitle("in:#" + recentConversation.getName() + " ");
            message.setOriginal("in:<#" + recentConversation.getConversation_id() + "|" + recentConversation.getName() + ">");

            if (shown) {
                mDatas.remove(1);
                mDatas.add(1, mCmdDatas.get(1));
                mTitleItemDecoration.setData(mDatas);
                mAdapter.notifyItemChanged(1);
            }
        }
        if (shown) mAdapter.setOnLoadMoreListener(null, mRecyclerView);
    }

    /**
     * Loads search history on an IO thread and applies it on the main thread. Previously merged
     * history rows are removed first, so repeated calls replace the history rather than duplicate
     * it.
     */
    private void initHisList() {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                // Emits once and never completes. Failures go to the error consumer below, which
                // ignores them.
                List<SearchHistoryBean> usersBeans = DataDaoManager.instance().getSearchHistory();
                // The loaded history is passed to accept, which updates the lists.
                emitter.onNext(usersBeans);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // removeAll matches by equals, so it strips the old history rows wherever
                        // they sit while leaving the command rows in place.
                        mDatas.removeAll(mHisDatas);
                        mHisDatas.clear();
                        mHisDatas.addAll((List<SearchHistoryBean>) o);
                        mDatas.addAll(mHisDatas);
                        mTitleItemDecoration.setData(mDatas);
                        mAdapter.updateList(mDatas);
                        mAdapter.disableLoadMoreIfNotFullPage();
                        // Clearing the listener stops scrolling through command and history rows
                        // from calling onLoadMoreRequested.
                        mAdapter.setOnLoadMoreListener(null, mRecyclerView);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Receives a message-search response from the host and re-attaches this fragment as the
     * load-more listener that initHisList and the recent setters clear. A missing response or
     * missing data just ends paging.
     */
    public void reFreshRecyclerViewMsg(Map<String, SearchParamHolder> map, String mText, SearchMsgBean mMsgBeans, boolean isRefresh) {
        this.map = map;
        this.mText = mText;
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        if (mMsgBeans != null && mMsgBeans.getData() != null) {
            updateAdapter(mMsgBeans.getData().getMessages(), isRefresh, mMsgBeans.getData().isNext());
        } else mAdapter.loadMoreEnd();
    }


    /**
     * File-search counterpart of reFreshRecyclerViewMsg. It reads getFiles instead of getMessages
     * and otherwise follows the same flow.
     */
    public void reFreshRecyclerViewFile(Map<String, SearchParamHolder> map, String mText, SearchFileBean mFileBeans, boolean isRefresh) {
        this.map = map;
        this.mText = mText;
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        if (mFileBeans != null && mFileBeans.getData() != null) {
            updateAdapter(mFileBeans.getData().getFiles(), isRefresh, mFileBeans.getData().isNext());
        } else mAdapter.loadMoreEnd();
    }

    /**
     * Merges one page of results. On refresh it starts a new list, which drops the command and
     * history rows, and on load-more it appends. The next flag chooses whether paging stays open.
     */
    private void updateAdapter(List datas, boolean isRefresh, boolean next) {
        // With no results, a refresh clears the list and shows the empty view, while a load-more
        // only marks the end. The tab count is reported in both cases.
        if (datas == null || datas.isEmpty()) {
            if (isRefresh) {
                mDatas.clear();
                mAdapter.updateList(mDatas);
                mAdapter.setEmptyView(mEmptyView);
            } else mAdapter.loadMoreEnd();

            setTab(0);
            return;
        }
        if (isRefresh) {
            // This is a new list object. It reaches the decoration and adapter only through the
            // setData and updateList calls below, and no longer matches mCmdDatas by identity.
            mDatas = new ArrayList<>();
            if (next) mAdapter.setEnableLoadMore(true);
        }
        if (next) mAdapter.loadMoreComplete();
        else mAdapter.loadMoreEnd();
        mDatas.addAll(datas);
        // For example, after two full pages of 10 rows, pageNum becomes 20 and is sent as the next
        // request's pageNum.
        pageNum = mDatas.size();
        mTitleItemDecoration.setData(mDatas);
        mAdapter.updateList(mDatas);
        mAdapter.disableLoadMoreIfNotFullPage();
        setTab(0);
    }

    /**
     * A negative type reports -1 to the host, as resetPage does. Any other type reports the
     * current row count, with the flag telling message search from file search.
     */
    private void setTab(int type) {
        if (searchDataListener != null) {
            if (type > -1) {
                int size = mDatas != null ? mDatas.size() : 0;
                searchDataListener.setTabNum(viewType == 0, size);
            } else searchDataListener.setTabNum(viewType == 0, -1);
        }
    }

    /**
     * Does nothing without a listener or with empty search text. Otherwise it forwards the stored
     * filters, text and paging values to the search that matches viewType.
     */
    private void loadData(boolean isRefresh) {
        if (searchDataListener != null) {
            if (TextUtils.isEmpty(mText)) return;
            if (viewType == 0)
                searchDataListener.searchMsg(map, mText, pageNum, pageSize, isRefresh);
            else searchDataListener.searchFile(map, mText, pageNum, pageSize, isRefresh);
        }
    }

    private void loadNewData() {
        if (searchDataListener != null) searchDataListener.loadNewData();
    }

    public void setSearchDataListener(SearchDataListener searchDataListener) {
        this.searchDataListener = searchDataListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call made on the first inflate in onCreateView.
        RxBus.get().unregister(this);
    }

    @Override
    public void onItemClicked(ISearchMessage mMessage, ISearchMessage.SearchItemType itemType) {
        // Taps are routed by row type. File rows open the file detail, message rows open the chat
        // or reply thread, command rows go to searchOrder and history rows go to searchHistoryMsg.
        if (itemType == ISearchMessage.SearchItemType.fileContent)
            IMRouter.starFileDetailForSearch(getContext(), mMessage.getFile_id(), mMessage.getFile_name(), mMessage.getConversationId(), "");
        else if (itemType == ISearchMessage.SearchItemType.messageContent) {
            // Only message rows of the SearchMsgBean type are acted on; other implementations of
            // ISearchMessage are ignored.
            if (mMessage instanceof SearchMsgBean.MsgContenBean.Messages) {
                SearchMsgBean.MsgContenBean.Messages message = ((SearchMsgBean.MsgContenBean.Messages) mMessage);
                if (message.isReplyMsg()) {//消息搜索跳转-回复
                    // Only the thread id is set on this Message; the conversation and message ids
                    // are passed as separate arguments.
                    Message msg = new Message();
                    msg.setThreadId(message.getThread_id());
                    IMRouter.startReplyMessageActivity(getContext(), message.getConversation_id(), msg, message.getMsg_id());
                } else//消息搜索跳转-普通消息
                    IMRouter.startChat(getContext(), message.getConversation_id(), message.getSid());
            }
        } else if (itemType == ISearchMessage.SearchItemType.cmdMessage || itemType == ISearchMessage.SearchItemType.cmdFile) {
            if (searchDataListener != null) searchDataListener.searchOrder(mMessage);
        } else if (itemType == ISearchMessage.SearchItemType.hisContent) {
            if (searchDataListener != null)
                searchDataListener.searchHistoryMsg(((SearchHistoryBean) mMessage));
        }
    }

    @Override
    public void onAvatarClicked(ISearchMessage mMessage) {
        //消息搜索点击头像展示
        if (mMessage instanceof SearchMsgBean.MsgContenBean.Messages) {
            SearchMsgBean.MsgContenBean.Messages message = ((SearchMsgBean.MsgContenBean.Messages) mMessage);
            // A conversation type of "1" opens the creator's profile in a child fragment. Any
            // other type opens the team conversation detail.
            if ("1".equals(message.getConversationType()))
                PersonInfoDetailFragment.showPersonInfo(getChildFragmentManager(), message.getCreator_id());
            else
                IMRouter.startTeamConversationDetail(getContext(), message.getConversation_id());
        }
    }

    /**
     * Deletes the history entry and reloads the remaining history on an IO thread, then swaps the
     * history rows in mDatas the same way initHisList does. The cast assumes this is only called
     * for history rows.
     */
    @Override
    public void onDeleteClicked(ISearchMessage usersBean, int position) {
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                DataDaoManager.instance().deleteSearchHistory(((SearchHistoryBean) usersBean));
                List<SearchHistoryBean> searchHistory = DataDaoManager.instance().getSearchHistory();
                emitter.onNext(searchHistory);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mDatas.removeAll(mHisDatas);
                        mHisDatas.clear();
                        mHisDatas.addAll((List<SearchHistoryBean>) o);
                        mDatas.addAll(mHisDatas);
                        mTitleItemDecoration.setData(mDatas);
                        mAdapter.updateList(mDatas);
                        mAdapter.disableLoadMoreIfNotFullPage();
                    }
                });
    }

    @Override
    public void onAtClicked(String string) {
        // Empty mentions and the literal "all" mention do not open a profile.
        if (!TextUtils.isEmpty(string) && !"all".equals(string))
            PersonInfoDetailFragment.showPersonInfo(getChildFragmentManager(), string);
    }

    @Override
    public void onClick(View v) {
        // Only the retry button in the empty view is handled here; it asks the host to start the
        // search again.
        if (v.getId() == R.id.tv_re_search) {
            if (searchDataListener != null)
                searchDataListener.loadNewData();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page of the current query, using pageNum as the offset.
        loadData(false);
    }

    /**
     * History is reloaded on becoming visible only when the adapter's isInitStatus reports true.
     */
    public void onVisible() {
        if (mAdapter != null && mAdapter.isInitStatus()) {
            initHisList();
        }
    }

    /**
     * Restores the pre-search state: the command rows go back into mDatas, history is reloaded
     * asynchronously, which also calls updateList, and the host tab count is set to -1.
     */
    public void resetPage() {
        if (mDatas != null)
            mDatas.clear();
        mDatas.addAll(mCmdDatas);
        initHisList();
        setTab(-1);
    }

    /**
     * Callbacks to the host, which runs the actual searches and tab-count display while this
     * fragment only shows the results.
     */
    public interface SearchDataListener {
        void searchMsg(Map<String, SearchParamHolder> map, String text, int pageNum, int pageSize, boolean isRefresh);

        void searchFile(Map<String, SearchParamHolder> map, String text, int pageNum, int pageSize, boolean isRefresh);

        void loadNewData();

        void setTabNum(boolean isMsg, int num);

        void searchHistoryMsg(SearchHistoryBean usersBean);

        void searchOrder(ISearchMessage iSearchMessage);
    }
}
