/*
 * Adds a captcha string and a hashkey string to BaseBean's fields; the two are stored side by side
 * with no check linking them.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

public class CaptchaBean extends BaseBean{
    private String captcha;

    private String hashkey;

    public String getCaptcha() {
        return captcha;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public String getHashkey() {
        return hashkey;
    }

    public void setHashkey(String hashkey) {
        this.hashkey = hashkey;
    }
}
