package com.quavonex.ai.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import ru.noties.jlatexmath.JLatexMathDrawable;

/**
 * Shows one LaTeX formula enlarged; a tap on it closes the dialog.
 */
public class LatexBigViewDialog extends Dialog {

    private final ImageView imageView;

    public LatexBigViewDialog(Context context) {
        super(context);
        imageView = new ImageView(context);
        // The dialog shows only the image, so a tap anywhere on it closes the dialog.
        imageView.setOnClickListener(v -> dismiss());
        setContentView(imageView);
    }

    /**
     * The formula may come with its $ delimiters; they are dropped before rendering.
     */
    public void showLatex(String latex) {
        // Every $ in the string is removed, not only the outer pair; a null latex throws before
        // anything is shown.
        imageView.setImageDrawable(JLatexMathDrawable.builder(latex.replace("$", ""))
                .textSize(64)
                .padding(24)
                .background(Color.WHITE)
                .build());
        show();
    }
}
