/*
 * A composite chat screen that inflates a layout holding a pull-to-refresh message list, an input
 * area and banners for archive, join, auth and member-leave states, and passes list scrolling and
 * button taps to two host-supplied listeners. Scroll callbacks add up a distance that decides,
 * once scrolling stops, whether the back-to-bottom button appears. The visibility of the prompt,
 * input and join views is recomputed in one posted block inside hideChatInputView(boolean,
 * boolean), which reads flags shared with the show methods. Those methods set their flag, then
 * either hide views directly or rerun that block. The leave and unauthorized states override the
 * archive and join states.
 */
package com.ixtevan.imui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixtevan.imui.chatinput.ChatInputView;
import com.ixtevan.imui.chatinput.listener.RecordVoiceListener;
import com.ixtevan.imui.messages.MessageList;
import com.ixtevan.imui.messages.MsgListAdapter;

public class ChatView extends RelativeLayout implements View.OnClickListener {
    //是否已归档
    private boolean isArchive;
    private MessageList mMsgList;
    private ChatInputView mChatInput;
    private SwipeRefreshLayout mPtrLayout;
    private TextView mPromptTv;
    private TextView mAuthTv;
    private TextView mLeaveTv;
    private TextView mJoinTv;
    private View mJoinView;
    /**
     * True while the back-to-bottom button should be shown; set through showBackBottom and cleared
     * when the button is tapped.
     */
    private boolean isBackBottom;
    private View mBackBottomView;
    private View mAuthView;
    private FrameLayout mInputLayout;
    private View mBindView;
    /**
     * When false, dispatchTouchEvent consumes every touch, so the input and banners stop
     * responding along with the list.
     */
    private boolean isCanScroll = true;
    /**
     * Running sum of negated scroll deltas since the last reset, compared against 400 when the
     * list comes to rest.
     */
    private int scrollDistance = 0;
    private OnMessageListScrollListener mOnMessageListScrollListener;
    private OnUIControlListener mOnUIControlListener;
    /**
     * Set on every scroll-state change and cleared only at idle, so onScrolled reports positions
     * only when no drag or fling is active.
     */
    private boolean isScrollStateChanged;
    private boolean isShowJoin;
    private boolean isTargetLeave;
    /**
     * Starts true so a freshly built view shows the input until showAuthView says otherwise.
     */
    private boolean isSelfAuth = true;

    public ChatView(@NonNull Context context) {
        this(context, null);
    }

