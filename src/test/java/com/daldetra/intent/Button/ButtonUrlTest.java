/*
 * Checks that ButtonUrl opens a fixed link when clicked and that its static ActionView launches a
 * given activity class. Robolectric records each started intent on the activity's shadow, and the
 * tests read them back in order with getNextStartedActivity.
 */
package com.daldetra.intent.Button;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ButtonUrlTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final ShadowActivity shadow = Shadows.shadowOf(activity);

    @Test
    public void clickOpensLinkFromCodeAndXml() {
        // Both constructors, plain and with an empty attribute set, must give the same click
        // behaviour.
        for (ButtonUrl button : new ButtonUrl[]{new ButtonUrl(activity),
                new ButtonUrl(activity, Robolectric.buildAttributeSet().build())}) {
            button.performClick();
            Intent intent = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("http://t.me/example_channel", intent.getDataString());
        }
    }

    @Test
    public void actionViewStartsActivityAndSwallowsFailure() {
        ButtonUrl.ActionView(Activity.class, activity);
        assertEquals(Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // A null class must not throw out of the call and must start nothing, so the next started
        // activity is null.
        ButtonUrl.ActionView(null, activity);
        assertNull(shadow.getNextStartedActivity());
    }
}
