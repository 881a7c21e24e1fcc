/* Stand-in for the live SDK's message model (com.baijiayun.livecore, closed, not served): a chat message the room
   keeps and hands out as IMessageModel. */
package com.baijiayun.livecore.models;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.imodels.IMessageModel;
import com.baijiayun.livecore.models.imodels.IUserModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LPMessageModel extends LPDataModel implements IMessageModel {
    public String id;
    public String content;
    public String channel = "";
    public LPConstants.MessageType messageType = LPConstants.MessageType.Text;
    public LPUserModel from;
    public LPUserModel toUser;
    public Date time = new Date();
    public String url;
    public int imageWidth;
    public int imageHeight;
    public LPMessageDataModel data = new LPMessageDataModel();
    public LPMessageReferenceModel reference;
    public List<LPMessageAtUserModel> atUserList = new ArrayList<>();

    @Override
    public String getId() { return id; }

    @Override
    public String getKey() { return id; }

    @Override
    public String getContent() { return content; }

    @Override
    public String getChannel() { return channel; }

    @Override
    public LPConstants.MessageType getMessageType() { return messageType; }

    @Override
    public IUserModel getFrom() { return from; }

    @Override
    public String getTo() { return toUser == null ? "-1" : toUser.userId; }

    @Override
    public IUserModel getToUser() { return toUser; }

    @Override
    public boolean isPrivateChat() { return toUser != null; }

    @Override
    public Date getTime() { return time; }

    @Override
    public Date getTimestamp() { return time; }

    @Override
    public String getUrl() { return url; }

    @Override
    public int getImageWidth() { return imageWidth; }

    @Override
    public int getImageHeight() { return imageHeight; }

    @Override
    public LPMessageDataModel getData() { return data; }

    @Override
    public LPMessageReferenceModel getReference() { return reference; }

    @Override
    public List<LPMessageAtUserModel> getAtUserList() { return atUserList; }
}
