/*
 * Holds one named group of ImageItem entries; count is stored separately from the list.
 */
package com.ixtevan.shao.utils;

import java.util.List;

public class ImageBucket  {
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;

}
