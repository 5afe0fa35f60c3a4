/*
 * Binds one feed post (a MessageListBean.DataBean) into a list row and handles the row's actions.
 * setData fills the views, trims long content after layout, and installs listeners whose dialogs
 * and share code later read the context, dataBean and adapter fields it stores, so it must run
 * before any of those can fire. The more button opens an owner menu (toggle visibility, delete
 * after confirmation) or a report menu, chosen by comparing the post's user id with the saved id.
 * Visibility and delete requests go through FindApi and then refresh the bound adapter, and a
 * delete also posts the id on RxBus. The forward button opens a share dialog that either copies a
 * link or loads a bitmap with Glide and passes it to one of four ShareSDK platforms.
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
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.adapter.discover.DynamicImgAdapter;
import com.ixtevan.shao.view.adapter.discover.DynamicMyAdapter;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.shao.view.dialog.BottomDialog;
import com.ixtevan.shao.view.dialog.ShareDialog;
import com.ixtevan.shao.widget.CircleImageView;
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
 * Row holder for a post. One instance is rebound to many posts as the list scrolls, so every view
 * that setData can change must be set or cleared on every call.
 */
public class DynamicViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.adapter_find_dynamic_owneravatarImg)
    CircleImageView owneravatarImg;
    @BindView(R.id.adapter_find_dynamic_ownernameText)
    TextView ownernameText;
    @BindView(R.id.adapter_find_dynamic_zonenameText)
    TextView zonenameText;
    @BindView(R.id.adapter_find_dynamic_locationText)
    TextView locationText;
    @BindView(R.id.adapter_find_dynamic_contentText)
    TextView contentText;
    @BindView(R.id.adapter_find_dynamic_contentLabelText)
    TextView contentLabelText;
    @BindView(R.id.adapter_find_dynamic_imgRecyview)
    RecyclerView imgRecyview;
    @BindView(R.id.adapter_find_dynamic_timeText)
    TextView timeText;
    @BindView(R.id.adapter_find_dynamic_zanNumText)
    TextView zanNumText;
    @BindView(R.id.adapter_find_dynamic_reviewNumText)
    TextView reviewNumText;
    @BindView(R.id.adapter_find_dynamic_followNumText)
    TextView followNumText;
    @BindView(R.id.adapter_find_dynamic_moreImg)
    ImageView moreImg;
    /**
     * Created on the first bind and reused on later binds of this holder. Only its URL list is
     * replaced for each post.
     */
    private DynamicImgAdapter imgAdapter;
    /**
     * Post currently bound. Async callbacks compare their captured post against this to tell
     * whether the holder has since been rebound.
     */
    private MessageListBean.DataBean dataBean;
    private Context context;
    /**
     * Adapter that owns this row. It is notified after status changes and deletes, and compared
     * like dataBean in async callbacks.
     */
    private RecyclerView.Adapter adapter;
    private DividerGridItemDecoration gridItemDecoration;

    public DynamicViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The context and adapter are kept in fields because the dialogs, network callbacks and share
     * code run after this method returns.
     */
    public void setData(final Context context, final MessageListBean.DataBean dataBean,
                        final RecyclerView.Adapter adapter) {
        this.context = context;
        this.dataBean = dataBean;
        this.adapter = adapter;
        GlideUtils.loadImageCacheStrategy(dataBean.getUser().getAvatar(), owneravatarImg);
        ownernameText.setText(dataBean.getUser().getName());
        // A zone with id 0 is shown the same way as a missing zone: the label is cleared, not left
        // empty.
        if (dataBean.getZone() != null && dataBean.getZone().getId() != 0) {
            zonenameText.setText("来自" + dataBean.getZone().getName());
        } else {
            // Clearing is needed because a recycled row would otherwise keep the previous post's
            // zone name.
            zonenameText.setText("");
        }
        if (TextUtils.isEmpty(dataBean.getContent())) {
            contentText.setVisibility(View.GONE);
            // Text is also cleared so a recycled row does not carry the old content into the line
            // count measured in onPreDraw below.
            contentText.setText("");
        } else {
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(dataBean.getContent());
        }


        if (TextUtils.isEmpty(dataBean.getAddr())) {
            locationText.setVisibility(View.GONE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(dataBean.getAddr());
        }

        timeText.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", dataBean.getCreate_time()));
        // A count of zero shows the label word instead of "0"; for example 12 likes show "12".
        if (dataBean.getUps_count() == 0) {
            zanNumText.setText("赞");
        } else {
            zanNumText.setText("" + dataBean.getUps_count());
        }

        if (dataBean.getComments_count() == 0) {
            reviewNumText.setText("评论");
        } else {
            reviewNumText.setText("" + dataBean.getComments_count());
        }

        // State 1 is the shareable case: the forward button is enabled and opens the share dialog.
        // State 3 shows a private label with the button disabled, and any other state shows the
        // plain label, disabled and with no click listener.
        if (dataBean.getState() == 1) {
            followNumText.setEnabled(true);
            if (dataBean.getRelays() == 0) {
                followNumText.setText("转发");
            } else {
                followNumText.setText("" + dataBean.getRelays());
            }
            followNumText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShare();
                }
            });
        } else if (dataBean.getState() == 3) {
            followNumText.setEnabled(false);
            followNumText.setText("私有");
        } else {
            followNumText.setEnabled(false);
            followNumText.setText("转发");
            followNumText.setOnClickListener(null);
        }

        // Is_up of 0 uses the plain like icon; any other value uses the highlighted one.
        if (dataBean.getIs_up() == 0) {
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan, zanNumText, 0);
        } else {
            Tools.setTextDrawable(context, R.drawable.discovery_icon_circle_zan_h, zanNumText, 0);
        }

        // Adapter, 4-column grid, animator and decoration are set up only once per holder, so
        // rebinding does not stack layout managers or decorations.
        if (imgAdapter == null) {
            imgAdapter = new DynamicImgAdapter(context);
            imgRecyview.setAdapter(imgAdapter);
            imgRecyview.setLayoutManager(new GridLayoutManager(context, 4));
            imgRecyview.setItemAnimator(new DefaultItemAnimator());
            if (gridItemDecoration == null)
                gridItemDecoration = new DividerGridItemDecoration(ScreenUtil.instance(context).dip2px(8));
            // Removing before adding keeps the decoration attached at most once even if this block
            // ran again.
            imgRecyview.removeItemDecoration(gridItemDecoration);
            imgRecyview.addItemDecoration(gridItemDecoration);
        }

        // Images arrive as one string separated by ';'; for "a.jpg;b.jpg" the grid gets two URLs.
        if (TextUtils.isEmpty(dataBean.getImages())) {
            imgRecyview.setVisibility(View.GONE);
        } else {
            imgRecyview.setVisibility(View.VISIBLE);
            imgAdapter.setUrls(dataBean.getImages().split(";"));
            imgAdapter.notifyDataSetChanged();

        }

        // The "more" label stays hidden until the text has been measured.
        contentLabelText.setVisibility(View.GONE);
        // Resets the limit a recycled row may still have from an earlier post, so getLineCount
        // below reflects the full text.
        contentText.setMaxLines(Integer.MAX_VALUE);
        // The line count is only known after layout, so it is read in a one-shot pre-draw callback
        // instead of here.
        contentText
                .getViewTreeObserver()
                .addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {

                            @SuppressWarnings("deprecation")
                            @Override
                            public boolean onPreDraw() {

                                int line = contentText.getLineCount();

                                // Text longer than 4 lines is cut to 4 and the label is shown; 6
                                // lines gives 4 visible lines plus the label, 3 lines leaves the
                                // label hidden.
                                if (line > 4) {
                                    contentText.setMaxLines(4);
                                    contentLabelText.setVisibility(View.VISIBLE);
                                } else {
                                    contentLabelText.setVisibility(View.GONE);
                                }
                                // Removing the listener keeps it from running again on every later
                                // frame.
                                contentText
                                        .getViewTreeObserver()
                                        .removeOnPreDrawListener(this);
                                // Returning false cancels this draw pass, so the next frame is
                                // drawn with the new max lines and label visibility.
                                return false;
                            }
                        });

        moreImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The post's user id is compared with the saved uuid: a match opens the owner
                // menu, anything else opens the report menu.
                if (dataBean.getUser().getId().equals(SharedPreferencesUtil.instance().getUUid())) {
                    showDialog();
                } else {
                    showJuBaoDialog();
                }
            }
        });
        zanNumText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Liking requires a session token; without one the user is sent to login instead.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(context);
                } else {
                    FinderDialogUtil.up_message(dataBean, DynamicViewHolder.this, adapter);
                }

            }
        });
        // Tapping the row opens the post detail by id, again only with a session token.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(context);
                } else {
                    StartActivityUtil.gotoDynamicDetitle(context, dataBean.getId() + "");
                }
            }
        });
        // Touches on the image grid would not reach the row's click listener, so ACTION_UP is
        // handled here with the same login check.
        imgRecyview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                        StartActivityUtil.gotoLoginFirst(context);
                        // Returning true consumes the event when the user is sent to login; after
                        // opening the detail it returns false so the grid still receives the
                        // event.
                        return true;
                    } else {
                        StartActivityUtil.gotoDynamicDetitle(context, dataBean.getId() + "");
                        return false;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Reuses the same bottom sheet layout as the owner menu, hiding the first row and relabelling
     * the second as the report action.
     */
    private void showJuBaoDialog() {
        final View view = ContextUtils.inflate(context, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(context, view);
        TextView gerenText = ButterKnife.findById(view, R.id.text_bid_personage);
        gerenText.setVisibility(View.GONE);
        TextView teamText = ButterKnife.findById(view, R.id.text_bid_team);
        teamText.setText("举报该内容");
        teamText.setTextColor(context.getResources().getColor(R.color.lan));
        ButterKnife.findById(view, R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDynamic();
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

    private void reportDynamic() {
        ToastUtils.showToast("举报成功");
    }


    /**
     * Owner menu. The first row offers the opposite of the current visibility and the second row
     * offers delete.
     */
    private void showDialog() {
        final View view = ContextUtils.inflate(context, R.layout.dialog_project_bid);
        final BottomDialog dialog = new BottomDialog(context, view);
        TextView gerenText = ButterKnife.findById(view, R.id.text_bid_personage);
        // State 1 offers the "only me" option and state 3 offers "public"; any other state hides
        // the row, so no visibility change can be picked.
        if (dataBean.getState() == 1) {
            gerenText.setText("仅自己可见");
        } else if (dataBean.getState() == 3) {
            gerenText.setText("公开");
        } else {
            gerenText.setVisibility(View.GONE);
        }
        gerenText.setTextColor(context.getResources().getColor(R.color.hui1));
        TextView teamText = ButterKnife.findById(view, R.id.text_bid_team);
        teamText.setText("删除");
        teamText.setTextColor(context.getResources().getColor(R.color.red));
        ButterKnife.findById(view, R.id.text_bid_personage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true when the post is in state 1, so setPrivata sends status 3; from
                // state 3 it passes false and sends status 1.
                setPrivata(dataBean.getState() == 1 ? true : false);
                dialog.dismiss();
            }
        });
        ButterKnife.findById(view, R.id.text_bid_team).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is not sent directly: a confirmation dialog opens first, and only its OK
                // button calls deleteMessage.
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

    private void deleteDialog() {
        final View layout = ContextUtils.inflate(context, R.layout.dialog_common);
        final AlertDialog dialog = new AlertDialog(context, layout);
        TextView tvTitle = ButterKnife.findById(layout, R.id.tv_msg_title);
        TextView tvCancel = ButterKnife.findById(layout, R.id.tv_cancel);
        TextView tvOk = ButterKnife.findById(layout, R.id.tv_ok);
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
     * Sends the delete request and, on success, removes the post from the list and broadcasts its
     * id.
     */
    private void deleteMessage() {
        // Captured at request time because the holder may be rebound to another post before the
        // response arrives.
        final MessageListBean.DataBean bean = dataBean;
        final RecyclerView.Adapter boundAdapter = adapter;
        Map<String, String> map = new HashMap<String, String>();
        map.put("message_id", "" + dataBean.getId());
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.delete_message_message(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only DynamicMyAdapter exposes its list here. With any other adapter the item
                // stays in the data and the rows are not changed here.
                if (boundAdapter instanceof DynamicMyAdapter) {
                    DynamicMyAdapter myAdapter = ((DynamicMyAdapter) boundAdapter);
                    myAdapter.getDataBeanList().remove(bean);
                    int position = getAdapterPosition();
                    // notifyItemRemoved is used only when the holder still shows the same post in
                    // the same adapter and has a valid position; otherwise the whole list is
                    // refreshed so the wrong row is not removed.
                    if (bean == dataBean && adapter == boundAdapter && position != RecyclerView.NO_POSITION) {
                        myAdapter.notifyItemRemoved(position);
                    } else {
                        myAdapter.notifyDataSetChanged();
                    }
                }
                // Posted under "dynamic_delete" with the id as a string, whatever the adapter
                // type.
                RxBus.get().post("dynamic_delete", "" + bean.getId());
            }
        });
    }

    /**
     * Sends the new visibility status for the bound post and updates its state locally on success.
     */
    private void setPrivata(final boolean isPrivate) {
        // status: 3 = 私有, 1 = 公开
        final MessageListBean.DataBean bean = dataBean;
        final RecyclerView.Adapter boundAdapter = adapter;
        Map<String, String> map = new HashMap<String, String>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("message_id", "" + dataBean.getId());
        map.put("status", isPrivate ? "3" : "1");
        FindApi.put_message_status(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Example: a post in state 1 sends "3"; on success its state becomes 3 and
                // rebinding shows it as private with forwarding disabled.
                bean.setState(isPrivate ? 3 : 1);
                int position = getAdapterPosition();
                // notifyItemChanged rebinds just this row when it still shows the same post;
                // otherwise the full refresh redraws whichever row now holds it.
                if (bean == dataBean && adapter == boundAdapter && position != RecyclerView.NO_POSITION) {
                    boundAdapter.notifyItemChanged(position);
                } else {
                    boundAdapter.notifyDataSetChanged();
                }

            }
        });

    }


    private void showShare() {
        // LinkedHashMap keeps insertion order, so the five entries have a fixed order that the
        // item positions in onItemClickListener and shareImage follow: 0 to 3 for the four
        // platforms, 4 for copying the link.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        ShareDialog shareNewPopupwindown = new ShareDialog(context, map, onItemClickListener);
        shareNewPopupwindown.builder().show();

    }


    /**
     * Handles the share dialog choice. The copy option works at once; the others must first load a
     * bitmap, so sharing happens later in Glide's callback.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // Position 4, the fifth entry in showShare, copies the post's web link with its id to
            // the clipboard.
            if (position == 4) {
                // 复制链接
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", "https://quan.shareapp.example/quan/" + dataBean.getId());
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
            } else {
                if (dataBean != null) {
                    // The first image of the post is used as the share picture; a post without
                    // images falls back to the app logo drawable.
                    if (!TextUtils.isEmpty(dataBean.getImages())) {
                        String[] strs = dataBean.getImages().split(";");
                        Glide.with(context).load(strs[0]).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // The clicked position is passed on unchanged so shareImage can
                                // pick the platform.
                                shareImage(resource, position);
                            }
                        });
                    } else {
                        Glide.with(context).load(R.drawable.tt_logo).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                shareImage(resource, position);
                            }
                        });
                    }
                }
            }
        }
    };

    /**
     * Builds the title from the author's name, the text from the post content and the link from
     * its id, then shares to the platform matching the dialog position. Positions outside 0 to 3
     * do nothing.
     */
    private void shareImage(Bitmap bitmap, int position) {
        String name = dataBean.getUser().getName() + "发布了一条动态";
        String title = name;
        String text = dataBean.getContent();
        String url = "https://m.shareapp.example/quan/" + dataBean.getId();
        switch (position) {
            case 0:
                // The two Wechat targets check that the app is installed and return early with a
                // toast; the Weibo and QQ cases have no such check.
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams spl = new Wechat.ShareParams();
                spl.setTitle(title);
                spl.setText(text);
                // The Wechat targets take the bitmap in memory, while the Weibo and QQ cases below
                // first write it to a file and pass its path.
                spl.setImageData(bitmap);
                spl.setUrl(url);
                spl.setShareType(4);
                Platform weixinfds = ShareSDK
                        .getPlatform(Wechat.NAME);
                weixinfds.share(spl);
                break;

            case 1:
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                sp1.setTitle(title);
                sp1.setText(text);
                sp1.setImageData(bitmap);
                sp1.setUrl(url);
                sp1.setShareType(4);
                Platform weixinfd = ShareSDK
                        .getPlatform(WechatMoments.NAME);
                weixinfd.share(sp1);
                break;
            case 2:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // The file name carries the current time in milliseconds, so each share writes a
                // new file.
                String path2 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);

                sp.setImagePath(path2);
                sp.setTitle(title);

                // The link is appended to the text itself; null content becomes an empty string so
                // the word "null" is not shared.
                sp.setText("#示例应用# " + (text == null ? "" : text) + url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3:
                // Same save as the Weibo case; QQ receives the file path together with the link as
                // both title link and site link.
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(text);
                sp2.setTitleUrl(url); // 标题的超链接
                sp2.setImagePath(path);
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
        }
    }
}
