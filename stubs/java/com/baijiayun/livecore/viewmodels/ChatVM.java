/* Stand-in for the live SDK's chat view model (com.baijiayun.livecore, closed, not served): the
   room's messages in memory; sent messages come back to every client on observableOfReceiveMessage;
   images are taken by the room's in-memory upload (answered as an OkHttp response). */
package com.baijiayun.livecore.viewmodels;

import android.graphics.BitmapFactory;

import com.baijiahulian.common.networkv2.BJProgressCallback;
import com.baijiahulian.common.networkv2.BJResponse;
import com.baijiahulian.common.networkv2.HttpException;
import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.LPMessageModel;
import com.baijiayun.livecore.models.LPMessageRevoke;
import com.baijiayun.livecore.models.LPRoomForbidChatResult;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.utils.LPChatMessageParser;
import com.baijiayun.livecore.viewmodels.impl.LPBaseViewModel;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ChatVM extends LPBaseViewModel {
    /** Where the room's in-memory upload says it took an image (never contacted). */
    private static final String UPLOAD_URL = "https://cloud.invalid/upload/image";

    public ChatVM(LPSDKContext sdkContext) {
        super(sdkContext);
    }

    public List<IMessageModel> getMessageList() {
        return new ArrayList<>(cloud().messages);
    }

    public List<LPExpressionModel> getExpressions() {
        return cloud().expressions;
    }

    public Flowable<IMessageModel> getObservableOfReceiveMessage() {
        return getLPSDKContext().<IMessageModel>on(LPCloud.MESSAGE).toFlowable(BackpressureStrategy.BUFFER);
    }

    public Observable<LPMessageRevoke> getObservableOfMsgRevoke() {
        return getLPSDKContext().on(LPCloud.MESSAGE_REVOKE);
    }

    public Observable<LPRoomForbidChatResult> getObservableOfForbidAllChatStatus() {
        return getLPSDKContext().on(LPCloud.FORBID_ALL_CHAT);
    }

    /** Sends a text (or a "[key]" expression) to the room. */
    public void sendMessage(String content) {
        LPMessageModel message = newMessage(content, null);
        for (LPExpressionModel expression : getExpressions()) {
            if (("[" + expression.key + "]").equals(content)) {
                message.messageType = LPConstants.MessageType.Emoji;
                message.url = expression.url;
            }
        }
        getLPSDKContext().send(LPCloud.MESSAGE, message);
    }

    /** Sends a text to one user of the room (a private chat). */
    public void sendMessageToUser(IUserModel toUser, String content) {
        LPUserModel to;
        synchronized (cloud()) {
            to = cloud().users.get(toUser.getUserId());
        }
        getLPSDKContext().send(LPCloud.MESSAGE, newMessage(content, to));
    }

    /** Sends an image message ("[img:url]") to a user, or to the room when toUser is null. */
    public void sendImageMessageToUser(IUserModel toUser, String content, int width, int height) {
        LPUserModel to = null;
        if (toUser != null && toUser.getUserId() != null) {
            synchronized (cloud()) {
                to = cloud().users.get(toUser.getUserId());
            }
        }
        LPMessageModel message = newMessage(content, to);
        message.messageType = LPConstants.MessageType.Image;
        message.url = LPChatMessageParser.getImageUrl(content);
        message.imageWidth = width;
        message.imageHeight = height;
        getLPSDKContext().send(LPCloud.MESSAGE, message);
    }

    private LPMessageModel newMessage(String content, LPUserModel to) {
        LPMessageModel message = new LPMessageModel();
        message.id = LPCloud.nextId();
        message.content = content;
        message.from = me();
        message.toUser = to;
        return message;
    }

    /** Takes a message back: one's own, or any message for a teacher or assistant. */
    public void requestMsgRevoke(String messageId, String fromUserId) {
        if (isAdmin() || me().userId.equals(fromUserId)) {
            getLPSDKContext().send(LPCloud.MESSAGE_REVOKE, new LPMessageRevoke(messageId, fromUserId));
        }
    }

    /** Uploads an image file to the room: progress as it is read, then {code, data: {fileId, url,
     * width, height}} or a failure when the file cannot be read. The callback runs on the main thread. */
    public void uploadImageWithProgress(String path, Object tag, BJProgressCallback callback) {
        Completable.fromAction(() -> {
            File file = new File(path);
            if (!file.isFile()) {
                post(() -> callback.onFailure(new HttpException(404, "no image at " + path)));
                return;
            }
            long total = file.length();
            long read = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                for (int n; (n = in.read(buffer)) > 0; ) {
                    read += n;
                    long current = read;
                    post(() -> callback.onProgress(current, total));
                }
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            JsonObject data = new JsonObject();
            data.addProperty("fileId", LPCloud.nextId());
            data.addProperty("url", "file://" + file.getAbsolutePath());
            data.addProperty("width", Math.max(bounds.outWidth, 0));
            data.addProperty("height", Math.max(bounds.outHeight, 0));
            JsonObject body = new JsonObject();
            body.addProperty("code", 0);
            body.add("data", data);
            Response response = new Response.Builder()
                    .request(new Request.Builder().url(UPLOAD_URL).tag(tag).build())
                    .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), body.toString()))
                    .build();
            post(() -> callback.onResponse(new BJResponse(response)));
        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, e -> post(() -> callback.onFailure(new HttpException(-1, String.valueOf(e.getMessage())))));
    }

    private static void post(Runnable action) {
        AndroidSchedulers.mainThread().scheduleDirect(action);
    }
}
