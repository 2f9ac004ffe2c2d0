/*
 * Goes from a first launch through all three guide pages to the home screen, checking each
 * hand-over. MainActivity starts the guide, two taps reach the third page, and its button finishes
 * the guide and starts a MainActivity that stays open.
 */
package net.garvilin.seabuy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ViewFlipper;

import net.garvilin.seabuy.MainActivity;
import net.garvilin.seabuy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void guideLeadsToHomeAndIsNotShownAgain() {
        Intent guide = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getNextStartedActivity();
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        ViewFlipper flipper = (ViewFlipper) activity.findViewById(R.id.viewpager);
        flipper.getCurrentView().performClick();
        flipper.getCurrentView().performClick();
        assertEquals(2, flipper.getDisplayedChild());
        flipper.getCurrentView().findViewById(R.id.third_guide).performClick();
        assertTrue(activity.isFinishing());

        // Built from the intent the guide started, now with the flag cleared, so home must not
        // finish and redirect to the guide again.
        MainActivity home = Robolectric.buildActivity(MainActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertFalse(home.isFinishing());
        assertNotNull(home.findViewById(R.id.web_main));
    }
}
