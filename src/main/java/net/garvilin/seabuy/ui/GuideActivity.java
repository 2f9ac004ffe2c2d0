/*
 * Walks a first-time user through three guide pages held in one ViewFlipper. A tap on the first or
 * second page flips to the next one. The third page's button stores the first-run flag as false,
 * opens MainActivity and finishes this screen, so back does not return to the guide.
 */
package net.garvilin.seabuy.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ViewFlipper;

import net.garvilin.seabuy.MainActivity;
import net.garvilin.seabuy.R;
import net.garvilin.seabuy.utils.UIHelper;

/**
 * First-run guide: a tap on the first two pages shows the next one; the third page's button
 * clears the first-run flag and opens the home page.
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide);
        final ViewFlipper flipper = findViewById(R.id.viewpager);
        View.OnClickListener next = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                flipper.showNext();
            }
        };
        flipper.getChildAt(0).setOnClickListener(next);
        flipper.getChildAt(1).setOnClickListener(next);
        findViewById(R.id.third_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the jump so that the new MainActivity already reads the flag as
                // false and shows home instead of this guide.
                MainActivity.putIsFirstIn(GuideActivity.this, false);
                UIHelper.jump(GuideActivity.this, MainActivity.class);
                finish();
            }
        });
    }
}
