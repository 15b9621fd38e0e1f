/*
 * Checks QuestionData.getAnswerResult by parsing small JSON questions with Gson and comparing the
 * codes it gives for option, blank-filling and free-text answers.
 */
package com.quavonex.edu.questionbank;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.quavonex.edu.questionbank.network.model.QuestionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** How a question's answer is judged for the answer card and the result (3 right, 2 partly, 1 wrong, 0 open). */
@RunWith(RobolectricTestRunner.class)
public class AnswerJudgingTest {

    private static int judge(int type, String key, String mine) {
        // key and mine are pasted in unchanged, so each must already be a JSON array literal.
        return new Gson().fromJson("{\"id\":1,\"questionType\":" + type + ",\"standardAnswerList\":" + key
                + ",\"userAnswer\":" + mine + "}", QuestionData.class).getAnswerResult();
    }

    @Test
    public void choiceAnswersAreRightPartlyRightWrongOrOpen() {
        assertEquals(3, judge(2, "[\"0\",\"2\"]", "[\"2\",\"0\"]"));
        // A strict subset of the key scores 2, while any picked option outside the key scores 1
        // even if the rest match; pick order does not matter.
        assertEquals(2, judge(2, "[\"0\",\"2\"]", "[\"0\"]"));
        assertEquals(1, judge(2, "[\"0\",\"2\"]", "[\"0\",\"1\"]"));
        assertEquals(1, judge(1, "[\"0\"]", "[\"0\",\"1\"]"));
        assertEquals(0, judge(1, "[\"0\"]", "[]"));
    }

    @Test
    public void completionCountsEachBlankAndEssayCountsOnceAnswered() {
        // One of two blanks right scores 2; blanks left empty count as unanswered and give 0.
        assertEquals(2, judge(9, "[\"a\",\"b\"]", "[\"a\",\"x\"]"));
        assertEquals(0, judge(9, "[\"a\",\"b\"]", "[\"\",\"\"]"));
        assertEquals(3, judge(4, "[]", "[\"my text\"]"));
        assertEquals(0, judge(4, "[]", "[\"\"]"));
    }
}
