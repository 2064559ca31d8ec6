package com.mirilor.android.cn.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * Fill-in / sort-blank text: each `<t>` blank is a box (BlankTagSpan) that a tap selects
 * (SortBlankClickSpan); answers written into userAnswers show in the boxes.
 */
class SortBlankTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    enum class TState { INIT, SELECTED, COMPLETED, CHECKED, ANALYSIS }

    @JvmField val blankStates: LinkedHashMap<Int, Pair<TState, Boolean>> = LinkedHashMap()
    @JvmField var correctAnswers: List<String> = emptyList()
    @JvmField var userAnswers: MutableList<String?> = ArrayList()
    @JvmField var selectedIndex = -1
    @JvmField var onBlankClickListener: ((Int) -> Unit)? = null

    private var content = ""

    /**
     * Shows [text] with every blank in [state]; in INIT the first blank starts selected and
     * [onBlankSelected] hears of it. [onAllBlanks] gets the blanks' correct answers.
     */
    @JvmOverloads
    fun setBlankText(
        text: String,
        state: TState = TState.INIT,
        onAllBlanks: ((List<String>) -> Unit)? = null,
        onBlankSelected: ((Int) -> Unit)? = null,
        onBlankClick: ((Int) -> Unit)? = null
    ) {
        content = text
        onBlankClickListener = onBlankClick
        correctAnswers = blankTexts(text)
        userAnswers = MutableList(correctAnswers.size) { null }
        blankStates.clear()
        for (i in correctAnswers.indices) blankStates[i] = Pair(state, false)
        selectedIndex = -1
        if (state == TState.INIT && correctAnswers.isNotEmpty()) {
            selectedIndex = 0
            blankStates[0] = Pair(TState.SELECTED, false)
        }
        movementMethod = LinkTouchMovementMethod(Color.TRANSPARENT)
        highlightColor = Color.TRANSPARENT
        refreshText()
        onAllBlanks?.invoke(correctAnswers)
        if (selectedIndex >= 0) onBlankSelected?.invoke(selectedIndex)
    }

    /** Marks blank [index] as checked; [checked] says the answer counts as right. */
    fun setBlankChecked(index: Int, checked: Boolean) {
        blankStates[index] = Pair(TState.CHECKED, checked)
        refreshText()
    }

    /** Rebuilds the text from the blank states and answers. */
    fun refreshText() {
        val builder = SpannableStringBuilder()
        var index = 0
        appendMarkup(builder, content, { answer ->
            val i = index++
            val start = builder.length
            builder.append(answer.ifEmpty { " " })
            val state = blankStates[i]?.first ?: TState.INIT
            builder.setSpan(
                BlankTagSpan(this, i, correctAnswers.getOrNull(i), userAnswers.getOrNull(i), state),
                start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            builder.setSpan(SortBlankClickSpan(this, i), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }, { base, ruby -> RubySpan(this, base, ruby) }, { num, den -> FractionSpan(this, num, den) })
        setText(builder)
    }

    /** An answer with its ruby and fraction markup rendered, as the blank boxes show it. */
    fun toDisplayText(s: String): CharSequence {
        val builder = SpannableStringBuilder()
        appendMarkup(builder, s, null, { base, ruby -> RubySpan(this, base, ruby) }, { num, den -> FractionSpan(this, num, den) })
        return builder
    }

    companion object {
        @JvmStatic
        fun dpToPx(view: View, dp: Int): Int = (dp * view.resources.displayMetrics.density + 0.5f).toInt()
    }
}
