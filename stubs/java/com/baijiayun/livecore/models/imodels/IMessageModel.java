/* Stand-in for the live SDK's IMessageModel (com.baijiayun.livecore, closed, not served): a chat message. */
package com.baijiayun.livecore.models.imodels;

import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.models.LPMessageAtUserModel;
import com.baijiayun.livecore.models.LPMessageDataModel;
import com.baijiayun.livecore.models.LPMessageReferenceModel;

import java.util.Date;
import java.util.List;

public interface IMessageModel {
    String getId();

    String getKey();

    String getContent();

    String getChannel();

    LPConstants.MessageType getMessageType();

    IUserModel getFrom();

    String getTo();

    IUserModel getToUser();

    boolean isPrivateChat();

    Date getTime();

    Date getTimestamp();

    String getUrl();

    int getImageWidth();

    int getImageHeight();

    LPMessageDataModel getData();

    LPMessageReferenceModel getReference();

    List<LPMessageAtUserModel> getAtUserList();
}
