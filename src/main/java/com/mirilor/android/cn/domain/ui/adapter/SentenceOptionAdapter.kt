/*
 * RecyclerView adapter with two fixed modes, chosen by the constructor used: a long-sentence list
 * or a topic option list. The mode is stored once in viewType, and the create, count and bind
 * methods branch on it rather than on the viewType RecyclerView passes in. In sentence mode each
 * row shows original and translated text and highlights the row at selectedPosition, firing
 * onSentenceClick for it. Word scores are then drawn from past review data, then from the sentence
 * itself, then from pairsByPosition, with each later source drawing over the earlier one. In
 * option mode each row shows an image or text, styled by whether its position is among
 * pairsByPosition's values.
 */
package com.mirilor.android.cn.domain.ui.adapter

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SentenceBaseBinding
import app.databinding.TopicImageTextBinding
import com.mirilor.android.cn.R
import com.mirilor.android.cn.domain.model.OptionType
import com.mirilor.android.cn.domain.model.PageReviewData
import com.mirilor.android.cn.domain.model.Sentence
import com.mirilor.android.cn.domain.model.WordScore
import com.mirilor.android.cn.domain.ui.activity.ActionClickListener
import com.mirilor.android.cn.domain.vm.BookStudyViewModel
import com.mirilor.android.cn.utils.StringUtils
import com.bumptech.glide.Glide
import kotlin.reflect.AppState

class SentenceOptionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set only by the sentence constructor; sentence binding reads isShowTranslated through it
     * with !!.
     */
    var viewModel: BookStudyViewModel? = null
    /**
     * Fixed for the adapter's whole life as LongSentence or TopicOption.
     */
    val viewType: Int
    var sentencesData: ArrayList<Sentence>
    var pageReviewData: PageReviewData? = null
    /**
     * In sentence mode, invoked with the position and Sentence each time the selected row is
     * bound.
     */
    @JvmField var onSentenceClick: ((index: Int, item: Any) -> Unit)? = null
    var onOptionClick: ((filledCount: Int) -> Unit)? = null

    /**
     * Index of the highlighted sentence row; it defaults to 0, so the first sentence starts
     * selected.
     */
    var selectedPosition = 0
    /**
     * Set only by the option constructor; option binding uses it with !! for Glide and the colour
     * lookup.
     */
    var context: Context? = null
    /**
     * Option items; empty in sentence mode.
     */
    var data: List<OptionType>

    /**
     * Sentence mode: context stays null, data is empty and selectedPosition keeps 0.
     */
    constructor(
        viewModel: BookStudyViewModel,
        sentencesData: ArrayList<Sentence>,
        pageReviewData: PageReviewData?,
        onSentenceClick: ((index: Int, item: Any) -> Unit)
    ) : super() {
        this.viewModel = viewModel
        this.viewType = LongSentence
        this.sentencesData = sentencesData
        this.data = emptyList()
        this.pageReviewData = pageReviewData
        this.onSentenceClick = onSentenceClick
    }

    /**
     * Option mode: sentencesData is a new empty list and viewModel stays null.
     */
    constructor(
        context: Context,
        selectedPosition: Int,
        data: List<OptionType>,
        onOptionClick: ((filledCount: Int) -> Unit),
        onSentenceClick: (index: Int, item: Any) -> Unit
    ) : super() {
        this.viewType = TopicOption
        this.context = context
        this.selectedPosition = selectedPosition
        this.sentencesData = ArrayList()
        this.data = data
        this.onOptionClick = onOptionClick
        this.onSentenceClick = onSentenceClick
    }

    // 创建新的ViewHolder实例
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (this.viewType) {
            LongSentence -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: SentenceBaseBinding =
                    SentenceBaseBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                return SelectionViewHolder(this, binding)
            }

            else -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding: TopicImageTextBinding =
                    TopicImageTextBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                return TopicViewHolder(this, binding)
            }
        }
    }

    // Item的数量
    override fun getItemCount(): Int {
        // Counts only the list that belongs to the current mode.
        return when (viewType) {
            LongSentence -> sentencesData.size
            else -> data.size
        }
    }

    /**
     * Keyed by row position and read two ways. Sentence binding casts a value to Pair<String?,
     * List<WordScore>?>, while option binding checks whether the row's position appears among the
     * values.
     */
    @JvmField val pairsByPosition = HashMap<Int, Any?>()  // Position -> (原文, wordScore)

    // 将数据绑定到对应ViewHolder的Item中
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            LongSentence -> {
                val viewHolder = holder as SelectionViewHolder
                val item = viewHolder.adapter.sentencesData[position]
                val binding = viewHolder.binding

                // The counter is 1-based: position 2 of 5 sentences shows 3/5.
                binding.indexText.text =
                    "${position + 1}/${viewHolder.adapter.sentencesData.size}"

                Log.e("LongSentenceAdapter", "$position - 初始设置-----${StringUtils.showTags(item.originalText, true)}")

                //原文
                binding.tvSentenceOriginal.setContent(StringUtils.showTags(item.originalText, true))
                //译文
                binding.tvSentenceTranslated.setContent(StringUtils.showTags(item.translatedText ?: "", false))

                val selectedIndex = viewHolder.adapter.selectedPosition
                val playImage = binding.playImage
                val rowPlayLayout = binding.root

                // The selected row gets the selected background and play icon, and its translation
                // follows isShowTranslated. Every other row hides its translation.
                if (position == selectedIndex) {

                    rowPlayLayout.setBackgroundResource(R.drawable.bg_sentence_selected)
                    playImage.setImageResource(R.mipmap.icon_sentence_play_1)
                    // This fires on every bind of the selected row, including rebinds after
                    // notifyItemChanged or scrolling.
                    viewHolder.adapter.onSentenceClick?.invoke(position, item)

                    if (viewHolder.adapter.viewModel!!.isShowTranslated) {
                        binding.tvSentenceTranslated.visibility = VISIBLE
                    } else {
                        binding.tvSentenceTranslated.visibility = GONE
                    }

                } else {
                    binding.tvSentenceTranslated.visibility = GONE
                    rowPlayLayout.setBackgroundResource(R.drawable.bg_sentence_unselected)
                    playImage.setImageResource(R.mipmap.icon_sentence_play_0)
                }

                // 历史的
                val sentence =
                    viewHolder.adapter.pageReviewData?.sentences?.firstOrNull { sentence ->
                        sentence.sectionId == item.sectionId
                    }
                // Draws the past scores only if that result was reviewed; the later steps below
                // can draw over them.
                if (sentence?.isReviewed == true) {
                    sentence.wordScore?.let {
                        Log.e("LongSentenceAdapter", "$position - 历史的wordScore-----$it")
                        // For evaluatingType 12 each char goes through AppState.spellingText before display. The
                        // results go into a new list, so the list read from wordScore is not
                        // modified.
                        if (item.evaluatingType == 12) {
                            val seperatedWordScores: ArrayList<WordScore> = ArrayList(it.size)
                            for (score in it) {
                                val newScore = score.copy(
                                    char = AppState.spellingText(score.char, false)
                                )
                                seperatedWordScores.add(newScore)
                            }

                            binding.tvSentenceOriginal.setScoredText(
                                text = StringUtils.tagsHandle(item.originalText),
                                wordLevels = seperatedWordScores
                            )
                        } else {
                            binding.tvSentenceOriginal.setScoredText(
                                text = StringUtils.tagsHandle(item.originalText),
                                wordLevels = it
                            )
                        }
                    }
                }

                // 最新的
                if (item.isReviewed) {
                    // Scores on the current sentence are drawn after the past ones, so they
                    // replace them on screen.
                    item.wordScore?.let {
                        Log.e("LongSentenceAdapter", "$position - 刷新新的wordScore-----$it")

                        // Same per-char conversion into a new list as for the past scores.
                        if (item.evaluatingType == 12) {
                            val seperatedWordScores: ArrayList<WordScore> = ArrayList(it.size)
                            for (score in it) {
                                val newScore = score.copy(
                                    char = AppState.spellingText(score.char, false)
                                )
                                seperatedWordScores.add(newScore)
                            }

                            binding.tvSentenceOriginal.setScoredText(
                                text = StringUtils.tagsHandle(item.originalText),
                                wordLevels = seperatedWordScores
                            )
                        } else {
                            binding.tvSentenceOriginal.setScoredText(
                                text = StringUtils.tagsHandle(item.originalText),
                                wordLevels = it
                            )
                        }
                    }
                }

                // An entry here is drawn last and wins over both score sources; a null value
                // leaves the earlier text in place.
                if (pairsByPosition.containsKey(position)) {
                    val pair = pairsByPosition[position] as Pair<String?, List<WordScore>?>?
                    pair?.let {
                        Log.e(
                            "LongSentenceAdapter",
                            "originalText = ${pair.first},word= ${pair.second}"
                        )
                        binding.tvSentenceOriginal.setScoredText(
                            StringUtils.showTags(pair.first ?: "", false),
                            pair.second
                        )
                    }
                }

                // Clicks on the row go to MultiTypeClickListener with this position and type 0.
                val itemMultiTypeOne = MultiTypeClickListener(
                    position,
                    0,
                    viewHolder.adapter
                )
                viewHolder.itemView.setOnClickListener(itemMultiTypeOne)

            }

            else -> {
                val viewHolder = holder as TopicViewHolder
                val item = data[position]
                val binding = viewHolder.binding

                // Only exactly true counts as an image; null or false takes the text branch, where
                // text must not be null.
                if (item.isImage == true) {
                    binding.ivTopicOptionImg.visibility = VISIBLE
                    binding.rtvTopicOptionText.visibility = GONE
                    Glide.with(viewHolder.adapter.context!!).load(item.fileUrl).into(binding.ivTopicOptionImg)
                } else {
                    // Keeps what follows the last dot, so "A.apple" becomes "apple"; text with no
                    // dot is shown whole.
                    val text = item.text!!.substringAfterLast(".")
                    binding.rtvTopicOptionText.setContent(text)
                    binding.ivTopicOptionImg.visibility = GONE
                    binding.rtvTopicOptionText.visibility = VISIBLE
                }

                // Compares the Int position with the map's values. A match gets the normal
                // background and bold text colour, and its text is made invisible. Otherwise the
                // row gets the connect background and a fixed colour.
                if (viewHolder.adapter.pairsByPosition.containsValue(position)) {
                    binding.rtvTopicOptionText.setBackgroundResource(R.drawable.bg_match_question_normal)
                    val color = ContextCompat.getColor(viewHolder.adapter.context!!, R.color.text_color_bold)
                    binding.rtvTopicOptionText.setTextColor(color)
                    // INVISIBLE keeps the text's layout space, unlike GONE.
                    binding.rtvTopicOptionText.visibility = INVISIBLE
                    binding.ivTopicOptionImg.setBackgroundResource(R.drawable.bg_match_question_normal)
                } else {
                    binding.rtvTopicOptionText.setBackgroundResource(R.drawable.bg_match_question_connect)
                    binding.ivTopicOptionImg.setBackgroundResource(R.drawable.bg_match_question_connect)
                    val color = Color.parseColor("#3E98FF")
                    binding.rtvTopicOptionText.setTextColor(color)
                    // Image options keep the text view GONE, matching the image branch above.
                    binding.rtvTopicOptionText.visibility = if (item.isImage == true) GONE else VISIBLE
                }

                // Clicks on the option go to ActionClickListener with the adapter, position, item
                // and type 2.
                val itemMultiTypeOne = ActionClickListener(viewHolder.adapter, position, item, 2)
                binding.root.setOnClickListener(itemMultiTypeOne)
            }
        }
    }

    /**
     * Mode values stored in viewType; they are private, so only the two constructors choose a
     * mode.
     */
    companion object {
        private const val LongSentence = 0
        private const val TopicOption = 1
    }
}
