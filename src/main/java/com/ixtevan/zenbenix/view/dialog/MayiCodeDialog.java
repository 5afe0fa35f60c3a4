/*
 * Fragment dialog that draws the string passed to its constructor as a QR code image; the close
 * icon or a touch outside dismisses it.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ixtevan.zenbenix.R;
import com.yzq.zxinglibrary.utils.ZXingUtils;

public class MayiCodeDialog extends BaseFragmentDialog {

    private String content;


    /**
     * The string is kept in a field and encoded by ZXingUtils.createQRCodeImage when the view is
     * built.
     */
    public MayiCodeDialog(String content) {
        this.content = content;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
         View view = inflater.inflate(R.layout.dialog_mayi_code, null);
         ImageView ivClose = view.findViewById(R.id.iv_close);
         ImageView ivQrCode = view.findViewById(R.id.iv_qrcode);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MayiCodeDialog.this.dismiss();
            }
        });
        ivQrCode.setImageBitmap(ZXingUtils.createQRCodeImage(content));
        return view;
    }

    /**
     * Returning true lets a tap outside the dialog dismiss it.
     */
    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }
}
