/*
 * Assigns and clears the sixteen annotated view fields of a QuickTraceHolderView. The constructor
 * looks up each view under the given source by id and type and stores it on the target. unbind
 * later nulls the same fields and detaches the target. Both lists must stay in step with the
 * @BindView fields, or a field will stay unset or keep its view after unbinding.
 */
package com.ixtevan.im.adapter.hold;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class QuickTraceHolderView_ViewBinding implements Unbinder {
    /**
     * The bound holder; it becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private QuickTraceHolderView target;

    /**
     * Runs on the UI thread. findRequiredViewAsType throws if a view is absent or of another type,
     * and the quoted field text names the field in that error.
     */
    @UiThread
    public QuickTraceHolderView_ViewBinding(QuickTraceHolderView target, View source) {
        this.target = target;

        target.txtJianliNew = Utils.findRequiredViewAsType(source, R.id.txt_jianli_new, "field 'txtJianliNew'", TextView.class);
        target.txtJianliWaitforface = Utils.findRequiredViewAsType(source, R.id.txt_jianli_waitforface, "field 'txtJianliWaitforface'", TextView.class);
        target.txtJianliWaitforluyong = Utils.findRequiredViewAsType(source, R.id.txt_jianli_waitforluyong, "field 'txtJianliWaitforluyong'", TextView.class);
        target.txtJianliToday = Utils.findRequiredViewAsType(source, R.id.txt_jianli_today, "field 'txtJianliToday'", TextView.class);
        target.zhaopingtongjiCd = Utils.findRequiredViewAsType(source, R.id.zhaopingtongji_cd, "field 'zhaopingtongjiCd'", CardView.class);
        target.taskDayTxt = Utils.findRequiredViewAsType(source, R.id.task_day_txt, "field 'taskDayTxt'", TextView.class);
        target.taskWeekTxt = Utils.findRequiredViewAsType(source, R.id.task_week_txt, "field 'taskWeekTxt'", TextView.class);
        target.taskDelayTxt = Utils.findRequiredViewAsType(source, R.id.task_delay_txt, "field 'taskDelayTxt'", TextView.class);
        target.renwudaibanCd = Utils.findRequiredViewAsType(source, R.id.renwudaiban_cd, "field 'renwudaibanCd'", CardView.class);
        target.jiaoxiaoTxt = Utils.findRequiredViewAsType(source, R.id.jiaoxiao_txt, "field 'jiaoxiaoTxt'", TextView.class);
        target.jixiaoguanliDate = Utils.findRequiredViewAsType(source, R.id.jixiaoguanli_date, "field 'jixiaoguanliDate'", TextView.class);
        target.jixiaoguanliPaiming = Utils.findRequiredViewAsType(source, R.id.jixiaoguanli_paiming, "field 'jixiaoguanliPaiming'", TextView.class);
        target.jixiaoguanliWorkdefine = Utils.findRequiredViewAsType(source, R.id.jixiaoguanli_workdefine, "field 'jixiaoguanliWorkdefine'", TextView.class);
        target.jixiaoguanliUnworkdefine = Utils.findRequiredViewAsType(source, R.id.jixiaoguanli_unworkdefine, "field 'jixiaoguanliUnworkdefine'", TextView.class);
        target.jixiaoguanliUndefine = Utils.findRequiredViewAsType(source, R.id.jixiaoguanli_undefine, "field 'jixiaoguanliUndefine'", TextView.class);
        target.jixiaoguanliCd = Utils.findRequiredViewAsType(source, R.id.jixiaoguanli_cd, "field 'jixiaoguanliCd'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the member is cleared, so the fields can still be
        // reached. Calling unbind a second time throws IllegalStateException.
        QuickTraceHolderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view ends the holder's references to its view hierarchy through these
        // fields.
        target.txtJianliNew = null;
        target.txtJianliWaitforface = null;
        target.txtJianliWaitforluyong = null;
        target.txtJianliToday = null;
        target.zhaopingtongjiCd = null;
        target.taskDayTxt = null;
        target.taskWeekTxt = null;
        target.taskDelayTxt = null;
        target.renwudaibanCd = null;
        target.jiaoxiaoTxt = null;
        target.jixiaoguanliDate = null;
        target.jixiaoguanliPaiming = null;
        target.jixiaoguanliWorkdefine = null;
        target.jixiaoguanliUnworkdefine = null;
        target.jixiaoguanliUndefine = null;
        target.jixiaoguanliCd = null;
    }
}
