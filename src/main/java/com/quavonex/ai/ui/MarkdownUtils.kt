/*
 * Builds Markwon renderers that draw Markdown with inline LaTeX, Glide-loaded images and tables.
 * One shared renderer is built once by buildMarkwon and then used by adapterSetMarkdown, for a
 * RecyclerView adapter, and by showMarkdown, for a single TextView. Both of those do nothing until
 * buildMarkwon has run. showQuestionMarkdown instead builds a fresh renderer on every call, sized
 * to its TextView and using different image placeholders. All content passes through MarkdownFixer
 * before it is rendered.
 */
package com.quavonex.ai.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.quavonex.ai.R
import io.noties.markwon.Markwon
import io.noties.markwon.ext.latex.JLatexMathPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.recycler.MarkwonAdapter
import io.noties.markwon.recycler.table.TableEntry
import io.noties.markwon.recycler.table.TableEntryPlugin
import org.commonmark.ext.gfm.tables.TableBlock

object MarkdownUtils {
    /**
     * Shared renderer for adapterSetMarkdown and showMarkdown; it stays null until buildMarkwon
     * runs.
     */
    private var markwon: Markwon? = null

    /**
     * Each call returns a new adapter: table blocks get their own table layout item, and all other
     * nodes render into a root TextView.
     */
    fun buildAdapter(): MarkwonAdapter {
        return MarkwonAdapter.builderTextViewIsRoot(R.layout.adapter_node)
            .include(TableBlock::class.java, TableEntry.create { builder ->
                builder.tableLayout(R.layout.adapter_node_table_block, R.id.table_layout)
                    .textLayoutIsRoot(R.layout.view_table_entry_cell)
            })
            .build()
    }

    /**
     * Silently skips when no renderer exists yet. The content goes through convertLatexDelimiters
     * rather than the fixMarkdown used by the TextView paths.
     */
    fun adapterSetMarkdown(adapter: MarkwonAdapter, content: String) {
        markwon?.let {
            adapter.setMarkdown(it, MarkdownFixer.convertLatexDelimiters(content))
        }
    }


    /**
     * Only the first call builds the renderer, so the context and textSize passed to any later
     * call are ignored.
     */
    fun buildMarkwon(context: Context, textSize: Float) {
        if (markwon == null) {
            markwon = getMarkwon(context, textSize)
        }
    }

    fun showMarkdown(textView: TextView, content: String) {
        markwon?.setMarkdown(textView, MarkdownFixer.fixMarkdown(content))
    }

    private fun getMarkwon(context: Context, textSize: Float): Markwon {
        // 创建 MarkwonInlineParserPlugin
        val inlineParserPlugin = MarkwonInlineParserPlugin.create()
        // Registers the '$' processor on the parser plugin before that plugin is added, so
        // single-dollar spans parse as inline LaTeX nodes that JLatexMathPlugin then renders.
        inlineParserPlugin.factoryBuilder().addInlineProcessor(JLatexMathInlineProcessor2())
        return Markwon.builder(context)
            .usePlugin(GlideImagesPlugin.create(object : GlideImagesPlugin.GlideStore {
                override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable> {
                    // Loads each image's destination through Glide, showing the loading
                    // placeholder first and the failure drawable on error.
                    return Glide.with(context).load(drawable.destination)
                        .placeholder(R.drawable.image_placeholder_loading)
                        .error(R.drawable.image_placeholder_fail)
                }

                // Clears the Glide request behind a target that Markwon cancels.
                override fun cancel(target: Target<*>) {
                    Glide.with(context).clear(target)
                }
            }))
            .usePlugin(inlineParserPlugin)
            //开启行内数学公式
            .usePlugin(JLatexMathPlugin.create(textSize) { it.inlinesEnabled(true) })
            .usePlugin(TableEntryPlugin.create(context))
            .build()
    }

    /**
     * Builds a new Markwon on every call, so formula size follows this textView's textSize and
     * images use the option placeholders. Tables use TablePlugin here, not TableEntryPlugin.
     */
    fun showQuestionMarkdown(context: Context, textView: TextView, content: String) {
        // 创建 MarkwonInlineParserPlugin
        val inlineParserPlugin = MarkwonInlineParserPlugin.create()
        inlineParserPlugin.factoryBuilder().addInlineProcessor(JLatexMathInlineProcessor2())

        val markwon = Markwon.builder(context)
            .usePlugin(GlideImagesPlugin.create(object : GlideImagesPlugin.GlideStore {
                override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable> {
                    return Glide.with(context).load(drawable.destination)
                        .placeholder(R.drawable.option_image_placeholder_loading)
                        .error(R.drawable.option_image_placeholder_fail)
                }

                override fun cancel(target: Target<*>) {
                    Glide.with(context).clear(target)
                }
            }))
            .usePlugin(inlineParserPlugin)
            //开启行内数学公式，字号取自 textView
            .usePlugin(JLatexMathPlugin.create(textView.textSize) {
                it.inlinesEnabled(true)
            })
            .usePlugin(TablePlugin.create(context))
            .build()
        markwon.setMarkdown(textView, MarkdownFixer.fixMarkdown(content))
    }
}
