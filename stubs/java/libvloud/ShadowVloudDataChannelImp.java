/* Stand-in for libvloud_so (see NativeVloud): Robolectric shadow of the `native` methods of
 * VloudDataChannelImp, bound to its native channel when it is constructed. A message is kept as
 * sent only while the channel is connected. */
package libvloud;

import org.jaltavia.webrtc.sdk.VloudDataChannelImp;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(VloudDataChannelImp.class)
public class ShadowVloudDataChannelImp extends ShadowVloudDataChannel {
    @RealObject
    VloudDataChannelImp realObject;
    NativeVloud.DataChannel channel;

    @Implementation
    protected void __constructor__(long nativeDataChannel) {
        synchronized (NativeVloud.class) {
            channel = NativeVloud.channels.get(nativeDataChannel);
        }
        Shadow.invokeConstructor(VloudDataChannelImp.class, realObject, ClassParameter.from(long.class, nativeDataChannel));
    }

    @Implementation
    protected void nativeConnect() {
        channel.connected = true;
    }

    @Implementation
    protected void nativeSend(String msg) {
        synchronized (NativeVloud.class) {
            if (channel.connected) {
                channel.sent.add(msg);
            }
        }
    }
}
