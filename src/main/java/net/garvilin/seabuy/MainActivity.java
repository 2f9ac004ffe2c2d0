/*
 * Hosts the site in a full-screen web view, adding a guide screen on first launch, push alias
 * registration and an update check. onCreate configures the web view and queues message 0, which
 * loads urlString while the view is hidden. It then starts splashThread, which later posts message
 * 1 to reveal the view; both messages go through uiHandler in that order. Navigation stays on the
 * site's own hosts, and other links go to outside apps. Two page bridges let page script store a
 * user id or open the QR scanner, and the user id and first-launch flags live in the cache_data
 * preferences file.
 */
package net.garvilin.seabuy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import net.garvilin.seabuy.ui.GuideActivity;
import net.garvilin.seabuy.ui.MipcaActivityCapture;
import net.garvilin.seabuy.utils.CustomToast;

public class MainActivity extends Activity {
    private static final String KEY_CACHE_DATA = "cache_data";
    private static final String KEY_IS_FIRST_IN = "is_first_in";
    private static final String KEY_MEMBER_ID = "user_id";
    private Context mContext;
    private WebView web_support;
    /**
     * Static, so the two-press exit window is shared across instances; the first back press on the
     * home page sets it, and a timer clears it 2000 ms later.
     */
    private static Boolean isExit = false;
    private String homeURL = "http://www.seabuy.com";
    /**
     * URL loaded by message 0; it is replaced by a push URL only when isSiteUrl accepts it, and
     * reset to homeURL when back has no history left.
     */
    private String urlString = "http://www.seabuy.com";
    private String pushURL = "";
    private boolean needshowload = true;
    // Keeps the splash visible for a while unless opened from a push, then shows the web view
    Thread splashThread = new Thread() {
        @Override
        public void run() {
            try {
                // An extra of false skips the wait, as does a non-empty pushURL, which onCreate
                // sets before starting this thread.
                MainActivity.this.needshowload = MainActivity.this.getIntent().getBooleanExtra("net.garvilin.seabuy.needshowload", true);
                if (TextUtils.isEmpty(MainActivity.this.pushURL) && MainActivity.this.needshowload) {
                    sleep(3000);
                }
                // Message 1 follows any wait, so a push launch still shows the view, just without
                // the 3000 ms delay.
                Message message = MainActivity.this.uiHandler.obtainMessage();
                message.what = 1;
                MainActivity.this.uiHandler.sendMessage(message);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };
    Handler uiHandler = new Handler() {
        @Override
        @SuppressLint({"NewApi"})
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    // Blanking with an empty document first drops the previous page before the
                    // real load; the view stays hidden until message 1.
                    MainActivity.this.web_support.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    MainActivity.this.web_support.loadUrl(MainActivity.this.urlString);
                    MainActivity.this.web_support.setVisibility(View.GONE);
                    return;
                case 1:
                    MainActivity.this.web_support.setVisibility(View.VISIBLE);
                    return;
                default:
                    return;
            }
        }
    };

