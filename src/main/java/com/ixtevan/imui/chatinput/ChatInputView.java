/*
 * A RelativeLayout that inflates a chat input bar and moves it between four panel states
 * (keyboard, emoji grid, voice record button, or none) by toggling view visibility and swapping
 * the icons on the emoji and voice buttons. The text field's watcher callbacks work together.
 * beforeTextChanged caches the text before a deletion near "@" or bracketed tokens, and
 * afterTextChanged then removes a whole mention or emoji token. onTextChanged re-renders spans
 * after mid-text inserts or reports a typed "@" to the host. Mentions live in the static
 * atInfoMaps, shared by every instance; sendMsg uses it to swap display text for send text, and
 * onDetachedFromWindow serializes it into the draft. Host actions go out through
 * OnChatInputListener, which must be set before sending can happen.
 */
package com.ixtevan.imui.chatinput;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.ixtevan.imui.R;
import com.ixtevan.imui.chatinput.emoji.EmojiSelectHelper;
import com.ixtevan.imui.chatinput.emoji.EmojiUtils;
import com.ixtevan.imui.chatinput.listener.RecordVoiceListener;
import com.ixtevan.imui.chatinput.record.RecordControllerView;
import com.ixtevan.imui.chatinput.record.RecordVoiceButton;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.IMSPUtil;
import com.ixtevan.imui.utils.KeyBoardUtils;
import com.ixtevan.imui.utils.ScreenUtil;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.im.ChooseAtUserInfoBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.GsonUtils;
import com.ixtevan.tt.retrofit.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 聊天工具布局view
 */
public class ChatInputView extends RelativeLayout implements OnClickListener, TextWatcher, View.OnFocusChangeListener {
    /**
     * Used only as the log tag in lockContentHeight.
     */
    private String          TAG              = "ChatInputView";
    /**
     * 工具布局 语音
     */
    private LinearLayout    mVoiceView;
    /**
     * The single text field. Its contents are often rebuilt wholesale through
     * EmojiUtils.setEmojiAndText with this view's TextWatcher detached, so the rebuild does not
     * re-enter the deletion and "@" logic.
     */
    private EditText        mInputTxt;
    /**
     * 工具布局 表情
     */
    public LinearLayout    mEmojiView;
    /**
     * 录音按钮
     */
    private RecordVoiceButton mRecordVoiceBtn;
    /**
     * 录音管理界面
     */
    private RecordControllerView mRecordControllerView;
    /**
     * 录音回调
     */
    private RecordVoiceListener  mRecordVoiceListener;
    /**
     * Shows tab_icon_text while the voice panel is visible and tab_icon_yuyin otherwise. Its click
     * only notifies the host; panel switching happens when the host calls voiceClick.
     */
    private ImageView       mVoiceImg;
    /**
     * Shows tab_icon_text while the emoji panel is open and tab_icon_emoji otherwise.
     */
    private ImageView       mInputImg;
    /**
     * 发送按钮
     */
    private ImageView mSendTxt;
    /*
     * 艾特
     */
    private ImageView mAtIcon;

    /**
     * Row holding the text field. It is hidden while the voice panel replaces it.
     */
    private RelativeLayout mInputView;
    //cache keyboard height
    private int            kbHeight;
    //tool panel status
    private State          state;
    private boolean isFirstClick        = true;
    private int     inputType           = 0; //为1时显示工具栏开关和全部用户布局
    /**
     * Last keyboard visibility passed to kbStateChange, so repeated reports of the same visibility
     * are ignored.
     */
    private boolean lastKBVisiable;
    private Context mContext;

    /**
     * Row of tool buttons. With inputType 1 it starts INVISIBLE, and the switch icon toggles it
     * against ll_send_all.
     */
    private LinearLayout ll_top_tools;
    private ImageView    iv_top_tools_switch;
    private CheckBox cb_send_all;
    /**
     * Set in beforeTextChanged when the cursor sits right after "]" during a deletion. It steers
     * afterTextChanged to delEmoji instead of delAt, and is reset after each use.
     */
    private boolean isDelEmoji;
    /**
     * Whole text as it was before a deletion, kept only when the text before the cursor holds "@"
     * or both brackets. A non-empty value is the signal for afterTextChanged to act.
     */
    private String                      cacheInputTextWhenDel = "";

    // 全部用户布局
    private LinearLayout ll_send_all;
    /**
     * 群聊提示布局，默认隐藏
     */
    private LinearLayout ll_send_all_group_hint;
    /**
     * 群组名
     */
    private TextView  tv_send_all_group_name;
    /**
     * 私聊提示布局，默认隐藏
     */
    private LinearLayout ll_send_all_single_hint;
    /**
     * Horizontal file preview list. The visibility of recy_file also serves as the "files pending"
     * flag read by sendMsg and onTextChanged.
     */
    private FileListAdapter  fileListAdapter;
    private RecyclerView     recy_file;
    /**
     * Host view whose height is pinned while panels switch. Its layout params are cast to
     * LinearLayout.LayoutParams, so its parent must be a LinearLayout.
     */
    private View   bindView;

    public ChatInputView(Context context) {
        this(context, null);
    }

