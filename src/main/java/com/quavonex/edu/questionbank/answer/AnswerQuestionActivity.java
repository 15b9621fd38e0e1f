/*
 * Runs a question session. Questions are paged in a ViewPager2, the view model loads and submits
 * answers, and a cached AnswerCardFragment serves as navigator and submit entry. A single
 * questionList instance is shared by the pager adapter and the card, so loads and removals change
 * it in place. Before saving or submitting, extractAnswer copies each question's answer into
 * userAnswerList, and results come back through view-model LiveData observers. Once startClock has
 * been called, the chronometer pauses with the activity and leaves the paused time out.
 */
package com.quavonex.edu.questionbank.answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.quavonex.common.BaseActivity;
import com.quavonex.common.ui.CustomDialogFragment;
import com.quavonex.common.util.EventUtils;
import com.quavonex.common.util.ToastUtil;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.type.provider.SingleChoiceProvider;
import com.quavonex.edu.questionbank.databinding.ActivityAnswerQuestionBinding;
import com.quavonex.edu.questionbank.result.AnswerResultActivity;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AnswerQuestionActivity extends BaseActivity {

    private int answerMode;
    private AnswerQuestionViewModel viewModel;
    /**
     * Filled in place by the data observer and shared with both adapters and the answer card, so
     * it must not be reassigned.
     */
    protected List<QuestionBean> questionList = new ArrayList<>();
    protected List<UserAnswer> userAnswerList = new ArrayList<>();
    private AnswerQuestionAdapter adapter;
    /**
     * Starts true; extractAnswer only ever sets it to false, once it finds an answered question.
     */
    protected boolean answerIsEmpty = true;
    private ActivityAnswerQuestionBinding binding;
    private String title;
    private int nodeId;
    private int nodeType;
    private int questionLimit;
    private int recordId;
    private int searchType;
    private AnswerCardFragment cardFragment;
    private int isReset;
    private int isAnalysis;// 是否答案解析模式
    private int submitType;
    private String nodeIds;
    /**
     * Holds the elapsedRealtime reading taken at the last pause, not a duration; 0 means no pause
     * has happened yet.
     */
    private long elapsedTime;

    /**
     * Always opens in answer mode 3. The extras not passed here, such as title and question limit,
     * take the defaults read in onCreate.
     */
    public static void start(Context context, int searchType, int nodeType, int nodeId, int recodeId) {
        Intent intent = new Intent(context, AnswerQuestionActivity.class);
        intent.putExtra("search_type", searchType);
        intent.putExtra("node_type", nodeType);
        intent.putExtra("answer_mode", 3);
        intent.putExtra("node_id", nodeId);
        intent.putExtra("record_id", recodeId);
        context.startActivity(intent);
    }

    private boolean enableTimer = false;

    protected void hideClock() {
        binding.timer.setVisibility(View.GONE);
    }

    /**
     * Only arms the timer; the clock starts in the next onResume.
     */
    protected void startClock() {
        Log.d("ccc", "AnswerQuestionActivity.startClock: base = " + binding.timer.getBase());
        enableTimer = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (enableTimer) {
            // Shifting the base forward by the paused span keeps that span out of the shown time.
            // With base 4000, a pause at 10000 and a resume at 15000, the base becomes 9000, so
            // the display resumes at 6000 as it was at the pause.
            if (elapsedTime != 0) {
                binding.timer.setBase(binding.timer.getBase() + SystemClock.elapsedRealtime() - elapsedTime);
            } else {
                binding.timer.setBase(SystemClock.elapsedRealtime());
            }
            binding.timer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (enableTimer) {
            elapsedTime = SystemClock.elapsedRealtime();
            binding.timer.stop();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAnswerQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        title = getIntent().getStringExtra("title");
        nodeIds = getIntent().getStringExtra("node_ids");
        answerMode = getIntent().getIntExtra("answer_mode", 1);
        searchType = getIntent().getIntExtra("search_type", 1);
        nodeType = getIntent().getIntExtra("node_type", 1);
        isReset = getIntent().getIntExtra("is_reset", 0);
        isAnalysis = getIntent().getIntExtra("is_analysis", 0);
        submitType = getIntent().getIntExtra("submit_type", -1);
        // In reset mode RESULT_OK is set at once, so the caller sees an OK result even if the user
        // leaves without submitting.
        if (isReset == 1) {
            setResult(RESULT_OK);
        }
        // Without an explicit submit type, submissions use the node type.
        if (submitType == -1) {
            submitType = nodeType;
        }
        nodeId = getIntent().getIntExtra("node_id", 829);
        recordId = getIntent().getIntExtra("record_id", -1);
        questionLimit = getIntent().getIntExtra("question_limit", 0);
        binding.tvTitle.setText(title);
        // Search type 3 shows the remove action instead of collect, and node type 6 below hides
        // both.
        if (searchType == 3) {
            binding.ivRemove.setVisibility(View.VISIBLE);
            binding.ivCollect.setVisibility(View.GONE);
        } else {
            binding.ivRemove.setVisibility(View.GONE);
            binding.ivCollect.setVisibility(View.VISIBLE);
        }
        if (nodeType == 6) {
            binding.ivRemove.setVisibility(View.GONE);
            binding.ivCollect.setVisibility(View.GONE);
        }
        // The pager adapter must exist before bindViewModel, because the observers notify it.
        // loadData comes last so its results find the observers registered.
        initViewPager();
        bindViewModel();
        setListener();
        showLoading();
        loadData();
        // Any option click marks the session as touched, which back uses to decide whether to
        // offer saving.
        EventUtils.subscribe(this, "event_question_option_clicked", new EventUtils.Callback<Object>() {
            @Override
            public void onEvent(Object data) {
                hasOptionClicked = true;
            }
        });

    }

    protected AnswerQuestionAdapter createAdapter() {
        return new AnswerQuestionAdapter(questionList,
                new SingleChoiceProvider());
    }

    private void initViewPager() {
        adapter = createAdapter();
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setPageTransformer(new AlphaPageTransformer());
        // On each page change, the answer-card highlight, the position label and the collect icon
        // follow the new question.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                Log.d("ccc", "AnswerQuestionActivity.onPageSelected: ========== ");
                super.onPageSelected(position);
                if (cardFragment != null) {
                    cardFragment.setCurrentIndex(position);
                }
                binding.tvQuestionIndex.setText(String.format(Locale.CHINA, "%d", position + 1));
                // Guards the get, since a page can be selected while the list is still empty.
                if (!questionList.isEmpty()) {
                    binding.ivCollect.setSelected(questionList.get(position).isCollected());
                }
            }
        });
        adapter.addChildClickViewIds(R.id.btnNextOrSubmit);
        // The per-page button goes to the next question. On the last page it opens the answer
        // card, whose submit button starts the submission.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.btnNextOrSubmit) {
                if (position == questionList.size() - 1) {
                    //提交
                    showAnswerCard();
                } else {
                    //下一题
                    setCurrentQuestion(position + 1);
                }
            }
        });
    }


    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(AnswerQuestionViewModel.class);
        // The pair holds the page to open first and the questions; a null start page opens the
        // first question.
        viewModel.getData().observe(this, data -> {
            if (data == null) {
                Log.d("ccc", "AnswerQuestionActivity.bindViewModel: ");
                ToastUtil.showShort("未获取到题目数据");
                hideLoading();
                return;
            }
            // Clearing and refilling keeps the list instance that the adapters and the card hold.
            questionList.clear();
            if (data != null) {
                if (data.second != null) {
                    questionList.addAll(data.second);
                    binding.tvQuestionIndex.setText(String.format(Locale.CHINA, "%d", 1));
                    binding.tvQuestionCount.setText(String.format(Locale.CHINA, "/%d", data.second.size()));
                }
                adapter.notifyDataSetChanged();
                binding.viewPager.setCurrentItem(data.first != null ? data.first : 0);
            }
            hideLoading();
        });
        viewModel.getSaveResult().observe(this, isSuccess -> {
            hideLoading();
            if (isSuccess) {
                setResult(RESULT_OK);
                EventUtils.postEvent("EVENT_UPDATE_QUESTION_DATA");
            }
            finish();
        });
        // Only a pair whose first value is true opens the result screen with its second value and
        // the question list; any other outcome just hides the loading state.
        viewModel.getSubmitResult().observe(this, pair -> {
            hideLoading();
            if (pair == null) {
                return;
            }
            if (pair.first != null && pair.first) {
                Intent intent = new Intent();
                intent.putExtra("isShare", 1);
                AnswerResultActivity.start(getContext(), title, nodeId, searchType, nodeType, pair.second, questionList);
                setResult(RESULT_OK);
                EventUtils.postEvent("EVENT_UPDATE_QUESTION_DATA");
                finish();
            }
        });
        // The new state is applied to whichever page is current when the result arrives, and
        // stored as collected tag 1 or 0.
        viewModel.getCollectState().observe(this, status -> {
            setResult(RESULT_OK);
            EventUtils.postEvent("EVENT_UPDATE_QUESTION_DATA");
            binding.ivCollect.setSelected(status);
            questionList.get(binding.viewPager.getCurrentItem()).setCollectedTag(status ? 1 : 0);
            if (status) {
                ToastUtil.showShort("收藏成功");
            } else {
                ToastUtil.showShort("取消收藏");
            }
        });
        // Removes the page showing when the result arrives, not a position taken from the result,
        // and closes the screen once no question is left.
        viewModel.getRemoveResult().observe(this, position -> {
            hideLoading();
            if (position == null) {
                return;
            }
            setResult(RESULT_OK);
            int currentIndex = binding.viewPager.getCurrentItem();
            questionList.remove(currentIndex);
            adapter.notifyItemRemoved(currentIndex);
            binding.tvQuestionCount.setText(String.format(Locale.CHINA, "/%d", questionList.size()));
            ToastUtil.showShort("错题已移除");
            if (questionList.isEmpty()) {
                finish();
            }
        });
        viewModel.getMessage().observe(this, ToastUtil::showShort);
        viewModel.getExit().observe(this, b -> finish());
    }

    private void setListener() {
        binding.ivBack.setOnClickListener(v -> back());
        binding.ivAnswerCard.setOnClickListener(v -> showAnswerCard());
        // Clicks within 500 ms of the last accepted one are dropped. The state requested is the
        // opposite of the icon's current selection.
        throttleFirstClick(binding.ivCollect, 500, v -> {
            if (questionList.isEmpty()) {
                return;
            }
            boolean isCollected = !binding.ivCollect.isSelected();
            int position = binding.viewPager.getCurrentItem();
            int questionId = questionList.get(position).getId();
            viewModel.changCollectStatus(isCollected ? 1 : 0, questionId, nodeId, nodeType);
        });
        throttleFirstClick(binding.ivRemove, () -> {
            if (questionList.isEmpty()) {
                return;
            }
            int currentIndex = binding.viewPager.getCurrentItem();
            int questionId = questionList.get(currentIndex).getId();
            showLoading();
            viewModel.removeFromWrongCollected(questionId, nodeId, nodeType);
        });
    }

    @Override
    protected void loadData() {
        viewModel.loadQuestionList(answerMode, searchType, nodeType, nodeId, nodeIds, recordId, isReset, isAnalysis, questionLimit);
    }

    private void showAnswerCard() {
        Log.d("ccc", "AnswerQuestionActivity.showAnswerCard: ================== ");
        if (cardFragment == null) {
            cardFragment = AnswerCardFragment.newInstance(questionList, answerMode);
            cardFragment.setOnItemClickListener(position -> setCurrentQuestion(position));
            cardFragment.setOnSubmitListener(() -> submit());
        }
        cardFragment.setCurrentIndex(binding.viewPager.getCurrentItem());
        cardFragment.show(getSupportFragmentManager(), "");
    }

    private void showSubmitPracticeDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage("还有未作答的题目，确定交卷？")
                .setPositiveButton("确定", (dialog, which) -> {
                    submitPractice();
                })
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .show();
    }

    private void setCurrentQuestion(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    /**
     * Rebuilds userAnswerList with one entry per question in list order, unanswered ones included.
     */
    protected void extractAnswer() {
        userAnswerList.clear();
        for (QuestionBean bean : questionList) {
            UserAnswer userAnswer = new UserAnswer();
            userAnswer.setQuestionId(bean.getId());
            userAnswer.setUserAnswer(bean.getMyAnswer());
            userAnswerList.add(userAnswer);
            if (answerIsEmpty && bean.hasAnswer()) {
                //只要存在一道作答过的题目answerIsEmpty = false;
                Log.d("ccc", "AnswerQuestionActivity.extractAnswer: hasAnswer = " + bean.hasAnswer());
                answerIsEmpty = false;
            }
        }
    }

    private CustomDialogFragment exitDialog;

    /**
     * Saving happens only through the positive button, and it keeps the answers that back
     * collected just before.
     */
    protected void showDialog() {
        exitDialog = CustomDialogFragment.newInstance();
        exitDialog.setMessage("确定退出此界面？退出时会保存当前做题进度。");
        exitDialog.setNegativeButton("取消", view -> exitDialog.dismiss());
        exitDialog.setPositiveButton("保存并退出", view -> {
            saveAnswer();
            exitDialog.dismiss();
        });
        exitDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Sends the same request as submitPractice except for the last argument, which is 0 here and 1
     * there.
     */
    private void saveAnswer() {
        showLoading();
        viewModel.submitAnswer(userAnswerList, nodeId, submitType, 0);
    }

    /**
     * Nothing is sent when no question has an answer.
     */
    private void submit() {
        extractAnswer();
        if (answerIsEmpty) {
            //所有题目都未作答，则不考试
            ToastUtil.showShort("您还未作答案，无法交卷");
            return;
        }
        Log.d("ccc", "AnswerQuestionActivity.submit: userAnswerList = " + new Gson().toJson(userAnswerList));
        // Asks for confirmation when any question is still unanswered.
        if (hasUnanswered()) {
            showSubmitPracticeDialog();
        } else {
            submitPractice();
        }
    }

    private boolean hasUnanswered() {
        for (QuestionBean bean : questionList) {
            if (!bean.hasAnswer()) {
                return true;
            }
        }
        return false;
    }

    private void submitPractice() {
        showLoading();
        viewModel.submitAnswer(userAnswerList, nodeId, submitType, 1);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    private boolean hasOptionClicked;

    /**
     * Leaves without asking when no option was clicked, in mode 1, or when no question has an
     * answer. Otherwise it offers to save progress before exiting.
     */
    protected void back() {
        if (!hasOptionClicked) {
            finish();
            return;
        }
        if (answerMode == 1) {
            finish();
            return;
        }
        extractAnswer();
        Log.d("ccc", "AnswerQuestionActivity.back: answerIsEmpty = " + answerIsEmpty);
        if (answerIsEmpty) {
            finish();
            return;
        }
        Log.d("ccc", "AnswerQuestionActivity.back: userAnswerList = " + new Gson().toJson(userAnswerList));
        showDialog();
    }


    @Override
    public void onDestroy() {
        // Allowing state loss avoids an exception when the card is dismissed after the activity's
        // state has been saved.
        if (cardFragment != null) {
            cardFragment.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }
}
