/*
 * Base essay item for the question list: convert renders the type label and HTML stem and fills
 * the answer field from the bean. It then attaches a fresh watcher that copies each edit back into
 * the bean's essay answer. The watcher is kept in the field's tag so the next bind on a recycled
 * view can detach it first. Subclasses choose their buttons through displayActionButton and reuse
 * displayAnalysis and getItemCount.
 */
package com.quavonex.edu.questionbank.answer.type.provider;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quavonex.common.util.MyImageGetter;
import com.quavonex.edu.questionbank.R;
import com.quavonex.edu.questionbank.answer.QuestionBean;

import me.wcy.htmltext.HtmlText;

public class EssayQuestionProvider extends BaseItemProvider<QuestionBean> {
    @Override
    public int getItemViewType() {
        // The multi-type adapter picks this provider by view type 4; it must differ from the other
        // providers' types, such as 1 for choice items.
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_essay_question;
    }

    @Override
    public void convert(BaseViewHolder holder, QuestionBean item) {
        Log.d("ccc", "SingleChoiceProvider.convert: ==================== ");
        holder.setText(R.id.tvQuestionType, item.getQuestionTypeName());
        TextView tvQuestionStem = holder.getView(R.id.tvQuestionStem);
        HtmlText.from(item.getQuestionStem(), context)
                .setImageLoader(new MyImageGetter(context, tvQuestionStem))
                .into(tvQuestionStem);

        EditText editText = holder.getView(R.id.etInput);
        // Answer mode 1 makes the field read-only.
        editText.setEnabled(item.getAnswerMode() != 1);
        // The tag key reuses the field's own id, since View.setTag with a key requires a resource
        // id.
        Object oldWatcher = editText.getTag(R.id.etInput);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // Text is set before the new watcher is attached, so filling the field does not write back
        // into the bean. With no answer, mode 1 shows a not-answered placeholder and other modes
        // leave the field empty.
        if (item.hasAnswer()) {
            holder.setText(R.id.etInput, item.getEssayAnswer());
        } else {
            if (item.getAnswerMode() == 1) {
                holder.setText(R.id.etInput, "未做答");
            } else {
                holder.setText(R.id.etInput, "");
            }
        }

        // The watcher from the previous bind is removed above, so a recycled EditText only
        // writes into the bean bound now.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each keystroke replaces the whole stored answer with the current text.
                item.setEssayAnswer(editable.toString());
            }
        };
        editText.setTag(R.id.etInput, watcher);
        editText.addTextChangedListener(watcher);

        displayActionButton(holder, item);
    }

    protected int getItemCount() {
        // The count is 0 before the provider is attached, so last-row checks of the form position
        // == count - 1 compare against -1.
        if (getAdapter() != null) {
            return getAdapter().getItemCount();
        }
        return 0;
    }

    /**
     * Shows or hides the analysis according to the bean's flag and sets the toggle label to match;
     * the HTML is parsed again each time the panel opens.
     */
    protected void displayAnalysis(BaseViewHolder holder, QuestionBean item) {
        if (item.isAnalysisShowing()) {
            holder.setGone(R.id.analysisLayout, false);
            holder.setText(R.id.btnShowAnalysis, "隐藏解析");

            HtmlText.from(item.getAnalysis(), context)
                    .setImageLoader(new MyImageGetter(context, holder.getView(R.id.tvAnalysis)))
                    .into(holder.getView(R.id.tvAnalysis));
        } else {
            holder.setText(R.id.btnShowAnalysis, "查看解析");
            holder.setGone(R.id.analysisLayout, true);
        }
    }

    /**
     * 根据不同的模式，显示不同的按钮组合
     *
     * @param helper
     * @param item
     */
    protected void displayActionButton(BaseViewHolder helper, QuestionBean item) {

    }
}
