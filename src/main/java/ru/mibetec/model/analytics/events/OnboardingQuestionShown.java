package ru.mibetec.model.analytics.events;

import java.util.Arrays;

import ru.mibetec.model.analytics.AnalyticsParam;
import ru.mibetec.model.analytics.systems.AnalyticsSystemType;

/**
 * Показ вопроса в анкете онбординга: onboarding_question_shown: client_onboarding_question_shown
 */
public final class OnboardingQuestionShown extends Event {

    /**
     * The only parameter of this event, sent under the key "question_code".
     */
    @AnalyticsParam("question_code")
    private final String questionCode;

    public OnboardingQuestionShown(String questionCode) {
        // BRIMELIO receives the event under the mapped name, and FIREBASE receives the base name.
        super("onboarding_question_shown", kotlin.collections.MapsKt.mapOf(
                kotlin.TuplesKt.to(AnalyticsSystemType.BRIMELIO, "client_onboarding_question_shown")
        ), Arrays.asList(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.BRIMELIO), null, 8, null);
        this.questionCode = questionCode;
    }

    public String getQuestionCode() {
        return questionCode;
    }
}
