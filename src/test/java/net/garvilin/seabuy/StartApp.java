/*
 * Launches MainActivity once and follows the first activity it starts, such as the guide on a
 * first run. It then prints which screen ended up shown, plus the home WebView's URL when that
 * screen has one. Only one hop is followed and nothing is asserted, so the run passes whatever it
 * prints.
 */
package net.garvilin.seabuy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as Android does, with Robolectric as its host: mvn -B test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Activity shown = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(shown).getNextStartedActivity();
        if (next != null) {
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            shown = Robolectric.buildActivity(screen, next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        // Null on screens without web_main, such as the guide, hence the check before printing.
        WebView web = (WebView) shown.findViewById(R.id.web_main);
        if (web != null) {
            System.out.println("Home page: " + web.getUrl());
        }
    }
}
