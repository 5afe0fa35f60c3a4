/*
 * Holds selection data sent by the page: a select-all flag and two lists, images and departments,
 * that share the WebviewOAImagesBean element type.
 */
package com.ixtevan.im.widget.bean;

import java.util.List;

public class WebviewOAData {

    /**
     * An int, not a boolean. Gson leaves it at 0 when the field is absent from the JSON.
     */
    private int isSelectAll;
    private List<WebviewOAImagesBean> images;
    private List<WebviewOAImagesBean> departments;

    public List<WebviewOAImagesBean> getImages() {
        return images;
    }

    public void setImages(List<WebviewOAImagesBean> images) {
        this.images = images;
    }

    public List<WebviewOAImagesBean> getDepartments() {
        return departments;
    }

    public void setDepartments(List<WebviewOAImagesBean> departments) {
        this.departments = departments;
    }

    public int getIsSelectAll() {
        return isSelectAll;
    }

    public void setIsSelectAll(int isSelectAll) {
        this.isSelectAll = isSelectAll;
    }

}
