/* Stand-in for libvloud_so (see NativeVloud): Robolectric shadow of the `native` methods of
 * VloudClientImp. The Java object keeps no pointer, so the shadow binds it to its native client
 * when it is constructed. */
package libvloud;

import app.rtc.ClientObserverProxy;

import org.jaltavia.webrtc.sdk.NativeObserverHold;
import org.jaltavia.webrtc.sdk.VloudClient;
import org.jaltavia.webrtc.sdk.VloudClientImp;
import org.jaltavia.webrtc.sdk.VloudDevice;
import org.jaltavia.webrtc.sdk.bean.JoinConfig;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(VloudClientImp.class)
public class ShadowVloudClientImp extends ShadowVloudClient {
    @RealObject
    VloudClientImp realObject;
    NativeVloud.Client client;

    static NativeVloud.Client nativeClient(VloudClient client) {
        Object shadow = Shadow.extract(client);
        return shadow instanceof ShadowVloudClientImp ? ((ShadowVloudClientImp) shadow).client : null;
    }

    @Implementation
    protected void __constructor__(long callClient, NativeObserverHold hold, ClientObserverProxy wrapper) {
        synchronized (NativeVloud.class) {
            client = NativeVloud.clients.get(callClient);
        }
        Shadow.invokeConstructor(VloudClientImp.class, realObject, ClassParameter.from(long.class, callClient),
                ClassParameter.from(NativeObserverHold.class, hold), ClassParameter.from(ClientObserverProxy.class, wrapper));
    }

    @Implementation
    protected void nativeAddDevice(VloudDevice device) {
    }

    @Implementation
    protected void nativeSetComments(String comments) {
        client.comments = comments;
    }

    @Implementation
    protected void nativeAppToggleBackground(boolean appIsBackground) {
        client.background = appIsBackground;
    }

    @Implementation
    protected void nativeJoinRoom(JoinConfig roomConfig, int timeout, String authInfo) {
        NativeVloud.join(client, roomConfig, authInfo);
    }

    @Implementation
    protected void nativeLeaveRoom() {
        NativeVloud.leave(client);
    }

    @Implementation
    protected void nativeAddStream(long nativeStream) {
        NativeVloud.addStream(client, nativeStream);
    }

    @Implementation
    protected void nativeRemoveStream(long nativeStream) {
        NativeVloud.removeStream(client, nativeStream);
    }

    @Implementation
    protected void nativeSendMessage(int roomId, String userId, String data) {
        NativeVloud.sendMessage(client, roomId, userId, data);
    }

    @Implementation
    protected void nativeStatisticsStatus(boolean enable, int serviceType, int statisticsLevel, int statisticsInterval) {
        client.statsEnabled = enable;
    }
}
