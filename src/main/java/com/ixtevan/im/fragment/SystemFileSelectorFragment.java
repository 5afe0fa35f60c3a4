/*
 * Shows a local-file picker with five panels: a directory browser built by the FileSelector
 * library, and four MediaStore-backed lists of images, videos, audio and office documents.
 * onCreateView binds the views and shows the panel matching type. It then configures the browser
 * on the main thread and starts two thread-pool tasks that query MediaStore and post adapter setup
 * back through UIHandler. All panels share one map of selected files keyed by absolute path: the
 * browser reads it through a listener, the adapters receive the fragment itself, and each change
 * is reported to OnFileMapChangeListener.
 */
package com.ixtevan.im.fragment;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fendetra.dfileselector.helper.FileSelector;
import com.fendetra.dfileselector.helper.ImageEngine;
import com.fendetra.dfileselector.util.FileUtils;
import com.fendetra.dfileselector.widget.FileSelectorLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.FileSizeUtil;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.widget.recycleview.SpacesItemDecoration;
import com.ixtevan.im.adapter.file_choose.SystemFileImagesAdapter;
import com.ixtevan.im.adapter.file_choose.SystemFileOtherAdapter;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Build it through newInstance so the limits arrive as arguments; an instance with no arguments
 * keeps type 0, a count limit of 10 and a size limit of 0, which isMaxChooseCount treats as 100
 * MB.
 */
public class SystemFileSelectorFragment extends Fragment {

    //图片
    private RelativeLayout mRlFileImages;
    /**
     * Each loading view stays visible until its query posts a result to the main thread, so an
     * empty list still hides it.
     */
    private LinearLayout mLoadingImage;
    private RecyclerView mRecyclerViewImages;

    //视频
    private RelativeLayout mRlFileVideo;
    private LinearLayout mLoadingVideo;
    private RecyclerView mRecyclerViewVideos;

    //音频
    private RelativeLayout mRlFileVoice;
    private LinearLayout mLoadingVoice;
    private RecyclerView mRecyclerViewAudios;

    //office
    private RelativeLayout mRlFileOffice;
    private LinearLayout mLoadingOffice;
    private RecyclerView mRecyclerViewOffices;
    private FileSelectorLayout mFileSelectLayout;
    /**
     * Bound to the main looper, so the Runnables posted from worker threads in getMediaStoreData
     * and getDocumentData touch views and adapters on the UI thread.
     */
    private Handler UIHandler = new Handler(Looper.getMainLooper());

    /**
     * Selects the visible panel in updateUI: 0 file browser, 1 images, 2 videos, 3 audio, 4 office
     * documents; any other value leaves every panel hidden.
     */
    private int type;

    /**
     * Default of 10, replaced in onCreate by the "MaxSelectedCount" argument when it is present.
     */
    private static int maxSelectedCount = 10;

    private View view;

    /**
     * Keyed by File.getAbsolutePath(), so selecting the same file twice keeps one entry; the
     * browser reads this same object through OnGetChooseMapListener.
     */
    private Map<String, File> mSelectedFileMap = new HashMap<>();
    /**
     * Zero or negative means the one-argument isMaxChooseCount falls back to 100 MB.
     */
    private long maxSelectedSize = 0;
    private SystemFileImagesAdapter systemFileImagesAdapter;
    private SystemFileOtherAdapter systemFileVideoAdapter;
    private SystemFileOtherAdapter systemFileAudioAdapter;
    private SystemFileOtherAdapter systemFileOfficeAdapter;

    /**
     * Appended to on worker threads and handed to adapters only after the UIHandler post, so
     * adapters never see a list while its query is still running.
     */
    private ArrayList<FileInfoModel> imageData = new ArrayList<>();
    private ArrayList<FileInfoModel> videoData = new ArrayList<>();
    private ArrayList<FileInfoModel> audioData = new ArrayList<>();
    private ArrayList<FileInfoModel> officeData = new ArrayList<>();
    private OnFileMapChangeListener onFileMapChangeListener;

    public void setOnFileMapChangeListener(OnFileMapChangeListener onFileMapChangeListener) {
        this.onFileMapChangeListener = onFileMapChangeListener;
    }

    /**
     * The bundle keys here must match the ones read in onCreate, including the capitalised
     * "MaxSelectedCount".
     */
    public static SystemFileSelectorFragment newInstance(int type, int maxSelectedCount, long maxSelectedSize) {
        SystemFileSelectorFragment fragment = new SystemFileSelectorFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("MaxSelectedCount", maxSelectedCount);
        args.putLong("maxSelectedSize", maxSelectedSize);
        fragment.setArguments(args);
        return fragment;
    }