    public ChatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so the child views exist before any setter can run.
        init(context);
    }

    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_chat, this);
        mInputLayout = view.findViewById(R.id.rl_input);
        mBindView = view.findViewById(R.id.mg_main_view);
        mMsgList = view.findViewById(R.id.msg_list);
        mChatInput = view.findViewById(R.id.chat_input);
        mPtrLayout = view.findViewById(R.id.pull_to_refresh_layout);
        mPromptTv = view.findViewById(R.id.tv_prompt);
        mJoinTv = view.findViewById(R.id.tv_join_prompt);
        // inflate with a root returns that root, so view is this ChatView and both lookups search
        // the same tree.
        mJoinView = findViewById(R.id.ll_join_bottom);
        mBackBottomView = view.findViewById(R.id.ll_back_bottom);
        mBackBottomView.setOnClickListener(this);
        mAuthView = view.findViewById(R.id.ll_auth);
        mAuthTv = view.findViewById(R.id.tv_auth_btn);
        mAuthTv.setOnClickListener(this);
        mLeaveTv = view.findViewById(R.id.tv_member_leave);
        mMsgList.setHasFixedSize(true);
        mPtrLayout.setColorSchemeResources(R.color.un_read_color);
        mMsgList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                isScrollStateChanged = true;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Positions are read only at rest; the completely-visible lookups give -1 if no
                // item fits fully on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                    int startPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (mOnMessageListScrollListener != null) {
                        // A non-main list never reports its range, and its back button is hidden
                        // here; the distance check below may still show it again in the same pass.
                        if (mOnMessageListScrollListener.isMainChatList()) {
                            mOnMessageListScrollListener.onMessageListScrollFinished(startPosition, lastPosition);
                        } else {
                            showBackBottom(false);
                        }
                    }
                    isScrollStateChanged = false;
                    // Position 0 is the item goBottom scrolls to, so resting on it asks for more
                    // messages, reports being at the bottom and restarts the distance count.
                    if (startPosition == 0) {
                        if (mOnMessageListScrollListener != null) {
                            mOnMessageListScrollListener.loadMoreMsg();
                            mOnMessageListScrollListener.hasScrollBottom(true);
                        }
                        scrollDistance = 0;
                    } else {
                        // Example: three scroll callbacks with dy of -150 leave scrollDistance at
                        // 450, which is over 400, so the host hears it is off the bottom and the
                        // button is shown.
                        if (scrollDistance > 400) {
                            if (mOnMessageListScrollListener != null) {
                                mOnMessageListScrollListener.hasScrollBottom(false);
                            }
                            showBackBottom(true);
                        } else {
                            if (mOnMessageListScrollListener != null) {
                                mOnMessageListScrollListener.hasScrollBottom(true);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulated before the early return so that distance is counted during drags and
                // flings too.
                scrollDistance -= dy;
                if (isScrollStateChanged) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int startPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                if (mOnMessageListScrollListener != null) {
                    mOnMessageListScrollListener.onScrollCurrentPosition(startPosition);
                }
            }
        });
        mJoinTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnUIControlListener != null) {
                    mOnUIControlListener.onJoinGroup();
                }
            }
        });
    }

    public SwipeRefreshLayout getPtrLayout() {
        return mPtrLayout;
    }


    public void setBindView() {
        mChatInput.setBindView(mBindView);
    }

    public void setAdapter(MsgListAdapter adapter) {
        mMsgList.setAdapter(adapter);
    }

    public void setCanScroll(boolean canScroll) {
        isCanScroll = canScroll;
    }

    public void setOnMessageListScrollListener(OnMessageListScrollListener onMessageListScrollListener) {
        mOnMessageListScrollListener = onMessageListScrollListener;
    }

    public void setOnUIControlListener(OnUIControlListener onUIControlListener) {
        mOnUIControlListener = onUIControlListener;
    }

    public interface OnMessageListScrollListener {
        void loadMoreMsg();

        void onMessageListScrollFinished(int start, int last);

        void onScrollCurrentPosition(int start);

        void onScrollBottom();

        void backBottom();

        void hasScrollBottom(boolean hayBottom);

        boolean isMainChatList();

        void checkCompanyAuth();
    }

    public interface OnUIControlListener {
        void onJoinGroup();
    }

    /**
     * Returning true without calling super swallows the event before any child sees it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isCanScroll) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        // Always reports the click as handled, whatever super returns.
        super.performClick();
        return true;
    }

    public ChatInputView getChatInputView() {
        return mChatInput;
    }

    /**
     * Hides the whole input container, whereas the two-argument overload toggles only mChatInput
     * inside it.
     */
    public void hideChatInputView() {
        mInputLayout.setVisibility(GONE);
    }

    public void showChatInputView() {
        mInputLayout.setVisibility(VISIBLE);
    }

    public MessageList getMessageListView() {
        return mMsgList;
    }

    public void setMsgListTouchListener(OnTouchListener onTouchListener) {
        mMsgList.setOnTouchListener(onTouchListener);
    }

    public void setOnSendListener(ChatInputView.OnChatInputListener onChatInputListener) {
        getChatInputView().setSendMessageClickListener(onChatInputListener);
    }

    public void setRecordVoiceListener(RecordVoiceListener recordVoiceListener) {
        mChatInput.setRecordVoiceListener(recordVoiceListener);
    }

    public void setRecordVoiceFile(String filePath, String fileName) {
        mChatInput.getRecordVoiceButton().setVoiceFilePath(filePath, fileName);
    }

    /**
     * Because the work is posted, the flags are read when the runnable runs, so setters called
     * before then change the outcome. The prompt text is always reset to the archived string,
     * whichever state ends up shown.
     */
    public void hideChatInputView(boolean isArchive, boolean isShowBottomClick) {
        this.isArchive = isArchive;
        mPromptTv.setText(getContext().getString(R.string.archived));
        post(new Runnable() {
            @Override
            public void run() {
                // Leave and missing auth take priority: prompt, input and join bar are all hidden,
                // even for an archived chat.
                if (isTargetLeave || !isSelfAuth) {
                    mPromptTv.setVisibility(GONE);
                    mChatInput.setVisibility(GONE);
                    mJoinView.setVisibility(GONE);
                } else if (ChatView.this.isArchive) {
                    mPromptTv.setVisibility(VISIBLE);
                    mChatInput.setVisibility(GONE);
                    mJoinView.setVisibility(GONE);
                } else {
                    mPromptTv.setVisibility(GONE);

                    // The join bar replaces the input whenever joining is offered.
                    if(isShowJoin){
                        mJoinView.setVisibility(VISIBLE);
                        mChatInput.setVisibility(GONE);
                    } else if (isBackBottom) {
                        mChatInput.setVisibility(VISIBLE);
                        mJoinView.setVisibility(GONE);
                    }else {
                        mJoinView.setVisibility(GONE);
                        mChatInput.setVisibility(VISIBLE);
                    }

                }
                // Handled apart from the branches above; hiding the button zeroes the distance so
                // the next scroll is measured afresh.
                if (isBackBottom) {
                    mBackBottomView.setVisibility(VISIBLE);
                } else {
                    mBackBottomView.setVisibility(GONE);
                    scrollDistance = 0;
                }
                // Only the back-bottom tap passes true, asking the host to return the list to the
                // bottom.
                if (isShowBottomClick) {
                    if (mOnMessageListScrollListener != null) {
                        mOnMessageListScrollListener.backBottom();
                    }
                }
            }
        });
    }

    /**
     * status is a View visibility constant: VISIBLE shows the auth banner and marks the user as
     * unauthorized, while GONE or INVISIBLE counts as authorized.
     */
    public void showAuthView(int status) {
        isSelfAuth = status != VISIBLE ? true : false;
        mAuthView.setVisibility(status);
        if (isSelfAuth) {
            // Authorized again, so the posted block rebuilds the layout from the current archive,
            // join and back-bottom flags.
            hideChatInputView(isArchive, false);
        } else {
            mPromptTv.setVisibility(GONE);
            mChatInput.setVisibility(GONE);
            mJoinView.setVisibility(GONE);
            // The keyboard is closed because the input it served is now hidden.
            getChatInputView().closeKeyBoard();
        }
    }

    /**
     * name fills the leave message template; status VISIBLE marks the other member as gone and
     * also hides the auth banner.
     */
    public void showLeaveView(String name, int status) {
        mLeaveTv.setText(getResources().getString(R.string.member_leave_txt, name));
        isTargetLeave = status == VISIBLE ? true : false;
        mLeaveTv.setVisibility(status);
        if (isTargetLeave) {
            mPromptTv.setVisibility(GONE);
            mChatInput.setVisibility(GONE);
            mJoinView.setVisibility(GONE);
            mAuthView.setVisibility(GONE);
            getChatInputView().closeKeyBoard();
        } else {
            // When the member is back, the normal visibility rules are reapplied through the
            // posted block.
            hideChatInputView(isArchive, false);
        }
    }

    /**
     * When isClearInput is true the input is emptied, focused and its keyboard opened.
     * onScrollBottom runs at once, before the list scrolls to position 0 after a 200 ms delay.
     */
    public void goBottom(boolean isClearInput) {
        if (isClearInput) {
            mChatInput.clearInput();
            mChatInput.requestFocus();
            mChatInput.openKeyBoard();
        }
        mMsgList.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMsgList.scrollToPosition(0);
            }
        }, 200);
        if (mOnMessageListScrollListener != null) {
            mOnMessageListScrollListener.onScrollBottom();
        }
    }

    /**
     * Stores the flag before the posted block reads it.
     */
    public void showBackBottom(boolean isBackBottom) {
        this.isBackBottom = isBackBottom;
        hideChatInputView(isArchive, false);
    }

    /**
     * The join bar appears only if neither the leave nor the unauthorized state is active and the
     * chat is not archived.
     */
    public void showJoinBtn(boolean isShowJoin) {
        this.isShowJoin = isShowJoin;
        hideChatInputView(isArchive,false);
    }

    /**
     * text fills the join string template.
     */
    public void setJoinText(String text) {
        mJoinTv.setText(getContext().getString(R.string.join_txt,text));
    }

    @Override
    public void onClick(View v) {
        // A back-bottom tap resets the distance and flag, then the posted block hides the button
        // and calls backBottom on the host.
        if (v.getId() == R.id.ll_back_bottom) {
            scrollDistance = 0;
            isBackBottom = false;
            hideChatInputView(isArchive, true);
        } else if (v.getId() == R.id.tv_auth_btn) {
            if (mOnMessageListScrollListener != null) {
                mOnMessageListScrollListener.checkCompanyAuth();
            }
        }
    }


}
