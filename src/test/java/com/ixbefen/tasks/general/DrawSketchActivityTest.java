package com.ixbefen.tasks.general;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubhost.Host;

/** The sketch pad, launched by the host: Begin lays the background, a stroke is drawn, Save returns the sketch as a base64 PNG. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // strokes are rasterised only with native graphics
public class DrawSketchActivityTest {

    @Test
    public void returnsTheDrawnSketch() {
        Host host = new Host().launch(DrawSketchActivity.class).click("btnBegin");
        View pad = host.view("imageView1");
        int w = pad.getWidth(), h = pad.getHeight();
        touch(pad, MotionEvent.ACTION_DOWN, 2, 2);
        touch(pad, MotionEvent.ACTION_MOVE, w - 2, h - 2);
        touch(pad, MotionEvent.ACTION_UP, w - 2, h - 2);
        Activity sketch = host.current();

        host.click("button3");

        assertEquals(1, shadowOf(sketch).getResultCode());
        byte[] png = Base64.decode(shadowOf(sketch).getResultIntent().getStringExtra("ImageData"), Base64.DEFAULT);
        Bitmap drawn = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(w, drawn.getWidth());
        assertEquals(Color.BLACK, drawn.getPixel(w / 2, h / 2)); // on the stroke
        assertEquals(Color.WHITE, drawn.getPixel(1, h - 2)); // background
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }
}
