/*
 * Runs a two-tab search screen for chat messages and files. Typed text, plus filters picked from
 * friend and group popups, is split into a keyword, member ids, conversation ids and date bounds,
 * then sent to the server. Results are pushed into the fragment for that tab. The map atInfoMaps
 * is keyed by each filter's displayed text and shared by all steps: the popup click handlers and
 * parseHistory add to it, onDeleteMsg prunes it, the parse methods read it, and it is handed back
 * to the fragments with each result. Pressing search saves a history record on an IO thread, then
 * starts both queries for the first page of 10. A contacts presenter supplies the friend and group
 * lists the popups display.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ListUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.zenbenix.widget.popwindow.SearchFriendPopup;
import com.ixtevan.zenbenix.widget.popwindow.SearchGroupPopup;
import com.ixtevan.zenbenix.widget.sort.SearchEditText;
import com.ixtevan.im.adapter.TabPagerAdapter;
import com.ixtevan.im.fragment.SearchMessageFragment;
import com.ixtevan.im.presenter.ContactsPresenter;
import com.ixtevan.im.presenter.view.IContactsListView;
import com.ixtevan.imsdk.enumdef.SearchTypeEnum;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.imui.utils.SearchParamHolder;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.tt.retrofit.base.clouderwoek.SearchFileBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.SearchMsgBean;
import com.ixtevan.tt.retrofit.model.dao.DataDaoManager;
import com.ixtevan.tt.retrofit.model.dao.bean.MyFriendBean;
import com.ixtevan.tt.retrofit.model.dao.bean.SearchHistoryBean;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;
import com.ixtevan.tt.retrofit.model.im.bean.ISearchMessage;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.HtmlUtils;
import com.ixtevan.tt.retrofit.utils.Workspace;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

//已废弃
@Deprecated
public class SearchMessageActivity extends BaseActivity implements SearchMessageFragment.SearchDataListener, SearchEditText.OnSearchInputListener, SearchGroupPopup.OnSearchGroupClickListener, SearchFriendPopup.OnSearchFriendClickListener , IContactsListView {


    @BindView(R.id.et_searh)
    SearchEditText mSearchEditText;
    @BindView(R.id.tab_layout)
    TabLayout mTabView;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.title_bar)
    LinearLayout title_bar;

    //标签vp适配器
    private TabPagerAdapter mTabPagerAdapter;

    /**
     * Created lazily in onResume and reused afterwards; searchFriends and searchGroups dereference
     * both popups, so they rely on onResume having run first.
     */
    private SearchFriendPopup mFriendPopup;
    private List<MyFriendBean> mFriendBeanList;
    private SearchGroupPopup mGroupPopup;
    /**
     * Both popup initialisers set this pair to 2 and 0, and both showOnAnchor calls pass them as
     * the vertical and horizontal anchor positions.
     */
    private int mVertPos;
    private int mHorizPos;

    /**
     * Both tabs use the same fragment class, told apart only by the "viewType" argument: 0 for
     * this message tab, 1 for the file tab.
     */
    private SearchMessageFragment mSearchMessageFragment;
    private SearchMessageFragment mSearchFileFragment;

    /**
     * Set on each search action and on every paging callback, then passed back to the fragment
     * together with each result so it can render against the text that produced it.
     */
    private String mText; // 搜索文字
    private ContactsPresenter contactsPresenter;
    /**
     * searchMsg and searchFile replace this reference with the map the fragment passes in, so
     * after paging the activity and that fragment work on the same map object.
     */
    public Map<String, SearchParamHolder> atInfoMaps = new HashMap<>(); //用户选择的@信息，key为显示的文字
    /**
     * Filled only by onMembersCompleted; an empty list means searchFriends dismisses the popup
     * instead of showing it.
     */
    private List<TeamAndFriendBean> friendList = new ArrayList<>();
    /**
     * Filled only by onJoinedConversationCompleted and shown by searchGroups; the same empty-list
     * rule applies.
     */
    private List<TeamAndFriendBean> groupList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Creates both fragments before initListener runs, because initListener registers this
     * activity on each of them; the presenter is bound last.
     */
    private void initView() {

        //加载默认的标签
        String[] tabNames = getResources().getStringArray(R.array.search_message_tab);

        //Tab换页的第一个tab显示的Fragment
        mSearchMessageFragment = new SearchMessageFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("viewType",0);
        mSearchMessageFragment.setArguments(bundle1);

        //Tab换页的第二个tab显示的Fragment
        mSearchFileFragment = new SearchMessageFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("viewType",1);
        mSearchFileFragment.setArguments(bundle2);

        //设置tab的子项的Fragment
        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mSearchMessageFragment);
        fragments.add(mSearchFileFragment);
        for (int i = 0; i < fragments.size(); i++) {
            // Tab i gets title tabNames[i]; adding the message fragment first makes it page 0 and
            // the file fragment page 1.
            mTabPagerAdapter.addTab(fragments.get(i), tabNames[i]);
        }
        mViewPager.setAdapter(mTabPagerAdapter);
        // A limit of 2 keeps both pages alive while switching, so neither fragment loses its
        // result list when the other tab is shown.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is the message fragment and any other position is the file fragment,
                // matching the order in which they were added.
                if(position == 0){
                    mSearchMessageFragment.onVisible();
                }else{
                    mSearchFileFragment.onVisible();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // Connected after the adapter is set so the tab strip can take its titles from the
        // adapter.
        mTabView.setupWithViewPager(mViewPager);

        initData();

        initListener();

        bindPresenter();
    }

    private void initData() {
        mFriendBeanList = new ArrayList<>();

    }
    private void initListener() {
        mSearchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search. The method always returns
                // false, leaving the event to the default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mText = v.getText().toString();
                    // Empty text does nothing: no history row is written and no query is sent.
                    if (!TextUtils.isEmpty(mText)) {
                        /*
                        * 保存历史记录
                        * */
                        Observable.create(new ObservableOnSubscribe<Object>() {
                            @Override
                            public void subscribe(ObservableEmitter<Object> e) {
                                String keyword = HtmlUtils.parseToHtml(mText);
                                SearchHistoryBean bean = new SearchHistoryBean();

                                // Concatenates the send text of every filter in the map's
                                // iteration order. HashMap order is unspecified, so with several
                                // filters the order of the stored string may differ from their
                                // order on screen.
                                int count = atInfoMaps.size();
                                String at = "";
                                if(count > 0){
                                    Iterator<Map.Entry<String, SearchParamHolder>> iterator = atInfoMaps.entrySet().iterator();
                                    while (iterator.hasNext()) {
                                        Map.Entry<String, SearchParamHolder> item = iterator.next();
                                        SearchParamHolder holder = item.getValue();
                                        at = at + holder.getAtSendText();
                                    }
                                }

                                // With any filters, the stored search string is their concatenated
                                // send texts, which parseHistory later matches against the
                                // from:<@…|…>, in:<@…|…> and in:<#…|…> patterns. With none, it is
                                // the HTML-converted text. The format string is always the
                                // converted text and is what gets redisplayed.
                                if(!TextUtils.isEmpty(at)){
                                    bean.setSearchString(at);
                                }else{
                                    bean.setSearchString(keyword);
                                }
                                bean.setSearchFormatStr(keyword);
                                bean.setCreatTime(System.currentTimeMillis());
                                DataDaoManager.instance().updateOrInsertSearchHistory(bean);
                            }
                        }).subscribeOn(Schedulers.io()).subscribe();

                        // Both tabs are queried for their first page: offset 0, limit 10, hasNext
                        // true.
                        parseText(mText, 0, 10,true);
                        parseFileText(mText, 0, 10,true);
                        KeyBoardUtils.closeKeybord(mSearchEditText, AndroidApplication.getContext());
                    }
                }
                return false;
            }
        });

        // Registered here because initView created the fragments just before; registering earlier
        // would dereference null fields.
        mSearchMessageFragment.setSearchDataListener(this);
        mSearchFileFragment.setSearchDataListener(this);
        mSearchEditText.setOnSearchInputListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks inside these initialisers mean later resumes reuse the existing popups.
        intFriendPopuWindow();
        intGroupPopuWindow();
    }

    @Override
    public void searchMsg(Map<String, SearchParamHolder> atInfoMaps, String text, int offset, int limit, boolean hasNext) {
        // Paging callback from the message fragment. The text and map are stored first because the
        // network callback passes the fields, not these arguments, back to the fragment.
        this.mText = text;
        this.atInfoMaps = atInfoMaps;
        parseText(text, offset, limit, hasNext);
    }

    @Override
    public void searchFile(Map<String, SearchParamHolder> atInfoMaps, String text, int offset, int limit, boolean hasNext) {
        this.mText = text;
        this.atInfoMaps = atInfoMaps;
        parseFileText(text, offset, limit, hasNext);
    }

    @Override
    public void searchHistoryMsg(SearchHistoryBean bean) {
        // Replaying a history entry only rebuilds the input field from the stored strings; it does
        // not start a query.
        parseHistory(bean.getSearchString(),bean.getSearchFormatStr());
    }

    @Override
    public void searchOrder(ISearchMessage bean) {
        // Same replay path as history, fed from the bean's original data and display title.
        parseHistory(bean.getOriginalData(),bean.getDisplayTitle());
    }
    @Override
    public void loadNewData() {
        // Clearing the field leaves length 0, so the selection call puts the caret at position 0
        // before focusing and opening the keyboard.
        mSearchEditText.setText("");
        mSearchEditText.setSelection(mSearchEditText.getText().length());
        mSearchEditText.requestFocus();
        KeyBoardUtils.openKeybord(mSearchEditText,AndroidApplication.getContext());
    }

    @Override
    public void setTabNum(boolean isMsgTab, int num) {
        // Tab 0 is messages and tab 1 is files. A count of -1 selects the label without a number;
        // any other value is formatted into the counted label.
        if(isMsgTab){
            if(num == -1){
                mTabView.setText(getString(R.string.search_msg_tab_txt1),0);
            }else{
                mTabView.setText(getString(R.string.search_msg_tab_txt,num),0);
            }
        }else{
            if(num == -1){
                mTabView.setText(getString(R.string.search_file_tab_txt1),1);
            }else{
                mTabView.setText(getString(R.string.search_file_tab_txt,num),1);
            }
        }
    }

    @Override
    public void onSearchAt(String str) {
        // Routes the input widget's @ trigger to the friend popup.
        searchFriends(str);
    }

    @Override
    public void onSearchJing(String str) {
        // Routes this trigger to the group popup.
        searchGroups(str);

    }
    @Override
    public void onDeleteMsg(String keys, String text) {
        // The input listener is detached while the text is rewritten, so the programmatic setText
        // below reaches it only after the rewrite is finished and the listener is reattached.
        mSearchEditText.removeTextChangedListener();

        // Read before setText, which replaces the content, and restored afterwards so editing
        // continues where the user was.
        int cursorPos = mSearchEditText.getSelectionStart();
        //移除文本中已不存在的@信息
        Iterator<Map.Entry<String, SearchParamHolder>> iterator = atInfoMaps.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, SearchParamHolder> item = iterator.next();

            SearchParamHolder holder = item.getValue();

            // A filter survives only while its display text is still somewhere in the field.
            // Deleting one character of a chip's text therefore drops that filter entirely.
            if (holder != null && !text.contains(holder.atText)) {
                iterator.remove();
            }
        }

        // Rebuilds the styled text from the plain text and the pruned map, so chips for removed
        // filters lose their styling.
        mSearchEditText.setText(TextSpan.buildSearchOrderText(text, atInfoMaps));
        mSearchEditText.addTextChangedListener();

        mSearchEditText.setSelection(cursorPos);
        mSearchEditText.requestFocus();
        // An emptied field resets both tabs' result pages.
        if(TextUtils.isEmpty(mSearchEditText.getText())){
            resetResultPage();
        }
    }
    @Override
    public void onSearchFriendClick(String userId, String userName, String conversationId) {
        // Detaches the listener before reading and rewriting the field.
        mFriendPopup.dismiss();

        mSearchEditText.removeTextChangedListener();

        String text = mSearchEditText.getText().toString();
        int startPos = mSearchEditText.getSelectionStart();
        // A pick is applied only when the cursor is at the end of non-empty text. Any other cursor
        // position leaves the field unchanged, with its text listener reattached.
        if (startPos > 0 && startPos == text.length()) {

            // With no filters yet, "from:@" and then "in:@" are found anywhere in the text with
            // indexOf. With filters present, the else branch accepts a trigger only when it is the
            // last characters. In both cases "from:@" takes precedence over "in:@", and both take
            // precedence over a bare "@".
            if (atInfoMaps.size() == 0) {
                int fromPos = text.indexOf("from:@");
                int inPos = text.indexOf("in:@");
                if (fromPos != -1) {
                    // A FROM filter keeps the picked user's id; parseText later sends the userIds
                    // of FROM filters as the members parameter.
                    String atText = TextSpan.buildFromAtText(userId, userName);
                    SpannableString atInfo = TextSpan.buildAtFromText(userName);

                    SearchParamHolder holder = new SearchParamHolder();
                    holder.setType(SearchTypeEnum.FROM.value());
                    holder.setAtSendText(atText);
                    holder.setAtText(atInfo.toString());
                    holder.setUserId(userId);
                    holder.setUserName(userName);
                    holder.setConversationId(conversationId);
                    /*
                     * from: @个人
                     * */
                    atInfoMaps.put(atInfo.toString(), holder);
                    int index = text.lastIndexOf("from:@");
                    // Keeps everything before the last "from:@", restyles it, then appends the new
                    // chip. For example, "hi from:@" becomes "hi " followed by the chip for the
                    // picked name.
                    mSearchEditText.setText(TextSpan.buildSearchOrderText(text.substring(0, index), atInfoMaps));
                    mSearchEditText.append(atInfo);

                } else if (inPos != -1) {

                    /*************
                     * in: @组
                     **********/
                    String atText = TextSpan.buildInText(conversationId, userName);
                    SpannableString atInfo = TextSpan.buildAtInText(userName);

                    SearchParamHolder holder = new SearchParamHolder();
                    holder.setType(SearchTypeEnum.IN.value());
                    holder.setAtSendText(atText);
                    holder.setAtText(atInfo.toString());
                    holder.setUserId(null);
                    holder.setUserName(userName);
                    holder.setConversationId(conversationId);

                    atInfoMaps.put(atInfo.toString(), holder);
                    int index = text.lastIndexOf("in:@");
                    mSearchEditText.setText(TextSpan.buildSearchOrderText(text.substring(0, index), atInfoMaps));
                    mSearchEditText.append(atInfo);

                } else {
                    /*************
                     * @个人/组
                     **********/
                    String atText = TextSpan.buildAtText(conversationId, userName);
                    SpannableString atInfo = TextSpan.buildAtText(userName);

                    SearchParamHolder holder = new SearchParamHolder();
                    holder.setType(SearchTypeEnum.AT.value());
                    holder.setAtSendText(atText);
                    holder.setAtText(atInfo.toString());
                    holder.setUserId(userId);
                    holder.setUserName(userName);
                    holder.setConversationId(conversationId);

                    atInfoMaps.put(atInfo.toString(), holder);
                    int index = text.lastIndexOf("@");
                    mSearchEditText.setText(TextSpan.buildSearchOrderText(text.substring(0, index), atInfoMaps));
                    mSearchEditText.append(atInfo);
                }
                // Reattached only after setText and append, so the inserted chip is not reported
                // back to the listener as user input.
                mSearchEditText.addTextChangedListener();
                mSearchEditText.setSelection(mSearchEditText.getText().length());
                mSearchEditText.requestFocus();
                KeyBoardUtils.openKeybord(mSearchEditText, AndroidApplication.getContext());
            } else {
                // "from:@" is 6 characters long and "in:@" is 4, so these checks require the
                // trigger to end the text. For example, "x in:@" has length 6 and inPos 2, and 2 +
                // 4 = 6 matches the in:@ check.
                int fromPos = text.lastIndexOf("from:@");
                int inPos = text.lastIndexOf("in:@");
                if (fromPos != -1 && fromPos + 6 == text.length()) {
                    // from:@后面是没有字符的 from:@
                    String atText = TextSpan.buildFromAtText(userId, userName);
                    SpannableString atInfo = TextSpan.buildAtFromText(userName);

                    SearchParamHolder holder = new SearchParamHolder();
                    holder.setType(SearchTypeEnum.FROM.value());
                    holder.setAtSendText(atText);
                    holder.setAtText(atInfo.toString());
                    holder.setUserId(userId);
                    holder.setUserName(userName);
                    holder.setConversationId(conversationId);
                    /*
                     * from: @个人
                     * */
                    atInfoMaps.put(atInfo.toString(), holder);
                    mSearchEditText.setText(TextSpan.buildSearchOrderText(text.substring(0, fromPos), atInfoMaps));
                    mSearchEditText.append(atInfo);
                } else if (inPos != -1 && inPos + 4 == text.length()) {

                    /*************
                     * in:@个人/组
                     **********/
                    String atText = TextSpan.buildInText(conversationId, userName);
                    SpannableString atInfo = TextSpan.buildAtInText(userName);

                    SearchParamHolder holder = new SearchParamHolder();
                    holder.setType(SearchTypeEnum.IN.value());
                    holder.setAtSendText(atText);
                    holder.setAtText(atInfo.toString());
                    holder.setUserId(null);
                    holder.setUserName(userName);
                    holder.setConversationId(conversationId);
                    atInfoMaps.put(atInfo.toString(), holder);
                    mSearchEditText.setText(TextSpan.buildSearchOrderText(text.substring(0, inPos), atInfoMaps));
                    mSearchEditText.append(atInfo);
                } else {
                    /*************
                     * @个人/组
                     **********/
                    String atText = TextSpan.buildAtText(conversationId, userName);
                    SpannableString atInfo = TextSpan.buildAtText(userName);

                    SearchParamHolder holder = new SearchParamHolder();
                    holder.setType(SearchTypeEnum.AT.value());
                    holder.setAtSendText(atText);
                    holder.setAtText(atInfo.toString());
                    holder.setUserId(userId);
                    holder.setUserName(userName);
                    holder.setConversationId(conversationId);

                    atInfoMaps.put(atInfo.toString(), holder);
                    int index = text.lastIndexOf("@");
                    mSearchEditText.setText(TextSpan.buildSearchOrderText(text.substring(0, index), atInfoMaps));
                    mSearchEditText.append(atInfo);

                }
                mSearchEditText.addTextChangedListener();
                mSearchEditText.setSelection(mSearchEditText.getText().length());
                mSearchEditText.requestFocus();
                KeyBoardUtils.openKeybord(mSearchEditText, AndroidApplication.getContext());
            }
        } else {
            // A pick made with the caret anywhere other than the end only reattaches the listener.
            mSearchEditText.addTextChangedListener();
            if (startPos > 0 && startPos == text.length() - 1) {
            }
        }
    }
    @Override
    public void onSearchGroupClick(String conversationId, String groupName) {
        // Group picks create only IN filters, triggered by "in:#"; if that trigger is absent, the
        // text stays as it was and the listener is still reattached.
        mGroupPopup.dismiss();
        mSearchEditText.removeTextChangedListener();

        String text = mSearchEditText.getText().toString();
        int startPos = mSearchEditText.getSelectionStart();
        // Uses the same rule as friend picks: the caret must be at the end of non-empty text.
        if (startPos > 0 && startPos == text.length()) {

            if (atInfoMaps.size() == 0) {
                int inJingPos = text.indexOf("in:#");
                if (inJingPos != -1) {
                    /*************
                     * in:#组
                     **********/
                    String atText = TextSpan.buildInJingText(conversationId, groupName);
                    SpannableString atInfo = TextSpan.buildAtInJingText(groupName);

                    SearchParamHolder holder = new SearchParamHolder();
                    holder.setType(SearchTypeEnum.IN.value());
                    holder.setAtSendText(atText);
                    holder.setAtText(atInfo.toString());
                    holder.setUserId(null);
                    holder.setUserName(groupName);
                    holder.setConversationId(conversationId);
                    atInfoMaps.put(atInfo.toString(), holder);

                    // Cuts at the last "in:#", even though its presence was tested with indexOf;
                    // the chip replaces that trigger and everything after it.
                    int index = text.lastIndexOf("in:#");
                    mSearchEditText.setText(TextSpan.buildSearchOrderText(text.substring(0, index), atInfoMaps));
                    mSearchEditText.append(atInfo);

                }
                mSearchEditText.addTextChangedListener();
                mSearchEditText.setSelection(mSearchEditText.getText().length());
                mSearchEditText.requestFocus();
            } else {
                int inJingPos = text.lastIndexOf("in:#");
                // "in:#" is 4 characters, so with filters already present the trigger must be the
                // final four characters of the text.
                if (inJingPos != -1 && inJingPos + 4 == text.length()) {
                    /*************
                     * in:#组
                     **********/
                    String atText = TextSpan.buildInJingText(conversationId, groupName);
                    SpannableString atInfo = TextSpan.buildAtInJingText(groupName);

                    SearchParamHolder holder = new SearchParamHolder();
                    holder.setType(SearchTypeEnum.IN.value());
                    holder.setAtSendText(atText);
                    holder.setAtText(atInfo.toString());
                    holder.setUserId(null);
                    holder.setUserName(groupName);
                    holder.setConversationId(conversationId);
                    atInfoMaps.put(atInfo.toString(), holder);
                    mSearchEditText.setText(TextSpan.buildSearchOrderText(text.substring(0, inJingPos), atInfoMaps));
                    mSearchEditText.append(atInfo);
                }
                mSearchEditText.addTextChangedListener();
                mSearchEditText.setSelection(mSearchEditText.getText().length());
                mSearchEditText.requestFocus();
                KeyBoardUtils.openKeybord(mSearchEditText, AndroidApplication.getContext());
            }
        } else {
            mSearchEditText.addTextChangedListener();
            if (startPos > 0 && startPos == text.length() - 1) {
            }
        }
    }

    /**
     * 消息
     * @param text
     * @param offset
     * @param limit
     */
    public void parseText(String text, int offset, int limit, boolean hasNext) {

        List<String> inMemberUUIDs = new ArrayList<>();
        List<String> fromMemberUUIDs = new ArrayList<>();
        ArrayList<String> afterList = new ArrayList<>();
        ArrayList<String> beforeList = new ArrayList<>();
        ArrayList<Integer> maxVale = new ArrayList<>();
        ArrayList<Integer> minVale = new ArrayList<>();
        ArrayList<String> tokens = new ArrayList<>();

        String keyword = text;


        // The literal "from:me" becomes a FROM filter for the current user, built from IMToken.
        // Its key is the fixed from-me display text, so repeated searches overwrite the same entry
        // instead of adding duplicates.
        if (text.contains("from:me")) {
            // 转换成@某人
            String atText = TextSpan.buildFromAtText(IMToken.init().getUUID(), IMToken.init().getUserName());
            SpannableString atInfo = TextSpan.buildFromMeText();

            SearchParamHolder holder = new SearchParamHolder();
            holder.setType(SearchTypeEnum.FROM.value());
            holder.setAtSendText(atText);
            holder.setAtText(atInfo.toString());
            holder.setUserId(IMToken.init().getUUID());
            holder.setUserName(IMToken.init().getUserName());
            atInfoMaps.put(atInfo.toString(), holder);
        }

        String from = "";
        String in = "";
        // For each non-null filter, its display text is removed from the keyword, and its id is
        // added to the members list (FROM) or the conversations list (IN).
        if(atInfoMaps.size() > 0){

            Iterator<Map.Entry<String, SearchParamHolder>> iterator = atInfoMaps.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry<String, SearchParamHolder> item = iterator.next();

                SearchParamHolder holder = item.getValue();

                if(holder == null){
                    continue;
                }

                String atInfo = holder.getAtText();
                keyword = keyword.replace(atInfo, "");

                if (holder.getType() == SearchTypeEnum.FROM.value()) {
                    fromMemberUUIDs.add(holder.userId);
                }
                if (holder.getType() == SearchTypeEnum.IN.value()) {
                    inMemberUUIDs.add(holder.conversationId);
                }
            }

            // The collected ids are joined using "," as the separator; with no FROM filters, from
            // becomes the joined empty list.
            from = StringUtils.listToString(fromMemberUUIDs,",");

            in = StringUtils.listToString(inMemberUUIDs,",");
        }

        //按顺序输出字符串，截取keyword
        String withoutAfter = StringUtils.removeOrderTime(keyword, "after:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])");
        String withoutBefore = StringUtils.removeOrderTime(keyword, "before:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])");
        String keywordWithoutDates = "";
        // When both removals give non-empty text, the patterns with a trailing whitespace are
        // applied in sequence: the before pass runs on the output of the after pass. Matches are
        // added to tokens, and the returned string becomes the keyword. Otherwise tokens are still
        // gathered but the keyword is set to empty.
        if (!TextUtils.isEmpty(withoutAfter) && !TextUtils.isEmpty(withoutBefore)) {
            keywordWithoutDates = StringUtils.getOrderTime(keyword, "after:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])\\s", tokens);
            keywordWithoutDates = StringUtils.getOrderTime(keywordWithoutDates, "before:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])\\s", tokens);
        } else {
            keywordWithoutDates = StringUtils.getOrderTime(keyword, "after:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])", tokens);
            keywordWithoutDates = StringUtils.getOrderTime(keyword, "before:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])", tokens);
            keywordWithoutDates = "";
        }
        keyword = keywordWithoutDates;

        // Splits the gathered tokens into after and before lists and turns each into integer
        // values. The after bound is taken from compareMaxList and the before bound from
        // compareMinList.
        ListUtils.classifyList(tokens, afterList, beforeList);
        ListUtils.handleList(afterList, minVale);
        ListUtils.handleList(beforeList, maxVale);

        Integer after = ListUtils.compareMaxList(minVale);

        Integer before = ListUtils.compareMinList(maxVale);


        // Both bounds are dereferenced with toString here and passed on as strings.
        searchMessageData(keyword, from, in, before.toString(), after.toString(), offset, limit, hasNext);
    }
    /**
     * 文件
     * @param text
     * @param offset
     * @param limit
     */
    public void parseFileText(String text, int offset, int limit, boolean hasNext) {

        List<String> inMemberUUIDs = new ArrayList<>();
        List<String> fromMemberUUIDs = new ArrayList<>();
        ArrayList<String> afterList = new ArrayList<>();
        ArrayList<String> beforeList = new ArrayList<>();
        ArrayList<Integer> maxVale = new ArrayList<>();
        ArrayList<Integer> minVale = new ArrayList<>();
        ArrayList<String> tokens = new ArrayList<>();

        // Follows the same steps as parseText and differs only in sending the result to
        // searchFileData.
        String keyword = text;

        if (text.contains("from:me")) {
            String atText = TextSpan.buildFromAtText(IMToken.init().getUUID(), IMToken.init().getUserName());
            SpannableString atInfo = TextSpan.buildFromMeText();

            SearchParamHolder holder = new SearchParamHolder();
            holder.setType(SearchTypeEnum.FROM.value());
            holder.setAtSendText(atText);
            holder.setAtText(atInfo.toString());
            holder.setUserId(IMToken.init().getUUID());
            holder.setUserName(IMToken.init().getUserName());
            atInfoMaps.put(atInfo.toString(), holder);
        }
        String from = "";
        String in = "";
        if(atInfoMaps.size() > 0){

            Iterator<Map.Entry<String, SearchParamHolder>> iterator = atInfoMaps.entrySet().iterator();
            while (iterator.hasNext()){
                Map.Entry<String, SearchParamHolder> item = iterator.next();

                SearchParamHolder holder = item.getValue();

                if(holder == null){
                    continue;
                }

                String atInfo = holder.getAtText();
                keyword = keyword.replace(atInfo, "");

                if (holder.getType() == SearchTypeEnum.FROM.value()) {
                    fromMemberUUIDs.add(holder.userId);
                }
                if (holder.getType() == SearchTypeEnum.IN.value()) {
                    inMemberUUIDs.add(holder.conversationId);
                }
            }
            from = StringUtils.listToString(fromMemberUUIDs,",");
            in = StringUtils.listToString(inMemberUUIDs,",");
        }

        //按顺序输出字符串，截取keyword
        String withoutAfter = StringUtils.removeOrderTime(keyword, "after:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])");
        String withoutBefore = StringUtils.removeOrderTime(keyword, "before:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])");
        String keywordWithoutDates = "";
        if (!TextUtils.isEmpty(withoutAfter) && !TextUtils.isEmpty(withoutBefore)) {
            keywordWithoutDates = StringUtils.getOrderTime(keyword, "after:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])\\s", tokens);
            keywordWithoutDates = StringUtils.getOrderTime(keywordWithoutDates, "before:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])\\s", tokens);
        } else {
            keywordWithoutDates = StringUtils.getOrderTime(keyword, "after:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])", tokens);
            keywordWithoutDates = StringUtils.getOrderTime(keyword, "before:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])", tokens);
            keywordWithoutDates = "";
        }
        keyword = keywordWithoutDates;

        ListUtils.classifyList(tokens, afterList, beforeList);
        ListUtils.handleList(afterList, minVale);
        ListUtils.handleList(beforeList, maxVale);

        Integer after = ListUtils.compareMaxList(minVale);

        Integer before = ListUtils.compareMinList(maxVale);

        // The file query receives the keyword unconverted, whereas searchMessageData converts it
        // to HTML first.
        searchFileData(keyword, from, in, before.toString(), after.toString(), offset, limit, hasNext);
    }

    /**
     * 搜索消息
     */

    public void searchMessageData( String keyword, String from, String in, String before, String after, int offset, int limit, boolean hasNext) {

        // Empty filter strings are left out of the request. usergroup, offset and limit are always
        // sent.
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", HtmlUtils.parseToHtml(keyword));
        if(!TextUtils.isEmpty(from)){
            params.put("members", from);
        }
        if(!TextUtils.isEmpty(in)) {
            params.put("conversations", in);
        }
        if(!TextUtils.isEmpty(before)) {
            params.put("before", before);
        }
        if(!TextUtils.isEmpty(after)) {
            params.put("after", after);
        }
        params.put("usergroup", Workspace.WORKSPACE_USER);
        params.put("offset", offset);
        params.put("limit", limit);

        // The callback captures hasNext and reads atInfoMaps and mText at the time the response
        // arrives. A failed request is ignored in onFail and leaves the fragment unchanged.
        IMApiBase.getMessageList(this,
                params, new DefaultObserver<SearchMsgBean>() {
                    @Override
                    public void onSuccess(SearchMsgBean searchMsgBean) {
                        if(mSearchMessageFragment != null){
                            mSearchMessageFragment.reFreshRecyclerViewMsg(atInfoMaps,mText,searchMsgBean,hasNext);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });

    }


    /**
     * Builds the same parameter set as searchMessageData, but sends the keyword without the HTML
     * conversion.
     */
    public void searchFileData( String keyword, String from, String in, String before, String after, int offset, int limit, boolean hasNext) {

        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        if(!TextUtils.isEmpty(from)){
            params.put("members", from);
        }
        if(!TextUtils.isEmpty(in)) {
            params.put("conversations", in);
        }
        if(!TextUtils.isEmpty(before)) {
            params.put("before", before);
        }
        if(!TextUtils.isEmpty(after)) {
            params.put("after", after);
        }
        params.put("usergroup", Workspace.WORKSPACE_USER);
        params.put("offset", offset);
        params.put("limit", limit);

        // Results go only to the file fragment, and failures are ignored just as for messages.
        IMApiBase.getFileList(this,
                params, new DefaultObserver<SearchFileBean>() {
                    @Override
                    public void onSuccess(SearchFileBean searchFileBean) {
                        if( mSearchFileFragment != null){
                            mSearchFileFragment.reFreshRecyclerViewFile(atInfoMaps,mText,searchFileBean,hasNext);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                    }
                });
    }


    /**
     * Shows the presenter's whole friend list. The keyboard is closed and the group popup
     * dismissed only when the friend popup was not already showing, so at most one popup is open
     * after the call.
     */
    public void searchFriends(String text) {
        if (friendList.size() > 0) {
            mFriendPopup.setNewData(friendList);
            if (!mFriendPopup.isShowing()) {
                mFriendPopup.showOnAnchor(mSearchEditText, mVertPos, mHorizPos,
                        true);
                KeyBoardUtils.closeKeybord(mSearchEditText, AndroidApplication.getContext());
                mGroupPopup.dismiss();
            }
        } else {
            mFriendPopup.dismiss();
        }
    }

    /**
     * Mirror of searchFriends for the joined-conversation list, closing the friend popup instead.
     */
    public void searchGroups(String text) {
        if (groupList.size() > 0) {
            mGroupPopup.setNewData(groupList);
            if (!mGroupPopup.isShowing()) {
                mGroupPopup.showOnAnchor(mSearchEditText, mVertPos, mHorizPos,
                        true);
                KeyBoardUtils.closeKeybord(mSearchEditText, AndroidApplication.getContext());
                mFriendPopup.dismiss();
            }
        } else {
            mGroupPopup.dismiss();
        }
    }


    /**
     * Full width; height is the dp value from setHeightPopu converted back to pixels with the
     * display metrics.
     */
    public void intFriendPopuWindow() {
        if (mFriendPopup == null) {
            mFriendPopup = new com.ixtevan.zenbenix.widget.popwindow.SearchFriendPopup(mSearchEditText.getContext());
            mFriendPopup.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            mFriendPopup.setHeight((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, setHeightPopu(), getResources()
                            .getDisplayMetrics()));
            mVertPos = 2;
            mHorizPos = 0;
            mFriendPopup
                    .setOnSearchFriendClickListener(this);
        }
    }

    /**
     * Builds the group popup the same way as the friend popup and rewrites the same shared anchor
     * positions.
     */
    public void intGroupPopuWindow() {
        if (mGroupPopup == null) {
            mGroupPopup = new com.ixtevan.zenbenix.widget.popwindow.SearchGroupPopup(mSearchEditText.getContext());
            mGroupPopup.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
            mGroupPopup.setHeight((int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, setHeightPopu(), getResources()
                            .getDisplayMetrics()));

            mVertPos = 2;
            mHorizPos = 0;
            mGroupPopup
                    .setOnSearchGroupClickListener(this);
        }
    }

    /**
     * 当前屏幕高度-标题栏高度-状态栏高度=popu高度
     *
     * @return Popu高度
     */

    private int setHeightPopu() {
        int screenHeight = ScreenUtil.getScreenHeight();
        int height = ScreenUtil.getViewHeight(title_bar);
        int statusBar = ScreenUtil.getStatusBarHeight(AndroidApplication.getContext());
        int popuH = ScreenUtil.px2dip(screenHeight) - ScreenUtil.px2dip(height) - ScreenUtil.px2dip(statusBar);
        return popuH;
    }
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        // The back icon is the only bound view here and simply finishes the activity.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void parseHistory(String searchString,String formatString) {
        /* searchString
         from:<@uuid|用户名> in:<@uuid|个人> in:<#uuid|组> asdf
         */

        mSearchEditText.setText("");

        List<String> frommember = new ArrayList<>();
        List<String> inmember = new ArrayList<>();
        List<String> jingmember = new ArrayList<>();

        // Only the list argument is used here: each match of the pattern is added to it, and the
        // returned string is discarded.
        StringUtils.getOrderTime(searchString, "from:<@([^|]+)\\|([^>]+)>", frommember);
        StringUtils.getOrderTime(searchString, "in:<@([^|]+)\\|([^>]+)>", inmember);
        StringUtils.getOrderTime(searchString, "in:<#([^|]+)\\|([^>]+)>", jingmember);

        Map<String, SearchParamHolder> holderMap = new HashMap<>();

        if(frommember.size() > 0){
            for (String member: frommember) {
                SearchParamHolder holder = new SearchParamHolder();
                holder.setAtSendText(member);
                holder.setType(SearchTypeEnum.FROM.value());
                int startUserId = member.indexOf("@");
                int endUserId = member.indexOf("|");
                int endName = member.indexOf(">");
                String userId = member.substring(startUserId + 1, endUserId);
                String name = member.substring(endUserId + 1, endName);
                holder.setUserId(userId);
                holder.setUserName(name);
                SpannableString span = TextSpan.buildAtFromText(name);
                holder.setAtText(span.toString());
                holderMap.put(span.toString(), holder);
            }
        }

        if(inmember.size() > 0){
            for(String member : inmember){
                SearchParamHolder holder = new SearchParamHolder();
                holder.setAtSendText(member);
                holder.setType(SearchTypeEnum.IN.value());
                int startUserId = member.indexOf("@");
                int endUserId = member.indexOf("|");
                int endName = member.indexOf(">");

                String userId = member.substring(startUserId + 1, endUserId);
                String name = member.substring(endUserId + 1, endName);

                holder.setConversationId(userId);
                holder.setUserName(name);
                SpannableString span = TextSpan.buildAtInText(name);
                holder.setAtText(span.toString());

                holderMap.put(span.toString(), holder);
            }
        }


        if(jingmember.size() > 0){
            for(String member : jingmember){
                SearchParamHolder holder = new SearchParamHolder();
                holder.setAtSendText(member);
                holder.setType(SearchTypeEnum.IN.value());
                int startUserId = member.indexOf("#");
                int endUserId = member.indexOf("|");
                int endName = member.indexOf(">");
                String userId = member.substring(startUserId + 1, endUserId);
                String name = member.substring(endUserId + 1, endName);
                holder.setConversationId(userId);
                holder.setUserName(name);
                SpannableString span = TextSpan.buildAtInJingText(name);
                holder.setAtText(span.toString());
                holderMap.put(span.toString(), holder);
            }
        }

        // Merged with putAll, so filters already in the map are kept, and a restored filter
        // replaces any existing one with the same display text.
        atInfoMaps.putAll(holderMap);

        // The stored format string is turned back from HTML, then styled with the merged map so
        // restored filters appear as chips.
        String text = HtmlUtils.formatterHtml(formatString);
        mSearchEditText.setText(TextSpan.buildSearchOrderText(text, atInfoMaps));
        mSearchEditText.setSelection(mSearchEditText.getText().length());
        mSearchEditText.requestFocus();

        KeyBoardUtils.openKeybord(mSearchEditText, AndroidApplication.getContext());
    }

    /**
     * Called when the field becomes empty, clearing both tabs.
     */
    public void resetResultPage() {
        mSearchMessageFragment.resetPage();
        mSearchFileFragment.resetPage();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its resources when the screen goes away.
        unbindPresenter();
    }
    @Override
    public void onMembersCompleted(List<TeamAndFriendBean> list) {
        // A null member list is treated as empty, so the friend popup stays hidden.
        friendList.clear();
        if(list != null) {
            friendList.addAll(list);
        }
    }
    @Override
    public void onJoinedConversationCompleted(List<TeamAndFriendBean> list) {
        // Replaces the previous group list completely with the new one.
        groupList.clear();
        groupList.addAll(list);
    }
    @Override
    public void bindPresenter() {
        // Registers this activity as the view before requesting data, so the results can arrive
        // through onMembersCompleted and onJoinedConversationCompleted.
        contactsPresenter = new ContactsPresenter();
        contactsPresenter.setContactsListView(this);
        contactsPresenter.getData(mContext,false);
    }
    @Override
    public void unbindPresenter() {
        if (contactsPresenter != null) {
            contactsPresenter.onDestory();
        }
    }


    @Override
    protected int getViewId() {
        // Layout inflated for this screen, containing the views bound above.
        return R.layout.activity_im_search_message;
    }

    @Override
    protected boolean isShowToolbar() {
        // The screen draws its own title bar, which setHeightPopu measures.
        return false;
    }
}