    public ChatInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        //结合属性和样式表，生成TypedArray类的对象。AttributeSet从属性的XML中获得值。
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ChatInputView);
        // Read before initView because initView branches on it; an absent attribute gives 0.
        inputType = a.getInteger(R.styleable.ChatInputView_inputType, 0);
        a.recycle();
        // Inflating with this as root attaches the layout's views as children of this view.
        initView(LayoutInflater.from(context).inflate(R.layout.view_chat_input, this));
    }

    public void setBindView(View bindView) {
        this.bindView = bindView;
    }

    /**
     * 聊天对话向外监听
     */
    private OnChatInputListener mChatInputListener;

    public void setSendMessageClickListener(OnChatInputListener listener) {
        mChatInputListener = listener;
    }

    /**
     * 设置@按钮是否显示
     * @param visibility
     */
    public void setAtIconVisible(int visibility){
        mAtIcon.setVisibility(visibility);
    }

    private void initView(View view) {
        // Starts with no panel open; kbStateChange and the click handlers move it from here.
        state = State.NONE;
        mInputView = view.findViewById(R.id.input_ll);
        mVoiceView = view.findViewById(R.id.ll_voice);
        mVoiceImg = view.findViewById(R.id.message_clouder_type);
        mVoiceImg.setOnClickListener(this);
        mEmojiView = view.findViewById(R.id.ll_emoji);
        mSendTxt = view.findViewById(R.id.tv_send);
        mSendTxt.setOnClickListener(this);
        mInputImg = view.findViewById(R.id.message_clouder_emoji);
        mInputImg.setOnClickListener(this);
        mInputTxt = view.findViewById(R.id.message_clouder_bottomEdit);
        iv_top_tools_switch = view.findViewById(R.id.iv_top_tools_switch);
        ll_top_tools = view.findViewById(R.id.ll_top_tools);
        ll_send_all = view.findViewById(R.id.ll_send_all);
        cb_send_all = view.findViewById(R.id.cb_send_all);
        ll_send_all_group_hint = view.findViewById(R.id.ll_send_all_group_hint);
        tv_send_all_group_name = view.findViewById(R.id.tv_send_all_group_name);
        ll_send_all_single_hint = view.findViewById(R.id.ll_send_all_single_hint);
        recy_file = view.findViewById(R.id.recy_file);
        // Send-all starts unchecked, and both hint rows stay hidden until the host shows them
        // through the getters below.
        cb_send_all.setChecked(false);
        ll_send_all_single_hint.setVisibility(GONE);
        ll_send_all_group_hint.setVisibility(GONE);
        // With inputType 1 the tool row is made INVISIBLE rather than GONE, so it keeps its space
        // while the send-all row shows.
        if (inputType == 1) {
            iv_top_tools_switch.setVisibility(VISIBLE);
            ll_send_all.setVisibility(VISIBLE);
            ll_top_tools.setVisibility(INVISIBLE);
        } else {
            iv_top_tools_switch.setVisibility(GONE);
            ll_send_all.setVisibility(GONE);
            ll_top_tools.setVisibility(VISIBLE);
        }
        iv_top_tools_switch.setOnClickListener(this);
        mInputTxt.setOnClickListener(this);
        mInputTxt.addTextChangedListener(this);
        mInputTxt.setOnEditorActionListener(editorActionListener);
        mInputTxt.setOnFocusChangeListener(this);
        // The emoji panel takes the cached keyboard height, so swapping the keyboard for the panel
        // keeps the layout height.
        kbHeight = IMSPUtil.instance().getKbHeight(getContext());
        mEmojiView.getLayoutParams().height = kbHeight;
        // Must run after mEmojiView is looked up, because the helper is built on that view.
        initEmoji();

        mAtIcon = view.findViewById(R.id.message_clouder_at);
        mAtIcon.setOnClickListener(this);
        view.findViewById(R.id.message_clouder_camera).setOnClickListener(this);
        view.findViewById(R.id.message_clouder_photo).setOnClickListener(this);
        view.findViewById(R.id.message_clouder_file).setOnClickListener(this);
        view.findViewById(R.id.message_cloud_disk).setOnClickListener(this);

        initRecorcd(view);
        //初始化文件预览列表
        initRecyclerView();
    }

    public LinearLayout getLlSendAllGroupHint() {
        return ll_send_all_group_hint;
    }

    public LinearLayout getLlSendAllSingleHint() {
        return ll_send_all_single_hint;
    }

    public TextView getTvSendAllGroupName() {
        return tv_send_all_group_name;
    }

    /**
     * True when the send-all checkbox is ticked.
     */
    public boolean isSendAllUser() {
        return cb_send_all.isChecked();
    }

    private void initRecyclerView() {
        recy_file.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        fileListAdapter = new FileListAdapter(mContext);
        recy_file.setAdapter(fileListAdapter);

    }

    /**
     * Restores a draft. The watcher is detached so the programmatic text skips the deletion and
     * "@" handlers. A non-empty atInfo replaces the whole shared atInfoMaps; an empty one keeps
     * the current map. An empty value leaves the field untouched, and a null value leaves the send
     * icon unchanged as well.
     */
    public void setInputValue(final String value, String atInfo, String hint) {
        mInputTxt.removeTextChangedListener(this);
        if (!TextUtils.isEmpty(atInfo))
            atInfoMaps = GsonUtils.fromJson(atInfo, new TypeToken<Map<String, ParamHolder>>() {
            }.getType());
        if (!TextUtils.isEmpty(value)) {
            EmojiUtils.setEmojiAndText(mContext, value, TextSpan.buildAtText(value, atInfoMaps), mInputTxt);
        }
        changeSendBtnStyle(value);
        mInputTxt.addTextChangedListener(this);
        setInputViewHint(hint);
    }

    public EditText getInputEditText(){
        return mInputTxt;
    }

    private void setInputViewHint(String toName) {
        // Available width is screen width minus the send button's measured width minus 50 px.
        // Before the button is measured, its width counts as 0.
        float screenWidth = ScreenUtil.getScreenWidth(mContext) - mSendTxt.getMeasuredWidth() - 50;
        String hintValue = mContext.getString(R.string.input_hint, toName);
        float hintWidth = mInputTxt.getPaint().measureText(hintValue);//EditText显示的占位字符串的宽度
        int strLenght = hintValue.length();
        String showHintStr = "";
        if (hintWidth > screenWidth) {//hint文字长度大于父布局，则截取，
            // Keeps a share of characters equal to the share of width that fits. For example, hint
            // width 600, available 400 and 30 characters keep 20 characters, then "...". This
            // assumes characters of roughly equal width.
            showHintStr = hintValue.substring(0, (int) ((screenWidth / hintWidth) * strLenght)) + "...";
        } else {// hint文字长度剩于父布局，则正常显示
            showHintStr = hintValue;
        }
        /**
         *  当输入框的hint文字显示不下的时候，使用的策略是隐藏不能完全显示的文字，并用“...”显示占位
         *  这个方式有不足之处，比如sendTxt的宽度时变化的，会影响hint显示效果，除非可以监听sendTxt的宽度变化，在作相应处理
         */
        mInputTxt.setHint(showHintStr);
    }

    private void initEmoji() {
        mEmojiHelper = new EmojiSelectHelper(getContext(), mEmojiView);
        mEmojiHelper.setFaceOpreateListener(new EmojiSelectHelper.OnEmojiOprateListener() {
            @Override
            public void onEmojiSelected(SpannableString key) {
                // Inserts at the cursor when it is before the end, rebuilding the whole text so
                // emoji and mention spans are re-applied, then puts the cursor after the inserted
                // key. Otherwise the key is appended.
                if (mInputTxt != null && key != null) {
                    Editable editable = mInputTxt.getText();
                    if (editable != null) {
                        String oldMessage = editable.toString();
                        int selectCursor = mInputTxt.getSelectionStart();
                        if (selectCursor < oldMessage.length()) {
                            StringBuilder sb = new StringBuilder(oldMessage).insert(selectCursor, key);
                            EmojiUtils.setEmojiAndText(mContext, sb.toString(), TextSpan.buildAtText(sb.toString(), atInfoMaps), mInputTxt);
                            mInputTxt.setSelection(selectCursor + key.length());
                            mInputTxt.requestFocus();
                            return;
                        }
                    }
                    mInputTxt.append(key);
                }
            }

            @Override
            public void onEmojiDeleted() {

                // The whole-token branch is taken only when the cursor is at the end and the text
                // ends with "]", because substring runs to the end of the text. The token then
                // starts at the last "[" in the text. With no "[", only the "]" is deleted.
                try {
                    String oldMessage = mInputTxt.getText().toString();
                    int selectionStart = mInputTxt.getSelectionStart();
                    // With the cursor at the start there is nothing to delete.
                    if (selectionStart > 0) {
                        int startIndex = selectionStart - 1;
                        String str = oldMessage.substring(startIndex);
                        // Example: text "hi[smile]" with cursor 9 gives startIndex 8 and str "]";
                        // the last "[" is at 2. If EmojiUtils accepts "[smile]", characters 2 to 9
                        // are deleted, leaving "hi".
                        if ("]".equals(str) && oldMessage.lastIndexOf("[") != -1) {
                            int endIndex = oldMessage.lastIndexOf("[");
                            String toDelText = oldMessage.substring(endIndex, selectionStart);
                            if (EmojiUtils.isEmojiStr(toDelText)) {
                                mInputTxt.getText().delete(endIndex, selectionStart);
                            } else {
                                // Bracket pair not recognized as an emoji, so only the single
                                // character before the cursor goes.
                                mInputTxt.getText().delete(startIndex, selectionStart);
                            }
                        } else {
                            mInputTxt.getText().delete(startIndex, selectionStart);
                        }
                    }
                } catch (Exception e) {
                    // Any failure is only logged; the text stays as it was.
                    e.printStackTrace();
                }

            }
        });
    }

    private void initRecorcd(View view) {
        // The controller view is created here and handed to the button, which drives it during
        // recording.
        mRecordControllerView = new RecordControllerView(mContext);
        mRecordVoiceBtn = view.findViewById(R.id.rb_voice);
        mRecordVoiceBtn.setRecordController(mRecordControllerView);
    }

    /**
     * The same listener is kept here and given to the record button.
     */
    public void setRecordVoiceListener(RecordVoiceListener listener) {
        mRecordVoiceBtn.setRecordVoiceListener(listener);
        mRecordVoiceListener = listener;
    }

    public RecordVoiceButton getRecordVoiceButton() {
        return mRecordVoiceBtn;
    }

    /**
     * Assigned in initEmoji, which the constructor reaches through initView.
     */
    private EmojiSelectHelper mEmojiHelper;

    /**
     * On finger-up while the emoji panel or keyboard is open, pins bindView's height and restores
     * its weight after 300 ms so content does not jump while the panel swaps. It always returns
     * false, so the touch is never consumed here.
     */
    public boolean touchHandle(View scrollLayout, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (state == State.EMOJI || state == State.KEYBOARD) {
                lockContentHeight();
                unlockContentHeightDelayed(300L);
            }
        }
        return false;
    }

    /**
     * Transitions: NONE opens emoji; KEYBOARD closes the keyboard and opens emoji; VOICE hides
     * voice and opens emoji; EMOJI with the panel visible hides it and falls through to
     * inputClick, which opens the keyboard. Every path ends with the input row visible and the
     * voice icon reset.
     */
    private void emojiClick() {
        mVoiceImg.setImageResource(R.drawable.tab_icon_yuyin);
        if (state == State.NONE) {
            mEmojiView.setVisibility(VISIBLE);
            state = State.EMOJI;
            mInputImg.setImageResource(R.drawable.tab_icon_text);
        } else if (state == State.EMOJI) {
            if (mEmojiView.getVisibility() == VISIBLE) {
                mEmojiView.setVisibility(GONE);
                state = State.NONE;
                mInputImg.setImageResource(R.drawable.tab_icon_emoji);
                // State is NONE here, so inputClick opens the keyboard and ends in KEYBOARD.
                inputClick();
            } else {
                mEmojiView.setVisibility(VISIBLE);
                state = State.EMOJI;
                mInputImg.setImageResource(R.drawable.tab_icon_text);
            }
        } else if (state == State.KEYBOARD) {
            KeyBoardUtils.closeKeybord(mInputTxt, getContext());
            mEmojiView.setVisibility(VISIBLE);
            state = State.EMOJI;
            mInputImg.setImageResource(R.drawable.tab_icon_text);
        } else if (state == State.VOICE) {
            mVoiceView.setVisibility(GONE);
            mEmojiView.setVisibility(VISIBLE);
            state = State.EMOJI;
            mInputImg.setImageResource(R.drawable.tab_icon_text);
        }
        mInputView.setVisibility(VISIBLE);
    }

    private void inputClick() {
        // A KEYBOARD state the host reports as not showing is reset to NONE before the branches
        // below.
        if (mChatInputListener!=null&&!mChatInputListener.isSoftShowing()&&state==State.KEYBOARD){
            state = State.NONE;
        }
        // Only NONE or KEYBOARD open the keyboard here. From EMOJI or VOICE this only hides the
        // panel, and the state still ends as KEYBOARD.
        if (state == State.NONE || state == State.KEYBOARD) {
            KeyBoardUtils.openKeybord(mInputTxt, getContext());
            mInputImg.setImageResource(R.drawable.tab_icon_emoji);
        } else if (state == State.EMOJI) {
            mEmojiView.setVisibility(GONE);
            mInputImg.setImageResource(R.drawable.tab_icon_emoji);
        } else if (state == State.VOICE) {
            mVoiceView.setVisibility(GONE);
        }
        state = State.KEYBOARD;
        isFirstClick = false;
        mInputView.setVisibility(VISIBLE);
    }

    /**
     * Public so the host can call it after onVoiceClick. NONE or KEYBOARD close the keyboard and
     * show the voice panel in place of the input row. From EMOJI the panels are swapped. From
     * VOICE a visible panel returns to NONE with the input row.
     */
    public void voiceClick() {
        mInputImg.setImageResource(R.drawable.tab_icon_emoji);
        if (state == State.NONE || state == State.KEYBOARD) {
            KeyBoardUtils.closeKeybord(mInputTxt, getContext());
            mVoiceView.setVisibility(VISIBLE);
            mInputView.setVisibility(GONE);
            mVoiceImg.setImageResource(R.drawable.tab_icon_text);
            state = State.VOICE;
            return;
        }
        if (state == State.EMOJI) {
            mEmojiView.setVisibility(GONE);
            mVoiceView.setVisibility(VISIBLE);
            mInputView.setVisibility(GONE);
            state = State.VOICE;
            mVoiceImg.setImageResource(R.drawable.tab_icon_text);
        } else if (state == State.VOICE) {
            if (mVoiceView.getVisibility() == VISIBLE) {
                mVoiceView.setVisibility(GONE);
                mInputView.setVisibility(VISIBLE);
                mVoiceImg.setImageResource(R.drawable.tab_icon_yuyin);
                state = State.NONE;
            } else {
                mVoiceView.setVisibility(VISIBLE);
                mInputView.setVisibility(GONE);
                mVoiceImg.setImageResource(R.drawable.tab_icon_text);
                state = State.VOICE;
            }
        }
    }

    /**
     * Collapses every panel to NONE before the host's file callback runs. It does not close the
     * keyboard.
     */
    private void fileClick() {
        state = State.NONE;
        mEmojiView.setVisibility(GONE);
        mVoiceView.setVisibility(GONE);
        mInputView.setVisibility(VISIBLE);
        mVoiceImg.setImageResource(R.drawable.tab_icon_yuyin);
        mInputImg.setImageResource(R.drawable.tab_icon_emoji);
    }

    /**
     * at选择用户
     * @param atInfoBeen
     */
    public void atSelectList(ArrayList<ChooseAtUserInfoBean> atInfoBeen) {
        // The finally block re-attaches the watcher even after an exception or the early return
        // below.
        mInputTxt.removeTextChangedListener(this);
        // Stays 0 unless a mid-text insert sets it; 0 makes the finally block put the cursor at
        // the end.
        int selectionIndex = 0;
        try {
            for (int i = 0; i < atInfoBeen.size(); i++) {
                ChooseAtUserInfoBean item = atInfoBeen.get(i);
                String name = item.getName();
                String userId = item.getUserId();
                String atSendText = TextSpan.buildAtText(userId, name);
                SpannableString atText = TextSpan.buildAtText(name);
                ParamHolder paramHolder = new ParamHolder();
                paramHolder.userId = userId;
                paramHolder.userName = name;
                paramHolder.atText = atText.toString();
                paramHolder.atSendText = atSendText;
                // Keyed by userId, so picking the same user again overwrites the earlier entry.
                atInfoMaps.put(userId, paramHolder);
                // When the field is empty, the at text is appended, followed by an "@" when more
                // users follow. The finally block still moves the cursor to the end.
                if (mInputTxt.getText() == null || TextUtils.isEmpty(mInputTxt.getText().toString())) {
                    mInputTxt.append(atText);
                    if (i != atInfoBeen.size() - 1) {
                        mInputTxt.append("@");
                        mInputTxt.setSelection(mInputTxt.getText().length());
                    }
                    continue;
                }
                String inputMsg = mInputTxt.getText().toString();
                int cursorIndex = mInputTxt.getSelectionStart();
                // Mid-text insert: the span from the last "@" before the cursor up to the cursor
                // is replaced by the mention. Example: "hi @ there" with cursor 4 gives indexSub 3
                // and after " there", so the result is "hi " + atText + " there".
                if (cursorIndex > 0 && cursorIndex < inputMsg.length()) {// 插入
                    String sub = inputMsg.substring(0, cursorIndex);
                    int indexSub = sub.lastIndexOf("@");
                    // No "@" before the cursor stops the loop; the finally block still restores
                    // the watcher and cursor.
                    if (indexSub == -1) {
                        return;
                    }
                    String after = inputMsg.substring(cursorIndex);
                    String beforeReplace = inputMsg.substring(0, indexSub);
                    StringBuffer sbf = new StringBuffer();
                    sbf.append(beforeReplace).append(atText).append(after);
                    String newStr = sbf.toString();
                    EmojiUtils.setEmojiAndText(mContext, newStr, TextSpan.buildAtText(newStr, atInfoMaps), mInputTxt);
                    // The -1 accounts for the "@" that atText replaced.
                    selectionIndex = cursorIndex + atText.length() - 1;
                } else if (cursorIndex == 0) {
                    SpannableString ssTemp = TextSpan.buildAtText(inputMsg.substring(1), atInfoMaps);
                    mInputTxt.setText(ssTemp);
                    mInputTxt.append(atText);
                } else {// 添加
                    // At the end: a trailing typed "@" is replaced by the mention; otherwise the
                    // mention is appended.
                    if (inputMsg.endsWith("@")) {
                        String sub = inputMsg.substring(0, inputMsg.lastIndexOf("@"));
                        StringBuffer sbf = new StringBuffer();
                        sbf.append(sub).append(atText);
                        String newStr = sbf.toString();
                        EmojiUtils.setEmojiAndText(mContext, newStr, TextSpan.buildAtText(newStr, atInfoMaps), mInputTxt);
                    } else {
                        mInputTxt.append(atText);
                    }
                }
                // Each mention but the last is followed by an "@", and the cursor moves to the end
                // for the next pass.
                if (i != atInfoBeen.size() - 1) {
                    mInputTxt.append("@");
                    int selecttIndex = mInputTxt.getText().length();
                    mInputTxt.setSelection(selecttIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mInputTxt.addTextChangedListener(this);
            if (selectionIndex > 0) {
                mInputTxt.setSelection(selectionIndex);
            } else {
                int selecttIndex = mInputTxt.getText().length();
                mInputTxt.setSelection(selecttIndex);
            }
            mInputTxt.requestFocus();
            // The text was changed with the watcher detached, so the send icon is refreshed here.
            changeSendBtnStyle(mInputTxt.getText());
        }
    }

    /**
     * Single-user form of atSelectList.
     */
    public void atSelect(String userId, String userName) {
        ArrayList<ChooseAtUserInfoBean> atInfoBeen = new ArrayList<>();
        atInfoBeen.add(new ChooseAtUserInfoBean(userId, userName));
        atSelectList(atInfoBeen);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.message_clouder_emoji) {
            emojiClick();
        } else if (v.getId() == R.id.message_clouder_bottomEdit) {
            inputClick();
        } else if (v.getId() == R.id.tv_send) {
            sendMsg();
        } else if (v.getId() == R.id.message_clouder_type) {
            if (mChatInputListener != null) {
                mChatInputListener.onVoiceClick();
            }
        } else if (v.getId() == R.id.message_clouder_camera) {
            if (mChatInputListener != null) {
                mChatInputListener.onVideoClick();
            }
        } else if (v.getId() == R.id.message_clouder_photo) {
            if (mChatInputListener != null) {
                mChatInputListener.onPhotoClick();
            }
        } else if (v.getId() == R.id.message_clouder_file) {
            // Panels collapse first, then the host is told.
            fileClick();
            if (mChatInputListener != null) {
                mChatInputListener.onFileClick();
            }
        } else if (v.getId() == R.id.message_clouder_at) {
            // The "@" is inserted with the watcher detached, so onTextChanged does not report it a
            // second time through onAtClick. Nothing happens without a listener.
            if (mChatInputListener != null) {
                mChatInputListener.onAtClick(mInputTxt, 0);
                mInputTxt.requestFocus();
                mInputTxt.removeTextChangedListener(this);
                insertAtSign(mInputTxt.getText());
                mInputTxt.addTextChangedListener(this);
                changeSendBtnStyle(mInputTxt.getText());
                // Opens the keyboard unless the emoji panel is showing.
                if (state != State.EMOJI) {
                    inputClick();
                }
            }
        } else if (v.getId() == R.id.file_close) {
            mChatInputListener.onCloseFilePre();
        }
        //工具栏开关
        else if (v.getId() == R.id.iv_top_tools_switch) {
            // The tool row's current visibility decides the direction; the host gets the new
            // expanded state before the animation runs.
            if (ll_top_tools.getVisibility() == VISIBLE) {
                mChatInputListener.onToolsSwitch(false);
                closeToolsAnim();
            } else {
                mChatInputListener.onToolsSwitch(true);
                openToolsAnim();
            }
        } else if (v.getId() == R.id.message_cloud_disk) {
            if (mChatInputListener != null) {
                mChatInputListener.onCloudDiskClick();
            }
        }
        // Runs after every click, including ids not matched above.
        if (mChatInputListener != null) {
            mChatInputListener.onChatInputViewFocus();
        }
    }
    private ObjectAnimator mRotateOpenAnimator;
    private void openToolsAnim() {
        // Created once and reused; it rotates the switch icon from 0 to 45 degrees over 200 ms.
        if (mRotateOpenAnimator == null) {
            mRotateOpenAnimator = ObjectAnimator.ofFloat(iv_top_tools_switch, "rotation", 0f, 45f);
            mRotateOpenAnimator.setDuration(200);
            mRotateOpenAnimator.setInterpolator(new LinearInterpolator());
        }
        mRotateOpenAnimator.start();
        ll_top_tools.setVisibility(VISIBLE);
        ll_send_all.setVisibility(GONE);
    }
    private ObjectAnimator mRotateCloseAnimator;
    private void closeToolsAnim() {
        // Mirror of the open animator, rotating back from 45 to 0 degrees.
        if (mRotateCloseAnimator == null) {
            mRotateCloseAnimator = ObjectAnimator.ofFloat(iv_top_tools_switch, "rotation", 45f, 0f);
            mRotateCloseAnimator.setDuration(200);
            mRotateCloseAnimator.setInterpolator(new LinearInterpolator());
        }
        mRotateCloseAnimator.start();
        ll_top_tools.setVisibility(GONE);
        ll_send_all.setVisibility(VISIBLE);
    }

    /**
     * 在光标处插入@字符
     * @param text
     */
    private void insertAtSign(Editable text) {
        // A cursor at or past the end appends; otherwise the "@" is inserted at the cursor.
        int index = mInputTxt.getSelectionStart();
        if (index >= text.length()) {
            mInputTxt.append("@");
        }else{
            text.insert(index, "@");
        }
    }

    /**
     * Called by the host on keyboard changes, acting only on transitions. A new height while
     * showing is saved and applied to the emoji panel. Showing moves any other state to KEYBOARD
     * and hides the emoji panel. Hiding turns KEYBOARD into NONE but leaves EMOJI, because there
     * the panel replaced the keyboard.
     */
    public void kbStateChange(boolean show, int kbHeight) {
        if (lastKBVisiable != show) {
            if (show && this.kbHeight != kbHeight) {
                IMSPUtil.instance().saveKbHeight(kbHeight);
                mEmojiView.getLayoutParams().height = kbHeight;
                this.kbHeight = kbHeight;
            }

            if (show && state != State.KEYBOARD) {
                mEmojiView.setVisibility(GONE);
                state = State.KEYBOARD;
            } else if (!show && state == State.KEYBOARD) {
                state = State.NONE;
            }

            lastKBVisiable = show;
        }
    }

    /**
     * Closes the emoji panel and keyboard whatever the state; the voice panel is left as it is.
     */
    public void resetView() {
        mEmojiView.setVisibility(GONE);
        KeyBoardUtils.closeKeybord(mInputTxt, getContext());
        state = State.NONE;
    }

    /**
     * performClick runs onClick on the field, so inputClick and the focus callback fire before the
     * keyboard is opened directly.
     */
    public void resetEditView() {
        mInputTxt.performClick();
        mInputTxt.requestFocus();
        openKeyBoard();
    }

    /**
     * Goes through the watchers, so the send icon updates.
     */
    public void clearInput() {
        mInputTxt.setText("");
    }

    /**
     * Fixes bindView at its current pixel height with weight 0, so the parent LinearLayout stops
     * resizing it while the keyboard and panel swap.
     */
    private void lockContentHeight() {
        if (bindView != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) bindView.getLayoutParams();
            params.height = bindView.getHeight();
            Log.e(TAG, "bindView.getHeight():" + bindView.getHeight());
            params.weight = 0.0F;
        }
    }

    /**
     * Posted on the text field's queue. After the delay, weight 1 is restored; the height value
     * set by lockContentHeight is left in place.
     */
    private void unlockContentHeightDelayed(long delayMillis) {
        if (bindView != null) {
            mInputTxt.postDelayed(new Runnable() {
                public void run() {
                    if (bindView != null) {
                        ((LinearLayout.LayoutParams) bindView.getLayoutParams()).weight = 1.0F;
                    }

                }
            }, delayMillis);
        }
    }

    /**
     * Returns false without a listener or when over-long text is handled. Returns true after a
     * send or after the empty-message toast. Text over 2000 characters with no preview is written
     * to a file and sent as a file message; with a preview pending it is refused with a toast.
     */
    private boolean sendMsg() {
        if (mChatInputListener != null) {
            // 发送文件消息
            boolean isSenFilePre = recy_file.getVisibility()==VISIBLE?true:false;
            if (TextUtils.isEmpty(mInputTxt.getText()) && !isSenFilePre) {
                ToastUtils.showToast("消息不能为空");
            } else {
                String msg = mInputTxt.getText().toString();
                if (msg.length() > 2000) {
                    if (isSenFilePre) {
                        ToastUtils.showToast("你输入的文字已经达到上限2000，请删除部分文字后再试");
                    } else {
                        String path = FileUtils.writeToFile(msg);
                        mChatInputListener.onSendFileMsg("", path);
                        return false;
                    }
                    return false;
                } else {
                    // Mentions are substituted after HTML conversion, so an atText only matches if
                    // the conversion leaves it unchanged. String.replace swaps every occurrence.
                    String html = HtmlUtils.parseToHtml(msg);
                    // The map is static, so any stored mention whose display text appears is
                    // substituted.
                    Set<String> keySet = atInfoMaps.keySet();
                    ParamHolder paramHolder;
                    for (String id : keySet) {
                        paramHolder = atInfoMaps.get(id);
                        if (paramHolder != null && html.contains(paramHolder.atText)) {
                            html = html.replace(paramHolder.atText, paramHolder.atSendText);
                        }
                    }
                    // 发送文件消息
                    if (isSenFilePre) {
                        // With files pending, the text goes along with the file message and an
                        // empty path.
                        mChatInputListener.onSendFileMsg(html,"");
                    } else {
                        mChatInputListener.onSendMsg(html);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Clearing the text passes through the watchers; the preview is hidden and the send icon
     * reset.
     */
    public void sendMsgCompleted(boolean flag) {
        mInputTxt.setText("");
        recy_file.setVisibility(GONE);
        mSendTxt.setImageResource(R.drawable.tab_icon_send);
    }

    public void setInputTouchListener(OnTouchListener listener) {
        mInputTxt.setOnTouchListener(listener);
        mInputImg.setOnTouchListener(listener);
    }

    /**
     * 文件管理预览
     */
    public void isShowFileMsgPre(boolean isShowFilePre, List<Msg.MultiFileBean> mInmageItems) {
        // The delete listener is re-installed on each call. Removing the last file hides the
        // preview and sets the send icon from whether text remains.
        if (isShowFilePre) {
            recy_file.setVisibility(VISIBLE);
            fileListAdapter.setData(mInmageItems);
            fileListAdapter.setItemLisenter(new FileListAdapter.ItemLisenter() {
                @Override
                public void onDeleted(List<Msg.MultiFileBean> data, int pos) {
                    if (data != null && data.size() == 0) {
                        if (mInputTxt.getText().length() > 0) {
                            mSendTxt.setImageResource(R.drawable.tab_icon_send_s);
                        } else {
                            mSendTxt.setImageResource(R.drawable.tab_icon_send);
                        }
                        recy_file.setVisibility(GONE);
                    }
                }
            });
            // Pending files make the send icon active even with empty text.
            mSendTxt.setImageResource(R.drawable.tab_icon_send_s);
        } else {
            if (mInputTxt.getText().length() > 0) {
                mSendTxt.setImageResource(R.drawable.tab_icon_send_s);
            } else {
                mSendTxt.setImageResource(R.drawable.tab_icon_send);
            }
            recy_file.setVisibility(GONE);
        }
    }

    /**
     * Only acts on the emoji panel; voice and keyboard states are left alone.
     */
    public void dismissMenuLayout() {
        if (state == State.EMOJI) {
            mEmojiView.setVisibility(GONE);
            mInputImg.setImageResource(R.drawable.tab_icon_emoji);
            state = State.NONE;
        }
    }

    /**
     * Acts only when the state says the keyboard is up.
     */
    public void closeKeyBoard() {
        if (state == State.KEYBOARD) {
            KeyBoardUtils.closeKeybord(mInputTxt, getContext());
        }
    }

    public void openKeyBoard() {
        KeyBoardUtils.openKeybord(mInputTxt, getContext());
    }

    public void requestFocusInputTxt() {
        // Focusability is forced on before requesting focus.
        mInputTxt.setFocusable(true);
        mInputTxt.setFocusableInTouchMode(true);
        mInputTxt.requestFocus();
    }

    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the IME send action is handled; the event is consumed only when sendMsg returns
            // true.
            return (actionId == EditorInfo.IME_ACTION_SEND) && sendMsg();
        }
    };

    /**
     * Ignores null. All whitespace is stripped before counting, so "  \n" leaves the inactive
     * icon.
     */
    private void changeSendBtnStyle(CharSequence s) {
        if (s == null) {
            return;
        }
        String content = s != null ? s.toString().replaceAll("\\s*", "") : "";
        int len = content.length();
        if (len > 0) {
            mSendTxt.setImageResource(R.drawable.tab_icon_send_s);
        } else {
            mSendTxt.setImageResource(R.drawable.tab_icon_send);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // after == 0 means characters are being removed with nothing inserted. Only then is the
        // pre-deletion text considered for caching.
        if (after == 0) {
            String text = s.toString();
            int selectionStart = mInputTxt.getSelectionStart();
            boolean isEmoj = false;
            // Text before the cursor as it is just before the deletion.
            String editText = text.substring(0, selectionStart);
            // Both brackets anywhere before the cursor are enough to count as emoji.
            if (editText.contains("]") && editText.contains("[")) {
                isEmoj = true;
            }
            boolean isAt = editText.contains("@");
            if (isEmoj || isAt) {
                cacheInputTextWhenDel = text;
            }
            if (isEmoj && editText.endsWith("]")) {
                isDelEmoji = true;
            }
        } else {
            // Any insertion clears the cache, so afterTextChanged does nothing.
            cacheInputTextWhenDel = "";
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = s != null ? s.toString() : "";
        changeSendBtnStyle(s);
        // Pending files keep the send icon active even when the text is empty.
        if (recy_file.getVisibility() != GONE)
            mSendTxt.setImageResource(R.drawable.tab_icon_send_s);
        if (mChatInputListener != null) {
            boolean isPrivateChat = mChatInputListener.isPrivateChat();
            // In private chat, "@" detection and span re-rendering are skipped.
            if (isPrivateChat) {
                return;
            }
        }
        String inputStr = "";
        // inputStr holds the inserted characters when the change is at the end or is a pure
        // insert.
        if (content.length() - 1 <= start) {
            inputStr = content.substring(start, start + count);
        }
        if (before == 0) {
            inputStr = content.substring(start, start + count);
        }
        if (!TextUtils.isEmpty(inputStr)) {
            inputStr = inputStr.replaceAll("\n", "");
        }
        // A single typed "@" (newlines stripped) asks the host for a user pick at the current
        // cursor, passing the input row as the view.
        if (count > 0 && "@".equals(inputStr) && mChatInputListener != null) {
            int cursorIndex = mInputTxt.getSelectionStart();
            mChatInputListener.onAtClick(mInputView, cursorIndex);
            mInputTxt.requestFocus();
        } else if (before == 0 && start < (mInputTxt.length() - count)) {
            String val = mInputTxt.getText().toString();
            mInputTxt.removeTextChangedListener(this);
            EmojiUtils.setEmojiAndText(mContext, val, TextSpan.buildAtText(val, atInfoMaps), mInputTxt);
            mInputTxt.setSelection(start + count);
            mInputTxt.addTextChangedListener(this);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Acts only when beforeTextChanged cached the text.
        if (!TextUtils.isEmpty(cacheInputTextWhenDel)) {
            mInputTxt.removeTextChangedListener(this);
            // After a one-character deletion the cursor sits where that character was, so cutting
            // the cached text at cursor + 1 includes it. Example: cached "x@Bob" with the "b" at 4
            // deleted gives cursor 4 and endLen 5.
            int endLen = mInputTxt.getSelectionStart() + 1;
            if (cacheInputTextWhenDel.length() >= endLen) {
                String editText = cacheInputTextWhenDel.substring(0, endLen);
                // A "@" before the cursor wins unless beforeTextChanged marked an emoji deletion.
                if (editText.contains("@") && !isDelEmoji) {
                    delAt(s.toString(), editText, endLen);
                } else {
                    delEmoji();
                }
            }
            mInputTxt.requestFocus();
            cacheInputTextWhenDel = "";
            isDelEmoji = false;
            mInputTxt.addTextChangedListener(this);
        }
    }

    private void delAt(String content, String editText, int endLen) {
        String needDelText = editText.substring(editText.lastIndexOf("@"));
        int startLen = editText.lastIndexOf(needDelText);
        if (TextSpan.isMatcherAt(needDelText) && TextSpan.isBelongsAtList(needDelText, atInfoMaps)) {
            String newText = cacheInputTextWhenDel.substring(0, startLen) + cacheInputTextWhenDel.substring(startLen + needDelText.length());
            EmojiUtils.setEmojiAndText(mContext, newText, TextSpan.buildAtText(newText, atInfoMaps), mInputTxt);
            mInputTxt.setSelection(startLen);
        } else {
            EmojiUtils.setEmojiAndText(mContext, content, TextSpan.buildAtText(content, atInfoMaps), mInputTxt);
            mInputTxt.setSelection(endLen - 1);
        }
    }

    /**
     * Works on the text after deletion, where the "]" is already gone, so "]" is added back before
     * the check. Example: "hi[smile" with cursor 8 tests "[smile]"; if accepted, the result is
     * "hi" with cursor 2. Failures are swallowed.
     */
    private void delEmoji() {
        try {
            String content = mInputTxt.getText().toString();
            int lastSelectionStart = mInputTxt.getSelectionStart();
            String editText = content.substring(0, lastSelectionStart);
            int lastIndexOf = editText.lastIndexOf("[");
            if (lastIndexOf != -1) {
                String sub = editText.substring(lastIndexOf, lastSelectionStart);
                if (EmojiUtils.isEmojiStr(sub + "]")) {
                    String textBefore = content.substring(0, lastIndexOf);
                    String textAfter = content.substring(lastSelectionStart);
                    StringBuffer sbf = new StringBuffer();
                    sbf.append(textBefore).append(textAfter);
                    EmojiUtils.setEmojiAndText(mContext, sbf.toString(), TextSpan.buildAtText(sbf.toString(), atInfoMaps), mInputTxt);
                    mInputTxt.setSelection(lastIndexOf);
                }
            }
        } catch (Exception e) {
        }
    }

    public void addTextToEnd(CharSequence str) {
        mInputTxt.append(str);
    }

    /**
     * Static, so every instance shares it; keyed by userId, serialized and cleared on detach, and
     * replaced by setInputValue.
     */
    public static Map<String, ParamHolder> atInfoMaps = new HashMap<>();

    /**
     * Hands the draft text and the serialized at entries to the host, then clears the shared map.
     * Draft text made only of whitespace counts as no draft.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mChatInputListener != null) {
            String atsData;
            if (atInfoMaps != null && !atInfoMaps.isEmpty()) {
                atsData = GsonUtils.toJson(atInfoMaps);
                // Cleared only after serializing, so the host still receives the entries.
                atInfoMaps.clear();
            }else{
                atsData = "";
            }

            CharSequence text = mInputTxt.getText();
            String content = text != null && !text.toString().replaceAll("\\s*", "").isEmpty() ? text.toString() : "";
            mChatInputListener.onCheckDraft(content, atsData);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus resets the emoji icon and notifies the host; the state and panels are
        // unchanged.
        if (hasFocus && mChatInputListener != null) {
            mInputImg.setImageResource(R.drawable.tab_icon_emoji);
            mChatInputListener.onChatInputViewFocus();
        }
    }


    /**
     * 聊天对话向外监听
     */
    public interface OnChatInputListener {
        /**
         * 是否是私聊,@使用
         * @return
         */
        public boolean isPrivateChat();

        /**
         * 键盘是否显示
         * @return
         */
        public boolean isSoftShowing();

        /**
         * 点击@按钮，需要跳转至选择组织成员界面
         */
        public void onAtClick(View view, int cursorIndex);

        /**
         * 检查草稿,@时有草稿内容回填,草稿的@信息
         * @param s
         * @param atInfo
         */
        public void onCheckDraft(CharSequence s, String atInfo);

        /**
         * 发送文件消息
         * @param msg txt json
         * @param uri 文件路径
         */
        void onSendFileMsg(CharSequence msg, String uri);

        /**
         * 发送消息
         * @param msg txt
         */
        public void onSendMsg(CharSequence msg);

        //关闭文件预览
        void onCloseFilePre();

        //录音
        void onVoiceClick();

        //拍照
        void onVideoClick();

        //本地相册
        void onPhotoClick();

        /**
         * Called after fileClick has collapsed the panels.
         */
        void onFileClick();

        /**
         * Cloud disk button; only called when a listener is set.
         */
        void onCloudDiskClick();

        /**
         * Called after every handled click and whenever the text field gains focus.
         */
        void onChatInputViewFocus();

        /**
         * True when the tool row is being shown, false when it is being hidden.
         */
        void onToolsSwitch(boolean isExpand);
    }

    /**
     * One mention entry in atInfoMaps.
     */
    public class ParamHolder {
        public String userId;
        public String userName;
        /**
         * Display text shown in the field; sendMsg searches the HTML for it.
         */
        public String atText;
        /**
         * Text that replaces atText in the outgoing message.
         */
        public String atSendText;
    }
}
