package com.baijiayun.videoplayer.ui.activity;

import com.baijiayun.playback.PBRoom;
import com.baijiayun.playback.bean.models.LPAnswerModel;

/**
 * What a playback room's presenters ask of their room screen: the room, and the quiz and
 * question-answer panels.
 */
public interface PBRoomRouterListener {
    /**
     * Called on the router that a presenter was given by setRouter.
     */
    PBRoom getPBRoom();

    void dismissQuizDlg();

    void answerEnd(boolean show);

    void removeAnswer();

    void showQuestionAnswer(boolean showAnswer);

    void setQuestionAnswerCache(LPAnswerModel lpAnswerModel);
}
