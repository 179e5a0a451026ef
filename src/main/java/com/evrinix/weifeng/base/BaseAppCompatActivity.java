/*
 * Shared lifecycle and helpers for the app's screens. onCreate registers the screen with
 * ActivityManager, inflates the layout from contentView into parentView, sets it as the content
 * and binds annotated views with ButterKnife. It then calls the hooks, passing the starting intent
 * to loadDatas. The class also keeps one lazily created progress dialog per screen and the
 * double-press back exit turned on by setBackExit(true). onDestroy undoes the registration and
 * closes the dialog.
 */
package com.evrinix.weifeng.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.evrinix.weifeng.R;

import com.evrinix.weifeng.utils.ActivityManager;

/**
 * Base of every screen: sets the layout from contentView(), binds the views, then runs
 * initViews(), initEvents() and loadDatas(getIntent()) in that order.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    protected Context context;
    protected Activity activity;
    /** The content root, used as the anchor of popups. */
    protected View parentView;

    private ProgressDialog progressDialog;
    private boolean backExit;
    private long lastBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        // Registered before any hook runs; onDestroy removes it again.
        ActivityManager.addActivity(this);
        int layout = contentView();
        // Inflated with no parent and kept in parentView, so subclasses have the root to anchor
        // popups.
        parentView = getLayoutInflater().inflate(layout, null);
        setContentView(parentView);
        // Binding happens after setContentView so the bound ids can be found, and before initViews
        // so subclasses can use the bound fields there.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        loadDatas(getIntent());
    }

    protected abstract int contentView();

    protected void initViews() {
    }

    protected void initEvents() {
    }

    protected void loadDatas(Intent intent) {
    }

    public void showMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgressDialog() {
        showProgressDialog(null);
    }

    /**
     * One dialog is reused for the life of the screen. A null message shows as empty text, and a
     * call while the dialog is showing only changes its text. Nothing happens once the screen is
     * finishing.
     */
    public void showProgressDialog(String msg) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg == null ? "" : msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls, boolean finishSelf) {
        startActivity(cls, finishSelf, null);
    }

    public void startActivity(Class<?> cls, boolean finishSelf, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The new screen is started before finish, so with finishSelf the calling screen closes
        // right after handing over.
        startActivity(intent);
        if (finishSelf) {
            finish();
        }
    }

    /** For screens without a view binder: the title bar's back button closes the screen. */
    protected void closeOnBack() {
        // The layout must contain an rl_back view.
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public String getEditTextStr(EditText et) {
        return et.getText().toString().trim();
    }

    /** Lets the window draw under a translucent status bar. */
    public void fullScreen(Activity a) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** On a root screen, back must be pressed twice within two seconds to leave. */
    public void setBackExit(boolean backExit) {
        this.backExit = backExit;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (backExit && keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            // With lastBackTime at 0, the first press always lands here. A press more than 2000 ms
            // after the last is consumed and only shows a hint. A second press within 2000 ms
            // falls through to the default back handling.
            if (now - lastBackTime > 2000) {
                lastBackTime = now;
                showMsg("再按一次退出程序");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so that a showing dialog is not left on a destroyed
        // screen.
        dismissProgressDialog();
        ActivityManager.removeActivity(this);
        super.onDestroy();
    }
}
