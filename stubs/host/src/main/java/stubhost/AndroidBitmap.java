package stubhost;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;

import java.io.OutputStream;

/**
 * Bitmap as Android has it: PNG is lossless and compressed whatever the quality asked for.
 * Robolectric's shadow turns quality 100 into an uncompressed PNG (a signature becomes ~2 MB, more
 * than a database row holds). Named in src/test/resources/robolectric.properties.
 */
@Implements(value = Bitmap.class, isInAndroidSdk = false)
public class AndroidBitmap extends ShadowLegacyBitmap {
    @Implementation
    @Override
    protected boolean compress(Bitmap.CompressFormat format, int quality, OutputStream stream) {
        return super.compress(format, format == Bitmap.CompressFormat.PNG ? 0 : quality, stream);
    }
}
