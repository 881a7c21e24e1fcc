/*
 * Runs a timed red-packet grab on the client: a three-second countdown, then a rain phase that
 * lasts the model's duration, then a result or ranking screen. startRedPacket must be called after
 * setRouter, because it reads the live room through the router and opens every subscription.
 * Countdown ticks lead to startRedPacketRain, and both the rain timer and the room's finish event
 * lead to robFinish, which picks a view state by role. Score, rank list and packet id are kept in
 * fields that are shared across these callbacks, and the static counters tally grab attempts for
 * the current packet.
 */
package com.baijiayun.liveuibase.toolbox.redpacket;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.baijiayun.livecore.alilog.AliYunLogHelper;
import com.baijiayun.livecore.context.LPConstants;
import com.baijiayun.livecore.context.LPException;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPShortResult;
import com.baijiayun.livecore.models.RedPacketTopList;
import com.baijiayun.livecore.utils.LPJsonUtils;
import com.baijiayun.livecore.utils.LPLogger;
import com.baijiayun.livecore.utils.LPRxUtils;
import com.baijiayun.liveuibase.base.RouterListener;
import com.baijiayun.liveuibase.toolbox.redpacket.widget.MoveModel;
import com.baijiayun.liveuibase.utils.RxUtils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RedPacketPresenter implements RedPacketContract.Presenter {

    private final String TAG = RedPacketPresenter.class.getSimpleName();
    /**
     * 3000 ms turned into whole seconds, so the countdown starts at 3.
     */
    private final long TIME_RED_PACKET_START = 3000L / 1000;

    private RouterListener mRouter;
    private RedPacketContract.View mView;
    private Disposable mTimeDisposable;
    private Disposable mRedPacketRain;

    /**
     * Static, so every instance shares these values; the constructor resets the counters and
     * copies the model's sensitivity.
     */
    public static float SENSITIVITY;
    public static int ROB_SUCCESS_COUNT;
    public static int ROB_FAIL_COUNT;
    public static int ROB_FAIL_SENSITIVE_COUNT;
    public static int ROB_COUNT;


    private LPRedPacketModel model;

    private boolean isRobRedPacket = false;
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Total score grabbed in the current rain; reset when the rain starts and added to on each
     * successful grab.
     */
    private volatile int mScoreAmount = 0;

    /**
     * Starts as true, but startRedPacket recomputes it before any phase runs.
     */
    private boolean isStudent = true;
    private RedPacketTopList mTopList;
    /**
     * Set only in the teacher-side branch of robFinish; showResultList does nothing while it is
     * empty.
     */
    private String nowPacketId = null;
    private Disposable disposableOfRankListTimer;
    /**
     * Non-null only between startRedPacket and release; robRedPacket ignores taps while it is
     * null.
     */
    private LPRedPacketModel mLPRedPacketModel;


    public RedPacketPresenter(RedPacketContract.View view, LPRedPacketModel model) {
        this.mView = view;
        this.model = model;

        ROB_FAIL_SENSITIVE_COUNT = 0;
        ROB_FAIL_COUNT = 0;
        ROB_SUCCESS_COUNT = 0;
        ROB_COUNT = 0;
        SENSITIVITY = model.sensitivity;
    }


    @Override
    public void setRouter(RouterListener router) {
        this.mRouter = router;
    }

    @SuppressLint("CheckResult")
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    /**
     * 结束抢红包
     */
    private void robFinish(String packetId) {
        // The finish path can be reached from both the rain timer and the finish event, so earlier
        // timers are disposed before new ones start.
        LPRxUtils.dispose(disposableOfRankListTimer);
        LPRxUtils.dispose(mRedPacketRain);
        isRobRedPacket = false;
        // Students see state 5 with no score or 6 with some, then after 5 seconds either the
        // ranking or an exit; others see state 7 and may fetch and broadcast the ranking.
        if (isStudent) {
            if (mScoreAmount <= 0) {
                mView.switchRedPacketStart(5);
            } else {
                mView.switchRedPacketStart(6);
            }

            disposableOfRankListTimer = Observable.timer(5L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onRankListTimeout);

        } else {
            mView.switchRedPacketStart(7);

            nowPacketId = packetId;
            // The rank list is requested only when bonus points are enabled, and the id must parse
            // as an int.
            if (!TextUtils.isEmpty(nowPacketId) && mRouter.getLiveRoom().getToolBoxVM().enableUseBonusPoints()) {
                int id = Integer.parseInt(nowPacketId);
                mCompositeDisposable.add(mRouter.getLiveRoom().requestCloudRedPacketRankList(id)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::sendRankListBroadcast));
            }
        }

    }

    private void onRankListTimeout(Long aLong) throws Exception {
        // A rank list pushed by the room during the rain decides between showing state 3 and
        // closing without republishing.
        if (mTopList != null) {
            switchState(3);
        } else {
            exit(false);
        }
    }

    /**
     * 开启红包雨
     */
    private void startRedPacketRain(LPRedPacketModel mLPRedPacketModel) {
        mScoreAmount = 0;
        // Score is cleared before state 2 is shown, so a new rain never adds to an old total.
        mView.switchRedPacketStart(2);

        // Tick 0 fires at once; onRedPacketRainTick ends the rain when the tick reaches the
        // model's duration, for example tick 10 for a duration of 10.
        mRedPacketRain = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> onRedPacketRainTick(mLPRedPacketModel, time));
    }


    @Override
    public boolean isTeacher() {
        return mRouter != null && mRouter.getLiveRoom().isTeacher();
    }

    @Override
    public int getScoreAmount() {
        return mScoreAmount;
    }

    @Override
    public boolean isRobRedPacket() {
        return isRobRedPacket;
    }

    @Override
    public void destroy() {
        release();
        // release clears the composite so it can be reused; dispose here makes it unusable, so no
        // later subscription survives.
        mCompositeDisposable.dispose();
    }

    @Override
    public void release() {
        RxUtils.dispose(mTimeDisposable);
        RxUtils.dispose(mRedPacketRain);

        RxUtils.dispose(disposableOfRankListTimer);

        mCompositeDisposable.clear();
        mTimeDisposable = null;
        mRedPacketRain = null;
        isRobRedPacket = false;


        // Dropping the model makes robRedPacket ignore any taps that come in after release.
        mLPRedPacketModel = null;
    }

    @Override
    public void showResultList() {
        if (TextUtils.isEmpty(nowPacketId)) return;
        int id = Integer.parseInt(nowPacketId);
        // On success the ranking is shown; on error state 3 still opens, with whatever list is
        // already held, possibly null.
        mCompositeDisposable.add(mRouter.getLiveRoom().requestCloudRedPacketRankList(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleRankListResult, this::handleRankListError)
        );
    }

    @Override
    public void switchState(int state) {
        if (state == 3) {
            // State 3 is the ranking view; any other number is passed to the start view as is.
            mView.switchRedPacketRankingList(mTopList == null ? null : mTopList.list);
        } else {
            mView.switchRedPacketStart(state);
        }
    }

    @Override
    public void exit(boolean republish) {
        // Republishing is asked of the router before the red-packet UI is closed.
        if (republish) {
            mRouter.onRepublishRedPacket();
        }
        mRouter.switchRedPacketUI(false, null);
    }

    @Override
    public void startRedPacket() {
        // Audition users count as non-students, so they cannot grab and they take the teacher-side
        // finish path.
        isStudent = mRouter.getLiveRoom().getCurrentUser().getType() == LPConstants.LPUserType.Student
                && !mRouter.getLiveRoom().isAudition();
        mView.setRobEnable(isStudent);
        LPLogger.d(TAG,"startRedPacket "+isRobRedPacket);
        // A second call during an active round is ignored; otherwise release ends any earlier
        // subscriptions before the flag is set.
        if (isRobRedPacket) return;
        this.release();
        this.isRobRedPacket = true;

        this.mTopList = null;
        this.mLPRedPacketModel = model;

        // The countdown ticks once per second from 0; updateRedPacketCountdown turns each tick
        // into the seconds left.
        mTimeDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateRedPacketCountdown);


        // Rank list pushes only update mTopList; they are shown later by the rank list timer or
        // switchState.
        mCompositeDisposable.add(mRouter.getLiveRoom().getObservableOfRedPacketRankList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRankListReceived));


        mCompositeDisposable.add(mRouter.getLiveRoom().getObservableOfRedPacketFinish()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRedPacketFinished));


    }

    @Override
    public void robRedPacket(MoveModel moveModel) {
        if (mLPRedPacketModel == null) return;
        // The attempt is counted and the drop is marked before the request, so the same drop is
        // not sent twice while the reply is pending.
        ROB_COUNT++;
        moveModel.isRob = true;
        mCompositeDisposable.add(mRouter.getLiveRoom().
                requestCloudRobRedPacket(Integer.parseInt(mLPRedPacketModel.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        data -> handleRobResult(moveModel, data),
                        error -> {
                            if (error instanceof LPException) {
                                int code = ((LPException) error).getErrorCode();
                                // Code -61 opens the drop with score 0 and openTime -1 and counts
                                // as a sensitivity failure; other errors are only logged.
                                if (code == -61) {
                                    moveModel.isOpen = true;
                                    moveModel.scoreAmount = 0;
                                    moveModel.openTime = -1;
                                    ROB_FAIL_SENSITIVE_COUNT++;
                                    return;
                                }
                            }
                            AliYunLogHelper.getInstance().addErrorLog("抢红包报错 : error " + error.getMessage());
                        }
                )
        );
    }


    private void handleRobResult(MoveModel moveModel, LPShortResult lpShortResult) throws Exception {
        RobRedPacketModel redPacketModel = LPJsonUtils.parseJsonObject((JsonObject) lpShortResult.data,
                RobRedPacketModel.class);
        // Status 0 means success: the returned score is added to the total and shown on the drop;
        // any other status opens it with 0.
        if (redPacketModel.status == 0) {
            LPLogger.d(TAG, "requestCloudRobRedPacket mScoreAmount=" + mScoreAmount + ", 这次抢到了" + redPacketModel.score_amount);
            mScoreAmount += redPacketModel.score_amount;
            moveModel.scoreAmount = redPacketModel.score_amount;
            ROB_SUCCESS_COUNT++;
        } else {
            LPLogger.d(TAG, "requestCloudRobRedPacket status!=0 失败");
            moveModel.scoreAmount = 0;
            ROB_FAIL_COUNT++;
        }
        moveModel.isOpen = true;

    }

    private void handleRankListResult(LPShortResult lpShortResult) throws Exception {
        // A missing result or non-object data leaves the view unchanged.
        if (lpShortResult != null && lpShortResult.data instanceof JsonObject) {
            this.mTopList = LPJsonUtils.parseJsonObject((JsonObject) lpShortResult.data,
                    RedPacketTopList.class);
            switchState(3);
        }
    }

    private void handleRankListError(Throwable throwable) throws Exception {
        LPLogger.e(TAG, "requestCloudRedPacketRankList : " + throwable.getMessage());
        switchState(3);
    }

    private void updateRedPacketCountdown(Long aLong) throws Exception {
        LPLogger.d(TAG, "startRedPacket : time : " + aLong);
        // With a start of 3, ticks 0 to 3 give 3, 2, 1, 0; at 0 the countdown is disposed and the
        // rain begins, and 0 is still sent to the view.
        long time = TIME_RED_PACKET_START - aLong;
        if (time <= 0) {
            RxUtils.dispose(mTimeDisposable);
            startRedPacketRain(model);
        }
        mView.updateRedPacketTime(time);
    }

    /**
     * Stores the latest list pushed by the room, replacing any earlier one.
     */
    private void onRankListReceived(RedPacketTopList redPacketTopList) throws Exception {
        LPLogger.d(TAG, "getObservableOfRedPacketRankList");
        this.mTopList = redPacketTopList;
    }

    private void onRedPacketFinished(String packetId) throws Exception {
        LPLogger.d(TAG, "getObservableOfRedPacketFinish");
        robFinish(packetId);
    }

    private void onRedPacketRainTick(LPRedPacketModel mLPRedPacketModel, Long time) throws Exception {
        LPLogger.d(TAG, "startRedPackRain time : " + time);
        // The rain ends with the model's own id once the elapsed seconds reach the duration.
        if (time >= (mLPRedPacketModel.duration)) {
            robFinish(mLPRedPacketModel.id);
        }
    }

    private void sendRankListBroadcast(LPShortResult lpShortResult) throws Exception {
        JsonObject data = LPJsonUtils.toJsonObject(lpShortResult.data);
        // The packet id is added to the fetched rank data before it is broadcast to the room.
        data.addProperty("id", nowPacketId);
        mRouter.getLiveRoom().sendRedPacketRankListBroadcast(data);
    }
}
