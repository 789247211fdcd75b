/*
 * Event recording a question code, an answer code and the answer text, each a final string tagged
 * with its @AnalyticsParam key; it targets FIREBASE and BRIMELIO and keeps the strings exactly as
 * passed, nulls included.
 */
package ru.mibetec.model.analytics.events;

import java.util.Arrays;

import ru.mibetec.model.analytics.AnalyticsParam;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Ответ на вопрос в анкете онбординга: onboarding_question_answered: client_onboarding_question_answered
 */
public final class OnboardingQuestionAnswered extends Event {

    @AnalyticsParam("question_code")
    private final String questionCode;

    @AnalyticsParam("answer_code")
    private final String answerCode;

    @AnalyticsParam("answer")
    private final String answer;

    public OnboardingQuestionAnswered(String questionCode, String answerCode, String answer) {
        // BRIMELIO receives the event under the mapped name, and 8 keeps the fourth argument at its
        // default.
        super("onboarding_question_answered", kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to(AnalyticsSystemType.BRIMELIO, "client_onboarding_question_answered")
        ), Arrays.asList(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO), null, 8, null);
        // Field assignment happens only after the superclass constructor has finished, so that
        // constructor cannot read these values.
        this.questionCode = questionCode;
        this.answerCode = answerCode;
        this.answer = answer;
    }

    /**
     * Getters are plain reads of the immutable fields; their order differs from the constructor's
     * argument order.
     */
    public String getAnswer() {
        return answer;
    }

    public String getAnswerCode() {
        return answerCode;
    }

    public String getQuestionCode() {
        return questionCode;
    }
}
