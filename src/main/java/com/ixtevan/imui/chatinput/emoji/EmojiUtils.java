/*
 * Loads a fixed emoji table from an embedded JSON string into a static list of EmojiBean entries,
 * prefixing each image name with "emoji_" and resolving it to a drawable resource id; one loader
 * also decodes each found drawable into a bitmap keyed by the entry's bracketed word. getEmoji
 * loads on the calling thread, while initEmoji runs initEmojiMap on ThreadPoolUtil. Both loaders
 * skip all work once the list is non-empty, so the bitmap map is filled only if initEmojiMap is
 * the first loader to run. The setEmojiAndText and getEmojiAndText helpers wrap text in a
 * SpannableString, hand it to EmojiParseUtil.getExpressionString for emoji replacement, and can
 * push the result into a TextView. getEmojiStr and isEmojiStr search the loaded list, so they find
 * nothing until a loader has run.
 */
package com.ixtevan.imui.chatinput.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static state and static helpers, so the loaded table and bitmaps are shared by every
 * caller in the process.
 */
public class EmojiUtils {
    /**
     * Starts as an empty list and is replaced, not filled in place, by the parsed list on the
     * first load. After loading, each entry's img carries the "emoji_" prefix and its id holds the
     * resolved drawable id, which is 0 when no drawable matched.
     */
    public static List<EmojiBean> mMsgEmojiData = new ArrayList<>();
    /**
     * Maps a bracketed word to its decoded bitmap. It is filled only by initEmojiMap, and only for
     * entries whose drawable id is non-zero. The same map object is kept throughout and filled in
     * place.
     */
    public static Map<String, Bitmap> sEmojiBitmap = new HashMap<>();

    /**
     * Returns the live list reference, not a copy. Because loading assigns a new list to the
     * field, a reference fetched before loading stays the old empty list, so callers should fetch
     * it again after a load.
     */
    public static List<EmojiBean> getMsgEmojiData() {
        return mMsgEmojiData;
    }

    /**
     * Returns the live map. Unlike the list, this object is never reassigned, so a reference
     * fetched early also sees bitmaps added later by initEmojiMap.
     */
    public static Map<String, Bitmap> getEmojiBitmap() {
        return sEmojiBitmap;
    }

    /**
     * Loads the table synchronously on the calling thread without decoding any bitmaps. If this
     * runs first, the guard in initEmojiMap later sees a non-empty list and skips decoding, which
     * leaves the bitmap map empty.
     */
    public static void getEmoji(Context context){
        // A null or empty list triggers a parse, and any later call returns at once. This guard
        // also keeps the prefix from being added twice to the same entries.
        if (mMsgEmojiData == null || mMsgEmojiData.isEmpty()) {
            // The anonymous TypeToken subclass carries the full generic type List<EmojiBean> to
            // Gson, which a plain List.class would lose, so the elements are built as EmojiBean
            // instances.
            mMsgEmojiData = GsonUtils.fromJson(emojiJson, new TypeToken<List<EmojiBean>>() {
            }.getType());
            for (EmojiBean emojiBean : mMsgEmojiData) {
                // Turns the JSON base name into the drawable resource name. For example "blush"
                // becomes "emoji_blush", and that prefixed name is also what getEmojiStr later
                // returns.
                emojiBean.setImg("emoji_" + emojiBean.getImg());
                // A name with no matching drawable resolves to 0 instead of throwing, so a missing
                // image does not stop the rest of the loop.
                int id = getDrawableId(context, emojiBean.getImg());
                // The id is stored even when it is 0, so a consumer of the list has to check for 0
                // before using it as a resource.
                emojiBean.setId(id);
            }
        }
    }

