/*
 * Checks QuestionData's grading on objects parsed from JSON with Gson: an order-insensitive match
 * is right, a subset is partly right, any wrong pick is wrong and an empty answer is unanswered.
 * The service's own is_correct takes precedence over local grading. A second test stores a stale
 * AI token and checks that opening the AI tab replaces it.
 */
package com.quavonex.ai;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.Gson;
import com.quavonex.ai.network.model.QuestionData;
import com.quavonex.ai.ui.AiQuestionFragment;
import com.quavonex.common.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the AI screens rest on: local grading of an answer, and a stale AI token renewed by logging in again. */
@RunWith(RobolectricTestRunner.class)
public class AiRulesTest {

    private static QuestionData question(String json) {
        return new Gson().fromJson(json, QuestionData.class);
    }

    @Test
    public void choiceAnswersGradeAsRightPartlyRightOrWrong() {
        String multi = "{\"id\":1,\"question_type\":\"多选题\",\"standard_answer\":\"A,C\",\"user_answer\":\"%s\"}";
        // Order does not matter: "C,A" matches "A,C" and grades 3, right.
        assertEquals(3, question(String.format(multi, "C,A")).getAnswerResult());
        // "A" is a correct subset of "A,C" and grades 2, partly right.
        assertEquals(2, question(String.format(multi, "A")).getAnswerResult());
        // Picking B, which is not part of the answer, makes "A,B" grade 1, wrong, even though A is
        // right.
        assertEquals(1, question(String.format(multi, "A,B")).getAnswerResult());
        // An empty answer grades 0, unanswered.
        assertEquals(0, question(String.format(multi, "")).getAnswerResult());
        // The service's verdict wins over the local one.
        assertEquals(1, question("{\"id\":1,\"question_type\":\"单选题\",\"standard_answer\":\"B\",\"user_answer\":\"B\","
                + "\"is_correct\":\"2\"}").getAnswerResult());
    }

    @Test
    public void staleTokenIsRenewedByLoggingInAgain() {
        AiTests.login();
        // Logs in first and then overwrites the stored AI token with "stale".
        SPUtils.putString(Config.SP_KEY_AI_TOKEN, "stale");
        AiQuestionFragment tab = AiTests.openTab();
        assertEquals("高等数学", ((TextView) tab.requireView().findViewById(R.id.tvSelectProject)).getText().toString());
        // Opening the tab must have stored a different token in place of "stale".
        assertEquals(false, "stale".equals(SPUtils.getString(Config.SP_KEY_AI_TOKEN, "")));
    }
}
