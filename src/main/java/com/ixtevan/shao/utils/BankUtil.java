/*
 * Maps a bank name to a wallet card background drawable and a bank icon drawable. getBankBgAndIcon
 * compares the name against a fixed chain of exact string matches and fills a fresh two-element
 * array from the first branch that matches.
 */
package com.ixtevan.shao.utils;

import com.ixtevan.shao.R;

public class BankUtil {

    /**
     * Returns {background, icon}: index 0 is the card colour drawable and index 1 the bank's icon.
     * bankName must be non-null because equals is called on it. Matching is exact and case- and
     * whitespace-sensitive, so "招商银行 " with a trailing space misses its branch and gets the
     * default.
     */
    public static int[] getBankBgAndIcon(String bankName) {
        int[] ints = new int[2];
        // Backgrounds repeat across banks (blue, red, green, yellow), so only index 1 tells banks
        // apart. For example, the 兴业银行 branch and the 浦发银行 branch share the blue background but
        // set different icons.
        if (bankName.equals("兴业银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_blue;
            ints[1] = R.drawable.me_icon_wallet_bank_xingye;
        } else if (bankName.equals("民生银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_green;
            ints[1] = R.drawable.me_icon_wallet_bank_minsheng;
        } else if (bankName.equals("华夏银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_red;
            ints[1] = R.drawable.me_icon_wallet_bank_huaxia;
        } else if (bankName.equals("浦发银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_blue;
            ints[1] = R.drawable.me_icon_wallet_bank_pufa;
        } else if (bankName.equals("广发银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_red;
            ints[1] = R.drawable.me_icon_wallet_bank_guangfa;
        } else if (bankName.equals("交通银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_blue;
            ints[1] = R.drawable.me_icon_wallet_bank_jiaotong;
        } else if (bankName.equals("中国工商银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_red;
            ints[1] = R.drawable.me_icon_wallet_bank_gongshang;
        } else if (bankName.equals("建设银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_blue;
            ints[1] = R.drawable.me_icon_wallet_bank_jianshe;
        } else if (bankName.equals("招商银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_red;
            ints[1] = R.drawable.me_icon_wallet_bank_zhaoshang;
        } else if (bankName.equals("中国农业银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_green;
            ints[1] = R.drawable.me_icon_wallet_bank_nongye;
        } else if (bankName.equals("中信银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_red;
            ints[1] = R.drawable.me_icon_wallet_bank_zhongxin;
        } else if (bankName.equals("光大银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_yellow;
            ints[1] = R.drawable.me_icon_wallet_bank_guangda;
        } else if (bankName.equals("中国银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_red;
            ints[1] = R.drawable.me_icon_wallet_bank_zhonghang;
        } else if (bankName.equals("中国邮政储蓄银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_green;
            ints[1] = R.drawable.me_icon_wallet_bank_youzheng;
        } else if (bankName.equals("平安银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_red;
            ints[1] = R.drawable.me_icon_wallet_bank_pingan;
        } else if (bankName.equals("杭州银行")) {
            ints[0] = R.drawable.me_bg_wallet_card_blue;
            ints[1] = R.drawable.me_icon_wallet_bank_hangzhou;
        } else {
            // Any name that matches no branch gets the same yellow background and icon as the 光大银行
            // branch, so an unknown bank looks identical to that one.
            ints[0] = R.drawable.me_bg_wallet_card_yellow;
            ints[1] = R.drawable.me_icon_wallet_bank_guangda;
        }
        // A new array is built on each call, so a caller can change its copy without affecting
        // later results.
        return ints;
    }
}