    public SystemFileImagesAdapter getSystemFileImagesAdapter() {
        return systemFileImagesAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their initial values, so type stays 0 and the browser
        // panel is shown.
        if (getArguments() != null) {
            type = getArguments().getInt("type", 0);
            maxSelectedCount = getArguments().getInt("MaxSelectedCount", maxSelectedCount);
            maxSelectedSize = getArguments().getLong("maxSelectedSize", 0);

        }
    }

    /**
     * Safe to call before the view exists: updateUI returns early and onCreateView applies the
     * stored type later.
     */
    public void setType(int type) {
        this.type = type;
        updateUI();
    }


    public FileSelectorLayout getFileSelectLayout() {
        return mFileSelectLayout;
    }


    /**
     * Returns while mFileSelectLayout is null, that is, before initView has run; otherwise it
     * hides all five panels and then shows only the one for type, refreshing that panel's adapter
     * if it has been created.
     */
    private void updateUI() {
        if (mFileSelectLayout == null) {
            return;
        }
        mFileSelectLayout.setVisibility(View.GONE);
        mRlFileImages.setVisibility(View.GONE);
        mRlFileVideo.setVisibility(View.GONE);
        mRlFileVoice.setVisibility(View.GONE);
        mRlFileOffice.setVisibility(View.GONE);
        if (type == 0) {
            mFileSelectLayout.setVisibility(View.VISIBLE);
            if (mFileSelectLayout.getAdapter() != null) {
                mFileSelectLayout.getAdapter().notifyDataSetChanged();
            }
        } else if (type == 1) {
            mRlFileImages.setVisibility(View.VISIBLE);
            if (systemFileImagesAdapter != null) {
                systemFileImagesAdapter.notifyDataSetChanged();
            }
        } else if (type == 2) {
            mRlFileVideo.setVisibility(View.VISIBLE);
            if (systemFileVideoAdapter != null) {
                systemFileVideoAdapter.notifyDataSetChanged();
            }

        } else if (type == 3) {
            mRlFileVoice.setVisibility(View.VISIBLE);
            if (systemFileAudioAdapter != null) {
                systemFileAudioAdapter.notifyDataSetChanged();
            }

        } else if (type == 4) {
            mRlFileOffice.setVisibility(View.VISIBLE);
            if (systemFileOfficeAdapter != null) {
                systemFileOfficeAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_system_file_selector, container, false);
        // Views must be bound before updateUI uses them, and initDatas needs mFileSelectLayout and
        // the RecyclerViews set, so this order cannot change.
        initView(view);
        updateUI();
        initDatas();

        return view;
    }

    /**
     * initFileSelector runs on the main thread; the queries go to the thread pool. Images, videos
     * and documents run one after another in the first task, while audio, which may also scan the
     * file system, runs in a separate task.
     */
    private void initDatas() {
        initFileSelector();

        //线程池
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                getImagesData();
                getVideosData();
                getDocumentData();

            }
        });
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                getAudiosData();

            }
        });
    }

    private void initView(View view) {

        mFileSelectLayout = view.findViewById(R.id.file_select_layout);
        mLoadingImage = view.findViewById(R.id.loading_image);
        mRlFileImages = view.findViewById(R.id.rl_file_images);
        mLoadingVideo = view.findViewById(R.id.loading_video);
        mRlFileVideo = view.findViewById(R.id.rl_file_video);
        mLoadingVoice = view.findViewById(R.id.loading_voice);
        mRlFileVoice = view.findViewById(R.id.rl_file_voice);
        mLoadingOffice = view.findViewById(R.id.loading_office);
        mRlFileOffice = view.findViewById(R.id.rl_file_office);

        mRecyclerViewImages = view.findViewById(R.id.recyclerViewImages);
        mRecyclerViewVideos = view.findViewById(R.id.recyclerViewVideos);
        mRecyclerViewAudios = view.findViewById(R.id.recyclerViewAudios);
        mRecyclerViewOffices = view.findViewById(R.id.recyclerViewOffices);

        // Images show in a four-column grid; the other three lists are single-column.
        mRecyclerViewImages.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mRecyclerViewVideos.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewAudios.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewOffices.setLayoutManager(new LinearLayoutManager(getActivity()));

        // ScreenUtil is initialised with the context before dip2px converts the 12 dp and 4 dp
        // spacings.
        ScreenUtil.instance(getContext());
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(ScreenUtil.dip2px(12));
        SpacesItemDecoration imagesSpacesItemDecoration = new SpacesItemDecoration(ScreenUtil.dip2px(4));

        mRecyclerViewImages.addItemDecoration(imagesSpacesItemDecoration);
        mRecyclerViewVideos.addItemDecoration(spacesItemDecoration);
        mRecyclerViewAudios.addItemDecoration(spacesItemDecoration);
        mRecyclerViewOffices.addItemDecoration(spacesItemDecoration);
    }

    private void initFileSelector() {


        // Configures the browser for multi-selection with the count limit as its maximum, no
        // submit button and no path bar, starting at the external storage root; setup() is called
        // last, after every option is set.
        FileSelector.with(mFileSelectLayout)
                .listen(new FileSelector.OnFileCheckListener() {
                    @Override
                    public void onCheck(boolean add, File file) {
                        // Each check or uncheck in the browser goes through updateOneChoose, so
                        // browser picks land in the same map as picks from the media lists.
                        updateOneChoose(add, file);
                    }
                }).listen(new FileSelector.OnGetChooseMapListener() {
            @Override
            public Map<String, File> onChooseMap() {
                // Returns the field at call time, so after setSelectedFileMap swaps the map the
                // browser reads the new one.
                return mSelectedFileMap;
            }
        }).listen(new FileSelector.OnFileSelectListener() {
            @Override
            public void onSelected(ArrayList<String> list) {

            }
        }).
                setMultiModelToast(false, "最多只能选择" + maxSelectedCount + "个文件")
                .setMultiSelectionModel(true)
                .setMultiModelMaxSize(maxSelectedCount)
                .setMultiModelIsShowSubmitButton(false)
                .setIsShowPath(false)
                .setEmptyTopImageDP(
                        getActivity().getDrawable(com.fendetra.dfileselector.R.drawable.dfileselector_icon_folder_empty),
                        40, 40
                )
                .setDefaultFile(Environment.getExternalStorageDirectory())
                .setImageEngine(new ImageEngine() {
                    @Override
                    public void loadImage(
                            Context context, String filePath, ImageView imageView
                    ) {
                        int drawableID;
                        // Chooses only the placeholder and error drawable: a suffix containing
                        // png, jpg or jpeg gets the image icon, anything else the video icon. For
                        // example, "a.jpeg" gives the image icon and "b.mp4" the video icon.
                        String suffix = FileUtils.getFileSuffixWithOutPoint(new File(filePath));
                        if (suffix.contains("png") || suffix.contains("jpg") || suffix.contains("jpeg")) {
                            drawableID = R.drawable.dfileselector_file_type_png;
                        } else {
                            drawableID = R.drawable.dfileselector_file_type_mp4;
                        }
                        RequestOptions requestOptions = new RequestOptions()
                                .centerCrop()
                                .placeholder(drawableID)
                                .error(drawableID);
                        // Glide loads the file as a file URI with centre cropping, so the drawable
                        // above shows only while loading or when decoding fails.
                        Glide.with(context)
                                .load(Uri.fromFile(new File(filePath)))
                                .apply(requestOptions)
                                .into(imageView);
                    }
                })
                .setup();

    }

    //默认判断文件是否超过 100M
    public boolean isMaxChooseCount(File file) {
        // 100 * 1024 * 1024 = 104857600 bytes. With maxSelectedSize 0, a 150 MB file fails the
        // size test, shows a toast and returns true, meaning the file must not be added.
        return isMaxChooseCount(file, maxSelectedSize <= 0 ? 100 * 1024 * 1024 : maxSelectedSize);
    }

    //判断文件是否超过自定义的文件大小
    public boolean isMaxChooseCount(File file, long size) {
        // A zero limit passed directly gets the same 100 MB default as the one-argument overload.
        if (size == 0) {
            size = 100 * 1024 * 1024;
        }
        String showSize = FileSizeUtil.FormetFileSizeLong(size);
        // The size test comes first, so an oversize file reports the size message even when the
        // count limit is also reached.
        if (file != null && file.length() > size) {
            ToastUtils.showToast(file.getName() + " 大小超出上限" + showSize + ",无法选择");
            return true;
        }
        // Uses >= because it is asked before adding. With the default limit of 10 and 10 files
        // already selected, it returns true, while 9 selected returns false and allows the 10th.
        if (mSelectedFileMap.size() >= maxSelectedCount) {
            ToastUtils.showToast("最多只能选择" + maxSelectedCount + "个文件");
            return true;
        } else {
            return false;
        }
    }

    public Map<String, File> getSelectedFileMap() {
        return mSelectedFileMap;

    }

    /**
     * Replaces the map reference rather than copying entries, so later updates go into the
     * caller's map. Only the image adapter and the browser adapter are refreshed here.
     */
    public void setSelectedFileMap(Map<String, File> mSelectedFileMap) {
        this.mSelectedFileMap = mSelectedFileMap;
        if (onFileMapChangeListener != null) {
            onFileMapChangeListener.onChange(this.mSelectedFileMap);
        }
        if (systemFileImagesAdapter != null) {
            systemFileImagesAdapter.notifyDataSetChanged();
        }
        // mFileSelectLayout is dereferenced without a null check, so this must be called after
        // onCreateView.
        if (mFileSelectLayout.getAdapter() != null) {
            mFileSelectLayout.getAdapter().notifyDataSetChanged();

        }
    }

    /**
     * Adding an already present path overwrites its entry, and removing an absent path changes
     * nothing; the listener is notified in both cases, with the live map rather than a copy.
     */
    public void updateOneChoose(boolean add, File file) {
        if (add) {
            mSelectedFileMap.put(file.getAbsolutePath(), file);
        } else {
            mSelectedFileMap.remove(file.getAbsolutePath());
        }
        if (onFileMapChangeListener != null) {
            onFileMapChangeListener.onChange(mSelectedFileMap);
        }
    }

    private void initImagesAdapter() {
        if (systemFileImagesAdapter == null) {
            // The adapter is created once around the shared list and reattached on later calls, so
            // data added to imageData shows after a notify without a new adapter.
            systemFileImagesAdapter = new SystemFileImagesAdapter(imageData, this);
        }
        mRecyclerViewImages.setAdapter(systemFileImagesAdapter);
    }

    private void initVideoAdapter() {
        if (systemFileVideoAdapter == null) {
            // The second argument differs per list: 0 here, 1 for audio and 2 for office
            // documents.
            systemFileVideoAdapter = new SystemFileOtherAdapter(videoData, 0, this);
        }
        mRecyclerViewVideos.setAdapter(systemFileVideoAdapter);
    }

    private void initAudioAdapter() {
        if (systemFileAudioAdapter == null) {
            systemFileAudioAdapter = new SystemFileOtherAdapter(audioData, 1, this);
        }
        mRecyclerViewAudios.setAdapter(systemFileAudioAdapter);
    }

    private void initOfficeAdapter() {
        if (systemFileOfficeAdapter == null) {
            systemFileOfficeAdapter = new SystemFileOtherAdapter(officeData, 2, this);
        }
        mRecyclerViewOffices.setAdapter(systemFileOfficeAdapter);
    }


