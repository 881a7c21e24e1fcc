/*
 * Splits the red-packet screen into two sides. The presenter runs the rain: it starts it, robs a
 * tapped packet, switches states, shows results and exits. The view only draws what it is told:
 * whether robbing is enabled, the rank list, the current state number and the time left. The view
 * gets its presenter through BaseView's setPresenter.
 */
package com.baijiayun.liveuibase.toolbox.redpacket;

import com.baijiayun.livecore.models.RedPacketTopList;
import com.baijiayun.liveuibase.base.BasePresenter;
import com.baijiayun.liveuibase.base.BaseView;
import com.baijiayun.liveuibase.base.RouterListener;
import com.baijiayun.liveuibase.toolbox.redpacket.widget.MoveModel;

import java.util.List;

public interface RedPacketContract {
    interface Presenter extends BasePresenter {
        void setRouter(RouterListener router);

        boolean isTeacher();

        int getScoreAmount();

        boolean isRobRedPacket();

        void release();

        void showResultList();

        void switchState(int state);

        void exit(boolean republish);

        void startRedPacket();

        void robRedPacket(MoveModel moveModel);
    }

    /**
     * States: 2 the rain, 3 the rank list, 5 nothing robbed, 6 robbed, 7 the teacher's end.
     */
    interface View extends BaseView<Presenter> {
        void setRobEnable(boolean enable);

        void switchRedPacketRankingList(List<RedPacketTopList.Item> list);

        void switchRedPacketStart(int state);

        void updateRedPacketTime(long time);
    }
}
