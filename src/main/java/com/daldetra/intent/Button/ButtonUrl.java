/*
 * A button that, through any of its three constructors, registers itself as its own click
 * listener, so each tap opens one fixed web address with an ACTION_VIEW intent; a separate static
 * helper starts a given activity class.
 */
package com.daldetra.intent.Button;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

public class ButtonUrl extends Button implements View.OnClickListener {

    public ButtonUrl(Context context) {
        super(context);
        init();
    }

    public ButtonUrl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ButtonUrl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Any exception thrown while starting the activity is caught here, so the call returns without
     * starting anything.
     */
    public static void ActionView(Class<?> targetActivity, Context context) {
        try {
            Intent intent = new Intent(context, targetActivity);
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public void init() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        LinkUrl(getContext());
    }

    private static void LinkUrl(Context context) {
        Uri uri = Uri.parse("http://t.me/example_channel");

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // No catch wraps this call, so if no installed app can view the address, the exception
        // comes out of onClick.
        context.startActivity(intent);
    }
}
