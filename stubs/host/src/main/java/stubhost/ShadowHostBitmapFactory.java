package stubhost;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * Android's BitmapFactory.decodeResource gives null for a resource it cannot open (the signature
 * screen decodes a colour this way); Robolectric's shadow throws instead. Registered in
 * src/test/resources/robolectric.properties.
 */
@Implements(BitmapFactory.class)
public class ShadowHostBitmapFactory extends ShadowBitmapFactory {
    @Implementation
    protected static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options options) {
        try {
            return ShadowBitmapFactory.decodeResource(res, id, options);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
