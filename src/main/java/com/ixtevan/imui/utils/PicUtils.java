/*
 * Converts an image file that is not already a PNG into a PNG written next to it. imgToPNG first
 * filters by extension against fileSuffixes, then reads the first four bytes through getFileHeader
 * and bytesToHexString and looks that hex string up in mFileTypes. Only a recognised non-PNG type
 * goes on to convertToPNG, which decodes the file with BitmapFactory and re-encodes it.
 * checkPicFormat is the entry point that applies this only to paths ending in .webp, and it falls
 * back to the given path when no file is produced.
 */
package com.ixtevan.imui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.ArrayMap;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 *
 * 图片工具类，如果图片格式不是png,转换为png
 *
 */
public class PicUtils {
    private static final String JPG  = "jpg";
    private static final String JPEG = "jpeg";
    private static final String BMP  = "bmp";
    private static final String WEBP  = "webp";
    private static final String PNG  = "png";
    /**
     * Holds lower-case suffixes only; imgToPNG lower-cases the file's suffix before checking, so
     * "IMG.JPG" still passes.
     */
    private static final List<String> fileSuffixes = Arrays.asList(PNG, JPG, JPEG, BMP, WEBP);
    private static final String TAG    = "PicUtils";
    //根据文件头部字节，判断文件格式
    private static final ArrayMap<String, String> mFileTypes = new ArrayMap<String, String>();
    static {
        //images
        mFileTypes.put("FFD8FFE0", JPG); //JPEG/JPG (jpeg,jpg)
        mFileTypes.put("FFD8FFE1", JPG); //JPEG/JPG (exif)
        mFileTypes.put("89504E47", PNG); //png
        mFileTypes.put("424D5A52", BMP); //bmp
        mFileTypes.put("52494646", WEBP); //webp
    }
    //根据文件后缀和文件头，判断文件格式，非png图片转换为png
    public static File imgToPNG(File file) {
        //file为空直接返回
        if (file == null || !file.exists()) return null;
        //判断文件格式是否是图片格式
        String suffix = file.getName().substring(file.getName().lastIndexOf('.') + 1);
        // A name with no dot yields the whole name as suffix, because lastIndexOf gives -1 and
        // substring then starts at 0, so "photo" is rejected here.
        if (!fileSuffixes.contains(suffix.toLowerCase())) return null;
        String path = file.getPath();
        // The key is the first four bytes as eight uppercase hex digits, matched exactly; a BMP is
        // recognised by its first two bytes alone, since the next ones hold the file size. An
        // unknown header, or a null one after a read error, gives no type, and TextUtils.isEmpty
        // catches both.
        String header = PicUtils.getFileHeader(path);
        String type = mFileTypes.get(header);
        if (type == null && header != null && header.startsWith("424D")) type = BMP;
        // A PNG header returns null even when the extension says jpg, so no conversion happens and
        // no new file is written.
        if (TextUtils.isEmpty(type) || type.equals(PNG)) {
            return null;
        }
        // The output path keeps everything up to the last dot and appends png, so "/a/b.webp"
        // becomes "/a/b.png".
        return convertToPNG(path, path.substring(0, path.lastIndexOf('.') + 1) + PNG);
    }
    private static File convertToPNG(String inputPath, String outputPath) {
        // decodeFile gives null when the data cannot be decoded; then no output file is created
        // and null goes back to the caller.
        Bitmap bitmap = BitmapFactory.decodeFile(inputPath);
        if (bitmap == null) return null;
        File outputFile = new File(outputPath);
        // try-with-resources closes the stream before the finally block runs; FileOutputStream
        // creates the target or overwrites an existing one.
        try (BufferedOutputStream stream = new BufferedOutputStream(
                new FileOutputStream(outputFile))) {
            // 将图片压缩到流中
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                stream.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The bitmap is recycled once the write attempt ends, and returning from finally hands
            // back the File once decoding succeeded, including after a caught IOException.
            bitmap.recycle();
            return outputFile;
        }
    }
    private static String getFileHeader(String filePath) {
        String value = null;
        // 创建指定路径的文件
        File file = new File(filePath);
        try (FileInputStream is = new FileInputStream(file)) {
            // A file shorter than four bytes leaves the unread slots zero, giving a key that
            // matches no entry.
            byte[] bytes = new byte[4];
            // 读取文件中的内容到b[]数组
            is.read(bytes, 0, bytes.length);
            value = bytesToHexString(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }
    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return "";
        }
        for (int i = 0; i < src.length; i++) {
            // 以十六进制（基数 16）无符号整数形式返回一个整数参数的字符串表示形式，并转换为大写
            String hex = Integer.toHexString(src[i] & 0xFF).toUpperCase();
            // Single-digit values get a leading zero, so 0x0A becomes "0A" and every byte takes
            // exactly two characters.
            if (hex.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hex);
        }
        return stringBuilder.toString();
    }

    public static String checkPicFormat(String path){
        // Only a .webp extension triggers conversion here; other formats pass through unchanged,
        // e.g. "x.webp" comes back as "x.png" when conversion produced a file.
        if(path != null && path.toLowerCase().endsWith(".webp")) {
            File file = PicUtils.imgToPNG(new File(path));
            if(file != null) {
                path = file.getPath();
            }
        }
        return path;
    }
}
