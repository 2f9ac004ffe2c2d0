/*
 * Wraps an activity's left, center and right header text views, found by id once at construction,
 * with setters for text, a center logo, right-view visibility and a left click that finishes the
 * activity. Each create call builds a new wrapper and overwrites the shared static field.
 */
package net.garvilin.seabuy.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import net.garvilin.seabuy.R;
import net.garvilin.seabuy.utils.UIHelper;

public class Toolbar {

    /**
     * Refers only to the latest instance, and through it keeps that activity reachable.
     */
    public static Toolbar toolbar;
    private Activity context;
    public TextView left;
    public TextView right;
    public TextView center;


    public static synchronized Toolbar create(Activity context) {
        toolbar = new Toolbar(context);
        return toolbar;
    }

    private Toolbar(Activity context) {
        this.context = context;
        // Call create after the activity's layout is set, or these lookups return null.
        left = context.findViewById(R.id.tool_left);
        right = context.findViewById(R.id.tool_right);
        center = context.findViewById(R.id.tool_center);
    }

    public void back() {
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.finish(context);
            }
        });
    }

    public void setTitleText(String title) {
        center.setText(title);
    }


    public void showLogo(int logo) {
        // Clears the text first so only the drawable background shows.
        center.setText("");
        center.setBackgroundResource(logo);
    }

    public void setLeftText(String title) {
        left.setText(title);
    }

    public void setRightText(String title) {
        right.setText(title);
    }

    public void isShowRight(boolean isShow) {
        if (isShow) {
            this.right.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the view's layout space, unlike INVISIBLE.
            this.right.setVisibility(View.GONE);
        }

    }
}
