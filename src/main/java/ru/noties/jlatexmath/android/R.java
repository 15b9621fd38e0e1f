package ru.noties.jlatexmath.android;

public final class R {

    private R() {}

    public static final class attr {

        public static final int jlmv_alignHorizontal = 2130969377;

        public static final int jlmv_alignVertical = 2130969378;

        public static final int jlmv_background = 2130969379;

        public static final int jlmv_latex = 2130969380;

        public static final int jlmv_textColor = 2130969381;

        public static final int jlmv_textSize = 2130969382;

        private attr() {}
    }

    public static final class id {

        public static final int center = 2131296665;

        public static final int end = 2131296929;

        public static final int start = 2131298753;

        private id() {}
    }

    public static final class styleable {

        public static final int JLatexMathView_jlmv_alignHorizontal = 0;

        public static final int JLatexMathView_jlmv_alignVertical = 1;

        public static final int JLatexMathView_jlmv_background = 2;

        public static final int JLatexMathView_jlmv_latex = 3;

        public static final int JLatexMathView_jlmv_textColor = 4;

        public static final int JLatexMathView_jlmv_textSize = 5;

        public static final int[] JLatexMathView = {
                0x7f040321, 0x7f040322, 0x7f040323, 0x7f040324, 0x7f040325, 0x7f040326
        };

        private styleable() {}
    }
}
