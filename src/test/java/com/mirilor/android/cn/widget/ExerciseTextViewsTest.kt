/*
 * Robolectric tests that draw RichTextView and SortBlankTextView into real bitmaps and check the
 * colour at the centre of each blank, since native graphics mode paints actual pixels. box finds
 * the index-th span of a type, laying the view out first so its Layout exists. Its result gives
 * tap a point to touch and colorAt a point to sample. Each colour check draws again after the taps
 * or state changes, because a bitmap taken earlier keeps the old drawing.
 */
package com.mirilor.android.cn.widget

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.mirilor.android.cn.utils.StringUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The exercise text views draw their `<t>` blanks as boxes coloured by state and ruby pinyin above
 * its character; a tap on a blank selects it (and only it) as the answer fragments expect.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExerciseTextViewsTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun layOut(view: TextView) {
        // Layout params are set only when the view has none, so params a view already carries are
        // kept; the width of 1000 matches the exact measure spec and the bitmap width.
        if (view.layoutParams == null) view.layoutParams = ViewGroup.LayoutParams(1000, ViewGroup.LayoutParams.WRAP_CONTENT)
        // An exact width with an unspecified height wraps the text at 1000 px and lets it grow as
        // tall as its lines need; layout then uses that measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        view.layout(0, 0, 1000, view.measuredHeight)
    }

    private fun render(view: TextView): Bitmap {
        layOut(view)
        return Bitmap.createBitmap(1000, view.measuredHeight, Bitmap.Config.ARGB_8888)
            .apply { eraseColor(Color.WHITE); view.draw(Canvas(this)) }
    }

    private inline fun <reified T : ReplacementSpan> box(view: TextView, index: Int): IntArray {
        layOut(view)
        val text = view.text as Spanned
        // Sorting by start offset makes index count from the left of the text, whatever order
        // getSpans returns the spans in, so index 0 is always the first span of that type.
        val span = text.getSpans(0, text.length, T::class.java).sortedBy { text.getSpanStart(it) }[index]
        val start = text.getSpanStart(span)
        val line = view.layout.getLineForOffset(start)
        val metrics = view.paint.fontMetrics
        // The span reports its own drawn width (null font metrics are allowed here); adding half
        // of it to the start x gives the horizontal centre of the box.
        val width = span.getSize(view.paint, text, start, text.getSpanEnd(span), null)
        // The result is x, y, start offset and line. y lies midway between ascent and descent
        // around the baseline, and ascent is negative, so the point falls inside the glyph box:
        // with baseline 40, ascent -30 and descent 8, y = 40 + (-22) / 2 = 29.
        return intArrayOf((view.layout.getPrimaryHorizontal(start) + width / 2).toInt(),
            (view.layout.getLineBaseline(line) + (metrics.ascent + metrics.descent) / 2).toInt(), start, line)
    }

    private fun tap(view: TextView, at: IntArray) {
        // A down and an up at the same point, 50 ms apart, form a single tap with no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0].toFloat(), at[1].toFloat(), 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, at[0].toFloat(), at[1].toFloat(), 0))
    }

    private fun colorAt(bitmap: Bitmap, at: IntArray) = bitmap.getPixel(at[0], at[1])

    @Test
    fun richTextDrawsBlanksAndRubyAndATapSelectsOneBlank() {
        val view = RichTextView(context)
        val clicked = mutableListOf<Int>()
        view.setContent("我们<t>爱</t>祖国，<ruby>中<rt>zhong</rt></ruby>国<t>人民</t>", interactive = true,
            onTSpanClick = { clicked += it })
        // The tags and the pinyin inside rt leave the shown text, so span offsets index into this
        // plain string of characters.
        assertEquals("我们爱祖国，中国人民", view.text.toString())
        var bitmap = render(view)
        // #F2F2F2 is the fill expected of a blank that is not selected.
        assertEquals(Color.parseColor("#F2F2F2"), colorAt(bitmap, box<StateTagSpan>(view, 0)))

        val ruby = box<RubySpan>(view, 0)
        val rubyLeft = view.layout.getPrimaryHorizontal(ruby[2]).toInt()
        // The search area runs from the line top down to the glyph top (baseline plus the negative
        // ascent), and across from the character's left edge to its mirror about the box centre,
        // ruby[0] * 2 - rubyLeft. With a left edge of 100 and a centre of 130, x runs from 100 to
        // 159. Any pixel there that is not white counts as pinyin drawn above the character.
        val baseTop = view.layout.getLineBaseline(ruby[3]) + view.paint.fontMetrics.ascent.toInt()
        assertTrue("pinyin above its character", (view.layout.getLineTop(ruby[3]) until baseTop).any { y ->
            (rubyLeft until ruby[0] * 2 - rubyLeft).any { x -> bitmap.getPixel(x, y) != Color.WHITE }
        })

        tap(view, box<StateTagSpan>(view, 0))
        tap(view, box<StateTagSpan>(view, 1))
        assertEquals(listOf(0, 1), clicked)
        // Both taps were reported in order, but only the last tapped blank is SELECTED; selecting
        // blank 1 put blank 0 back to INIT.
        assertEquals(listOf(RichTextView.TState.INIT, RichTextView.TState.SELECTED), view.stateMap.values.map { it.first })
        bitmap = render(view)
        assertEquals(Color.parseColor("#F2F2F2"), colorAt(bitmap, box<StateTagSpan>(view, 0)))
        // The selected blank is drawn white, while the one left unselected turns grey again.
        assertEquals(Color.WHITE, colorAt(bitmap, box<StateTagSpan>(view, 1)))

        // a comparison is text, not a tag, on screen and in the scoring text
        view.setContent("3<5 且 7>2")
        assertEquals("3<5 且 7>2", view.text.toString())
        assertEquals("3<5 且 7>2", StringUtils.tagsHandle("3<5 且 7>2"))
    }

    @Test
    fun sortBlankStartsOnTheFirstBlankATapMovesItAndACheckedBlankStays() {
        val view = SortBlankTextView(context)
        val clicked = mutableListOf<Int>()
        view.setBlankText("I <t>am</t> a <t>boy</t>.", onBlankClick = { clicked += it })
        var bitmap = render(view)
        // Before any tap the first blank is the selected one, so it is white and the second is
        // grey.
        assertEquals(Color.WHITE, colorAt(bitmap, box<BlankTagSpan>(view, 0)))
        assertEquals(Color.parseColor("#F2F2F2"), colorAt(bitmap, box<BlankTagSpan>(view, 1)))

        tap(view, box<BlankTagSpan>(view, 1))
        assertEquals(listOf(1), clicked)
        assertEquals(1, view.selectedIndex)
        bitmap = render(view)
        assertEquals(Color.parseColor("#F2F2F2"), colorAt(bitmap, box<BlankTagSpan>(view, 0)))
        assertEquals(Color.WHITE, colorAt(bitmap, box<BlankTagSpan>(view, 1)))

        view.setBlankChecked(1, true)
        render(view)
        // A checked blank ignores taps: nothing new is reported and its state stays CHECKED with
        // true.
        tap(view, box<BlankTagSpan>(view, 1))
        assertEquals(listOf(1), clicked)
        assertEquals(SortBlankTextView.TState.CHECKED to true, view.blankStates[1])
        // #F1FFF8 is the fill of a blank checked with true.
        assertEquals(Color.parseColor("#F1FFF8"), colorAt(render(view), box<BlankTagSpan>(view, 1)))
    }
}
