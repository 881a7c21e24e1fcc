/* Stand-in for libvloud_so (see NativeVloud): Robolectric shadow of the `native` methods of
 * VloudDataChannel. */
package libvloud;

import org.jaltavia.webrtc.sdk.VloudDataChannel;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VloudDataChannel.class)
public class ShadowVloudDataChannel {
    @Implementation
    protected static long nativeCreate(String appId, String clientId) {
        synchronized (NativeVloud.class) {
            NativeVloud.DataChannel channel = new NativeVloud.DataChannel(NativeVloud.nextHandle(), appId, clientId);
            NativeVloud.channels.put(channel.pointer, channel);
            return channel.pointer;
        }
    }
}
