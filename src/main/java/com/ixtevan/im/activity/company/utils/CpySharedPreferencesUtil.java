/*
 * Process-wide holder for a SharedPreferences that reads and writes three int settings under fixed
 * keys. Callers must hand a SharedPreferences to setSharedPreferences on the shared instance
 * before any getter or setter runs, because each of them dereferences that field. Each setter
 * commits synchronously. isCompanyMember reads the stored member type and compares it against
 * MemberType values.
 */
package com.ixtevan.im.activity.company.utils;

import android.content.SharedPreferences;

import com.ixtevan.im.enumtype.MemberType;

public class CpySharedPreferencesUtil {

        private static CpySharedPreferencesUtil cpySharedPreferencesUtil;

        public CpySharedPreferencesUtil() {

        }

        /**
         * Creates the shared instance on the first call and returns that same object afterwards.
         * The constructor is public, so an object built with new has its own unset
         * SharedPreferences.
         */
        public static CpySharedPreferencesUtil instance() {
                if (cpySharedPreferencesUtil == null) {
                        synchronized (CpySharedPreferencesUtil.class) {
                                cpySharedPreferencesUtil = new CpySharedPreferencesUtil();
                        }
                }
                return cpySharedPreferencesUtil;
        }


        private SharedPreferences sharedPreferences;

        public void setSharedPreferences(SharedPreferences sharedPreferences) {
                this.sharedPreferences = sharedPreferences;
        }

        private final String CPY_DEFALUT_VERSIONTYPE = "cpy_DEFALUT_VERSIONTYPE";
        private final String CPY_TONGJI_TYPE = "cpy_tongjitype";

        /**
         * The write goes through commit(), which runs synchronously on the calling thread.
         */
        public void setDefalutVersionType(int versionType) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(CPY_DEFALUT_VERSIONTYPE, versionType);
                editor.commit();
        }

        /**
         * Returns 0 when no version type has been stored yet.
         */
        public int getDefalutVersionType() {
                return sharedPreferences.getInt(CPY_DEFALUT_VERSIONTYPE, 0);
        }

        /**
         * Unlike the other getters, this one defaults to 1 when nothing has been stored.
         */
        public int getTongJiType() {
                return sharedPreferences.getInt(CPY_TONGJI_TYPE, 1);
        }

        public void setTongJiType(int tongJiType) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(CPY_TONGJI_TYPE, tongJiType);
                editor.commit();
        }

        private final String CPY_COMPANY_MEMBER_TYPE = "cpy_company_member_type";

        public void setCompanyMemberType(int type) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(CPY_COMPANY_MEMBER_TYPE, type);
                editor.commit();
        }

        /**
         * Returns 0 when no member type has been stored.
         */
        public int getCompanyMemberType() {
                return sharedPreferences.getInt(CPY_COMPANY_MEMBER_TYPE, 0);
        }

        /**
         * True only when the stored type equals insideEmployee or studentEmployee. It reads
         * through instance() rather than this, so it always checks the shared instance's
         * preferences.
         */
        public boolean isCompanyMember(){
                return CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.insideEmployee.value()
                        || CpySharedPreferencesUtil.instance().getCompanyMemberType() == MemberType.studentEmployee.value();
        }

}
