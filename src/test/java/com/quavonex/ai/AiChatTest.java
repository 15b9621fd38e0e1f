package com.quavonex.ai;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavonex.ai.ui.AiQuestionFragment;
import com.quavonex.ai.ui.chat.AiChatActivity;
import com.quavonex.ai.ui.chat.AiChatAdapter;
import com.quavonex.ai.ui.chatHistory.ChatHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Ui;

/** A question to the AI chat streams back an answer made from it; the conversation is kept and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AiChatTest {

    @Test
    public void questionStreamsAnAnswerAndHistoryDeletes() {
        AiQuestionFragment tab = AiTests.openTab();
        AiChatActivity chat = AiTests.clickAndStart(tab.requireView().findViewById(R.id.aiChat), AiChatActivity.class, 2000);
        RecyclerView messages = chat.findViewById(R.id.recyclerView);
        assertTrue(AiTests.text(messages), AiTests.text(messages).contains("高等数学助教"));

        ((EditText) chat.findViewById(R.id.etInput)).setText("sin x / x 的极限是多少？顺便算 12*3+4");
        chat.findViewById(R.id.ivSend).performClick();
        // While the reply still streams in, its row shows the text but not yet the vote buttons.
        int wait = 0;
        do {
            Ui.settle(1);
        } while (wait++ < 500 && !messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_left_message).isShown());
        assertFalse(chat.findViewById(R.id.ivSend).isEnabled());
        assertFalse(messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bottom_layout).isShown());
        Ui.settle(4000);
        String answer = ((AiChatAdapter) messages.getAdapter()).getData().get(0).getContent();
        assertTrue(answer, answer.contains("答案：B"));
        assertTrue(answer, answer.contains("12\\times 3+4 = 40"));
        assertTrue(chat.findViewById(R.id.ivSend).isEnabled());
        // The reply's row offers its copy and vote buttons.
        assertTrue(messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_copy).isShown());
        // The question's row shows none of the reply's parts (its loading indicator).
        assertFalse(messages.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.loading).isShown());

        ChatHistoryActivity history = AiTests.clickAndStart(chat.findViewById(R.id.ivHistory), ChatHistoryActivity.class, 1500);
        RecyclerView list = history.findViewById(R.id.recyclerView);
        assertTrue(AiTests.text(list), AiTests.text(list).contains("sin x / x 的极限是多少"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete).performClick();
        Ui.settle(300);
        AiTests.dialog(history, "delete").findViewById(com.quavonex.common.R.id.positive_button).performClick();
        Ui.settle(1500);
        assertFalse(AiTests.text(list), AiTests.text(list).contains("sin x / x 的极限是多少"));
    }
}
