/* Stand-in for the live SDK's toolbox view model (com.baijiayun.livecore, closed, not served): the
   class tools (web page, PK, timer, answerer, responder, roll call, lottery, quiz, red packet,
   award, questions and answers, class evaluation) as the room keeps them in memory. */
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livecore.context.LPCloud;
import com.baijiayun.livecore.context.LPSDKContext;
import com.baijiayun.livecore.models.LPAnswerModel;
import com.baijiayun.livecore.models.LPAnswerRacerEndModel;
import com.baijiayun.livecore.models.LPAnswerRacerStartModel;
import com.baijiayun.livecore.models.LPBJTimerModel;
import com.baijiayun.livecore.models.LPCommandLotteryModel;
import com.baijiayun.livecore.models.LPComponentDestroyModel;
import com.baijiayun.livecore.models.LPDocViewUpdateModel;
import com.baijiayun.livecore.models.LPInteractionAwardModel;
import com.baijiayun.livecore.models.LPJsonModel;
import com.baijiayun.livecore.models.LPLotteryResultModel;
import com.baijiayun.livecore.models.LPPKStatusModel;
import com.baijiayun.livecore.models.LPQuestionModel;
import com.baijiayun.livecore.models.LPRedPacketModel;
import com.baijiayun.livecore.models.LPRoomRollCallResultModel;
import com.baijiayun.livecore.models.LPShortResult;
import com.baijiayun.livecore.models.LPUserModel;
import com.baijiayun.livecore.models.LPVoteUserModel;
import com.baijiayun.livecore.models.LPWebPageInfoModel;
import com.baijiayun.livecore.models.imodels.IUserModel;
import com.baijiayun.livecore.viewmodels.impl.LPBaseViewModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class ToolBoxVM extends LPBaseViewModel {

    public ToolBoxVM(LPSDKContext sdkContext) {
        super(sdkContext);
    }

    public LPWebPageInfoModel getWebPageInfo() {
        return cloud().webPageInfo;
    }

    public LPRoomRollCallResultModel getCacheRollCallResult() {
        return cloud().rollCallResult;
    }

    public boolean enableUseBonusPoints() {
        return getLPSDKContext().getPartnerConfig().enableUseBonusPoints;
    }

    public Observable<LPWebPageInfoModel> getObservableOfWebPageInfo() {
        return getLPSDKContext().on(LPCloud.WEB_PAGE_INFO);
    }

    public Observable<LPDocViewUpdateModel> getObservableOfWebpageUpdate() {
        return getLPSDKContext().on(LPCloud.WEBPAGE_UPDATE);
    }

    public Observable<LPPKStatusModel> getObservableOfPKStatus() {
        return getLPSDKContext().on(LPCloud.PK_STATUS);
    }

    /** The contestants of the running PK with their votes, after each vote. */
    public Observable<List<LPVoteUserModel>> getObservableOfPKVote() {
        return getLPSDKContext().on(LPCloud.PK_VOTE);
    }

    public Observable<Boolean> getObservableOfQuestionForbidStatus() {
        return getLPSDKContext().on(LPCloud.QUESTION_FORBID_STATUS);
    }

    public Observable<LPBJTimerModel> getObservableOfBJTimer() {
        return getLPSDKContext().on(LPCloud.TIMER);
    }

    public Observable<LPAnswerModel> getObservableOfAnswerStart() {
        return getLPSDKContext().on(LPCloud.ANSWER_START);
    }

    public Observable<LPComponentDestroyModel> getObservableOfAnswerEnd() {
        return getLPSDKContext().on(LPCloud.ANSWER_END);
    }

    public Observable<LPAnswerRacerStartModel> getObservableOfAnswerRacerStart() {
        return getLPSDKContext().on(LPCloud.ANSWER_RACER_START);
    }

    public Observable<LPAnswerRacerEndModel> getObservableOfAnswerRacerEnd() {
        return getLPSDKContext().on(LPCloud.ANSWER_RACER_END);
    }

    public Observable<LPRoomRollCallResultModel> getObservableOfRollCallResult() {
        return getLPSDKContext().on(LPCloud.ROLL_CALL_RESULT);
    }

    public Observable<LPLotteryResultModel> getObservableOfLottery() {
        return getLPSDKContext().on(LPCloud.LOTTERY);
    }

    public Observable<LPCommandLotteryModel> getObservableOfCommandLotteryStart() {
        return getLPSDKContext().on(LPCloud.COMMAND_LOTTERY_START);
    }

    public Observable<LPJsonModel> getObservableOfQuizStart() {
        return getLPSDKContext().on(LPCloud.QUIZ_START);
    }

    public Observable<LPJsonModel> getObservableOfQuizEnd() {
        return getLPSDKContext().on(LPCloud.QUIZ_END);
    }

    public Observable<LPJsonModel> getObservableOfQuizRes() {
        return getLPSDKContext().on(LPCloud.QUIZ_RES);
    }

    public Observable<LPJsonModel> getObservableOfQuizSolution() {
        return getLPSDKContext().on(LPCloud.QUIZ_SOLUTION);
    }

    public Observable<LPRedPacketModel> getObservableOfRedPacket() {
        return getLPSDKContext().on(LPCloud.RED_PACKET);
    }

    public Observable<LPInteractionAwardModel> getObservableOfAward() {
        return getLPSDKContext().on(LPCloud.AWARD);
    }

    public void requestOpenWebPage(LPWebPageInfoModel model) {
        if (isAdmin()) getLPSDKContext().send(LPCloud.WEB_PAGE_INFO, model);
    }

    public void requestWebpageUpdate(LPDocViewUpdateModel model) {
        if (isAdmin()) getLPSDKContext().send(LPCloud.WEBPAGE_UPDATE, model);
    }

    /** Whether the user is looking at the room, for the teacher's attention report. */
    public void requestAttentionReport(boolean isFocus, LPUserModel user) {
        cloud().attention.put(user.userId, isFocus);
    }

    /** A student presses the responder button; the first one wins the round. */
    public void requestAnswerRacerParticipate(IUserModel user) {
        if (cloud().racerWinner != null) return;
        LPAnswerRacerEndModel end = new LPAnswerRacerEndModel();
        synchronized (cloud()) {
            end.winner = cloud().users.get(user.getUserId());
        }
        if (end.winner != null) getLPSDKContext().send(LPCloud.ANSWER_RACER_END, end);
    }

    /** A teacher or assistant awards a user (by number); the award, with the user's count, reaches the room. */
    public void requestAward(String number, String awardType) {
        if (!isAdmin()) return;
        LPInteractionAwardModel award = new LPInteractionAwardModel();
        award.value.to = number;
        award.value.awardType = awardType;
        LPInteractionAwardModel.LPAwardUserInfo info = new LPInteractionAwardModel.LPAwardUserInfo();
        synchronized (cloud()) {
            info.count = cloud().awardCounts.merge(number, 1, Integer::sum);
            LPUserModel user = cloud().users.values().stream().filter(u -> number.equals(u.number)).findFirst().orElse(null);
            info.name = user == null ? number : user.name;
        }
        award.value.recordAward = new java.util.HashMap<>();
        award.value.recordAward.put(number, info);
        getLPSDKContext().send(LPCloud.AWARD, award);
    }

    /** The current user's one vote for a contestant (by number) of the running PK. */
    public void requestPKVote(String number) {
        LPPKStatusModel pk = cloud().pkStatus;
        if (pk == null || !cloud().votePK(me().number, number)) return;
        getLPSDKContext().send(LPCloud.PK_VOTE, new ArrayList<>(pk.userList));
    }

    /** A winner leaves a name and phone for the lottery that began at beginTime. */
    public Observable<LPShortResult> sendLotteryResult(long beginTime, String name, String phone) {
        return Observable.fromCallable(() -> {
            List<String> contacts = cloud().lotteryContacts.computeIfAbsent(beginTime, k -> new ArrayList<>());
            contacts.add(me().number + "," + name + "," + phone);
            LPShortResult result = new LPShortResult();
            result.msg = "ok";
            return result;
        });
    }

    /** A teacher calls the roll for that many seconds; the result comes on getObservableOfRollCallResult. */
    public void startRollCall(int seconds) {
        if (isAdmin()) getLPSDKContext().send(LPCloud.ROLL_CALL, seconds);
    }

    /** A student's answer to the running answerer. */
    public void requestAnswererSubmit(String answer) {
        cloud().answers.put(me().userId, answer);
    }

    /** A student's answers to the running quiz, the chosen option of each question. */
    public void requestQuizSubmit(List<String> answers) {
        cloud().quizAnswers.put(me().userId, new ArrayList<>(answers));
    }

    /** A student's mark for the class, 1 to 5. */
    public void requestEvaluation(int score) {
        cloud().evaluations.put(me().userId, score);
    }

    /** A user who sent the command of the running command lottery takes part in it. */
    public void requestCommandLottery(String number) {
        if (cloud().commandLottery != null) cloud().commandLotteryUsers.add(number);
    }
    /** A teacher starts (action "start") or stops ("stop") the class timer for everyone. */
    public void requestBJTimer(LPBJTimerModel model) {
        if (isAdmin()) getLPSDKContext().send(LPCloud.TIMER, model);
    }

    /** A teacher lets a red packet rain of the model's points fall for its duration. */
    public void requestPublishRedPacket(LPRedPacketModel model) {
        if (isAdmin()) getLPSDKContext().send(LPCloud.RED_PACKET, model);
    }

    /** The questions this user sees: a teacher all of them, a student the own and the published ones. */
    public List<LPQuestionModel> getQuestionList() {
        List<LPQuestionModel> list = new ArrayList<>();
        synchronized (cloud()) {
            for (LPQuestionModel question : cloud().questions.values()) if (isVisible(question)) list.add(question);
        }
        return list;
    }

    /** A question asked, answered, published or taken back, as this user sees it. */
    public Observable<LPQuestionModel> getObservableOfQuestion() {
        return getLPSDKContext().<LPQuestionModel>on(LPCloud.QUESTION).filter(this::isVisible);
    }

    private boolean isVisible(LPQuestionModel question) {
        return isAdmin() || question.published || question.from.userId.equals(me().userId);
    }

    /** Asks the room a question; a student's is refused while the Q&A is closed. */
    public void sendQuestion(String content) {
        LPQuestionModel question = new LPQuestionModel();
        question.content = content;
        question.from = me();
        getLPSDKContext().send(LPCloud.QUESTION, question);
    }

    /** A teacher answers a question. */
    public void requestAnswerQuestion(String questionId, String answer) {
        LPQuestionModel question = copyOfQuestion(questionId);
        if (question == null) return;
        question.answer = answer;
        getLPSDKContext().send(LPCloud.QUESTION, question);
    }

    /** A teacher publishes a question with its answer to everyone, or takes it back. */
    public void requestPublishQuestion(String questionId, boolean publish) {
        LPQuestionModel question = copyOfQuestion(questionId);
        if (question == null) return;
        question.published = publish;
        getLPSDKContext().send(LPCloud.QUESTION, question);
    }

    private LPQuestionModel copyOfQuestion(String questionId) {
        if (!isAdmin()) return null;
        LPQuestionModel question;
        synchronized (cloud()) {
            question = cloud().questions.get(questionId);
        }
        if (question == null) return null;
        LPQuestionModel copy = new LPQuestionModel();
        copy.id = question.id;
        copy.content = question.content;
        copy.from = question.from;
        copy.time = question.time;
        copy.answer = question.answer;
        copy.published = question.published;
        return copy;
    }
}
