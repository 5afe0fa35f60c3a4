/*
 * Plain holder for three strings and three string arrays, each with a getter and setter and no
 * validation or derived values.
 */
package com.ixtevan.zenbenix.model;

public class StringDetailBean {
    private String py;
    private String pinYing;
    /**
     * Array getters and setters pass the array reference itself, so changing a returned array also
     * changes this bean's contents.
     */
    private String [] sourceArr;
    private String [] pinYingArr;

    public String[] getSourceArr() {
        return sourceArr;
    }

    public void setSourceArr(String[] sourceArr) {
        this.sourceArr = sourceArr;
    }

    public String getPinYing() {
        return pinYing;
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

    public String[] getPyArr() {
        return pyArr;
    }

    public void setPyArr(String[] pyArr) {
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

    /**
     * Declared after the accessors but part of the same state. Like every field here, it stays
     * null until its setter runs.
     */
    private String [] pyArr;
    private String source;
}
