/*
 * Builds and shows a custom toast: a horizontal layout with a rounded colored background, holding
 * an asset image with rounded corners next to a bold text label. mShowCustomToast drives the flow.
 * It calls styleBackground for the background shape and decodeBase64 to turn the stored constants
 * into the label text and color strings. It then calls applyCircleImage, which hands the loaded
 * bitmap to toRoundedBitmap. Every setting comes from fixed static fields, so each call shows the
 * same toast.
 */
package com.a.a;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class mToast {
    /**
     * Colors and label text are stored Base64-encoded and decoded on use; a decoded color must be
     * in a form Color.parseColor accepts, or it throws IllegalArgumentException.
     */
    private static final String mColor = "I0ZGMkMyRDMx";
    private static final String mColorText = "I0ZGRkZGRkZG";
    private static String text = "ICBSYW0gQm9vc3RlciBlWHRyZW1l";
    private static final float mTextSize = 15f;
    private static final float mImageCircle = 135f;
    private static final int mSize = 85;
    private static final int mPadding = 12;
    private static final int mPaddingImage = 8;
    /**
     * Kept as a string and parsed by getCornerRadius, so "21" gives a corner radius of 21.
     */
    private static final String mFnRadius = "21";
    private static final int mDuration = Toast.LENGTH_LONG;
    private static final Boolean mJustView = true;

    public static void mShowCustomToast(Context mContext) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        styleBackground(layout);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setPadding(mPadding, mPadding, mPadding, mPadding);
        // Scales the width from 0 to 1 over 1500 ms, so the toast grows outward from its
        // horizontal center.
        ObjectAnimator animator = ObjectAnimator.ofFloat(layout, "ScaleX", 0.0f, 1.0f);
        animator.setDuration(1500);
        animator.start();
        TextView t = new TextView(mContext);
        t.setText(decodeBase64(text));
        t.setTextSize(mTextSize);
        t.setTypeface(Typeface.DEFAULT_BOLD);
        t.setTextColor(Color.parseColor(decodeBase64(mColorText)));

        ImageView image = new ImageView(mContext);
        image.setAdjustViewBounds(mJustView);
        image.setMaxHeight(mSize);
        image.setPadding(mPaddingImage, mPaddingImage, mPaddingImage, mPaddingImage);
        image.setMaxWidth(mSize);
        // The try-with-resources closes the asset stream; if avatar.png cannot be opened, the
        // IOException is only logged and the toast still shows, with an empty image beside the
        // text.
        try (InputStream ims = mContext.getAssets().open("avatar.png")) {
            image.setImageDrawable(Drawable.createFromStream(ims, null));
            applyCircleImage(image, mImageCircle);

        } catch (IOException e) {
            e.printStackTrace();
        }

        layout.addView(image);
        layout.addView(t);
        Toast toast = new Toast(mContext);
        toast.setDuration(mDuration);
        toast.setView(layout);
        toast.show();
    }


    public static void styleBackground(View view) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor(decodeBase64(mColor)));
        shape.setCornerRadius(getCornerRadius());
        view.setElevation(5);
        view.setBackground(shape);
    }

    /**
     * Returns the fallback of 35 when mFnRadius does not parse as an integer; with "21" the result
     * is 21.
     */
    private static int getCornerRadius() {
        int result = 35;
        try {
            result = Integer.valueOf(mFnRadius);
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String decodeBase64(String coded) {
        byte[] valueDecoded = Base64.decode(coded, Base64.DEFAULT);
        // Turns the decoded bytes into text using the platform's default charset.
        return new String(valueDecoded);
    }

    public static void applyCircleImage(ImageView iv, double radius) {
        // The view's drawable must be a BitmapDrawable, or the cast throws ClassCastException; the
        // double radius is truncated to int, so 135.0 becomes 135.
        iv.setImageBitmap(toRoundedBitmap(((BitmapDrawable) iv.getDrawable()).getBitmap(), (int) radius));
    }

    public static Bitmap toRoundedBitmap(Bitmap bitmap, int radius) {
        Bitmap canvasBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);

        //-- Canvas modifiers
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        float roundPx = radius;

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so only the rounded rectangle drawn next
        // gains alpha.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // Only this paint's opaque alpha matters; it marks the area of the image to keep.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN draws the source only where the destination already has alpha, so the image
        // appears inside the rounded rectangle and its corners stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return canvasBitmap;
    }
}
