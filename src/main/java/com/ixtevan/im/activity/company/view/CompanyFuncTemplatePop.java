/*
 * Shows a full-width popup of three option rows, marks the one passed in as selected, and reports
 * a tapped row to a listener. A caller sets a PopClickListener, then calls show with its Activity,
 * an anchor view and a code from 1 to 3. show dims the Activity window, places the popup at the
 * bottom-left and restyles the rows. Tapping a row sends its code and label to the listener and
 * dismisses the popup, whose dismiss listener restores full window opacity.
 */
package com.ixtevan.im.activity.company.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;

public class CompanyFuncTemplatePop extends PopupWindow {
        /**
         * Set only by show. The dismiss listener reads it to reset the window alpha, so the popup
         * has to be opened through show before it is dismissed.
         */
        private Activity mContext;

        private ImageView img_dianshang, img_it, img_other;
        private TextView txt_dianshang, txt_it, txt_other;


        /**
         * Each row's click handler calls this directly, with no null check, so it must be set
         * before the popup is shown.
         */
        private PopClickListener popClickListener;

        public PopClickListener getPopClickListener() {
                return popClickListener;
        }

        public void setPopClickListener(PopClickListener popClickListener) {
                this.popClickListener = popClickListener;
        }

        public CompanyFuncTemplatePop( Context mContext ) {
                super( mContext );
                initView( mContext );
        }

        public CompanyFuncTemplatePop( Context mContext, View anchor ) {
                super( mContext );
                initView( mContext );
        }

        /**
         * The width and height go straight to PopupWindow, but initView then sets the width to
         * MATCH_PARENT, so only the height given here stays in effect.
         */
        public CompanyFuncTemplatePop( Context mContext, View anchor, int width, int height ) {
                super( width, height );
                initView( mContext );
        }

        /**
         * Inflates the layout, keeps the text and image views that show restyles, and wires one
         * click handler per row. Every constructor calls it.
         */
        public void initView( Context context ) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                View myView = inflater.inflate( R.layout.popwindow_company_functemplate, null );
                RelativeLayout rl_dianshang = myView.findViewById( R.id.rl_dianshang );
                RelativeLayout rl_it = myView.findViewById( R.id.rl_it );
                RelativeLayout rl_other = myView.findViewById( R.id.rl_other );
                txt_dianshang = myView.findViewById( R.id.txt_dianshang );
                txt_it = myView.findViewById( R.id.txt_it );
                txt_other = myView.findViewById( R.id.txt_other );
                img_dianshang = myView.findViewById( R.id.img_dianshang );
                img_it = myView.findViewById( R.id.img_it );
                img_other = myView.findViewById( R.id.img_other );

                this.setContentView( myView );
                this.setWidth( ViewGroup.LayoutParams.MATCH_PARENT ); //宽
                // Being both focusable and outside-touchable lets a tap outside the popup or the
                // back key close it, and that path still runs the dismiss listener below.
                this.setFocusable( true );
                this.setOutsideTouchable( true );
                this.setTouchable( true );
                this.setBackgroundDrawable( new ColorDrawable( 0xb0000000 ) );

                update();
                rl_dianshang.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick( View v ) {
                                // Each row sends a fixed code and label, then dismisses the popup.
                                // The code equals the case in show that highlights this same row.
                                popClickListener.click( 1, "电商行业" );
                                CompanyFuncTemplatePop.this.dismiss();
                        }
                } );

                rl_it.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick( View v ) {
                                popClickListener.click( 2, "IT_互联网行业" );
                                CompanyFuncTemplatePop.this.dismiss();
                        }
                } );

                rl_other.setOnClickListener( new View.OnClickListener() {
                        @Override
                        public void onClick( View v ) {
                                popClickListener.click( 3, "其他行业" );
                                CompanyFuncTemplatePop.this.dismiss();
                        }
                } );
                // Undoes the 0.7 alpha that show applied, whichever way the popup closes: a row
                // tap, an outside tap or the back key.
                this.setOnDismissListener( new OnDismissListener() {

                        @Override
                        public void onDismiss() {
                                final WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                                lp.alpha = 1f;
                                mContext.getWindow().setAttributes( lp );
                        }
                } );

        }

        /**
         * The Activity is dimmed to 0.7 alpha before the popup appears at the bottom-left of the
         * anchor's window. For example, industry 2 gives txt_it and img_it the selected style and
         * gives the other two rows the unselected one.
         */
        public void show( Activity mContext, View view, int industry ) {
                this.mContext = mContext;
                final WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 0.7f;
                mContext.getWindow().setAttributes( lp );

                this.showAtLocation( view, Gravity.BOTTOM | Gravity.LEFT, 0, 0 );


                // Exactly one row gets the #d9000000 text color and a visible image, and the other
                // two get #73000000 with hidden images. A code other than 1 to 3 matches no case,
                // so the views keep their styling from the layout or from the previous show.
                switch ( industry ) {
                        case 1:
                                txt_dianshang.setTextColor( Color.parseColor( "#d9000000" ) );
                                img_dianshang.setVisibility( View.VISIBLE );
                                txt_it.setTextColor( Color.parseColor( "#73000000" ) );
                                img_it.setVisibility( View.GONE );
                                txt_other.setTextColor( Color.parseColor( "#73000000" ) );
                                img_other.setVisibility( View.GONE );

                                break;
                        case 2:
                                txt_it.setTextColor( Color.parseColor( "#d9000000" ) );
                                img_it.setVisibility( View.VISIBLE );
                                txt_dianshang.setTextColor( Color.parseColor( "#73000000" ) );
                                img_dianshang.setVisibility( View.GONE );
                                txt_other.setTextColor( Color.parseColor( "#73000000" ) );
                                img_other.setVisibility( View.GONE );

                                break;
                        case 3:
                                txt_other.setTextColor( Color.parseColor( "#d9000000" ) );
                                img_other.setVisibility( View.VISIBLE );
                                txt_dianshang.setTextColor( Color.parseColor( "#73000000" ) );
                                img_dianshang.setVisibility( View.GONE );
                                txt_it.setTextColor( Color.parseColor( "#73000000" ) );
                                img_it.setVisibility( View.GONE );

                                break;
                }
        }

        /**
         * Receives the tapped row's code (1, 2 or 3) and its label, the same codes that show
         * accepts.
         */
        public interface PopClickListener {
                void click( int identity, String identityname );
        }
}
