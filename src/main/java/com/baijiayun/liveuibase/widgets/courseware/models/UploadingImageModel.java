package com.baijiayun.liveuibase.widgets.courseware.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPMessageAtUserModel;
import com.baijiayun.livecore.models.LPMessageDataModel;
import com.baijiayun.livecore.models.LPMessageReferenceModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * An image message the user sends while its file is still uploading: the chat shows the local
 * file (url is its path) until the room has the uploaded image.
 */
public class UploadingImageModel implements IMessageModel {
    private final String url;
    private final IUserModel from;
    private final IUserModel toUser;
    private final Date time = new Date();
    /** 0 while uploading, 1 once the upload or the send failed. */
    public int status;

    public UploadingImageModel(String path, IUserModel from, IUserModel toUser) {
        this.url = path;
        this.from = from;
        this.toUser = toUser;
    }

    @Override
    public String getId() {
        return url;
    }

    @Override
    public String getKey() {
        return url;
    }

    @Override
    public String getContent() {
        return "";
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public LPConstants.MessageType getMessageType() {
        return LPConstants.MessageType.Image;
    }

    @Override
    public IUserModel getFrom() {
        return from;
    }

    @Override
    public String getTo() {
        return toUser == null ? "-1" : toUser.getUserId();
    }

    @Override
    public IUserModel getToUser() {
        return toUser;
    }

    @Override
    public boolean isPrivateChat() {
        return toUser != null;
    }

    @Override
    public Date getTime() {
        return time;
    }

    @Override
    public Date getTimestamp() {
        return time;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getImageWidth() {
        return 0;
    }

    @Override
    public int getImageHeight() {
        return 0;
    }

    @Override
    public LPMessageDataModel getData() {
        return null;
    }

    @Override
    public LPMessageReferenceModel getReference() {
        return null;
    }

    @Override
    public List<LPMessageAtUserModel> getAtUserList() {
        return Collections.emptyList();
    }
}
