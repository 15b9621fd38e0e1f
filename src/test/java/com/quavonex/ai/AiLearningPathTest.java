/*
 * Submits a paper directly to the AI service over HTTP, then opens the learning path screen from
 * the AI tab. It checks that the progress, the advice text and the score chart reflect that
 * submission. The paper is sent before the screen starts, so it is already stored when the screen
 * loads.
 */
package com.quavonex.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineDataSet;
import com.quavonex.ai.network.Network;
import com.quavonex.ai.ui.AiQuestionFragment;
import com.quavonex.ai.ui.path.LearningPathActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The learning path and the score chart computed from the user's submitted paper. */
@RunWith(RobolectricTestRunner.class)
public class AiLearningPathTest {

    @Test
    public void pathAndChartFollowTheSubmittedPaper() throws Exception {
        AiQuestionFragment tab = AiTests.openTab();
        // The user hands in the derivative practice with one of two answers right (B right, judge "1" wrong).
        String paper = "{\"paper_id\":102,\"questions\":[{\"question_id\":1011,\"user_answer\":\"B\"},"
                + "{\"question_id\":1012,\"user_answer\":\"1\"}]}";
        // Sending the app's own token stores the paper under the same user that the screen later
        // shows.
        Request submit = new Request.Builder().url("https://ai.example:85/api/v1/education/submit_exam_answer")
                .header("Authorization", "Bearer " + Network.INSTANCE.getToken())
                .post(RequestBody.create(paper, MediaType.get("application/json"))).build();
        // try-with-resources closes the response; a code of 200 in the body shows the service
        // accepted the paper.
        try (Response response = new OkHttpClient().newCall(submit).execute()) {
            assertTrue(response.body().string().contains("\"code\":200"));
        }

        LearningPathActivity path = AiTests.clickAndStart(tab.requireView().findViewById(R.id.studyPath),
                LearningPathActivity.class, 2500);
        assertNotEquals("0%", ((TextView) path.findViewById(R.id.tvProgress)).getText().toString());
        String advice = ((TextView) path.findViewById(R.id.tvAiSuggestion)).getText().toString();
        // One right answer out of two gives the score of 50 quoted here, and the wrong judge
        // question is listed for review.
        assertTrue(advice, advice.contains("《导数 练习一》得分50，复习错题 1 道：可导的函数一定连续。"));
        assertTrue(advice, advice.contains("完成《高等数学 模拟考试一》"));
        LineChart chart = path.findViewById(R.id.chart);
        // The first point of the first data set must sit at x = 6 and carry a score above zero
        // after the submission.
        LineDataSet today = (LineDataSet) chart.getData().getDataSets().get(0);
        assertEquals(6f, today.getEntries().get(0).getX(), 0f);
        assertTrue(today.getEntries().get(0).getY() > 0f);
    }
}
