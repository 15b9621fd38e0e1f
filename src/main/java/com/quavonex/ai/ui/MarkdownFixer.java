/*
 * Rewrites Markdown text before rendering in two passes. First, LaTeX written with \[ \] or \( \)
 * delimiters becomes $$ $$ or $ $ form. Then single-dollar inline formulas longer than 85
 * characters get a zero-width space on each side. fixMarkdown runs the passes in that order, so
 * the inline pass also sees formulas that started as \( \).
 */
package com.quavonex.ai.ui;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MarkdownFixer {
    // 专门修复“换行连接”和“缩进表格”的正则
    // 逻辑：匹配 (非换行字符) + (换行) + (表格行)
    private static final Pattern SAFE_TABLE_FIX_PATTERN = Pattern.compile(
            "([^\\n])\\n(\\s*\\|.*?\\n\\s*\\|(?:\\s*[:-]*\\s*\\|)+)"
    );

    private static final Pattern INDENTED_TABLE_PATTERN = Pattern.compile(
            "(?m)^[ \\t]+(\\|)"
    );

    /**
     * 先将 \[ \] 与 \( \) 分隔符转换为 $ 形式，再处理行内公式
     */
    public static String fixMarkdown(String raw) {
        // Null becomes an empty string here, whereas the helper methods hand null or empty input
        // back unchanged.
        if (raw == null) return "";
        String fixed = raw;

        fixed = convertLatexDelimiters(fixed);
        fixed = preprocessMarkdown(fixed);
        return fixed;
    }

    public static String preprocessMarkdown(String rawText) {
        if (rawText == null || rawText.isEmpty()) return rawText;
        // Matches a single $ that is not preceded by a backslash or another $ and not followed by
        // $, up to the nearest $ not preceded by a backslash. In "a $x+1$ b", group 1 is "x+1",
        // while both dollars of a "$$" pair are skipped. Without DOTALL, an inline formula cannot
        // span a line break.
        Matcher matcher = Pattern.compile("(?<![\\\\$])\\$(?!\\$)(.*?)(?<!\\\\)\\$").matcher(rawText);

        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String content = matcher.group(1);
            // 过长的行内公式两侧加零宽空格
            if (content != null && content.length() > 85) {
                // quoteReplacement is needed because $ and backslashes in a replacement string
                // would otherwise be read as group references or escapes.
                matcher.appendReplacement(sb, Matcher.quoteReplacement("\u200B$" +matcher.group(1) + "$\u200B"));
            } else {
                matcher.appendReplacement(sb, Matcher.quoteReplacement("$" +matcher.group(1) + "$"));
            }

        }
        matcher.appendTail(sb);

        return sb.toString();
    }

    /**
     * Applies normalizeLatexBackslashes to each $$…$$ block or $…$ inline formula and copies text
     * outside formulas as is. DOTALL lets a match cross line breaks.
     */
    private static String fixLatexBackslashes(String text) {
        // 匹配块级或行级公式
        Pattern p = Pattern.compile("(\\$\\$.*?\\$\\$)|(\\$[^$]+\\$)", Pattern.DOTALL);
        Matcher m = p.matcher(text);
        StringBuffer sb = new StringBuffer();

        while (m.find()) {
            String formula = m.group();

            String fixed = normalizeLatexBackslashes(formula);

            m.appendReplacement(sb, Matcher.quoteReplacement(fixed));
        }

        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * 将公式中的 ASCII 控制符 \f \b \n \t 还原为反斜杠加字母
     */
    private static String normalizeLatexBackslashes(String formulaContent) {
        if (formulaContent == null) return "";

        StringBuilder result = new StringBuilder(formulaContent);

        // 先把 ASCII 控制符替换为 \+字母，防止 MathJax / markwon 解析崩
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c == 0x0C) {
                result.setCharAt(i, '\\');
                result.insert(i + 1, 'f');
                i++;
            } else if (c == 0x08) {
                result.setCharAt(i, '\\');
                result.insert(i + 1, 'b');
                i++;
            } else if (c == '\n') {
                result.setCharAt(i, '\\');
                result.insert(i + 1, 'n');
                i++;
            } else if (c == '\t') {
                result.setCharAt(i, '\\');
                result.insert(i + 1, 't');
                i++;
            }
        }

        return result.toString();
    }

    public static String convertLatexDelimiters(String markdown) {
        if (markdown == null || markdown.isEmpty()) {
            return markdown;
        }

        // 1. 转换 \[ ... \] 为 $$ ... $$
        Pattern displayPattern = Pattern.compile("\\\\\\[(.*?)\\\\\\]", Pattern.DOTALL);
        Matcher displayMatcher = displayPattern.matcher(markdown);
        StringBuffer sb1 = new StringBuffer();
        while (displayMatcher.find()) {
            displayMatcher.appendReplacement(sb1, Matcher.quoteReplacement("$$" + displayMatcher.group(1) + "$$"));
        }
        displayMatcher.appendTail(sb1);
        markdown = sb1.toString();

        // 2. 转换 \( ... \) 为 $ ... $
        Pattern inlinePattern = Pattern.compile("\\\\\\((.*?)\\\\\\)", Pattern.DOTALL);
        Matcher inlineMatcher = inlinePattern.matcher(markdown);
        StringBuffer sb2 = new StringBuffer();
        while (inlineMatcher.find()) {
            inlineMatcher.appendReplacement(sb2, Matcher.quoteReplacement("$" + inlineMatcher.group(1) + "$"));
        }
        inlineMatcher.appendTail(sb2);
        markdown = sb2.toString();

        return markdown;
    }
}
