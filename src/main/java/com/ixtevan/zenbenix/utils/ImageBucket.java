/*
 * Holds one album's name, its image list and a count that nothing here keeps in step with the
 * list.
 */
package com.ixtevan.zenbenix.utils;

import java.util.List;

public class ImageBucket {
		/**
		 * 单个相册中的图片数量
		 */
        public int count = 0;
        /**
         * 相册名称
         */
        public String bucketName;
        
        /**
         * 相册中的图片列表
         */
        public List<ImageItem> imageList;
     
}
