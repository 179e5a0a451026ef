/*
 * Wires UserCenterFragment to its layout. It looks up each required view by id, stores five of
 * them in the fragment's fields, and attaches a debouncing click listener to ten views, each of
 * which forwards to the fragment's single onClick. The ten click views are also kept on the
 * unbinder, because unbind has to detach their listeners even for views that have no field on the
 * fragment. The returned unbinder works only once.
 */
package com.evrinix.weifeng.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hyphenate.easeui.widget.EaseImageView;
import com.evrinix.weifeng.R;

public class UserCenterFragment$$ViewBinder<T extends UserCenterFragment> implements ViewBinder<T> {
    
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        
        View tvNickView;
        
        // The description names both the field and the method, so a missing tv_nick reports both
        // bindings in the failure message.
        tvNickView = finder.findRequiredView(source, R.id.tv_nick, "field 'mTv_nick' and method 'onClick'");
        
        target.mTv_nick = finder.castView(tvNickView,R.id.tv_nick, "field 'mTv_nick'");
        
        unbinder.viewTvNick = tvNickView;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // opens a screen once instead of twice.
        tvNickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        View tvRightView;
        
        // tv_right is bound as a field only and gets no click listener, so the unbinder keeps no
        // reference to it.
        tvRightView = finder.findRequiredView(source, R.id.tv_right, "field 'mTv_right'");
        
        target.mTv_right = finder.castView(tvRightView,R.id.tv_right, "field 'mTv_right'");
        
        View flRightView;
        
        flRightView = finder.findRequiredView(source, R.id.fl_right, "field 'mFl_right' and method 'onClick'");
        
        target.mFl_right = finder.castView(flRightView,R.id.fl_right, "field 'mFl_right'");
        
        unbinder.viewFlRight = flRightView;
        flRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        View ivIconView;
        
        // iv_icon is cast to EaseImageView, the declared field type; a view of another class under
        // that id fails in castView.
        ivIconView = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onClick'");
        
        target.ivIcon = finder.castView(ivIconView,R.id.iv_icon, "field 'ivIcon'");
        
        unbinder.viewIvIcon = ivIconView;
        ivIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        View tvPhoneView;

          tvPhoneView =  finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
          target.tvPhone = finder.castView(tvPhoneView,R.id.tv_phone, "field 'tvPhone'");
          
        View llMoneyView;
        
        // This row and the six after it are bound for clicks only. No fragment field receives
        // them, so the unbinder field is the only reference kept to each view.
        llMoneyView = finder.findRequiredView(source, R.id.ll_money, "method 'onClick'");
        
        
        unbinder.viewLlMoney = llMoneyView;
        llMoneyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        View llHelpView;
        
        llHelpView = finder.findRequiredView(source, R.id.ll_help, "method 'onClick'");
        
        
        unbinder.viewLlHelp = llHelpView;
        llHelpView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        View llFeedbackView;
        
        llFeedbackView = finder.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
        
        
        unbinder.viewLlFeedback = llFeedbackView;
        llFeedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        View llAboutusView;
        
        llAboutusView = finder.findRequiredView(source, R.id.ll_aboutus, "method 'onClick'");
        
        
        unbinder.viewLlAboutus = llAboutusView;
        llAboutusView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        View llShareView;
        
        llShareView = finder.findRequiredView(source, R.id.ll_share, "method 'onClick'");
        
        
        unbinder.viewLlShare = llShareView;
        llShareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        View llResetPwdView;
        
        llResetPwdView = finder.findRequiredView(source, R.id.ll_reset_pwd, "method 'onClick'");
        
        
        unbinder.viewLlResetPwd = llResetPwdView;
        llResetPwdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        View llChildCardView;
        
        llChildCardView = finder.findRequiredView(source, R.id.ll_child_card, "method 'onClick'");
        
        
        unbinder.viewLlChildCard = llChildCardView;
        llChildCardView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        
        

        return unbinder;
    }
                            

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }
    
    /**
     * Keeps the ten click views itself so their listeners can be removed, including on rows the
     * fragment has no field for.
     */
    protected static class InnerUnbinder<T extends UserCenterFragment> implements Unbinder {
        View viewFlRight;
        View viewTvNick;
        View viewLlMoney;
        View viewLlResetPwd;
        View viewLlHelp;
        View viewLlFeedback;
        View viewLlAboutus;
        View viewLlShare;
        View viewIvIcon;
        View viewLlChildCard;
        private T target;
        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran; a second call throws instead of touching the
            // views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind (target);
            target = null;
        }

        /**
         * Detaches all ten click listeners so the views no longer call into the fragment, and
         * nulls the five fields that bind set.
         */
        protected void unbind(T target) {
            viewTvNick.setOnClickListener(null);
            
                    
            target.mTv_nick = null;
            
            
            target.mTv_right = null;
            
            viewFlRight.setOnClickListener(null);
            
                    
            target.mFl_right = null;
            
            viewIvIcon.setOnClickListener(null);
            
                    
            target.ivIcon = null;
            
            
            target.tvPhone = null;
            
            viewLlMoney.setOnClickListener(null);
            
            
            viewLlHelp.setOnClickListener(null);
            
            
            viewLlFeedback.setOnClickListener(null);
            
            
            viewLlAboutus.setOnClickListener(null);
            
            
            viewLlShare.setOnClickListener(null);
            
            
            viewLlResetPwd.setOnClickListener(null);
            
            
            viewLlChildCard.setOnClickListener(null);
            
            
        }
    }
}
