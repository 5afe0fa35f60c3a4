/*
 * Keeps the address table in a static list backed by a JSON string in the default MMKV store, and
 * answers lookups by pid or address_id from it. Every lookup goes through getCacheAddress, which
 * uses the in-memory list when it is non-empty and otherwise decodes the stored JSON. initAddress
 * asks, on a ThreadPoolUtil task, for the entries whose pid is 1; if none are cached, it downloads
 * the whole table and saves it through putCahceAddress.
 */
package com.ixtevan.zenbenix.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.entity.clouderwoek.AddressEntity;
import com.ixtevan.tt.retrofit.model.zenbenix.AddressesListBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @des 地址信息处理的管理类
 */
public class AddressManager {

    private static final String CACHE_KEY_ADDRESS = "AddressEntityList";
    /**
     * Set by putCahceAddress and by the callback form of getAddressByPid; getCacheAddress itself
     * never assigns it.
     */
    private static List<AddressEntity> addressEntityList;

    public static void initAddress() {
        initAddress(null, false);
    }

    /**
     * context is only used when showLoading is true, which is why the no-argument overload can
     * pass null with false.
     */
    public static void initAddress(Context context, boolean showLoading) {
        if (showLoading) {
            MyProgressUtil.showProgress(context);
        }
        //判断缓存中有没有地址数据
        getAddressByPid(1, (list) -> {
            // No entry with pid 1 is taken to mean the table was never stored, so the full table
            // is requested rather than one level.
            if (list == null || list.size() == 0) {//不存在则全部更新下来
                Map<String, String> map = new HashMap<>();
                map.put("t", "all");//传all会更新所有的数据
                map.put("cid", "1");
                map.put("address_id", "0");
                ZenbeNixApi.get_address(map, new DefaultObserver<AddressesListBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        if (showLoading) {
                            MyProgressUtil.hideProgress();
                        }
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onSuccess(AddressesListBean addressesListBean) {
                        if (showLoading) {
                            MyProgressUtil.hideProgress();
                        }
                        // Gson encoding and the MMKV write run off the observer's thread.
                        ThreadPoolUtil.execute(new Runnable() {
                            @Override
                            public void run() {
                                putCahceAddress(addressesListBean.getAddresses());
                            }
                        });

                    }
                });

            } else {
                if (showLoading) {
                    MyProgressUtil.hideProgress();
                }
            }
        });
    }


    /**
     * 清空之前缓存的地址信息
     */
    public static void cleanMemoryCache() {
        // Only the memory copy is dropped; the MMKV string remains, so the next lookup decodes it
        // again.
        addressEntityList = null;

    }

    /**
     * 判是否是主线程
     */
    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }


    public interface OnAddressCallback {
        /**
         * Invoked from inside the task given to ThreadPoolUtil.execute, not from the caller's
         * thread.
         */
        void onResult(List<AddressEntity> addressEntityList);

    }

    /**
     * 如果所传 address_id和从缓存中取出的address_id 相同的话，就将从缓存中取出的数据存在 list 集合中，并返回对应的 addressEntity 元素
     *
     * @param address_id 区的ID
     */
    public static AddressEntity getAddressByAddressId(long address_id) {

        List<AddressEntity> cahceAddressEntityList = getCacheAddress();
        if (cahceAddressEntityList != null) {
            for (AddressEntity addressEntity : cahceAddressEntityList) {
                if (addressEntity.getAddress_id() == address_id) {
                    return addressEntity;
                }
            }
        }
        // A missing id or an empty cache yields a new blank entity rather than null, so callers
        // must inspect its fields instead of null-checking.
        return new AddressEntity();
    }

    /**
     * 如果所传 pid 和从缓存中取出的 pid 相同的话，就将从缓存中取出的元素存在 list 集合中
     *
     * @param pid 市
     */
    public static List<AddressEntity> getAddressByPid(long pid) {
        // Linear scan over the whole table; the result is empty, never null, when nothing matches.
        List<AddressEntity> list = new ArrayList<>();

        List<AddressEntity> cahceAddressEntityList = getCacheAddress();

        if (cahceAddressEntityList != null) {
            for (AddressEntity addressEntity : cahceAddressEntityList) {
                if (addressEntity.getPid() == pid) {
                    list.add(addressEntity);
                }
            }
        }
        return list;
    }


    public static void getAddressByPid(long pid, OnAddressCallback onAddressCallback) {

        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                List<AddressEntity> list = new ArrayList<>();
                List<AddressEntity> cahceAddressEntityList = getCacheAddress();
                if (cahceAddressEntityList != null) {
                    // Keeps the decoded list in memory so later lookups skip JSON parsing, which
                    // the synchronous lookups do not do.
                    addressEntityList = cahceAddressEntityList;
                    for (AddressEntity addressEntity : cahceAddressEntityList) {
                        if (addressEntity.getPid() == pid) {
                            list.add(addressEntity);
                        }
                    }
                }
                // With no cached data the callback still fires, with an empty list.
                if (onAddressCallback != null) {
                    onAddressCallback.onResult(list);
                }

            }
        });
    }

    //缓存地址数据
    public static void putCahceAddress(final List<AddressEntity> addressEntityList) {

        AddressManager.addressEntityList = addressEntityList;
        // A null or empty list clears the memory field but leaves any earlier MMKV string in
        // place, so getCacheAddress then falls back to that stored copy.
        if (AddressManager.addressEntityList != null && AddressManager.addressEntityList.size() > 0) {


            String cache = new Gson().toJson(AddressManager.addressEntityList);

            MMKV kv = MMKV.defaultMMKV();

            //提交，存入到设备的缓存的数据
            kv.putString(CACHE_KEY_ADDRESS, cache);
        }
    }

    public static List<AddressEntity> getCacheAddress() {
        // An empty in-memory list is treated like null and falls through to storage.
        if (addressEntityList != null && addressEntityList.size() > 0) {
            return addressEntityList;
        } else {
            MMKV kv = MMKV.defaultMMKV();

            String cache = kv.getString(CACHE_KEY_ADDRESS, "");

            // The empty-string default from getString stands for "key not stored".
            if (!TextUtils.isEmpty(cache)) {

                Type type = new TypeToken<List<AddressEntity>>() {
                }.getType();

                // The decoded list is returned without being kept, so each call here parses the
                // JSON again.
                return new Gson().fromJson(cache, type);
            }
        }
        // null only when neither memory nor MMKV holds data.
        return null;
    }

}
