/*
 * Exercises the toast helper under Robolectric with native graphics, so bitmap pixels and drawable
 * corner radii hold real values. Each toast test calls the show method and then reads the most
 * recent toast through ShadowToast. A shared helper checks that toast's long duration and its
 * non-empty bold text in the second child, then returns the layout, whose first child is the
 * avatar image. The other tests call the styling, rounding and decoding helpers directly on views
 * and bitmaps built inside the test.
 */
package com.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class mToastTest {
    /**
     * A freshly set-up activity for each test instance, used as the context for toasts and views.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static LinearLayout latestToastView() {
        Toast toast = ShadowToast.getLatestToast();
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        LinearLayout layout = (LinearLayout) toast.getView();
        // Child 1 is read as the text and child 0 as the avatar, so the tests depend on this child
        // order.
        TextView text = (TextView) layout.getChildAt(1);
        assertFalse(text.getText().toString().isEmpty());
        assertTrue(text.getTypeface().isBold());
        return layout;
    }

    private static void assertRoundedBackground(View view) {
        // The expected corner radius is exactly 21, with zero tolerance, for both the toast layout
        // and a directly styled view.
        assertEquals(21f, ((GradientDrawable) view.getBackground()).getCornerRadius(), 0f);
    }

    @Test
    public void showCustomToastShowsRoundedAvatarAndText() {
        mToast.mShowCustomToast(activity);
        LinearLayout layout = latestToastView();
        assertRoundedBackground(layout);
        Bitmap avatar = ((BitmapDrawable) ((ImageView) layout.getChildAt(0)).getDrawable()).getBitmap();
        // A transparent corner with an opaque centre shows the avatar was clipped to a round shape
        // rather than drawn as a square.
        assertEquals(0, Color.alpha(avatar.getPixel(0, 0)));
        assertEquals(255, Color.alpha(avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2)));
    }

    @Test
    public void showCustomToastWithoutAvatarStillShowsToast() {
        // The wrapper's getAssets returns an empty AssetManager, so no avatar can be loaded; the
        // toast must still show, with no drawable in the image view.
        mToast.mShowCustomToast(new ContextWrapper(activity) {
            @Override
            public AssetManager getAssets() {
                return new AssetManager();
            }
        });
        assertNull(((ImageView) latestToastView().getChildAt(0)).getDrawable());
    }

    @Test
    public void styleBackgroundRoundsAndRaisesView() {
        View view = new View(activity);
        mToast.styleBackground(view);
        assertRoundedBackground(view);
        assertEquals(5f, view.getElevation(), 0f);
    }

    @Test
    public void roundingClearsCornersAndKeepsCentre() {
        // A 40 by 40 solid blue bitmap, so any transparent pixel must come from the rounding.
        Bitmap solid = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        solid.eraseColor(Color.BLUE);
        ImageView image = new ImageView(activity);
        image.setImageBitmap(solid);
        mToast.applyCircleImage(image, 20);
        // Both paths must give the same result: corners (0,0) and (39,39) cleared and the centre
        // (20,20) still blue.
        for (Bitmap rounded : new Bitmap[]{mToast.toRoundedBitmap(solid, 10),
                ((BitmapDrawable) image.getDrawable()).getBitmap()}) {
            assertEquals(Color.TRANSPARENT, rounded.getPixel(0, 0));
            assertEquals(Color.TRANSPARENT, rounded.getPixel(39, 39));
            assertEquals(Color.BLUE, rounded.getPixel(20, 20));
        }
    }

    @Test
    public void decodeBase64DecodesText() {
        // Checks decoding against a fixed encoded and plain text pair.
        assertEquals("hello toast", mToast.decodeBase64("aGVsbG8gdG9hc3Q="));
    }
}
