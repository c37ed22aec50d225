package stubhost;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

/**
 * BitmapFactory as Android has it: decodeResource returns null for a resource that is no image
 * (Android catches the failure to open it), where Robolectric's shadow throws. Named in
 * src/test/resources/robolectric.properties.
 */
@Implements(BitmapFactory.class)
public class AndroidBitmapFactory extends ShadowBitmapFactory {
    @Implementation
    protected static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options options) {
        try {
            return ShadowBitmapFactory.decodeResource(res, id, options);
        } catch (Resources.NotFoundException noImage) {
            return null;
        }
    }
}