    @Override
    @SuppressLint({"JavascriptInterface"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        this.mContext = this;
        // The flag reads true until false is stored under the current version name's key; while it
        // is true the guide replaces this activity and returning here skips all web view setup.
        if (getIsFirstIn(this.mContext)) {
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // Before any id is stored this is an empty string, and it is still passed on as the alias.
        String userID = getUserID(this.mContext);
        setJpushAliasAndTags(userID);
        setContentView(R.layout.main);
        this.pushURL = getIntent().getStringExtra("net.garvilin.seabuy.pushurl");
        // A push URL outside the site is ignored and the home page loads instead.
        if (!TextUtils.isEmpty(this.pushURL) && isSiteUrl(this.pushURL)) {
            this.urlString = this.pushURL;
        }
        this.web_support = findViewById(R.id.web_main);
        WebSettings webSettings = this.web_support.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The appended token lets served pages tell this app's web view apart from a plain
        // browser.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " seabuyapp");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.web_support.setWebChromeClient(new WebChromeClient());
        // Stays hidden until splashThread's message 1 arrives.
        this.web_support.setVisibility(View.GONE);
        checkUpdates(this.mContext);
        this.web_support.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the site's own pages load here, where the page bridges are exposed.
                if (!isSiteUrl(url)) {
                    // Non-site links go to whatever app handles ACTION_VIEW; with none installed
                    // the exception is logged and the link is dropped.
                    try {
                        MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                // Returning true tells the web view the load was handled here, by blanking and
                // reloading in this same view.
                view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                view.loadUrl(url);
                return true;
            }
        });
        this.web_support.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public int RegisterJPush(final String userID) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        MainActivity.putUserID(MainActivity.this.mContext, userID);
                        MainActivity.this.setJpushAliasAndTags(userID);
                    }
                });
                return 1;
            }
        }, "seabuy1");
        this.web_support.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void CallQRCode() {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MainActivity.this.mContext, MipcaActivityCapture.class);
                        MainActivity.this.mContext.startActivity(intent);
                    }
                });
            }
        }, "seabuy");
        // Message 0 is queued before the thread starts, so the load always runs before message 1
        // can show the view, even when no wait happens.
        Message msg = this.uiHandler.obtainMessage();
        msg.what = 0;
        this.uiHandler.sendMessage(msg);
        this.splashThread.start();
    }

    private boolean isSiteUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String homeHost = Uri.parse(this.homeURL).getHost();
        if (scheme == null || host == null || homeHost == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        if (!scheme.equals("http") && !scheme.equals("https")) {
            return false;
        }
        host = host.toLowerCase();
        String domain = homeHost.toLowerCase().startsWith("www.") ? homeHost.toLowerCase().substring(4) : homeHost.toLowerCase();
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * Registers userID as the JPush alias with tags left null; the callback only logs, treating
     * code 0 as success and any other code as failure, and the method always returns 1.
     */
    public int setJpushAliasAndTags(final String userID) {
        JPushInterface.setAliasAndTags(this.mContext, userID, null, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                String logs;
                switch (code) {
                    case 0:
                        logs = "Set tag and alias success, alias = " + alias + "; tags = " + tags;
                        Log.i("JPush", logs);
                        return;
                    default:
                        logs = "Failed with errorCode = " + code + " alias = " + alias + "; tags = " + tags;
                        Log.e("JPush", logs);
                        return;
                }
            }
        });
        return 1;
    }

    /**
     * Update checks run on any network, not only Wi-Fi. In the listener, status 0 opens the update
     * dialog with the response, status 3 shows a short toast, and every other status is ignored.
     */
    private void checkUpdates(Context context) {
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(context);
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
            @Override
            public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
                switch (updateStatus) {
                    case 0:
                        UmengUpdateAgent.showUpdateDialog(MainActivity.this, updateInfo);
                        return;
                    case 1:
                    case 2:
                    default:
                        return;
                    case 3:
                        Toast.makeText(MainActivity.this, "超时", Toast.LENGTH_SHORT).show();
                        return;
                }
            }
        });
    }

    /**
     * commit writes synchronously and returns whether the write succeeded.
     */
    public static boolean putUserID(Context context, String userID) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CACHE_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(KEY_MEMBER_ID, userID);
        return editor.commit();
    }

    public static String getUserID(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CACHE_DATA, Context.MODE_PRIVATE);
        return sp.getString(KEY_MEMBER_ID, "");
    }

    /**
     * The key is the version name followed by is_first_in, so a new version name has no stored
     * value and reads as true.
     */
    public static boolean getIsFirstIn(Context context) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CACHE_DATA, Context.MODE_PRIVATE);
        return sp.getBoolean(CustomToast.getVerName(context) + KEY_IS_FIRST_IN, true);
    }

    public static boolean putIsFirstIn(Context context, boolean isFirstIn) {
        SharedPreferences sp = context.getSharedPreferences(KEY_CACHE_DATA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(CustomToast.getVerName(context) + KEY_IS_FIRST_IN, isFirstIn);
        return editor.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush's resume and pause calls are paired with this activity's own lifecycle.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (this.web_support.getUrl().toLowerCase().replaceFirst("/$", "").equals(this.homeURL)) {
                    exitBy2Click();
                    break;
                } else if (this.web_support.canGoBack()) {
                    this.web_support.goBack();
                    break;
                } else {
                    this.urlString = this.homeURL;
                    this.web_support.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                    this.web_support.loadUrl(this.homeURL);
                    break;
                }
        }
        return false;
    }

    /**
     * The first press shows a toast and opens a 2000 ms window; a second press inside it finishes
     * the activity and ends the process with System.exit.
     */
    private void exitBy2Click() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    MainActivity.isExit = false;
                }
            }, 2000L);
            return;
        }
        finish();
        System.exit(0);
    }
}
