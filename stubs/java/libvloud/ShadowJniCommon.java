/* Stand-in for libvloud_so (see NativeVloud): Robolectric shadow of the `native` methods of
 * com.baijiayun.JniCommon: dropping the reference to a native stream releases it. */
package libvloud;

import com.baijiayun.JniCommon;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(JniCommon.class)
public class ShadowJniCommon {
    @Implementation
    protected static void nativeReleaseRef(long refCountedPointer) {
        NativeVloud.Stream stream;
        synchronized (NativeVloud.class) {
            stream = NativeVloud.streams.get(refCountedPointer);
        }
        if (stream != null) {
            NativeVloud.release(stream);
        }
    }
}
