package com.mirilor.android.cn.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.mirilor.android.cn.domain.model.WordScore

/**
 * Renders exercise text: `<t>` blanks as answer boxes (StateTagSpan, tappable through
 * RichTextClickSpan when interactive), `<ruby>` pinyin, `\frac{a}{b}`, `<b>`, `<blockquote>`,
 * `^{}`/`_{}` and, after setScoredText, words coloured by their speech score.
 */
class RichTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class TState { INIT, SELECTED, COMPLETED, CHECKED, ANALYSIS }

    @JvmField val stateMap: MutableMap<Int, Pair<TState, Boolean>> = LinkedHashMap()
    @JvmField var correctAnswers: List<String> = emptyList()
    @JvmField var userAnswers: MutableList<String?> = ArrayList()
    @JvmField val answerResults: MutableMap<Int, Pair<Any?, Boolean>> = HashMap()
    @JvmField val colorMap: MutableMap<String, Int> = HashMap()
    @JvmField var selectedIndex = -1
    @JvmField var showResult = false
    @JvmField var interactive = false
    @JvmField var onTSpanClick: ((Int) -> Unit)? = null

    private var content = ""
    private var preSpaceTag = false
    private var scoredWords: List<WordScore>? = null

    @JvmOverloads
    fun setContent(
        content: String,
        state: TState = TState.INIT,
        interactive: Boolean = false,
        preSpaceTag: Boolean = false,
        onAllT: ((List<String>) -> Unit)? = null,
        onTSpanClick: ((Int) -> Unit)? = null
    ) {
        this.content = content
        this.interactive = interactive
        this.preSpaceTag = preSpaceTag
        this.onTSpanClick = onTSpanClick
        scoredWords = null
        colorMap.clear()
        answerResults.clear()
        correctAnswers = blankTexts(content)
        userAnswers = MutableList(correctAnswers.size) { null }
        stateMap.clear()
        for (i in correctAnswers.indices) stateMap[i] = Pair(state, false)
        selectedIndex = -1
        movementMethod = if (interactive) LinkTouchMovementMethod(Color.TRANSPARENT) else null
        highlightColor = Color.TRANSPARENT
        buildSpannableText()
        onAllT?.invoke(correctAnswers)
    }

    /** Shows [text] with each scored word coloured by its score (red, orange, green). */
    fun setScoredText(text: String, wordLevels: List<WordScore>?) {
        setContent(text)
        scoredWords = wordLevels
        for (word in wordLevels.orEmpty()) colorMap[word.char] = scoreColor(word.score)
        buildSpannableText()
    }

    /** Rebuilds the text from the content and the current blank states and answers. */
    fun buildSpannableText() {
        val builder = SpannableStringBuilder()
        var index = 0
        appendMarkup(builder, content, { answer ->
            val i = index++
            if (preSpaceTag && builder.isNotEmpty() && !builder.last().isWhitespace()) builder.append(' ')
            val start = builder.length
            builder.append(answer.ifEmpty { " " })
            val state = stateMap[i]?.first ?: TState.INIT
            builder.setSpan(
                StateTagSpan(this, i, correctAnswers.getOrNull(i), userAnswers.getOrNull(i), state),
                start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            if (interactive) {
                builder.setSpan(RichTextClickSpan(this, i), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }, { base, ruby -> RubySpan(this, base, ruby) }, { num, den -> FractionSpan(this, num, den) })
        scoredWords?.let { words ->
            val plain = builder.toString()
            var from = 0
            for (word in words) {
                if (word.char.isEmpty()) continue
                val at = plain.indexOf(word.char, from, ignoreCase = true)
                if (at < 0) continue
                builder.setSpan(
                    ForegroundColorSpan(scoreColor(word.score)), at, at + word.char.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                from = at + word.char.length
            }
        }
        text = builder
    }

    companion object {
        @JvmStatic
        fun dpToPx(view: View, dp: Int): Int = (dp * view.resources.displayMetrics.density + 0.5f).toInt()

        internal fun scoreColor(score: Double): Int = Color.parseColor(
            when {
                score < 40 -> "#FE5F5F"
                score < 70 -> "#F19C25"
                else -> "#25D07B"
            }
        )
    }
}

/** The texts of the `<t>` blanks in [content], markup removed. */
internal fun blankTexts(content: String): List<String> =
    Regex("<t>(.*?)</t>", RegexOption.DOT_MATCHES_ALL).findAll(content).map { match ->
        match.groupValues[1].replace(Regex("<ruby>(.*?)<rt>.*?</rt></ruby>"), "$1").replace(markupTag, "")
    }.toList()

@JvmField val markupTag = Regex("</?[A-Za-z][A-Za-z0-9]*(\\s+[\\w-]+=(\"[^\"]*\"|'[^']*'|[^\\s>]+))*\\s*/?>")

/**
 * Appends the exercise markup of [text] to [out]. Each `<t>` blank goes to [blank] (or is kept as
 * plain text when null); ruby and fraction spans come from the view's factories.
 */
internal fun appendMarkup(
    out: SpannableStringBuilder,
    text: String,
    blank: ((String) -> Unit)?,
    ruby: (String, String) -> Any,
    fraction: (String, String) -> Any
) {
    val bold = ArrayList<Int>()
    val quote = ArrayList<Int>()
    var i = 0
    fun spanOver(span: Any, start: Int) {
        if (out.length > start) out.setSpan(span, start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Index just past the brace group starting at [open], or -1.
    fun braceEnd(open: Int): Int {
        if (open >= text.length || text[open] != '{') return -1
        val close = text.indexOf('}', open + 1)
        return if (close < 0) -1 else close + 1
    }
    while (i < text.length) {
        val c = text[i]
        when {
            text.startsWith("<t>", i) -> {
                val end = text.indexOf("</t>", i + 3).let { if (it < 0) text.length else it }
                val answer = blankTexts(text.substring(i, minOf(end + 4, text.length))).firstOrNull() ?: ""
                if (blank != null) blank(answer) else out.append(answer)
                i = minOf(end + 4, text.length)
            }
            text.startsWith("<ruby>", i) -> {
                val end = text.indexOf("</ruby>", i).let { if (it < 0) text.length else it }
                val inner = text.substring(i + 6, end)
                val rt = inner.indexOf("<rt>")
                val base = (if (rt < 0) inner else inner.substring(0, rt)).replace(markupTag, "")
                val pinyin = if (rt < 0) "" else inner.substring(rt + 4).replace(markupTag, "")
                val start = out.length
                out.append(base)
                spanOver(ruby(base, pinyin), start)
                i = minOf(end + 7, text.length)
            }
            text.startsWith("\\frac", i) && braceEnd(i + 5) > 0 && braceEnd(braceEnd(i + 5)) > 0 -> {
                val numEnd = braceEnd(i + 5)
                val denEnd = braceEnd(numEnd)
                val num = text.substring(i + 6, numEnd - 1)
                val den = text.substring(numEnd + 1, denEnd - 1)
                val start = out.length
                out.append(num).append('/').append(den)
                spanOver(fraction(num, den), start)
                i = denEnd
            }
            (c == '^' || c == '_') && braceEnd(i + 1) > 0 -> {
                val end = braceEnd(i + 1)
                val start = out.length
                out.append(text, i + 2, end - 1)
                spanOver(if (c == '^') SuperscriptSpan() else SubscriptSpan(), start)
                spanOver(RelativeSizeSpan(0.7f), start)
                i = end
            }
            c == '^' && i + 1 < text.length && text[i + 1].isLetterOrDigit() -> {
                val start = out.length
                out.append(text[i + 1])
                spanOver(SuperscriptSpan(), start)
                spanOver(RelativeSizeSpan(0.7f), start)
                i += 2
            }
            (c == '[' || c == '{') && text.indexOf(if (c == '[') ']' else '}', i).let { close ->
                close > 0 && text.substring(i + 1, close).contains('/')
            } -> {
                val close = text.indexOf(if (c == '[') ']' else '}', i)
                out.append(text.substring(i + 1, close).substringBefore('/'))
                i = close + 1
            }
            c == '<' && text.indexOf('>', i).let { close ->
                close > 0 && markupTag.matches(text.substring(i, close + 1))
            } -> {
                val close = text.indexOf('>', i)
                when (text.substring(i + 1, close).trim().lowercase()) {
                    "b", "strong" -> bold.add(out.length)
                    "/b", "/strong" -> bold.removeLastOrNull()?.let { spanOver(StyleSpan(Typeface.BOLD), it) }
                    "blockquote" -> quote.add(out.length)
                    "/blockquote" -> quote.removeLastOrNull()?.let { spanOver(IndentLeadingMarginSpan(0), it) }
                    "br", "br/", "br /", "/br", "/p" -> out.append('\n')
                }
                i = close + 1
            }
            text.startsWith("&nbsp;", i) -> {
                out.append(' ')
                i += 6
            }
            else -> {
                out.append(c)
                i++
            }
        }
    }
}
