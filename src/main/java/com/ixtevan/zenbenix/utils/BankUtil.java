/*
 * Maps a bank name to a pair of drawable resource ids: index 0 is a card background and index 1 is
 * a bank icon. The name is tested by exact string equality against a fixed list of bank names, one
 * branch each. Any name not in the list gets the same yellow background and icon as the 光大银行
 * branch.
 */
package com.ixtevan.zenbenix.utils;

import com.ixtevan.zenbenix.R;

public class BankUtil {

    /**
     * bankName must not be null, since equals is called on it. Matching is exact and literal, so
     * "建设银行" matches but "中国建设银行" or a name with extra spaces falls to the default branch.
     */
    public static int[] getBankBgAndIcon(String bankName) {
        // A new array is built on each call, so callers can change it without affecting other
        // callers.
        int[] result = new int[2];
        if(bankName.equals("兴业银行")) {
            result[0] = R.drawable.me_bg_wallet_card_blue;
            result[1] = R.drawable.me_icon_wallet_bank_xingye;
        } else if (bankName.equals("民生银行")){
            result[0] = R.drawable.me_bg_wallet_card_green;
            result[1] = R.drawable.me_icon_wallet_bank_minsheng;
        } else if (bankName.equals("华夏银行")){
            result[0] = R.drawable.me_bg_wallet_card_red;
            result[1] = R.drawable.me_icon_wallet_bank_huaxia;
        } else if (bankName.equals("浦发银行")){
            result[0] = R.drawable.me_bg_wallet_card_blue;
            result[1] = R.drawable.me_icon_wallet_bank_pufa;
        } else if (bankName.equals("广发银行")){
            result[0] = R.drawable.me_bg_wallet_card_red;
            result[1] = R.drawable.me_icon_wallet_bank_guangfa;
        } else if (bankName.equals("交通银行")){
            result[0] = R.drawable.me_bg_wallet_card_blue;
            result[1] = R.drawable.me_icon_wallet_bank_jiaotong;
        } else if (bankName.equals("中国工商银行")){
            result[0] = R.drawable.me_bg_wallet_card_red;
            result[1] = R.drawable.me_icon_wallet_bank_gongshang;
        } else if (bankName.equals("建设银行")){
            result[0] = R.drawable.me_bg_wallet_card_blue;
            result[1] = R.drawable.me_icon_wallet_bank_jianshe;
        } else if (bankName.equals("招商银行")){
            result[0] = R.drawable.me_bg_wallet_card_red;
            result[1] = R.drawable.me_icon_wallet_bank_zhaoshang;
        } else if (bankName.equals("中国农业银行")){
            result[0] = R.drawable.me_bg_wallet_card_green;
            result[1] = R.drawable.me_icon_wallet_bank_nongye;
        } else if (bankName.equals("中信银行")){
            result[0] = R.drawable.me_bg_wallet_card_red;
            result[1] = R.drawable.me_icon_wallet_bank_zhongxin;
        } else if (bankName.equals("光大银行")){
            result[0] = R.drawable.me_bg_wallet_card_yellow;
            result[1] = R.drawable.me_icon_wallet_bank_guangda;
        } else if (bankName.equals("中国银行")){
            result[0] = R.drawable.me_bg_wallet_card_red;
            result[1] = R.drawable.me_icon_wallet_bank_zhonghang;
        } else if (bankName.equals("中国邮政储蓄银行")){
            result[0] = R.drawable.me_bg_wallet_card_green;
            result[1] = R.drawable.me_icon_wallet_bank_youzheng;
        } else if (bankName.equals("平安银行")){
            result[0] = R.drawable.me_bg_wallet_card_red;
            result[1] = R.drawable.me_icon_wallet_bank_pingan;
        } else if (bankName.equals("杭州银行")){
            result[0] = R.drawable.me_bg_wallet_card_blue;
            result[1] = R.drawable.me_icon_wallet_bank_hangzhou;
        }
        else {
            // Fallback for unlisted names: it reuses the 光大银行 background and icon, so an unknown
            // bank looks the same as that one.
            result[0] = R.drawable.me_bg_wallet_card_yellow;
            result[1] = R.drawable.me_icon_wallet_bank_guangda;
        }
        return result;
    }
}