//    ===============================begin 获取系统媒体文件=====================

    public void getImagesData() {

        getMediaStoreData(0);//图片
    }

    public void getVideosData() {
        getMediaStoreData(1);//视频

    }

    public void getAudiosData() {
        getMediaStoreData(2);//音频

    }

    /**
     * The type codes here are 0 images, 1 videos and 2 audio, unlike the type field, where 1 is
     * images. The parameter hides that field inside this method and its posted Runnable.
     */
    public void getMediaStoreData(int type) {
        Uri externaluri = null;
        String[] projection = null;
        String order = "";

        if (type == 0) {
            projection = new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DISPLAY_NAME};
            externaluri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            order = "date_modified  desc";

        } else if (type == 1) {
            projection = new String[]{MediaStore.Video.VideoColumns._ID, MediaStore.Video.VideoColumns.DATA, MediaStore.Video.VideoColumns.DISPLAY_NAME};
            externaluri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            order = "date_modified  desc";

        } else if (type == 2) {
            projection = new String[]{MediaStore.Audio.AudioColumns._ID, MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.AudioColumns.DISPLAY_NAME};
            externaluri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            order = "date_modified  desc";

        }
        // Any other code leaves projection null and returns before querying or posting, so no
        // loading view is hidden.
        if (projection == null) {
            return;
        }
        // getActivity() is null once the fragment is detached, so a query still running on the
        // pool stops here without posting.
        Context context = getActivity();
        if (context == null) {
            return;
        }
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(externaluri,
                projection,
                null,
                null, order);
        // A null cursor skips the loop, but the post below still runs, so the loading view is
        // hidden and an empty adapter is attached.
        while (cursor != null && cursor.moveToNext()) {
            FileInfoModel model = new FileInfoModel();
            if (type == 0) {


                // Only the DATA path is kept. Rows are appended without clearing the list first,
                // so each call adds every row again.
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                model.file = new File(path);
                imageData.add(model);
            } else if (type == 1) {

                cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID));
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA));
                model.file = new File(path);
                videoData.add(model);
            } else if (type == 2) {
                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA));
                model.file = new File(path);
                audioData.add(model);
            }
        }
        if (cursor != null) cursor.close();


        // For audio only, when isHuaWei matches, files under the Sounds folder of external storage
        // are merged in and the whole list is sorted again by modification time.
        if (type == 2) {
            if (isHuaWei()) {
                ArrayList<FileInfoModel> moreFile = scanDirWithAudio(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Sounds");
                if (moreFile != null && moreFile.size() > 0) {
                    audioData.addAll(moreFile);
                    Collections.sort(audioData, new Comparator<FileInfoModel>() {
                        @Override
                        public int compare(FileInfoModel lhs, FileInfoModel rhs) {
                            // Newest first: if lhs was modified at 2000 and rhs at 1000, diff is
                            // 1000 and -1 puts lhs ahead. The sign is tested rather than cast, so
                            // a large long difference never overflows an int.
                            long diff = lhs.file.lastModified() - rhs.file.lastModified();
                            if (diff > 0)
                                return -1;
                            else if (diff == 0)
                                return 0;
                            else
                                return 1;
                        }
                    });
                }
            }
        }

        // Hides the matching loading view and attaches the adapter for the same code that was
        // queried.
        UIHandler.post(new Runnable() {
            @Override
            public void run() {
                if (type == 0) {
                    mLoadingImage.setVisibility(View.GONE);
                    Log.e(">>>>>>","imageData.size():"+imageData.size());
                    initImagesAdapter();
                } else if (type == 1) {
                    mLoadingVideo.setVisibility(View.GONE);
                    Log.e(">>>>>>","videoData.size():"+videoData.size());
                    initVideoAdapter();
                } else if (type == 2) {
                    mLoadingVoice.setVisibility(View.GONE);
                    Log.e(">>>>>>","audioData.size():"+audioData.size());
                    initAudioAdapter();
                }
            }
        });
    }

    public static String[] thumbColumns =
            {MediaStore.Video.Media.DATA};

    /**
     * Finds the stored path of the micro thumbnail for the video with this MediaStore _ID, or
     * returns null when no row exists.
     */
    public String getThumbnailPathForLocalFileByFileId(Context that, long fileId) {

        ContentResolver crThumb = that.getContentResolver();
        // The returned bitmap is not used; only the query below produces the result.
        MediaStore.Video.Thumbnails.getThumbnail(crThumb,
                fileId, MediaStore.Video.Thumbnails.MICRO_KIND, null);
        Cursor cursor = null;
        try {
            // The video id is concatenated into the selection string, and only the DATA column is
            // requested.
            cursor = that.getContentResolver().query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                    thumbColumns,
                    MediaStore.Video.Thumbnails.VIDEO_ID + " = " + fileId,
                    null,
                    null);
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
            }
        } finally {
            cursor.close();
        }

        return null;
    }

    /**
     * Runs on the first pool task after images and videos. It fills officeData from the external
     * Files collection, newest first, then posts to hide the office loading view and attach the
     * adapter.
     */
    private void getDocumentData() {
        String sortOrder = "date_modified  desc";
        String[] projection = new String[]{MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.SIZE, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DATA};
        // Matches rows whose DATA path ends in .doc, .docx, .xls, .xlsx, .ppt, .pptx or .pdf; the
        // ORs are wrapped in parentheses so the whole group acts as a single condition.
        String selection =
                "("+
                    MediaStore.Files.FileColumns.DATA + " LIKE '%.doc'"
                    + " or "
                    + MediaStore.Files.FileColumns.DATA + " LIKE '%.docx'"
                    + " or "
                    + MediaStore.Files.FileColumns.DATA + " LIKE '%.xls'"
                    + " or "
                    + MediaStore.Files.FileColumns.DATA + " LIKE '%.xlsx'"
                    + " or "
                    + MediaStore.Files.FileColumns.DATA + " LIKE '%.ppt'"
                    + " or "
                    + MediaStore.Files.FileColumns.DATA + " LIKE '%.pptx'"
                    + " or "
                    + MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf'"
                + ")";
        String[] selectionArgs = null;
        Context context = getActivity();
        if (context == null) {
            return;
        }
        // With a null cursor nothing is added, but the post below still runs and hides the loading
        // view.
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, sortOrder);
        if (cursor != null) {
            // Fetched once outside the loop, since the column index does not change between rows.
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column_index);
                FileInfoModel model = new FileInfoModel();
                model.file = new File(path);
                officeData.add(model);
            }
            cursor.close();
        }
        UIHandler.post(new Runnable() {
            @Override
            public void run() {
                mLoadingOffice.setVisibility(View.GONE);
                initOfficeAdapter();
            }
        });
    }

    /**
     * Walks the directory tree breadth-first with a queue and returns audio files, newest first.
     * Files directly in the starting folder are only printed; only files inside its subfolders, at
     * any depth, are collected. A missing or unreadable folder gives an empty list.
     */
    private ArrayList<FileInfoModel> scanDirWithAudio(String path) {
        ArrayList<FileInfoModel> audios = new ArrayList<>();//自定义一个list
        LinkedList<File> list = new LinkedList<File>();//定义一个队列
        File dir = new File(path);//将路径转换成文件
        File file[] = dir.listFiles();//获取目录下所有文件，返回的是数组
        if (file == null) {
            return audios;
        }
        //文件夹加入队列，其余文件打印路径
        for (int i = 0; i < file.length; i++) {
            // Subfolders go into the queue; plain files at this first level are not checked
            // against the audio suffixes.
            if (file[i].isDirectory()) {//file[i]是个文件夹   加入队列中
                list.add(file[i]);
            } else {
                System.out.println(file[i].getAbsolutePath());//打印
            }
        }

        File tmp;
        // Each dequeued folder adds its own subfolders to the back of the queue, so the loop ends
        // once no unvisited folder remains.
        while (!list.isEmpty()) {
            //移除队列第一个元素,返回队列第一个元素，并删除
            tmp = list.removeFirst();
            if (tmp.isDirectory()) {
                file = tmp.listFiles();
                if (file == null) {
                    continue;
                }
                //因为内部小文件夹下面还有文件。所以这个for是将文件夹再次存到队列中，再次循环
                for (int i = 0; i < file.length; i++) {
                    if (file[i].isDirectory()) {
                        list.add(file[i]);
                    } else {

                        // The suffix test is case-sensitive, so "song.mp3" is collected but
                        // "song.MP3" is not.
                        if (file[i].getName().endsWith(".m4a")
                                || file[i].getName().endsWith(".mp3")
                                || file[i].getName().endsWith(".m4b")
                                || file[i].getName().endsWith(".mp2")
                                || file[i].getName().endsWith(".mpga")
                                || file[i].getName().endsWith(".ogg")
                                || file[i].getName().endsWith(".wav")
                                || file[i].getName().endsWith(".wma")
                                || file[i].getName().endsWith(".aac")
                                || file[i].getName().endsWith(".amr")
                                || file[i].getName().endsWith(".flac")

                        ) {

                            FileInfoModel model = new FileInfoModel();
                            model.file = file[i];
                            audios.add(model);//将音频文件存到自定义的List中，返回给调用者
                        }
                    }
                }
            }
        }
        // Same newest-first order as the merge sort in getMediaStoreData, so the list is already
        // ordered before it is combined with the MediaStore rows.
        Collections.sort(audios, new Comparator<FileInfoModel>() {
            public int compare(FileInfoModel lhs, FileInfoModel rhs) {

                long diff = lhs.file.lastModified() - rhs.file.lastModified();
                if (diff > 0)
                    return -1;
                else if (diff == 0)
                    return 0;
                else
                    return 1;

            }
        });
        return audios;
    }


//    =============================================end================================================

    //判断手机设备是否为华为
    private boolean isHuaWei() {
        // Compares Build.MANUFACTURER with a fixed vendor string, ignoring case.
        String phoneModel = Build.MANUFACTURER;
        if ("huawei".equalsIgnoreCase(phoneModel)) {
            return true;
        }
        return false;
    }


    /**
     * 文件选择变化监听器
     */
    public interface OnFileMapChangeListener {
        /**
         * Receives the fragment's live selection map after each change in updateOneChoose or
         * setSelectedFileMap.
         */
        void onChange(Map<String, File> mSelectedFileMap);
    }



    /**
     * One row in a media list; file comes from a MediaStore DATA path or from the folder scan.
     */
    public static class FileInfoModel {
        public File file;
        public boolean isChecked;
    }
}
