/*
 * Turns an unescaped $...$ span into a JLatexMathNode for Markwon's inline parser, which calls
 * parse whenever it reaches a '$'.
 */
package com.quavonex.ai.ui

import io.noties.markwon.ext.latex.JLatexMathNode
import io.noties.markwon.inlineparser.InlineProcessor
import java.util.regex.Pattern
import org.commonmark.node.Node

/**
 * 解析行内公式 $...$（未转义的单个 $ 包裹的内容）
 */
class JLatexMathInlineProcessor2 : InlineProcessor() {
    override fun specialCharacter(): Char {
        return '$'
    }

    override fun parse(): Node? {
        val start = match(RE) ?: return null
        val node = JLatexMathNode()
        // Drops both dollar signs, so "$x^2$" yields "x^2".
        val latex = start.substring(1, start.length - 1)
        node.latex(latex)
        return node
    }

    companion object {
        private val RE = Pattern.compile("(?<!\\\\)\\$((?:\\\\.|[^$\\\\])*)\\$(?!\\$)")
    }
}
