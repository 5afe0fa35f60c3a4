/*
 * Binds one of the user's own posts into a list row and handles the actions that row offers.
 * setData copies a post bean into the bound views, builds the nested image grid once per holder,
 * and installs click handlers; it keeps the context, bean and adapter in fields that the dialogs
 * and callbacks read later, when the user acts. The more button leads through showDialog to
 * setPrivata or, by way of deleteDialog, to deleteMessage; both call the remote API and refresh
 * the adapter on success. The relay text opens showShare, whose item listener either copies a link
 * or loads a bitmap with Glide and hands it to shareImage for the chosen platform.
 */
package com.ixtevan.shao.view.holder.zone;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.FileUtil;
import com.ixtevan.shao.utils.FinderDialogUtil;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.adapter.discover.DynamicImgAdapter;
import com.ixtevan.shao.view.adapter.discover.DynamicMyAdapter;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.shao.view.dialog.BottomDialog;
import com.ixtevan.shao.view.dialog.ShareDialog;
import com.ixtevan.shao.widget.recycleview.DividerGridItemDecoration;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.find.BaseBean;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holders are recycled, so setData can run many times on one instance; each run must reset every
 * view it touches, or values from the previous post stay visible.
 */
public class DynamicMyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.adapter_find_dynamic_my_timedayText)  TextView  timedayText;  //时间-日
    @BindView(R.id.adapter_find_dynamic_my_timemonthText)  TextView  timemonthText;//时间-月
    @BindView(R.id.adapter_find_dynamic_my_moreImg) ImageView moreImg;
    @BindView(R.id.adapter_find_dynamic_my_timehourText)  TextView  timehourText;//时间-时分
    @BindView(R.id.adapter_find_dynamic_my_zonenameText)  TextView  zonenameText;//来自空间
    @BindView(R.id.adapter_find_dynamic_my_contentText)  TextView  contentText;//内容
    @BindView(R.id.adapter_find_dynamic_my_contentLabelText)  TextView  contentLabelText;

    @BindView(R.id.adapter_find_dynamic_my_imgRecyview)  RecyclerView  imgRecyview;//图片
    @BindView(R.id.adapter_find_dynamic_my_locationText)  TextView  locationText;//位置
    @BindView(R.id.adapter_find_dynamic_my_followNumText)  TextView  followNumText;//转发
    @BindView(R.id.adapter_find_dynamic_my_reviewNumText)  TextView  reviewNumText;//评论
    @BindView(R.id.adapter_find_dynamic_my_zanNumText)  TextView  zanNumText;//赞

    /**
     * Replaced on every setData call; click handlers that read these fields see the post bound
     * most recently, not the one shown when the handler was installed.
     */
    private Context context;
    private MessageListBean.DataBean dataBean;
    private RecyclerView.Adapter adapter;
    /**
     * Created lazily on the first bind and then reused for every later post shown in this holder.
     */
    private DynamicImgAdapter imgAdapter;
    private DividerGridItemDecoration gridItemDecoration;

    public DynamicMyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    public void setData(final Context context, final MessageListBean.DataBean dataBean, final RecyclerView.Adapter adapter){
        this.context=context;
        this.dataBean=dataBean;
        this.adapter=adapter;

        // A zone id of 0 counts as no zone, just like a null zone, and the text is cleared rather
        // than left from a recycled row.
        if(dataBean.getZone()!=null &&dataBean.getZone().getId()!=0){
            zonenameText.setText("来自"+dataBean.getZone().getName());
        }else{
            zonenameText.setText("");
        }
        if(TextUtils.isEmpty(dataBean.getContent())){
            contentText.setVisibility(View.GONE);
            contentText.setText("");
        }else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(dataBean.getContent());
        }
        if(TextUtils.isEmpty(dataBean.getAddr())){
            locationText.setVisibility(View.GONE);
        }else{
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(dataBean.getAddr());
        }
        // create_time is formatted three times with different patterns into the day, month and
        // hour-minute columns.
        timedayText.setText(DateUtil.getDateToString("dd",dataBean.getCreate_time()));
        String month=DateUtil.getDateToString("MM",dataBean.getCreate_time());
        // Drops a leading zero so the month reads naturally: "03" becomes "3" and then "3月", while
        // "12" stays "12月".
        if(month.startsWith("0")){
            month=month.substring(1,month.length());
        }
        timemonthText.setText(month+"月");
        timehourText.setText(DateUtil.getDateToString("HH:mm",dataBean.getCreate_time()));
        // A zero count shows the label word instead of the digit 0; the same pattern is used for
        // comments and relays below.
        if(dataBean.getUps_count()==0){
            zanNumText.setText("赞");
        }else{
            zanNumText.setText(""+dataBean.getUps_count());
        }
        if(dataBean.getComments_count()==0){
            reviewNumText.setText("评论");
        }else {
            reviewNumText.setText(""+dataBean.getComments_count());
        }
        // is_up of 0 picks the plain like icon; any other value picks the second drawable.
        if(dataBean.getIs_up()==0){
         Tools.setTextDrawable(context,R.drawable.discovery_icon_circle_zan,zanNumText,0);
        }else{
            Tools.setTextDrawable(context,R.drawable.discovery_icon_circle_zan_h,zanNumText,0);
        }
        // The adapter, grid layout, animator and decoration are set up only once per holder; later
        // binds only swap the URLs.
        if(imgAdapter==null){
            imgAdapter=new DynamicImgAdapter(context);
            imgRecyview.setAdapter(imgAdapter);
            imgRecyview.setLayoutManager(new GridLayoutManager(context,4));
            imgRecyview.setItemAnimator(new DefaultItemAnimator());
            if(gridItemDecoration==null){
                gridItemDecoration=new DividerGridItemDecoration(ScreenUtil.instance(context).dip2px(8));
            }
            // Removing before adding keeps the 8dp divider from being attached twice if this block
            // ever runs again on the same RecyclerView.
            imgRecyview.removeItemDecoration(gridItemDecoration);
            imgRecyview.addItemDecoration(gridItemDecoration);
        }
        if(TextUtils.isEmpty(dataBean.getImages())){
            imgRecyview.setVisibility(View.GONE);
        }else {
            imgRecyview.setVisibility(View.VISIBLE);
            // Images arrive as one string split on ";", so "a.jpg;b.jpg" yields two URLs laid out
            // in the 4-column grid.
            imgAdapter.setUrls(dataBean.getImages().split(";"));
            imgAdapter.notifyDataSetChanged();
        }
        // State 1 allows sharing and shows the relay count; state 3 disables it and shows 私有. Any
        // other state disables it and clears the text.
        if(dataBean.getState() == 1){
            // Only the public state gets a click listener here; the branch for state 3 keeps
            // whatever listener an earlier bind set, though the view is disabled.
            followNumText.setEnabled(true);
            if(dataBean.getRelays()==0){
                followNumText.setText("转发");
            }else{
                followNumText.setText(""+dataBean.getRelays());
            }
            followNumText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShare();
                }
            });
        }else if(dataBean.getState()==3){
            followNumText.setEnabled(false);
            followNumText.setText("私有");
        }else{
            followNumText.setEnabled(false);
            followNumText.setText("");
            followNumText.setOnClickListener(null);
        }
        // Resets the label and the line limit before measuring, so the listener below sees the
        // full line count rather than a cap of 4 left by an earlier bind.
        contentLabelText.setVisibility(View.GONE);
        contentText.setMaxLines(Integer.MAX_VALUE);
        // The listener runs once, before the next draw, when layout has produced a line count. For
        // example, 6 lines are capped at 4 and the label is shown, while 3 lines hide it. It then
        // removes itself, and returning false cancels this frame so the text is redrawn with the
        // new limit.
        contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int line=contentText.getLineCount();
                if(line>4){
                    contentText.setMaxLines(4);
                    contentLabelText.setVisibility(View.VISIBLE);
                }else{
                    contentLabelText.setVisibility(View.GONE);
                }
                contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showDialog();
            }
        });
        reviewNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        zanNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bean, this holder and the adapter on to the shared helper that
                // handles the like action.
                FinderDialogUtil.up_message(dataBean,DynamicMyViewHolder.this,adapter);
            }
        });
        // Tapping anywhere on the row opens the detail screen, with the post id passed as a
        // string.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivityUtil.gotoDynamicDetitle(context,""+dataBean.getId());
            }
        });
        // Taps on the image grid would otherwise go to the nested RecyclerView instead of the row.
        // On ACTION_UP, a missing session token sends the user to login and consumes the event;
        // with a token it opens the detail screen and returns false, so normal touch handling
        // continues.
        imgRecyview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction()==MotionEvent.ACTION_UP){
                    if(TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())){
                        StartActivityUtil.gotoLoginFirst(context);
                        return true;
                    }else{
                        StartActivityUtil.gotoDynamicDetitle(context,""+dataBean.getId());
                    }
                }
                return false;
            }
        });
    }

    /**
     * Builds a bottom sheet from a shared layout with two action rows and a cancel row,
     * relabelling the rows for this post.
     */
    private void showDialog() {

        View view = ContextUtils.inflate(context, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(context, view);
        TextView gerenText= ButterKnife.findById(view,R.id.text_bid_personage);
        // The first row offers the opposite of the current state: a public post (1) offers making
        // it private, and a private post (3) offers making it public. For any other state the row
        // is hidden.
        if(dataBean.getState() == 1){
            gerenText.setText("仅自己可见");
        }else if(dataBean.getState() == 3){
            gerenText.setText("公开");
        }else {
            gerenText.setVisibility(View.GONE);
        }
        gerenText.setTextColor(context.getResources().getColor(R.color.hui1));
        TextView teamText=ButterKnife.findById(view, R.id.text_bid_team);
        teamText.setText("删除");
        teamText.setTextColor(context.getResources().getColor(R.color.red));
        ButterKnife.findById(view, R.id.text_bid_personage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 1 passes true, which setPrivata sends as status "3"; state 3 passes false,
                // which it sends as "1".
                setPrivata(dataBean.getState() == 1);
                dialog.dismiss();
            }
        });
        ButterKnife.findById(view, R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog();
                dialog.dismiss();
            }
        });
        ButterKnife.findById(view, R.id.text_bid_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.builder().setCanceledOnTouchOutside(true).show();

    }

    /**
     * Confirmation step, so that only the OK button actually deletes; cancel just closes the
     * dialog.
     */
    private void deleteDialog(){
        View layout= ContextUtils.inflate(context,R.layout.dialog_common);
        final AlertDialog dialog=new AlertDialog(context,layout);
        TextView tvTitle= ButterKnife.findById(layout,R.id.tv_msg_title);
        TextView tvCancel= ButterKnife.findById(layout,R.id.tv_cancel);
        TextView tvOk= ButterKnife.findById(layout,R.id.tv_ok);
        tvTitle.setText("确认删除此动态吗？");
        tvOk.setText("删除");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMessage();
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }
    /**
     * 删除动态
     */
    private void deleteMessage(){
        // On success, removes the bean from the list when the adapter is DynamicMyAdapter, posts
        // the id on "dynamic_delete" to other listeners, then animates removal at the holder's
        // current position, or refreshes the whole list when the holder no longer shows that bean.
        // The list removal must come before notifyItemRemoved so the item count matches. On
        // failure the row stays as it is.
        final MessageListBean.DataBean bean=dataBean;
        // The bean and adapter are captured now because the fields can be replaced by a rebind
        // before the request returns.
        final RecyclerView.Adapter itemAdapter=adapter;
        Map<String,String> map=new HashMap<>();
        map.put("message_id",""+dataBean.getId());
        // The session token is read from preferences at call time, so it reflects the current
        // login.
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.delete_message_message(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if(itemAdapter instanceof DynamicMyAdapter){
                    DynamicMyAdapter myAdapter= (DynamicMyAdapter) itemAdapter;
                    myAdapter.getDataBeanList().remove(bean);
                }
                RxBus.get().post("dynamic_delete",""+bean.getId());
                int position=getAdapterPosition();
                if(dataBean==bean && position!=RecyclerView.NO_POSITION){
                    itemAdapter.notifyItemRemoved(position);
                }else{
                    itemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 设置私有公开
     *
     * isPrivate:true：私有 false：公开
     */
    private void setPrivata(final boolean isPrivate){
        final MessageListBean.DataBean bean=dataBean;
        final RecyclerView.Adapter itemAdapter=adapter;
        Map<String,String> map=new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id",""+dataBean.getId());
        // The same numbers as the bean's state: "3" is shown as private and "1" as public by
        // setData.
        map.put("status",isPrivate?"3":"1");
        FindApi.put_message_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Changing the bean and then calling notifyDataSetChanged makes setData run again,
                // so the relay text and its enabled state follow the new status. On failure
                // nothing changes locally.
                bean.setState(isPrivate?3:1);
                itemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * LinkedHashMap keeps insertion order, so the entries sit at indices 0 to 4 in the same order
     * the switch in shareImage and the position check in onItemClickListener expect.
     */
    private void showShare() {
        Map<String,Integer> map=new LinkedHashMap<>();
        map.put("微信好友",R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博",R.drawable.share_icon_weibo);
        map.put("QQ",R.drawable.share_icon_qq);
        map.put("复制链接",R.drawable.home_icon_project_share_link);
        final ShareDialog shareNewPopupwindown=new ShareDialog(context,map,onItemClickListener);
        shareNewPopupwindown.builder().show();
    }

    /**
     * Called from the Glide callback with the loaded bitmap and the index of the chosen share
     * item; title, text and link are built from the bound post.
     */
    private void shareImage(Bitmap bitmap,int position){
        String name_share=dataBean.getUser().getName()+"发布了一条动态";
         String title_share = name_share;
        String content_share = dataBean.getContent();
        String url_share = "https://m.sample-host.example/quan/" + dataBean.getId();

        switch (position) {
            case 0:
                // Both WeChat targets first check that the app is installed and only show a toast
                // if it is not; these targets take the bitmap directly as image data.
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                }else{
                    Wechat.ShareParams spl = new Wechat.ShareParams();
                    spl.setTitle(title_share);
                    spl.setText(content_share);
                    spl.setImageData(bitmap);
                    spl.setUrl(url_share);
                    spl.setShareType(4);
                    Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                    weixinfds.share(spl);
                }
                break;
            case 1:
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                }else{
                    WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                    sp1.setTitle(title_share);
                    sp1.setText(content_share);
                    sp1.setImageData(bitmap);
                    sp1.setUrl(url_share);
                    sp1.setShareType(4);
                    Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                    weixinfd.share(sp1);
                }

                break;
            case 2:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // Weibo and QQ receive a file path rather than bitmap data, so the bitmap is
                // written to a file first; the timestamp gives each share its own file name.
                String imgsina = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                    sp.setImagePath(imgsina);
                sp.setTitle(title_share);
                // A null content becomes an empty string, and the link is appended to the text
                // itself.
                sp.setText("#示例应用# " + (content_share == null ? "" : content_share) + url_share);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);

                break;
            case 3:
                String img = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title_share);
                sp2.setText(content_share);
                sp2.setTitleUrl(url_share); // 标题的超链接
                sp2.setImagePath(img);
                sp2.setSiteUrl(url_share);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the index of the tapped share item from ShareDialog and either copies a link or
     * starts the image load that leads to shareImage.
     */
    AdapterView.OnItemClickListener onItemClickListener =new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, long id) {
            // Index 4 is the copy-link item; it writes the link to the clipboard and returns
            // before any image is loaded.
            if (position == 4) {
                ClipboardManager  myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData	myClip = ClipData.newPlainText("text", "https://quan.sample-host.example/quan/" + dataBean.getId());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                return;
            }

            if (dataBean != null) {

                // A post without images shares a bundled drawable; otherwise the first URL in the
                // ";" list is used.
                if (TextUtils.isEmpty(dataBean.getImages())) {
                    Glide.with(context)
                            .load(R.drawable.shaer_iocn)
                            .asBitmap()
                            .into(new SimpleTarget<Bitmap> () {
                                @Override
                                public void onResourceReady(Bitmap  bitmap, GlideAnimation<? super Bitmap > glideAnimation) {
                                    // Sharing happens asynchronously, once Glide has decoded the
                                    // bitmap; position is final so this callback can still read
                                    // it.
                                    shareImage(bitmap,position);
                                }
                            });
                } else {
                    String[] strs = dataBean.getImages().split(";");
                    // DiskCacheStrategy.ALL keeps the downloaded image on disk, so a second share
                    // of the same post can reuse it.
                    Glide.with(context)
                            .load(strs[0]).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new SimpleTarget<Bitmap> () {
                                @Override
                                public void onResourceReady(Bitmap  bitmap, GlideAnimation<? super Bitmap > glideAnimation) {
                                    shareImage(bitmap,position);
                                }
                            });
                }
            }

        }
    };
}
