/*
 * Shows the signed-in user's invite QR code together with their name and avatar. init reads the
 * user profile kept as a sticky RxBus event and fills the name and avatar views; initdata requests
 * the QR code, which arrives as a Base64 string, and stringtoBitmap turns it into the image shown.
 * addLogoToQRCode draws a logo at the centre of a QR bitmap, scaled to a fifth of the code's
 * width.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.PersonZxingBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class MyPersonZxActivity extends BaseActivity {
    @BindView(R.id.layout_my_zxing_imageview)
    ImageView layoutMyZxingImageview;
    @BindView(R.id.person_headimg)
    CircleImageView personHeadimg;
    @BindView(R.id.person_name)
    TextView personName;

    /**
     * Filled only from the sticky profile; both stay null if no profile event has been posted.
     */
    private String name, avater;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must precede init and initdata, which write to the bound views.
        ButterKnife.bind(this);
        setTitle("我的二维码");
        init();
        initdata();
        personName.getPaint().setFakeBoldText(true);
    }


    private void initdata() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ZenbeNixApi.get_invite_qrcode(params, new DefaultObserver<PersonZxingBean>() {

            @Override
            public void onSuccess(PersonZxingBean personZxingBean) {
                // A string that fails to decode gives a null bitmap, which leaves the image view
                // empty.
                String code = personZxingBean.getQrcode();
                layoutMyZxingImageview.setImageBitmap(stringtoBitmap(code));
            }

            @Override
            public void onFail(int code, String message) {
            }
        });

    }

    private void init() {
        // A sticky event is the last one posted, so this works even though the profile was sent
        // before this screen opened.
        UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            name = userProfileBean.getName();
            avater = userProfileBean.getAvatar();
            personName.setText(name);
            GlideUtils.loadImageCacheStrategy(avater, personHeadimg);
        }
    }

    /**
     * 在原有二维码的位置加logo
     */
    private static Bitmap addLogoToQRCode(Bitmap qrBitmap, Bitmap logoBitmap) {
        // Returns the QR bitmap unchanged when there is no logo, and null when there is no QR
        // bitmap.
        if (qrBitmap == null || logoBitmap == null) {
            return qrBitmap;
        }
        int qrBitmapWidth = qrBitmap.getWidth();
        int qrBitmapHeight = qrBitmap.getHeight();
        int logoBitmapWidth = logoBitmap.getWidth();
        int logoBitmapHeight = logoBitmap.getHeight();


        // Makes the logo one fifth of the QR width: a 500 px code with a 200 px logo gives 500 / 5
        // / 200 = 0.5, so the logo is drawn 100 px wide.
        float scaleSize = qrBitmapWidth * 1.0f / 5 / logoBitmapWidth;
        Bitmap blankBitmap = Bitmap.createBitmap(qrBitmapWidth, qrBitmapHeight,
                Bitmap.Config.ARGB_4444);
        try {
            Canvas canvas = new Canvas(blankBitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            // Scaling around the centre keeps a centred rectangle centred; the logo placed at
            // (150, 150) to (350, 350) in the 500 px example ends up at 200 to 300.
            canvas.scale(scaleSize, scaleSize, qrBitmapWidth / 2, qrBitmapHeight / 2);
            // Coordinates are in the unscaled space, so centring the logo at full size here
            // centres it after scaling too.
            int left = (int) ((qrBitmapWidth - logoBitmapWidth) / 2);
            int top = (int) ((qrBitmapHeight - logoBitmapHeight) / 2);
            canvas.drawBitmap(logoBitmap, left, top, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure yields null instead of a partly drawn bitmap.
            blankBitmap = null;
        }

        return blankBitmap;
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_person_zxing;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    public Bitmap stringtoBitmap(String string) {
        //将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // A malformed Base64 string throws and is caught below; valid Base64 that is not an
            // image makes decodeByteArray return null.
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap =
                    BitmapFactory.decodeByteArray(bitmapArray, 0,
                            bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
