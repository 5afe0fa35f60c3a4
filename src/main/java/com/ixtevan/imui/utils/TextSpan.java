/*
 * Turns chat text that carries inline mention tokens of the form <@id|name> into styled Android
 * SpannableStrings, and builds those tokens and their display forms. Most converters follow one
 * path: a case-insensitive regex finds each token, the token is replaced in the text by its
 * display name, the text goes through HtmlUtils.formatterHtml, and a second pass searches the
 * formatted text for each collected name to place color, background or click spans. Click spans
 * report the user id collected at the same index as the name, and the TextView gets a movement
 * method so those spans receive taps. Other helpers color search-filter tokens, keyword hits and
 * fixed status prefixes, and every member is static.
 */
package com.ixtevan.imui.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.ixtevan.imui.chatinput.ChatInputView;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.messages.SystemViewHolder;
import com.ixtevan.tt.retrofit.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpan {
    private static final String AT_REGEX_STR="<@([^|]+)\\|([^>]+)>";
    private static final String AT_REGEX_STR2="@[^@]* ";
    private static final String AT_REGEX_STR3="@[^@^ ]* ";
    private static final String AT_REGEX_STR_IN_1="in:#[^#]* ";
    private static final String AT_REGEX_STR_IN_2="#[^#]* ";
    /**
     * 搜索
     */
    public static final String AT_SEARCH_REGEX_STR_IN_JING = "in:<#([^|]+)\\|([^>]+)>";
    private static final String HIGH_LIGHT_REGEX_STR="<em>[\\s\\S]*</em>";
    private static final String NAME_REGEX_STR="<([^|]+)\\|([^>]+)>";

    /**
     * Prefix markers that buildAtTextColor checks at the start of a text; the read and unread
     * markers are each four characters long, which is the span length used there.
     */
    public static String atMe="[有人@你]";
    public static String readStatus="[已读]";
    public static String unreadStatus="[未读]";

    /**
     * Date pattern: a four-digit year not starting with 0, then a month of 1 to 12 and a day of 1
     * to 31, each with or without a leading zero, separated by '/'. The after: and before:
     * variants add a prefix, and TIME_2 and TIME_3 also need trailing whitespace.
     */
    public  static  final String TIME_1="[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])";
    public static final String TIME_2="after:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])\\s";
    public  static  final String TIME_3="before:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])\\s";
    public static final String TIME_4="after:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])";
    public  static  final String TIME_5="before:[1-9]\\d{3}/(0[1-9]|1[0-2]|[1-9])/(0[1-9]|[1-2][0-9]|3[0-1]|[1-9])";

    /**
     * 消息体中是否包含"@"
     *
     * @param msgTxt
     * @return
     */
    public static boolean isContainAt(String msgTxt) {
        // Null and empty text give false without compiling the pattern; a single token anywhere in
        // the text is enough for true.
        if (!TextUtils.isEmpty(msgTxt)) {
            Pattern pattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(msgTxt);
            if (matcher.find()) {
                return true;
            }
        }
        return false;
    }

    private static final String AT_REGEX_STR_FROM="from:@[^@]* ";
    private static final String AT_REGEX_STR_IN="in:@[^@]* ";
    /**
     * Stored forms of the same filters, as built by buildFromAtText and buildInText.
     */
    public static final String AT_SEARCH_REGEX_STR_FROM="from:<@([^|]+)\\|([^>]+)>";
    public static final String AT_SEARCH_REGEX_STR_IN="in:<@([^|]+)\\|([^>]+)>";

    /**
     * 将消息体中<@xxx|xxx>转化成@xxx
     *
     * @param msgTxt 原始消息体
     * @return
     */
    public static SpannableString converseAtInfo(String msgTxt) {
        // Shows each name as "@name " by default.
        return converseAtInfo(msgTxt,true);
    }

    public static SpannableString converseAtInfo(String msgTxt,boolean isAdd) {
        SpannableString spannableString=null;
        if (!TextUtils.isEmpty(msgTxt)) {
            Pattern pattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(msgTxt);
            while (matcher.find()) {
                String matchStr = matcher.group();
                // String.replace swaps every copy of the token, so a repeated token is handled on
                // its first find; the matcher still walks the original string, so later finds of
                // the same token replace nothing.
                String name = matchStr.substring(matchStr.indexOf("|") + 1, matchStr.indexOf(">"));
                if(isAdd){
                    name= buildAtShowText(name);
                }
                msgTxt = msgTxt.replace(matchStr, name);
            }
            msgTxt = HtmlUtils.formatterHtml(msgTxt);
            spannableString=new SpannableString(msgTxt);
        }
        return spannableString;
    }

    /**
     * Returns "" rather than null when there is no text.
     */
    public static String parseAtInfo(String msg) {
        String txt="";
        SpannableString spannableString=converseAtInfo(msg);
        if (spannableString!=null){
            txt=spannableString.toString();
        }
        return txt;
    }

    /**
     * Builds a system-message line in which each mention name and an optional trailing action word
     * can be tapped; isInvite wins over isEdit when both are set. Names are padded with spaces in
     * the text but recorded without them, so their spans cover only the name. Returns null for
     * null or empty text.
     */
    public static SpannableString getSystemOpText(final TextView tx, String text, final boolean isInvite, boolean isEdit, final MsgListAdapter.OnAtInfoClickListener clickListener, final SystemViewHolder.OnInviteRevokeListener inviteRevokeListener){
        SpannableString spannableString= null;
        if (!TextUtils.isEmpty(text)) {
            // The suffix is appended before token replacement and formatting, so it is part of the
            // final text that lastIndexOf searches below.
            if(isInvite){
                text = text+" 撤销";
            }else if(isEdit){
                text = text+" 重新编辑";
            }
            Pattern pattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(text);
            List<String> pushList = new ArrayList<>();
            // Parallel to pushList: entry i is the id of the i-th token found, and each click span
            // reads it by that index.
            final List<String> ids=new ArrayList<>();
            while (matcher.find()) {
                String matchStr = matcher.group();
                String idStr=matchStr.substring(matchStr.indexOf("@")+1,matchStr.indexOf("|"));
                String name = matchStr.substring(matchStr.indexOf("|") + 1, matchStr.indexOf(">"));
                pushList.add(name);
                ids.add(idStr);
                // For example "<@u1|Ann> joined" becomes " Ann  joined", and "Ann" is recorded
                // with id "u1".
                text = text.replace(matchStr, " "+name+" ");
            }
            // Formatting runs after names are inserted, so every later offset refers to the
            // formatted text, and a name that formatting alters is not found and gets no span.
            text = HtmlUtils.formatterHtml(text);
            spannableString=new SpannableString(text);
            // tempLength is the absolute offset just past the last placed span and temp is the
            // text after it, so each name is looked for only beyond the previous one; repeated
            // names therefore land on successive occurrences.
            int tempLength=0;
            String temp =text;

            for(int i=0;i<pushList.size();i++){
                final int nameIndex=i;
                // A name missing from the remaining text gets no span. It is still counted by i,
                // so ids.get(nameIndex) stays paired with the right name.
                if (temp.indexOf(pushList.get(i))!=-1){
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void updateDrawState(TextPaint ds) {
                            ds.setColor(Color.parseColor("#FF6710"));
                        }
                        @Override
                        public void onClick(View widget) {
                            if(clickListener!=null){
                                clickListener.onAtInfoClick(ids.get(nameIndex));
                            }
                        }
                    };
                    // Offsets found in temp are shifted by tempLength. For the formatted text "
                    // Ann  and  Bob ", "Ann" is found at 1 giving 1..4 and tempLength 4; "Bob" is
                    // then found at 7 in the rest, giving 11..14.
                    spannableString.setSpan(clickableSpan,tempLength+temp.indexOf(pushList.get(i)),tempLength+temp.indexOf(pushList.get(i))+pushList.get(i).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tempLength +=temp.indexOf(pushList.get(i))+pushList.get(i).length();
                    // A span that ends exactly at the text end leaves nothing to search, so temp
                    // becomes empty and later names get no span.
                    if (text.length()>tempLength){
                        temp = text.substring(tempLength);
                    }
                    else{
                        temp = "";
                    }
                }
            }

            if(isInvite){
                //撤销
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#FF6710"));
                    }
                    @Override
                    public void onClick(View widget) {
                        if(inviteRevokeListener!=null){
                            inviteRevokeListener.onInviteRevoke();
                        }
                    }
                };
                // The span covers the leading space plus the word, and lastIndexOf picks the
                // appended copy even if the same word also occurs earlier in the message.
                int len=" 撤销".length();
                int index=text.lastIndexOf(" 撤销");
                spannableString.setSpan(clickableSpan,index,index+len,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else  if(isEdit){
                //重新编辑
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#FF6710"));
                    }
                    @Override
                    public void onClick(View widget) {
                        if(inviteRevokeListener!=null){
                            inviteRevokeListener.onEdit();
                        }
                    }
                };
                int len=" 重新编辑".length();
                int index=text.lastIndexOf(" 重新编辑");
                spannableString.setSpan(clickableSpan,index,index+len,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // Needed for ClickableSpan taps to reach onClick; with a null TextView the styled text
            // is only returned.
            if (tx!=null){
                tx.setMovementMethod(new LinkMovementClickMethod());
            }
        }
        return spannableString;
    }

    public static SpannableString getText(final TextView tx, String text, final MsgListAdapter.OnAtInfoClickListener clickListener){
        // Passes adds as true, so names are shown as "@name ".
        return getText(tx,text,true,"#3072F6",clickListener);
    }

    public static SpannableString getText(final TextView tx,String text,boolean adds,String normalColor,final MsgListAdapter.OnAtInfoClickListener clickListener){
        SpannableString spannableString= null;
        if (!TextUtils.isEmpty(text)) {

            Pattern pattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(text);
            List<String> pushList = new ArrayList<>();
            final List<String> ids=new ArrayList<>();
            while (matcher.find()) {
                String matchStr = matcher.group();
                String idStr=matchStr.substring(matchStr.indexOf("@")+1,matchStr.indexOf("|"));
                String name = matchStr.substring(matchStr.indexOf("|") + 1, matchStr.indexOf(">"));
                if(adds){
                    name=buildAtShowText(name);
                }
                // The recorded name is trimmed, so the spans cover "@name" or "name" without the
                // surrounding spaces.
                pushList.add(name.trim());
                ids.add(idStr);
                if(!adds){
                    name=" "+name+" ";
                }
                text = text.replace(matchStr, name);
            }

            text = HtmlUtils.formatterHtml(text);
            spannableString=new SpannableString(text);
            int tempLength=0;
            String temp =text;
            for(int i=0;i<pushList.size();i++){
                final int nameIndex=i;
                if (temp.indexOf(pushList.get(i))!=-1){
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            if (clickListener!=null){
                                clickListener.onAtInfoClick(ids.get(nameIndex));
                            }
                        }
                    };
                    // Two spans share one range: a RoundBackgroundColorSpan built from the two
                    // parsed colors, and a ClickableSpan that reports ids.get(nameIndex). This
                    // ClickableSpan keeps the default updateDrawState, which paints the link color
                    // and an underline.
                    spannableString.setSpan(new RoundBackgroundColorSpan(Color.parseColor("#D6F1FF"), Color.parseColor("#1264A3")), tempLength+temp.indexOf(pushList.get(i)), tempLength+temp.indexOf(pushList.get(i))+pushList.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(clickableSpan,tempLength+temp.indexOf(pushList.get(i)),tempLength+temp.indexOf(pushList.get(i))+pushList.get(i).length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tempLength +=temp.indexOf(pushList.get(i))+pushList.get(i).length();
                    if (text.length()>tempLength){
                        temp = text.substring(tempLength);
                    }
                    else{
                        temp = "";
                    }
                }
            }
            // The movement method is installed only when at least one mention was found, so for
            // plain text the TextView's current movement method stays.
            if(tx!=null&&!pushList.isEmpty()){
                tx.setMovementMethod(new LinkMovementClickMethod());
            }
        }
        return spannableString;
    }



    public static SpannableString getTextWithNoClick(String text,boolean isColor){
        SpannableString spannableString= null;
        if (!TextUtils.isEmpty(text)) {

            Pattern pattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(text);
            List<String> pushList = new ArrayList<>();
            final List<String> ids=new ArrayList<>();
            while (matcher.find()) {
                String matchStr = matcher.group();
                String idStr=matchStr.substring(matchStr.indexOf("@")+1,matchStr.indexOf("|"));
                String name = matchStr.substring(matchStr.indexOf("|") + 1, matchStr.indexOf(">"));
                name=buildAtShowText(name);
                pushList.add(name);
                ids.add(idStr);
                text = text.replace(matchStr, name);
            }
            text = HtmlUtils.formatterHtml(text);
            spannableString=new SpannableString(text);
            // With isColor false the text is still converted and formatted; only the coloring is
            // skipped.
            if(isColor){
                int tempLength=0;
                String temp =text;
                for(int i=0;i<pushList.size();i++){
                    if (temp.indexOf(pushList.get(i))!=-1){
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), tempLength+temp.indexOf(pushList.get(i)), tempLength+temp.indexOf(pushList.get(i))+pushList.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tempLength +=temp.indexOf(pushList.get(i))+pushList.get(i).length();
                        // When a span ends at the text end, substring returns "", which ends the
                        // search for later names.
                        temp = text.substring(tempLength);
                    }
                }
            }
        }
        return spannableString;
    }

    /**
     * Colors mentions by default.
     */
    public static SpannableString getTextWithNoClick(String text){
        return getTextWithNoClick(text,true);
    }

    public static String buildAtText(String userId, String text){
        return !TextUtils.isEmpty(userId)?"<@"+userId+"|"+text+">":"";
    }

    /**
     * Same token with a "from:" prefix, the form AT_SEARCH_REGEX_STR_FROM matches.
     */
    public static String buildFromAtText(String userId, String text){
        return !TextUtils.isEmpty(userId)?"from:<@"+userId+"|"+text+">":"";
    }

    /**
     * Same token with an "in:" prefix, the form AT_SEARCH_REGEX_STR_IN matches.
     */
    public static String buildInText(String userId, String text){
        return !TextUtils.isEmpty(userId)?"in:<@"+userId+"|"+text+">":"";
    }


    /**
     * Uses '#' in place of '@', the form AT_SEARCH_REGEX_STR_IN_JING matches.
     */
    public static String buildInJingText(String userId,String text){
        return !TextUtils.isEmpty(userId) ? "in:<#" + userId + "|" + text + ">" : "";
    }
    /**
     * The trailing space is the terminator that AT_REGEX_STR3 and the from:/in: shown patterns
     * need to end a match.
     */
    public static String buildAtShowText(String text){
        return "@"+text+" ";
    }

    public static String buildAtShowFromText(String text){
        return "from:@"+text+" ";
    }
    public static String buildAtShowInText(String text){
        return "in:@"+text+" ";
    }

    public static String buildAtShowInJingText(String text){
        return "in:#"+text+" ";
    }

    /**
     * Each display-form builder colors its whole string, trailing space included.
     */
    public static SpannableString buildAtText(String name){
        String msgTxt=buildAtShowText(name);
        SpannableString spannableString = new SpannableString(msgTxt);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), 0, msgTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString buildAtFromText(String name){
        String msgTxt=buildAtShowFromText(name);
        SpannableString spannableString = new SpannableString(msgTxt);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), 0, msgTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    public static SpannableString buildAtInText(String name){
        String msgTxt=buildAtShowInText(name);
        SpannableString spannableString = new SpannableString(msgTxt);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), 0, msgTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    /**
     * The in:# and from:me forms use a different color value from the @ forms.
     */
    public static SpannableString buildAtInJingText(String name) {
        String msgTxt = buildAtShowInJingText(name);
        SpannableString spannableString = new SpannableString(msgTxt);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D9000000")), 0, msgTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
    public static String buildAtShowFromMeText(){
        return "from:me";
    }

    public static SpannableString buildFromMeText() {
        String msgTxt = buildAtShowFromMeText();
        SpannableString spannableString = new SpannableString(msgTxt);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D9000000")), 0, msgTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * True when some non-null holder's atText equals name exactly; a null or empty map gives
     * false, and iteration stops at the first match.
     */
    public static boolean isBelongsAtList(String name, Map<String, ChatInputView.ParamHolder> atHolders){
        boolean result=false;
        if(atHolders!=null&&!atHolders.isEmpty()){
            for (String s : atHolders.keySet()){
                ChatInputView.ParamHolder  paramHolder=atHolders.get(s);
                if(paramHolder!=null&& name.equals(paramHolder.atText)){
                    result=true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Colors every occurrence of each holder's atText. Holders are handled independently, each
     * scanning the whole text from the start, so overlapping atTexts may receive several spans. A
     * null or empty map returns the text without spans.
     */
    public static SpannableString buildAtText(String text, Map<String, ChatInputView.ParamHolder> atHolders){
        SpannableString spannableString = new SpannableString(text);
        if(atHolders!=null&&!atHolders.isEmpty()){

            for (String s : atHolders.keySet()) {
                ChatInputView.ParamHolder  paramHolder=atHolders.get(s);
                if(paramHolder!=null&& text.contains(paramHolder.atText)){
                    int tempLen=0;
                    String temp=text;
                    // Walks occurrences left to right, moving tempLen past each one and searching
                    // only the rest of the text.
                    while (temp.indexOf(paramHolder.atText)!=-1){
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), tempLen+temp.indexOf(paramHolder.atText), tempLen+temp.indexOf(paramHolder.atText)+paramHolder.atText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The scan ends once a span ends at or beyond the second-to-last position;
                        // for "hi @Ann " (length 8) and "@Ann", the span is 3..7 and 7 >= 7 stops
                        // it.
                        if((tempLen+temp.indexOf(paramHolder.atText)+paramHolder.atText.length())>=(text.length()-1)){
                            break;
                        }
                        tempLen +=temp.indexOf(paramHolder.atText)+paramHolder.atText.length();
                        temp = text.substring(tempLen);
                    }
                }
            }
        }
        return spannableString;
    }
    /**
     * Same occurrence coloring as buildAtText, but holders whose atText contains '#' or "from:me"
     * are skipped, so in:# and from:me tokens get no span from this method.
     */
    public static SpannableString buildSearchOrderText(String text, Map<String, SearchParamHolder> atHolders){
        SpannableString spannableString = new SpannableString(text);
        if(atHolders!=null&&!atHolders.isEmpty()){
            for (String s : atHolders.keySet()){
                SearchParamHolder paramHolder=atHolders.get(s);
                if(paramHolder!=null&&text.contains(paramHolder.atText)&&!paramHolder.atText.contains("#")&&!paramHolder.atText.contains("from:me")){
                    int tempLen=0;
                    String temp=text;
                    while (temp.indexOf(paramHolder.atText)!=-1){
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), tempLen+temp.indexOf(paramHolder.atText), tempLen+temp.indexOf(paramHolder.atText)+paramHolder.atText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if((tempLen+temp.indexOf(paramHolder.atText)+paramHolder.atText.length())>=(text.length()-1)){
                            break;
                        }
                        tempLen +=temp.indexOf(paramHolder.atText)+paramHolder.atText.length();
                        temp = text.substring(tempLen);
                    }
                }
            }

        }
        return spannableString;
    }

    /**
     * Collects, in map iteration order, the userId of each non-null holder whose atSendText
     * appears anywhere in msgTxt; two holders with the same userId give it twice. Empty text or no
     * holders gives an empty array, never null.
     */
    public static String[] getAtUser(String msgTxt, Map<String, ChatInputView.ParamHolder> atHolders){
        List<String> list=new ArrayList<>();
        String[] result;
        if(!TextUtils.isEmpty(msgTxt)&&atHolders!=null&&!atHolders.isEmpty()){
            for (String s : atHolders.keySet()){
                ChatInputView.ParamHolder  paramHolder=atHolders.get(s);
                if(paramHolder!=null&&msgTxt.contains(paramHolder.atSendText)){
                    list.add(paramHolder.userId);
                }
            }
            result=new String[list.size()];
            result=list.toArray(result);
        }else {
            result=new String[list.size()];
            result=list.toArray(result);
        }
        return result;
    }

    public static SpannableString buildAtTextColor(String text, boolean isColor) {

        SpannableString spannableString= null;
        if (!TextUtils.isEmpty(text)) {
            List<String> pushList = new ArrayList<>();
            final List<String> ids=new ArrayList<>();
            if(text.contains("<@")){
                Pattern pattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
                Matcher matcher = pattern.matcher(text);

                while (matcher.find()) {
                    String matchStr = matcher.group();
                    String idStr=matchStr.substring(matchStr.indexOf("@")+1,matchStr.indexOf("|"));
                    String name = matchStr.substring(matchStr.indexOf("|") + 1, matchStr.indexOf(">"));
                    name=buildAtShowText(name);
                    pushList.add(name);
                    ids.add(idStr);
                    text = text.replace(matchStr, name);
                }
            }
            text = HtmlUtils.formatterHtml(text);
            spannableString=new SpannableString(text);
            //有人@你颜色设置
            if(text.startsWith(atMe)){
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6710")), 0, atMe.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else{
                if(text.startsWith(unreadStatus)){
                    // 4 is the length of both the unread and the read marker.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F46A00")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else if(text.startsWith(readStatus)){
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#71000000")), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }

            if(isColor){
                int tempLength=0;
                String temp =text;
                // Same left-to-right search with a running offset as in getText, run on the
                // formatted text.
                for(int i=0;i<pushList.size();i++){
                    if (temp.indexOf(pushList.get(i))!=-1){
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), tempLength+temp.indexOf(pushList.get(i)), tempLength+temp.indexOf(pushList.get(i))+pushList.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tempLength +=temp.indexOf(pushList.get(i))+pushList.get(i).length();
                        temp = text.substring(tempLength);
                    }
                }
            }
        }

        return spannableString;
    }

    public static boolean isMatcherAt(String msgTxt){
        Pattern pattern = Pattern.compile(AT_REGEX_STR3, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(msgTxt);
        if(matcher.find()){

            String result=matcher.group();

            if(!TextUtils.isEmpty(result)&&result.equals(msgTxt)){
                return true;
            }
        }
        return false;
    }

    public static SpannableString parseHighLightText(String msgTxt,String keyword,MsgListAdapter.OnAtInfoClickListener clickListener){
        SpannableString spannableString= null;

        if (!TextUtils.isEmpty(msgTxt)) {

            Pattern pattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
            Pattern pp = Pattern.compile(HIGH_LIGHT_REGEX_STR, Pattern.CASE_INSENSITIVE);
            Matcher mm = pp.matcher(msgTxt);

            // replaceAll reads its first argument as a regex, but these tags hold no special
            // characters, so they are removed literally.
            if(msgTxt.contains("<em>"))
                msgTxt=msgTxt.replaceAll("<em>","");
            if(msgTxt.contains("</em>"))
                msgTxt=msgTxt.replaceAll("</em>","");

            Matcher matcher = pattern.matcher(msgTxt);
            List<String> pushList = new ArrayList<>();
            final List<String> ids=new ArrayList<>();
            while (matcher.find()) {
                String matchStr = matcher.group();
                String idStr=matchStr.substring(matchStr.indexOf("@")+1,matchStr.indexOf("|"));
                String name = matchStr.substring(matchStr.indexOf("|") + 1, matchStr.indexOf(">"));
                name=buildAtShowText(name);
                pushList.add(name);
                ids.add(idStr);
                msgTxt = msgTxt.replace(matchStr, name);
            }

            msgTxt = HtmlUtils.formatterHtml(msgTxt);
            spannableString=new SpannableString(msgTxt);

            if (!TextUtils.isEmpty(keyword)){
                String temp =msgTxt;
                int tempLen=0;
                // Example: for "ab ab c" and keyword "ab", 0..2 is colored and tempLen becomes 2,
                // then 3..5 is colored; 5 >= 6 is false, so tempLen moves to 5 and no further
                // match is found.
                while (temp.indexOf(keyword)!=-1){
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F6CF2D")), tempLen+temp.indexOf(keyword), tempLen+temp.indexOf(keyword)+keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if((tempLen+temp.indexOf(keyword)+keyword.length())>=(msgTxt.length()-1)){
                        break;
                    }
                    tempLen +=temp.indexOf(keyword)+keyword.length();
                    temp = msgTxt.substring(tempLen);
                }
            }
        }
        return spannableString;
    }

    /**
     * 搜索框
     * @param msgTxt
     * @return
     */
    public static SpannableString buildSearchTextColor(String msgTxt){
        // Colors from:@ filters, shown @ mentions and in:@ filters in one SpannableString; the
        // first buildTextColor call creates it from the formatted text and the next two add spans
        // to that same object. Returns null for null or empty input.
        SpannableString spannableString=null;
        if (!TextUtils.isEmpty(msgTxt)) {
            spannableString = buildTextColor(spannableString,msgTxt,AT_REGEX_STR_FROM);
            spannableString = buildTextColor(spannableString,msgTxt,AT_REGEX_STR3);
            spannableString = buildTextColor(spannableString,msgTxt,AT_REGEX_STR_IN);
        }
        return spannableString;
    }

    /**
     * Each call formats msgTxt again to get the text the regex runs on, and creates the
     * SpannableString only when none is passed in. Every regex match, and every other occurrence
     * of the same string, is colored.
     */
    private static SpannableString buildTextColor(SpannableString spannableString,String msgTxt,String regix){
        if (!TextUtils.isEmpty(msgTxt)) {
            String temp=HtmlUtils.formatterHtml(msgTxt);
            if(spannableString==null){
                spannableString=new SpannableString(temp);
            }
            Pattern pattern = Pattern.compile(regix, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(temp);
            List<String> pushList = new ArrayList<>();
            while (matcher.find()) {
                pushList.add(matcher.group());
            }
            for(int i=0;i<pushList.size();i++){
                int tempLen=0;
                String part=temp;
                // A string found several times by the regex appears several times in pushList, so
                // each of its occurrences gets one identical span per find.
                while (part.indexOf(pushList.get(i))!=-1){
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), tempLen+part.indexOf(pushList.get(i)), tempLen+part.indexOf(pushList.get(i))+pushList.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Same end-of-text stop as in buildAtText.
                    if((tempLen+part.indexOf(pushList.get(i))+pushList.get(i).length())>=(temp.length()-1)){
                        break;
                    }
                    tempLen +=part.indexOf(pushList.get(i))+pushList.get(i).length();
                    part = temp.substring(tempLen);
                }
            }
        }
        return spannableString;
    }

    /**
     * Same conversion and coloring as getTextWithNoClick with color on, but with no empty-text
     * check; msgTxt must not be null, since Pattern.matcher throws on null.
     */
    public static SpannableString getGruopNoticeText(String msgTxt) {
        Pattern pattern = Pattern.compile(AT_REGEX_STR, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(msgTxt);
        List<String> pushList = new ArrayList<>();
        final List<String> ids=new ArrayList<>();
        while (matcher.find()) {
            String matchStr = matcher.group();
            String idStr=matchStr.substring(matchStr.indexOf("@")+1,matchStr.indexOf("|"));
            String name = matchStr.substring(matchStr.indexOf("|") + 1, matchStr.indexOf(">"));
            name=buildAtShowText(name);
            msgTxt = msgTxt.replace(matchStr, name);
            pushList.add(name);
            ids.add(idStr);
        }
        msgTxt = HtmlUtils.formatterHtml(msgTxt);
        SpannableString spannableString=new SpannableString(msgTxt);
        int tempLength=0;
        String temp =msgTxt;
        for(int i=0;i<pushList.size();i++){
            if (temp.indexOf(pushList.get(i))!=-1){
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3072F6")), tempLength+temp.indexOf(pushList.get(i)), tempLength+temp.indexOf(pushList.get(i))+pushList.get(i).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tempLength +=temp.indexOf(pushList.get(i))+pushList.get(i).length();
                temp = msgTxt.substring(tempLength);
            }
        }
        return spannableString;
    }

    /**
     * @param text 会显示的文字
     * @param color 16进制
     * @return
     */
    public static SpannableString buildColorText(String text, String color){
        // Color.parseColor throws IllegalArgumentException for a color string it cannot parse; the
        // span covers the whole text.
        SpannableString spannableString=new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 构建公司职位文字
     *
     * @param text
     * @return
     */
    public static SpannableString buildText(String text, String la) {
        SpannableString spannableString = new SpannableString(text + la);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#a6000000")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second span starts one character into la, leaving its first character without a
        // span: text "Acme" and la " Engineer" give spans 0..4 and 5..13. With an empty la,
        // Math.min keeps the start equal to the end.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#66000000")), Math.min(text.length() + 1, text.length() + la.length()), text.length() + la.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString buildCompanyText(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#d9000000")), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * name and bracketedName get one span each, meeting at name.length() with no gap between them.
     */
    public static SpannableString buildMemberNickNameText(String name, String bracketedName) {
        SpannableString spannableString = new SpannableString(name + bracketedName);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D9000000")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#73000000")), name.length(), name.length() + bracketedName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Colors and makes tappable only the first occurrence of keywords in the TextView's current
     * text, then sets the result back on the view; it does nothing when either string is empty or
     * the keyword is absent.
     */
    public static void buildColorText(TextView textview, String keywords, @ColorInt int color, View.OnClickListener onClickListener){
        String content = textview.getText().toString();
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keywords)){
            return;
        }
        // Pattern.quote makes the keyword literal, and limit -1 keeps trailing empty parts, so a
        // keyword at the very end still yields two parts; the first part's length is the keyword's
        // start. "Read the terms" with "terms" gives ["Read the ", ""], start 9, end 14.
        String[] split = content.split(Pattern.quote(keywords), -1);
        if (split.length <= 1) {
            return;
        }
        int start=split[0].length();
        int end=start+keywords.length();
        SpannableStringBuilder style=new SpannableStringBuilder(content);
        //当做超链接来操作
        style.setSpan(new ForegroundColorSpan(color),start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(onClickListener != null){
                    onClickListener.onClick(widget);
                }
            }

            // Overriding updateDrawState with only setColor replaces the default link styling, so
            // the keyword takes the given color without the default underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
            }
        },start,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpan.
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        textview.setText(style);
    }
    /**
     * Same result as buildColorText, with the keyword's first position found by indexOf instead of
     * split.
     */
    public static void buildColorText2(TextView textview, String keywords, @ColorInt int color, View.OnClickListener onClickListener){
        String content = textview.getText().toString();
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(keywords)){
            return;
        }
        int index = content.indexOf(keywords);
        if (index==-1)
            return;
        int end=index+keywords.length();
        SpannableStringBuilder style=new SpannableStringBuilder(content);
        //当做超链接来操作
        style.setSpan(new ForegroundColorSpan(color),index,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(onClickListener != null){
                    onClickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(color);
            }
        },index,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setMovementMethod(LinkMovementMethod.getInstance());
        textview.setText(style);
    }
}
