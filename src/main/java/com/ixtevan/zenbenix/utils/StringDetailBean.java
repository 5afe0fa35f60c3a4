/*
 * Plain data holder for a source string and its char array alongside pinYing, pinYingArr, py and
 * pyArr values; nothing here derives one field from another, so callers must fill each one.
 */
package com.ixtevan.zenbenix.utils;

public class StringDetailBean{
    private char[] sourceArr;
    private String pinYing;
    private String[] pinYingArr;
    private char[] pyArr;
    private String source;
    private String py;

    public String getPinYing() {
        return pinYing;
    }

    public char[] getSourceArr() {
        return sourceArr;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show through
     * getSourceArr.
     */
    public void setSourceArr(char[] sourceArr) {
        this.sourceArr = sourceArr;
    }

    public void setPinYing(String pinYing) {
        this.pinYing = pinYing;
    }

    public String[] getPinYingArr() {
        return pinYingArr;
    }

    public void setPinYingArr(String[] pinYingArr) {
        this.pinYingArr = pinYingArr;
    }

    public char[] getPyArr() {
        return pyArr;
    }

    public void setPyArr(char[] pyArr) {
        this.pyArr = pyArr;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

}
