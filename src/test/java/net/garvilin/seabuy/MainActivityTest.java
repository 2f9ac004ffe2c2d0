/*
 * Drives MainActivity under Robolectric through its launch paths: first run, splash, push links,
 * links leaving the site, JavaScript interface calls, the back key and the update check. The
 * scanner tests share the static helpers noSplash, launchHome, web and page and open the scanner
 * through the same JavaScript interface. launchHome marks the guide as seen before building, and
 * both it and page drain the main looper, so posted work such as JPush and update answers has run
 * before anything is asserted. unpublish resets the static published release and the isExit flag
 * after every test so that neither leaks into the next.
 */
package net.garvilin.seabuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UpdateResponse;

import net.garvilin.seabuy.ui.GuideActivity;
import net.garvilin.seabuy.ui.MipcaActivityCapture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final String HOME = "http://www.seabuy.com";
    private static final String PUSH_URL = "net.garvilin.seabuy.pushurl";
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @After
    public void unpublish() {
        UmengUpdateAgent.setPublishedRelease(null);
        ReflectionHelpers.setStaticField(MainActivity.class, "isExit", false);
    }

    public static Intent noSplash() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("net.garvilin.seabuy.needshowload", false);
    }

    /** Launches the app as Android does, once the guide has been seen. */
    public static MainActivity launchHome(Intent intent) {
        MainActivity.putIsFirstIn(RuntimeEnvironment.getApplication(), false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static WebView web(MainActivity activity) {
        return (WebView) activity.findViewById(R.id.web_main);
    }

    /**
     * Calls a method on the object the page sees under name, as the page's script would. Every
     * argument is matched as a String parameter, so only methods taking Strings are reachable; for
     * example page(a, "seabuy1", "RegisterJPush", "u42") looks up RegisterJPush(String).
     */
    public static Object page(MainActivity activity, String name, String method, Object... args) throws Exception {
        Object js = shadowOf(web(activity)).getJavascriptInterface(name);
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Object result = js.getClass().getMethod(method, types).invoke(js, args);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    @Test
    public void firstLaunchOpensGuideAndFinishes() {
        // Robolectric starts each test with empty preferences, so the first-run flag is unset here
        // and MainActivity must hand over to the guide and finish.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void homeLoadsBehindSplashThenShows() throws Exception {
        MainActivity activity = launchHome(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals(HOME, web(activity).getUrl());
        assertEquals(View.GONE, web(activity).getVisibility());
        // Waits for the splash thread, then idles the looper so the work it posted can make the
        // WebView visible.
        activity.splashThread.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, web(activity).getVisibility());
    }

    @Test
    public void pushUrlOfTheSiteIsLoadedOthersIgnored() {
        String item = "https://m.seabuy.com/item/1";
        assertEquals(item, web(launchHome(noSplash().putExtra(PUSH_URL, item))).getUrl());
        // Each rejected URL differs from the site in one way: a host that only ends with the
        // site's name, another scheme, or the site's name followed by a foreign domain. All three
        // fall back to the home URL.
        for (String other : new String[]{"http://evilseabuy.com/", "ftp://www.seabuy.com/", "http://seabuy.com.evil.example/"}) {
            assertEquals(HOME, web(launchHome(noSplash().putExtra(PUSH_URL, other))).getUrl());
        }
    }

    @Test
    public void registerJPushStoresUserAsAliasForNextLaunch() throws Exception {
        MainActivity activity = launchHome(noSplash());
        assertEquals(1, page(activity, "seabuy1", "RegisterJPush", "u42"));
        assertEquals("u42", MainActivity.getUserID(activity));
        // The second launch reads the stored ID back as the alias. So the JPush tag logs two
        // successes with alias u42: one from the RegisterJPush call above and one from this
        // launch.
        launchHome(noSplash());
        int registered = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPush")) {
            if (item.msg.startsWith("Set tag and alias success, alias = u42;")) {
                registered++;
            }
        }
        assertEquals(2, registered);
    }

    @Test
    public void foreignLinksOpenOutsideTheBridgedWebView() {
        MainActivity activity = launchHome(noSplash());
        WebViewClient client = shadowOf(web(activity)).getWebViewClient();
        // True means this WebView does not load the link itself. It stays on home, and the link
        // goes out as an ACTION_VIEW intent.
        assertTrue(client.shouldOverrideUrlLoading(web(activity), "http://evil.example/"));
        assertEquals(HOME, web(activity).getUrl());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://evil.example/", opened.getDataString());
        // A link on the site's own host is loaded in this WebView instead.
        client.shouldOverrideUrlLoading(web(activity), "http://www.seabuy.com/item/2");
        assertEquals("http://www.seabuy.com/item/2", web(activity).getUrl());
    }

    @Test
    public void callQRCodeStartsScanner() throws Exception {
        MainActivity activity = launchHome(noSplash());
        page(activity, "seabuy", "CallQRCode");
        assertEquals(MipcaActivityCapture.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The only test that presses back on the home page: a second press would exit the JVM. */
    @Test
    public void backOnHomeAsksForASecondPress() {
        MainActivity activity = launchHome(noSplash());
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backOffHomeLoadsHomeOrGoesBack() {
        MainActivity activity = launchHome(noSplash().putExtra(PUSH_URL, "http://m.seabuy.com/item/1"));
        WebView web = web(activity);
        // Off the home page and with no history, back loads home rather than leaving the app.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertEquals(HOME, web.getUrl());
        shadowOf(web).pushEntryToHistory("http://www.seabuy.com/a");
        shadowOf(web).pushEntryToHistory("http://www.seabuy.com/b");
        // With two history entries, back steps to the previous entry instead of reloading home.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        assertEquals("http://www.seabuy.com/a", web.getUrl());
    }

    @Test
    public void updateCheckToastsTimeoutOrShowsNewerRelease() {
        launchHome(noSplash());
        // With no release published, UmengUpdateAgent answers with the timeout status and the app
        // shows a toast for it.
        assertEquals("超时", ShadowToast.getTextOfLatestToast());
        // The test expects version code 2 to count as newer, so the app shows the update dialog
        // with the version name as its title.
        UmengUpdateAgent.setPublishedRelease(new UpdateResponse(2, "1.1", "Faster pages"));
        launchHome(noSplash());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("1.1", shadowOf(dialog).getTitle().toString());
    }
}