    /**
     * Returns at once and performs the load later on a pool thread. Callers cannot assume the list
     * or the bitmaps are ready when this method returns, and the context is kept by the task until
     * it runs.
     */
    public static void initEmoji(final Context context) {
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the pool thread, so the decoding work below stays off the caller's
                // thread.
                initEmojiMap(context);
            }
        });
    }

    /**
     * Follows the same parse, prefix and id steps as getEmoji, and also decodes one bitmap per
     * resolved drawable. It has the same guard, so it does nothing if the list was already loaded
     * by either loader.
     */
    private static void initEmojiMap(Context context) {
        // Only the first load does any work here. The bitmap map is never rebuilt after that, even
        // if it is still empty.
        if (mMsgEmojiData == null || mMsgEmojiData.isEmpty()) {
            mMsgEmojiData = GsonUtils.fromJson(emojiJson, new TypeToken<List<EmojiBean>>() {
            }.getType());
            for (EmojiBean emojiBean : mMsgEmojiData) {
                emojiBean.setImg("emoji_" + emojiBean.getImg());
                int id = getDrawableId(context, emojiBean.getImg());
                emojiBean.setId(id);
                // An id of 0 means no drawable exists, so there is nothing to decode and that word
                // gets no map entry.
                if (id != 0) {
                    // Decodes the full drawable through the app's Resources at the device density.
                    // This is the costly step that the background thread keeps off the caller.
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
                    // Keyed by the bracketed word rather than the image name. A later entry with
                    // the same word would replace the earlier bitmap.
                    sEmojiBitmap.put(emojiBean.getWord(), bitmap);
                }
            }
        }
    }

    /**
     * Builds the displayed span and, when a view is given, also sets it as the view's text. The
     * content string only decides the empty case and serves as a fallback. When ssContent is
     * non-null its own text is used, even if it differs from content.
     */
    public static SpannableString setEmojiAndText(Context context, String content, SpannableString ssContent,TextView view) {
        SpannableString sb;
        // TextUtils.isEmpty is true for both null and "", and in that case ssContent is ignored
        // even if it has text.
        if (TextUtils.isEmpty(content)) {
            sb = new SpannableString("");
            if (view != null) {
                view.setText("");
            }
        } else {
            //如果ssContent为空，将content转成SpannableString
            ssContent=ssContent==null ? new SpannableString(content) : ssContent;
            // The bracket check runs on the span's text, not on content, because the span is what
            // gets parsed.
            String contentStr=ssContent.toString();
            //如果ssContent中包含表情文字，将表情转图片
            boolean hasEmoji=contentStr.contains("[") && contentStr.contains("]");
            // The check only needs both characters to appear somewhere in any order, so "a]b["
            // still goes to the parser. Text lacking either character skips parsing and returns
            // the same span object that was passed in or built.
            sb = hasEmoji ? EmojiParseUtil.getExpressionString(context, ssContent) :ssContent;

            // A null view is allowed, and then the span is only returned.
            if (view != null) {
                view.setText(sb);
            }
        }
        // Gravity is set in both branches, including when the view was just cleared for empty
        // content.
        if (view != null) {
            view.setGravity(Gravity.CENTER_VERTICAL);
        }
        // The same span that was set on the view is returned, so the caller can reuse it without
        // parsing again.
        return sb;
    }

    /**
     * An overload with no view that always calls the parser for non-empty content. It skips the
     * bracket pre-check that the view overload uses.
     */
    public static SpannableString setEmojiAndText(Context context, String content, SpannableString ssContent) {
        if (TextUtils.isEmpty(content)) {
            // A new empty span is returned for null or empty content, and any ssContent passed in
            // is ignored.
            return new SpannableString("");
        }
        //如果ssContent为空，将content转成SpannableString
        ssContent=ssContent==null ? new SpannableString(content) : ssContent;
        //获取的SpannableString经过将表情转图片
        SpannableString sb = EmojiParseUtil.getExpressionString(context, ssContent);
        // Returns whatever the parser produced, which is built from ssContent or from a span
        // created from content.
        return sb;
    }


    /**
     * Parses like the no-view overload but also touches the view. For non-empty content it never
     * sets the view's text and only returns the span. The view must be non-null, since setGravity
     * is called on it in every case.
     */
    public static SpannableString getEmojiAndText(Context context, String content, SpannableString ssContent,TextView view) {
        SpannableString sb;
        // Empty content clears the view's text here, which is the only path in this method that
        // changes the view's text.
        if (TextUtils.isEmpty(content)) {
            sb = new SpannableString("");
            view.setText("");
        } else {
            //如果ssContent为空，将content转成SpannableString
            ssContent=ssContent==null ? new SpannableString(content) : ssContent;
            //获取的SpannableString经过将表情转图片
            sb = EmojiParseUtil.getExpressionString(context, ssContent);
        }

        // Gravity is applied on both paths, whether or not the text was changed.
        view.setGravity(Gravity.CENTER_VERTICAL);
        // The caller decides whether to show this span, because for non-empty content it was not
        // set on the view.
        return sb;
    }


    /**
     * Does a linear search of the loaded list and returns the img of the first entry whose word
     * matches exactly, brackets included. After loading, that img carries the prefix, for example
     * "emoji_heart".
     */
    public static String getEmojiStr(String word) {
        // Null or empty input returns "" without searching, which also keeps word non-null for the
        // equals call below.
        if (TextUtils.isEmpty(word)) return "";
        // Reads the current list field, so before any loader has run the list is empty and every
        // lookup returns "".
        for (EmojiBean emojiBean : mMsgEmojiData) {
            // Calling equals on word means an entry with a null word simply does not match, and no
            // exception is thrown.
            if (word.equals(emojiBean.getWord())) {
                return emojiBean.getImg();
            }
        }
        // An empty string signals that no entry matched, and isEmojiStr relies on this.
        return "";
    }

    /**
     * Looks up a drawable by name in the app's own package and returns 0 when none exists. Both
     * loaders depend on that 0 result.
     */
    private static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * True when getEmojiStr found a match. After loading every img starts with "emoji_" and so is
     * never empty, which means any matched word counts as an emoji.
     */
    public static boolean isEmojiStr(String word) {
        return !TextUtils.isEmpty(getEmojiStr(word));
    }

    /**
     * A JSON array of objects, each with "img" holding the drawable base name before the prefix
     * and "word" holding the bracketed token. Array order becomes list order and so decides which
     * entry wins a duplicate-word lookup. The field is public and non-final, and it is read only
     * at load time, so changing it after the first load has no effect.
     */
    public static String emojiJson = "[\n" +
            "  {\n" +
            "    \"img\" : \"blush\",\n" +
            "    \"word\" : \"[可爱]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"heart_eyes\",\n" +
            "    \"word\" : \"[花心]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"kissing_heart\",\n" +
            "    \"word\" : \"[飞吻]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"flushed\",\n" +
            "    \"word\" : \"[惊讶]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"rage\",\n" +
            "    \"word\" : \"[愤怒]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"sweat\",\n" +
            "    \"word\" : \"[我汗]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"astonished\",\n" +
            "    \"word\" : \"[刺瞎]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"sob\",\n" +
            "    \"word\" : \"[哭]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"grin\",\n" +
            "    \"word\" : \"[呲牙]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"scream\",\n" +
            "    \"word\" : \"[害怕]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"confounded\",\n" +
            "    \"word\" : \"[苦逼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"wink\",\n" +
            "    \"word\" : \"[媚眼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"smirk\",\n" +
            "    \"word\" : \"[哼哼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"stuck_out_tongue_winking_eye\",\n" +
            "    \"word\" : \"[鬼脸]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cold_sweat\",\n" +
            "    \"word\" : \"[生病]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cry\",\n" +
            "    \"word\" : \"[难过]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"kissing_smiling_eyes\",\n" +
            "    \"word\" : \"[亲亲]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"smile\",\n" +
            "    \"word\" : \"[高兴]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"sleepy\",\n" +
            "    \"word\" : \"[瞌睡]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"persevere\",\n" +
            "    \"word\" : \"[累]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"pensive\",\n" +
            "    \"word\" : \"[忧郁]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"angry\",\n" +
            "    \"word\" : \"[生气]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"satisfied\",\n" +
            "    \"word\" : \"[满意]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"stuck_out_tongue_closed_eyes\",\n" +
            "    \"word\" : \"[哎呀]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"joy\",\n" +
            "    \"word\" : \"[激动]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"disappointed_relieved\",\n" +
            "    \"word\" : \"[尴尬]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"smiley\",\n" +
            "    \"word\" : \"[笑脸]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"fearful\",\n" +
            "    \"word\" : \"[惊恐]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"unamused\",\n" +
            "    \"word\" : \"[委屈]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"mask\",\n" +
            "    \"word\" : \"[口罩]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"disappointed\",\n" +
            "    \"word\" : \"[囧]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"imp\",\n" +
            "    \"word\" : \"[恶魔]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"alien\",\n" +
            "    \"word\" : \"[外星人]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"lips\",\n" +
            "    \"word\" : \"[红唇]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"heart\",\n" +
            "    \"word\" : \"[爱心]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"broken_heart\",\n" +
            "    \"word\" : \"[心碎]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cupid\",\n" +
            "    \"word\" : \"[丘比特]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"gift_heart\",\n" +
            "    \"word\" : \"[礼物心]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"shit\",\n" +
            "    \"word\" : \"[粑粑]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"good\",\n" +
            "    \"word\" : \"[赞]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bad\",\n" +
            "    \"word\" : \"[踩]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"punch\",\n" +
            "    \"word\" : \"[冲]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"v\",\n" +
            "    \"word\" : \"[胜利]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"ok_hand\",\n" +
            "    \"word\" : \"[OK]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"muscle\",\n" +
            "    \"word\" : \"[肌肉]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"point_up_2\",\n" +
            "    \"word\" : \"[向上]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"point_down\",\n" +
            "    \"word\" : \"[向下]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"point_left\",\n" +
            "    \"word\" : \"[向左]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"point_right\",\n" +
            "    \"word\" : \"[向右]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"girl\",\n" +
            "    \"word\" : \"[女孩]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"boy\",\n" +
            "    \"word\" : \"[男孩]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"woman\",\n" +
            "    \"word\" : \"[女人]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"man\",\n" +
            "    \"word\" : \"[男人]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bow\",\n" +
            "    \"word\" : \"[给跪了]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"couple_with_heart\",\n" +
            "    \"word\" : \"[心系心]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"angel\",\n" +
            "    \"word\" : \"[天使]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"skull\",\n" +
            "    \"word\" : \"[骷髅]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cat\",\n" +
            "    \"word\" : \"[小猫]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"dog\",\n" +
            "    \"word\" : \"[小狗]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"mouse\",\n" +
            "    \"word\" : \"[老鼠]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"hamster\",\n" +
            "    \"word\" : \"[仓鼠]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"rabbit\",\n" +
            "    \"word\" : \"[兔子]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"wolf\",\n" +
            "    \"word\" : \"[狼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"frog\",\n" +
            "    \"word\" : \"[青蛙]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"tiger\",\n" +
            "    \"word\" : \"[老虎]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"koala\",\n" +
            "    \"word\" : \"[考拉]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bear\",\n" +
            "    \"word\" : \"[小熊]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"pig\",\n" +
            "    \"word\" : \"[猪头]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cow\",\n" +
            "    \"word\" : \"[奶牛]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"boar\",\n" +
            "    \"word\" : \"[野猪]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"monkey_face\",\n" +
            "    \"word\" : \"[猴子]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"horse\",\n" +
            "    \"word\" : \"[马]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"snake\",\n" +
            "    \"word\" : \"[蛇]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bird\",\n" +
            "    \"word\" : \"[小鸟]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"chicken\",\n" +
            "    \"word\" : \"[小鸡]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"penguin\",\n" +
            "    \"word\" : \"[企鹅]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bug\",\n" +
            "    \"word\" : \"[毛毛虫]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"octopus\",\n" +
            "    \"word\" : \"[章鱼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"tropical_fish\",\n" +
            "    \"word\" : \"[热带鱼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"whale\",\n" +
            "    \"word\" : \"[鲸鱼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"dolphin\",\n" +
            "    \"word\" : \"[海豚]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"sunny\",\n" +
            "    \"word\" : \"[太阳]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"umbrella\",\n" +
            "    \"word\" : \"[雨伞]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"moon\",\n" +
            "    \"word\" : \"[月亮]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"sparkles\",\n" +
            "    \"word\" : \"[火花]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"star\",\n" +
            "    \"word\" : \"[星星]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"zap\",\n" +
            "    \"word\" : \"[闪电]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cloud\",\n" +
            "    \"word\" : \"[云]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"snowman\",\n" +
            "    \"word\" : \"[雪人]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"ocean\",\n" +
            "    \"word\" : \"[海洋]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"exclamation\",\n" +
            "    \"word\" : \"[惊叹号]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"question\",\n" +
            "    \"word\" : \"[问号]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"zzz\",\n" +
            "    \"word\" : \"[睡着]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"sweat_drops\",\n" +
            "    \"word\" : \"[口水]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"musical_note\",\n" +
            "    \"word\" : \"[音符]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"fire\",\n" +
            "    \"word\" : \"[火]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"rose\",\n" +
            "    \"word\" : \"[玫瑰花]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"hibiscus\",\n" +
            "    \"word\" : \"[小花]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"palm_tree\",\n" +
            "    \"word\" : \"[椰子树]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cactus\",\n" +
            "    \"word\" : \"[仙人掌]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"santa\",\n" +
            "    \"word\" : \"[圣诞老人]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"ghost\",\n" +
            "    \"word\" : \"[鬼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"jack_o_lantern\",\n" +
            "    \"word\" : \"[万圣节]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"christmas_tree\",\n" +
            "    \"word\" : \"[圣诞树]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bell\",\n" +
            "    \"word\" : \"[铃铛]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"tada\",\n" +
            "    \"word\" : \"[喝彩]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"balloon\",\n" +
            "    \"word\" : \"[气球]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cd\",\n" +
            "    \"word\" : \"[光盘]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"camera\",\n" +
            "    \"word\" : \"[照相机]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"movie_camera\",\n" +
            "    \"word\" : \"[摄像机]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"computer\",\n" +
            "    \"word\" : \"[电脑]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"tv\",\n" +
            "    \"word\" : \"[电视]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"unlock\",\n" +
            "    \"word\" : \"[开锁]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"lock\",\n" +
            "    \"word\" : \"[锁]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"key\",\n" +
            "    \"word\" : \"[钥匙]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bulb\",\n" +
            "    \"word\" : \"[灯泡]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"mailbox_with_mail\",\n" +
            "    \"word\" : \"[邮筒]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bath\",\n" +
            "    \"word\" : \"[洗浴]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"moneybag\",\n" +
            "    \"word\" : \"[钱袋]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"gun\",\n" +
            "    \"word\" : \"[手枪]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"pill\",\n" +
            "    \"word\" : \"[胶囊]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bomb\",\n" +
            "    \"word\" : \"[炸弹]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"soccer\",\n" +
            "    \"word\" : \"[足球]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"football\",\n" +
            "    \"word\" : \"[橄榄球]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"basketball\",\n" +
            "    \"word\" : \"[篮球]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"trophy\",\n" +
            "    \"word\" : \"[奖杯]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"space_invader\",\n" +
            "    \"word\" : \"[太空入侵者]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"microphone\",\n" +
            "    \"word\" : \"[麦克风]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"guitar\",\n" +
            "    \"word\" : \"[吉他]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bikini\",\n" +
            "    \"word\" : \"[比基尼]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"crown\",\n" +
            "    \"word\" : \"[皇冠]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"closed_umbrella\",\n" +
            "    \"word\" : \"[未打开的雨伞]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"handbag\",\n" +
            "    \"word\" : \"[手提袋]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"lipstick\",\n" +
            "    \"word\" : \"[口红]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"ring\",\n" +
            "    \"word\" : \"[戒指]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"gift\",\n" +
            "    \"word\" : \"[礼物]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"gem\",\n" +
            "    \"word\" : \"[钻石]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"coffee\",\n" +
            "    \"word\" : \"[咖啡]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"birthday\",\n" +
            "    \"word\" : \"[生日快乐]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"beer\",\n" +
            "    \"word\" : \"[啤酒]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"beers\",\n" +
            "    \"word\" : \"[干杯]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"cocktail\",\n" +
            "    \"word\" : \"[高脚杯]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"hamburger\",\n" +
            "    \"word\" : \"[汉堡包]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"fries\",\n" +
            "    \"word\" : \"[薯条]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"spaghetti\",\n" +
            "    \"word\" : \"[意大利面条]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"sushi\",\n" +
            "    \"word\" : \"[寿司]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"ramen\",\n" +
            "    \"word\" : \"[拉面]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"icecream\",\n" +
            "    \"word\" : \"[冰激凌]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"apple\",\n" +
            "    \"word\" : \"[苹果]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"rocket\",\n" +
            "    \"word\" : \"[火箭]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bullettrain_side\",\n" +
            "    \"word\" : \"[动车]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"bike\",\n" +
            "    \"word\" : \"[自行车]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"checkered_flag\",\n" +
            "    \"word\" : \"[格子旗]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"mens\",\n" +
            "    \"word\" : \"[男]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"womens\",\n" +
            "    \"word\" : \"[女]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"o\",\n" +
            "    \"word\" : \"[对]\"\n" +
            "  },\n" +
            "  {\n" +
            "    \"img\" : \"x\",\n" +
            "    \"word\" : \"[错]\"\n" +
            "  }\n" +
            "]";
}
