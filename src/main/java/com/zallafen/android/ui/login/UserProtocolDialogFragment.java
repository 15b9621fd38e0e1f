/*
 * Shows a dialog with a title and HTML content passed as fragment arguments, rendered into a
 * TextView with RichText. Before rendering, parseLinkText fills linkTextMap with each link's URL
 * and its anchor text. A click on a link looks up that text and opens ProtocolWebViewActivity with
 * the text and the URL. onResume stretches the window to full width with a transparent background;
 * the agree button always closes the dialog, while a tap on the root closes it only when
 * cancelable.
 */
package com.zallafen.android.ui.login;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quavonex.common.util.Log;
import com.zallafen.android.R;
import com.zallafen.android.ui.ProtocolWebViewActivity;
import com.zzhoujay.html.Html;
import com.zzhoujay.richtext.RichText;

import java.util.HashMap;
import java.util.Map;

public class UserProtocolDialogFragment extends DialogFragment {

    /**
     * Key is the link URL and value is its anchor text; when two links share a URL, the later
     * one's text wins because put overwrites.
     */
    private Map<String, CharSequence> linkTextMap = new HashMap<>();

    /**
     * Title and content go in the arguments bundle, which Android restores when the fragment is
     * recreated.
     */
    public static UserProtocolDialogFragment newInstance(String title, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("title", title);

        UserProtocolDialogFragment logoutDialogFragment = new UserProtocolDialogFragment();
        logoutDialogFragment.setArguments(bundle);
        return logoutDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_dialog_user_protocol, container, false);
    }

    @Override
    public void onResume() {
        // Makes the window full width and content height with a transparent background, so the
        // layout's own background shows.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getArguments().getString("title");
        String content = getArguments().getString("content");
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        // Runs before rendering, so the map is already filled when a link is clicked.
        parseLinkText(content);
        TextView textViewProtocol = view.findViewById(R.id.tv_user_register_protocol);
        // linkFix colors every rendered link red; the log line only records its URL.
        RichText.fromHtml(content).linkFix(holder -> {
            Log.d("ccc", "UserProtocolDialogFragment.fix: " + holder.getUrl());
            holder.setColor(Color.RED);
        }).urlClick(s -> {
            Log.e("ccc", "UserProtocolDialogFragment.urlClicked: url = " + s);
            // A URL missing from the map yields an empty string instead of null.
            CharSequence charSequence = linkTextMap.get(s);
            String linkText = charSequence != null ? charSequence.toString() : "";
            ProtocolWebViewActivity.start(getContext(), linkText, s);
            // Returns true to report the click as handled.
            return true;
        }).into(textViewProtocol);
        view.findViewById(R.id.btn_agree_protocol).setOnClickListener(v -> {
            dismiss();
        });
        // The root view covers the area around the dialog, so this dismiss respects isCancelable,
        // unlike the agree button.
        view.findViewById(R.id.root).setOnClickListener(v -> {
            //点击非对话框区域关闭
            if (isCancelable()) {
                dismiss();
            }
        });
    }

    private void parseLinkText(String htmlString) {
        // Parses with com.zzhoujay.html.Html and flags 0, used only to read link spans.
        Spanned spanned = Html.fromHtml(htmlString, 0);
        URLSpan[] urlSpans = spanned.getSpans(0, spanned.length(), URLSpan.class);

        // Each span's start and end cut out its anchor text, so <a href="u">Terms</a> maps "u" to
        // "Terms".
        if (urlSpans != null) {
            for (URLSpan urlSpan : urlSpans) {
                int start = spanned.getSpanStart(urlSpan);
                int end = spanned.getSpanEnd(urlSpan);
                linkTextMap.put(urlSpan.getURL(), spanned.subSequence(start, end));
            }
        }
    }
}
