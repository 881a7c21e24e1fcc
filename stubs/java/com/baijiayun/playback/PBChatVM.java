/* Stand-in for the playback SDK's chat view model (com.baijiayun.playback, closed, not served): the chat history a
   playback room holds and its expressions ("[key]" and "[name]" to image). */
package com.baijiayun.playback;

import com.baijiayun.livecore.models.LPExpressionModel;
import com.baijiayun.livecore.models.imodels.IMessageModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PBChatVM {
    private final List<IMessageModel> messages = new ArrayList<>();
    private final HashMap<String, String> expressions = new HashMap<>();

    void load(List<IMessageModel> history, List<LPExpressionModel> expressionModels) {
        messages.clear();
        messages.addAll(history);
        expressions.clear();
        for (LPExpressionModel e : expressionModels) {
            expressions.put("[" + e.key + "]", e.url);
            expressions.put("[" + e.name + "]", e.url);
        }
    }

    public List<IMessageModel> getMessageList() {
        return new ArrayList<>(messages);
    }

    /** The messages sent up to that second of the class. */
    public List<IMessageModel> getMessageList(int second, long classStartTs) {
        List<IMessageModel> list = new ArrayList<>();
        for (IMessageModel message : messages) {
            if (message.getTime().getTime() - classStartTs <= second * 1000L) list.add(message);
        }
        return list;
    }

    public HashMap<String, String> getExpressions() {
        return expressions;
    }
}
