/*
 * Holds a member list result: a DataBean with a total and the members, plus an ordering and an
 * identity for each member. MembersBean.compareTo ranks two members by name or nickname, character
 * by character. It uses PinYingUtils and Pinyin to place letters, Chinese characters and other
 * symbols into one sequence. equals and hashCode group members by teamListEnum and firstSpell
 * rather than by user. The fields isChoose, firstSpell and teamListEnum are only filled through
 * their setters; nothing in this class computes them.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import androidx.annotation.Nullable;

import com.github.promeg.pinyinhelper.Pinyin;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.utils.PinYingUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class TeamADListBean extends BaseBean {

    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * total is stored as given and is not tied to the size of members.
         */
        private int total;
        private List<MembersBean> members;


        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<MembersBean> getMembers() {
            return members;
        }

        public void setMembers(List<MembersBean> members) {
            this.members = members;
        }



        /**
         * Each constant carries an int code through value(): NORMAL gives 1 and CHAR gives 2. The
         * field's initial 0 is always replaced by the constructor.
         */
        public enum TeamListEnum{

            NORMAL(1),CHAR(2);
            private int value=0;
            TeamListEnum(int value){
                this.value = value;
            }
            public int value(){
                return value;
            }
        }

        /**
         * Serializable with a fixed serialVersionUID. Its teamListEnum field serializes by
         * constant name under Java's enum rules, so the int codes do not appear in that form.
         */
        public static class MembersBean implements Serializable {

            private static final long serialVersionUID = -4578983063924410040L;

            private String user_id;
            private String name;
            private String nickname;
            private String avatar;
            private int workonline;
            private String phone;
            private int gender;
            private String birthday;
            private List<String> roles;

            private int staff_type;
            /**
             * isChoose, firstSpell, teamListEnum and status sit beside the profile fields;
             * firstSpell and teamListEnum also decide equals and hashCode.
             */
            private boolean isChoose;
            private String firstSpell;
            private TeamListEnum teamListEnum;
            private int status;



            /**
             * 按照规则 字母开头 日文开头  数字开头  按照数字 顺序  大写 优先小写
             */
            public int compareTo(MembersBean userInfoModel, boolean isName) {
                // isName picks name or nickname from both members, and that field must be non-null
                // on both because toCharArray is called on it. This is a two-argument method, not
                // Comparable.compareTo, which MembersBean does not implement.
                char[] ownChars = null;
                char[] otherChars = null;
                if (isName) {
                    ownChars = this.name.toCharArray();
                    otherChars = userInfoModel.getName().toCharArray();
                } else {
                    ownChars = this.nickname.toCharArray();
                    otherChars = userInfoModel.getNickname().toCharArray();
                }
                // toCharArray returns an array even for an empty string, so only the length checks
                // take effect. An empty own string returns -1 first, even when the other is empty
                // too, and an empty other string against a non-empty own one returns 1.
                if (ownChars == null && otherChars == null) {
                    return 0;
                } else if (ownChars == null || ownChars.length == 0) {//ownChars小
                    return -1;
                } else if (otherChars == null || otherChars.length == 0) {//ownChars大
                    return 1;
                }
                // The loop runs to the longer length, and positions past the shorter string are
                // caught at the start of the i > 0 branch. For example, "ab" against "abc" returns
                // -1 at i = 2.
                int maxlength = ownChars.length < otherChars.length ? otherChars.length : ownChars.length;
                //都不为空
                for (int i = 0; i < maxlength; i++) {
                    if (i == 0) {
                        //判断首字母

                        if (!(PinYingUtils.isChineseOrEnglish(ownChars[0])) && !PinYingUtils.isChineseOrEnglish(otherChars[0])) {
                            if (ownChars[0] != otherChars[0]) {
                                return ownChars[0] < otherChars[0] ? -1 : 1;
                            }
                        } else if (!PinYingUtils.isChineseOrEnglish(ownChars[0])) {
                            return 1;
                        } else if (!PinYingUtils.isChineseOrEnglish(otherChars[0])) {
                            return -1;
                        } else if (PinYingUtils.isEnglish(ownChars[0]) && PinYingUtils.isEnglish(otherChars[0])) {
                            if (PinYingUtils.getFirstChar(ownChars[0]) < PinYingUtils.getFirstChar(otherChars[0])) {
                                return -1;
                            } else if (PinYingUtils.getFirstChar(ownChars[0]) > PinYingUtils.getFirstChar(otherChars[0])) {
                                return 1;
                            } else {
                                if (ownChars[0] > otherChars[0]) {
                                    return -1;
                                } else if (ownChars[0] < otherChars[0]) {
                                    return 1;
                                } else if (1 == (ownChars.length) && 1 == otherChars.length) {
                                    return 0;
                                }
                            }
                        } else if (PinYingUtils.isEnglish(ownChars[0]) && !PinYingUtils.isEnglish(otherChars[0])) {
                            if (PinYingUtils.getFirstChar(ownChars[0]) < PinYingUtils.getFirstChar(otherChars[0])) {
                                return -1;
                            } else if (PinYingUtils.getFirstChar(ownChars[0]) > PinYingUtils.getFirstChar(otherChars[0])) {
                                return 1;
                            } else {
                                return -1;
                            }

                        } else if (!PinYingUtils.isEnglish(ownChars[0]) && PinYingUtils.isEnglish(otherChars[0])) {
                            if (PinYingUtils.getFirstChar(ownChars[0]) < PinYingUtils.getFirstChar(otherChars[0])) {
                                return -1;
                            } else if (PinYingUtils.getFirstChar(ownChars[0]) > PinYingUtils.getFirstChar(otherChars[0])) {

                                return 1;
                            } else {
                                return 1;
                            }
                        } else {

                            // Neither English: compare by getFirstChar. A tie returns 0 only when
                            // both strings are one character long; otherwise two different
                            // characters with the same getFirstChar leave the order to position 1.
                            if (PinYingUtils.getFirstChar(ownChars[0]) < PinYingUtils.getFirstChar(otherChars[0])) {
                                return -1;
                            } else if (PinYingUtils.getFirstChar(ownChars[0]) > PinYingUtils.getFirstChar(otherChars[0])) {

                                return 1;
                            } else {
                                if (1 == (ownChars.length) && 1 == otherChars.length) {
                                    return 0;
                                }
                            }
                        }


                    } else {

                        // A string that has run out sorts first.
                        if (i > ownChars.length - 1) {//第一个小
                            return -1;
                        } else if (i > otherChars.length - 1) {
                            return 1;
                        }
                        //可以直接取值
                        if (PinYingUtils.isNumber(ownChars[i]) || PinYingUtils.isNumber(otherChars[i])) {//前面有数字按照数字规则
                            if (ownChars[i] < otherChars[i]) {
                                return -1;
                            } else if (ownChars[i] > otherChars[i]) {
                                return 1;
                            }
                            //相同继续下一个循环
                        } else if (PinYingUtils.isLowercase(ownChars[i])) {//第一个为小写字母
                            // Own lowercase against other uppercase adds 32 to the other's code,
                            // the ASCII case offset. At i = 1, "ab" against "aB" gives 'B' + 32 =
                            // 98 = 'b', a tie that returns -1, so lowercase sorts first.
                            if (PinYingUtils.isLowercase(otherChars[i])) {//比较小写字母
                                if (ownChars[i] < otherChars[i]) {
                                    return -1;
                                } else if (ownChars[i] > otherChars[i]) {
                                    return 1;
                                }
                                //相同继续下一个循环
                            } else if (PinYingUtils.isHigthcase(otherChars[i])) {
                                //大写
                                if (ownChars[i] < otherChars[i] + 32) {
                                    return -1;
                                } else if (ownChars[i] == otherChars[i] + 32) {
                                    return -1;       //小写优先
                                } else {
                                    return 1;
                                }
                            } else {
                                // The other character is neither lowercase nor uppercase, so own
                                // is compared with getFirstChar of it. Equality returns 0 at once,
                                // and the rest of both strings is not compared.
                                if (ownChars[i] < PinYingUtils.getFirstChar(otherChars[i])) {
                                    return -1;
                                } else if (ownChars[i] == PinYingUtils.getFirstChar(otherChars[i])) {
                                    return 0;
                                } else {
                                    return 1;
                                }

                            }
                        } else if (PinYingUtils.isHigthcase(ownChars[i])) {//第一个为大写字母
                            // Own uppercase against lowercase shifts own by 32, and a tie returns
                            // 1. So "aB" against "ab" at i = 1 gives 66 + 32 = 98, which is not
                            // less than 98, hence 1; this matches the -1 from the reverse call.
                            if (PinYingUtils.isLowercase(otherChars[i])) {
                                //小写
                                return ownChars[i] + 32 < otherChars[i] ? -1 : 1;        //相同时小写优先
                            } else if (PinYingUtils.isHigthcase(otherChars[i])) {
                                //大写
                                if (ownChars[i] < otherChars[i]) {
                                    return -1;
                                } else if (ownChars[i] > otherChars[i]) {
                                    return 1;
                                }
                            } else {
                                // Against a character that is neither case, the shifted own code
                                // is compared with getFirstChar and a tie returns 1, so this
                                // branch never returns 0.
                                return ownChars[i] + 32 < PinYingUtils.getFirstChar(otherChars[i]) ? -1 : 1;

                            }
                        } else {//汉字
                            // Own character is none of the above: getFirstChar of it is compared
                            // with a lowercase other, and a tie ends the comparison at 0.
                            if (PinYingUtils.isLowercase(otherChars[i])) {
                                if (PinYingUtils.getFirstChar(ownChars[i]) < otherChars[i]) {
                                    return -1;
                                } else if (PinYingUtils.getFirstChar(ownChars[i]) > otherChars[i]) {
                                    return 1;
                                } else {
                                    return 0;
                                }
                            } else if (!Pinyin.isChinese(otherChars[i])) {

                                // The other character fails Pinyin.isChinese and, after the checks
                                // above, is neither a number nor lowercase. It is shifted by 32,
                                // and a tie returns -1.
                                if (PinYingUtils.getFirstChar(ownChars[i]) < otherChars[i] + 32) {
                                    return -1;
                                } else if (PinYingUtils.getFirstChar(ownChars[i]) == otherChars[i] + 32) {
                                    return -1;
                                } else {
                                    return 1;
                                }

                            } else {

                                // Both Chinese: getFirstChar decides, and a tie continues with the
                                // next position.
                                if (PinYingUtils.getFirstChar(ownChars[i]) < PinYingUtils.getFirstChar(otherChars[i])) {
                                    return -1;
                                } else if (PinYingUtils.getFirstChar(ownChars[i]) > PinYingUtils.getFirstChar(otherChars[i])) {
                                    return 1;
                                }
                            }

                        }
                    }

                }

                // Reached only when both strings have the same length and every position tied
                // without an early return.
                return 0;
            }

            public TeamListEnum getTeamListEnum() {
                return teamListEnum;
            }

            public void setTeamListEnum(TeamListEnum teamListEnum) {
                this.teamListEnum = teamListEnum;
            }

            public String getFirstSpell() {
                return firstSpell;
            }

            public void setFirstSpell(String firstSpell) {
                this.firstSpell = firstSpell;
            }



            public boolean isChoose() {
                return isChoose;
            }

            public void setChoose(boolean choose) {
                isChoose = choose;
            }

            public int getStaff_type() {
                return staff_type;
            }

            public void setStaff_type(int staff_type) {
                this.staff_type = staff_type;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getWorkonline() {
                return workonline;
            }

            public void setWorkonline(int workonline) {
                this.workonline = workonline;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public List<String> getRoles() {
                return roles;
            }

            public void setRoles(List<String> roles) {
                this.roles = roles;
            }

            @Override
            public boolean equals(@Nullable Object obj) {
                if (obj == null) {
                    return false;
                }
                if (!(obj instanceof MembersBean)) {
                    return false;
                }
                MembersBean other = (MembersBean) obj;
                // Equality uses only teamListEnum and firstSpell, so different members with the
                // same type and first spell are equal. Either firstSpell may be null.
                return other.teamListEnum == teamListEnum && Objects.equals(firstSpell, other.firstSpell);
            }

            /**
             * Hashes the same two fields that equals compares, so equal members share a hash. A
             * HashSet or HashMap keyed by members therefore keeps one entry per pair of
             * teamListEnum and firstSpell. Enum hashCode is identity-based, so the values are not
             * stable across JVM runs.
             */
            @Override
            public int hashCode() {
                int h = teamListEnum == null ? 0 : teamListEnum.hashCode();
                // Either field may be null and then contributes 0; for example, with both null the
                // hash is 31 * 0 + 0 = 0.
                return 31 * h + (firstSpell == null ? 0 : firstSpell.hashCode());
            }
        }
    }
}
