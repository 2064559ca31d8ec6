/*
 * Shows one book page as two stacked images: a note image and a page image with tappable regions,
 * chosen by a mode number held in the shared BookStudyViewModel. The page position comes from the
 * fragment arguments and keys both the per-page flags in the view model and the per-page bus
 * channels. initExtra may switch the mode to 4 before lazyLoadData starts both image loads side by
 * side. In the page path the image fades in and gets scaled rectangles whose taps post the
 * matching Control on "play"; in the note path the note image only fades in. onDestroyView clears
 * the loaded flags so a recreated view reloads its images.
 */
package com.mirilor.android.cn.domain.ui.fragment

import android.util.Log
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.lifecycle.lifecycleScope
import com.mirilor.android.cn.R
import com.mirilor.android.cn.base.BaseDbFragment
import com.mirilor.android.cn.domain.model.Control
import com.mirilor.android.cn.domain.model.RoundedRectangle
import com.mirilor.android.cn.domain.provider.SpeechGlobalState
import com.mirilor.android.cn.domain.ui.activity.BookStudyActivity
import com.mirilor.android.cn.domain.vm.BookStudyViewModel
import com.mirilor.android.cn.utils.StickyEventBus
import com.mirilor.android.cn.utils.StringUtils
import com.bumptech.glide.Glide
import app.databinding.ZoomImageBinding
import java.io.File
import kotlin.math.min
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PDFViewFragment : BaseDbFragment<ZoomImageBinding>() {
    companion object {
        const val DEFAULT_ZERO = 0
    }
    /**
     * Index into viewModel.bookPageList, read once from the "arg_index" argument and 0 when there
     * are no arguments. It is also the index for pageNotes and pageReviews and the suffix of the
     * playback channel keys.
     */
    private val pageIndex by lazy {
        arguments?.getInt("arg_index") ?: DEFAULT_ZERO
    }
    private val viewModel by activityViewModel<BookStudyViewModel>()

    override fun getLayoutId(): Int =
        R.layout.fragment_pdf_view

    override fun initListener() {
        //笔记 type 等于1或4的时候显示 其他都是显示page


        StickyEventBus.getStickyLiveData<Int>("type").observe(this) {
            when (it) {
                1, 4-> {
                    dataBinding.secondImage.visibility = View.INVISIBLE
                    dataBinding.firstImage.visibility = View.VISIBLE
                }

                else -> {
                    dataBinding.secondImage.visibility = View.VISIBLE
                    dataBinding.firstImage.visibility = View.INVISIBLE
                }
            }
            // Mode 5 also reapplies rectangle visibility from isShowTranslated once the page image
            // has been chosen above.
            if (it == 5) {
                dataBinding.secondImage.setRectsVisible(viewModel.isShowTranslated, true)
            }
        }
        //播放结束 取消选中对应区域
        StickyEventBus.getStickyLiveData<Long>("STATE_ENDED_$pageIndex")
            .observe(this) {
                 dataBinding.secondImage.clearHighlight(it)
            }
        //自动播放 选中对应区域
        StickyEventBus.getStickyLiveData<Long>("STATE_AUTO_$pageIndex")
            .observe(this) {
                dataBinding.secondImage.highlightRect(it)
            }


    }

    override fun initView() {

    }

    override fun initExtra() {
        // A page with no local page file switches the mode to 4 in the activity-wide view model.
        // lazyLoadData then reveals the note image, and onStart skips playback.
        if(viewModel.bookPageList[pageIndex].pageFile.isEmpty()){
            viewModel.pageIndex = 4
        }
        lazyLoadData()
    }
    /**
     * 加载笔记与页面图片,已加载过且图片仍在时不会重新加载
     */
    private fun lazyLoadData() = lifecycleScope.launch {
        // Modes 1 and 4 reveal the note image at the end; any other mode reveals the page image
        // and its rectangles.
        val needLoadWithTask = (viewModel.pageIndex == 4 || viewModel.pageIndex == 1)
        // Both views stay hidden until their load step finishes, so each fade-in starts from
        // nothing.
        dataBinding.secondImage.visibility = View.INVISIBLE
        dataBinding.firstImage.visibility = View.INVISIBLE
        val pageTask = async {

                // The note is reloaded unless pageReviews marks it loaded and firstImage still
                // holds a drawable; either check failing forces a load.
                if (viewModel.pageReviews[pageIndex] != true || dataBinding.firstImage.drawable == null) {
                    Log.e("PDFViewFragment","加载note: $pageIndex")
                    val item = viewModel.bookPageList[pageIndex]
                    if (!item.noteUrl.isNullOrEmpty() && item.noteUrl.isNotEmpty()) {
                        // A copy under filesDir/recourse named noteFile is preferred, and the
                        // remote noteUrl is the fallback. Either source is sized to the view's
                        // current width and height.
                        val file = File(
                            requireContext().filesDir.toString() + "/recourse",
                            item.noteFile
                        )
                        (if(file.exists()){
                            Glide.with(this@PDFViewFragment.requireContext()).load(file)
                        } else {
                            Glide.with(this@PDFViewFragment.requireContext()).load(item.noteUrl)
                        }).override(dataBinding.firstImage.width, dataBinding.firstImage.height)
                            .optionalCenterInside()
                            .into(dataBinding.firstImage)
                    }
                    // Only mode 4 marks the note as loaded, so in other modes the note is
                    // requested again on every call.
                    if(viewModel.pageIndex == 4){

                        viewModel.pageReviews[pageIndex] = true
                    }
                }
        }

        val loadAllTask = async {
                // This is the same skip rule as for the note, applied to the page image and the
                // pageNotes flag.
                if (viewModel.pageNotes[pageIndex] != true || dataBinding.secondImage.drawable == null) {
                    Log.e("PDFViewFragment","加载page: $pageIndex")
                    val item = viewModel.bookPageList[pageIndex]
                    if (!item.pageUrl.isNullOrEmpty() && item.pageUrl.length!=0) {
                        val file = File(
                            requireContext().filesDir.toString() + "/recourse",
                            item.pageFile
                        )
                        (if(file.exists()){
                            Glide.with(requireContext()).load(file)
                        } else {
                            Glide.with(requireContext()).load(item.pageUrl)
                        }).override(dataBinding.secondImage.width, dataBinding.secondImage.height)
                            .optionalCenterInside()
                            .into(dataBinding.secondImage)
                    }

                    // The flag is set even when pageUrl is empty and nothing was requested.
                    viewModel.pageNotes[pageIndex] = true
                }
        }
        // This waits only for the async block. Glide's into() queues the image load and returns,
        // so the picture may arrive after the fade below has begun.
        loadAllTask.await()
        Log.e("PDFViewFragment","page加载完成")
        if(!needLoadWithTask){
            dataBinding.secondImage.visibility = View.VISIBLE
            dataBinding.firstImage.visibility = View.INVISIBLE
            val anima = AlphaAnimation(0.0f,1.0f)
            anima.duration = 250
            dataBinding.secondImage.startAnimation(anima)
            // Waits past the 250 ms fade before building the rectangles.
            delay(300)
            // The rectangles are built in a post on secondImage, so they use the fragment view's
            // size at the time that message runs.
            dataBinding.secondImage.post {
                viewModel.bookPageList[pageIndex].controlList?.let { controls ->
                    dataBinding.secondImage.setRoundedRectangles(run {
                        // 视图尚未创建时不显示任何区域
                        val screenWidth = view?.width ?: return@run mutableSetOf()
                        val screenHeight = view?.height ?: return@run mutableSetOf()
                        controls
                            .map {
                                // pageSize gives the source page width at index 0 and height at
                                // index 1, in the same units as position and shapeData.
                                val imageWidth = it.control.pageSize[0].toInt()
                                val imageHeight = it.control.pageSize[1].toInt()

                                // 计算比例
                                val scaleFactor = min(
                                    screenWidth.toFloat() / imageWidth,
                                    screenHeight.toFloat() / imageHeight
                                )

                                // 偏移量
                                val dy = 0


                                // Position and size share one factor. With 0.5, a control at (400,
                                // 600) sized 200x100 becomes (200, 300) sized 100x50.
                                RoundedRectangle(
                                    id = it.control.controlId,
                                    rectX = it.control.position[0].toFloat() * scaleFactor,  // 使用缩放因子
                                    rectY = it.control.position[1].toFloat() * scaleFactor + dy,  // 使用缩放因子
                                    rectWidth = it.control.shapeData[0].toFloat() * scaleFactor,
                                    rectHeight = it.control.shapeData[1].toFloat() * scaleFactor,
                                    pageId = it.control.pageId,
                                    controlId = it.control.controlId,
                                    text = StringUtils.tagsHandle(it.content.translatedText.toString())
                                )

                            }.toMutableSet()
                    })
                }

                // A tapped rectangle's id is matched back to its control. The match, or null when
                // none matches, is set as the "play" value.
                dataBinding.secondImage.setOnRectClickListener {
                    StickyEventBus.getStickyLiveData<Control?>("play").value=viewModel.bookPageList[pageIndex].controlList?.find { piece ->
                            piece.control.controlId == it
                    }
                }
            }
        }
        // The note task is awaited second, so in modes 1 and 4 the note is revealed only after the
        // page task has also completed.
        pageTask.await()
        Log.e("PDFViewFragment","note加载完成")
        if(needLoadWithTask){
            dataBinding.firstImage.visibility = View.VISIBLE
            dataBinding.secondImage.visibility = View.INVISIBLE
            val anima = AlphaAnimation(0.0f,1.0f)
            anima.duration = 250
            dataBinding.firstImage.startAnimation(anima)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing both flags makes the next lazyLoadData for this index load both images again.
        viewModel.pageNotes[pageIndex] = false
        viewModel.pageReviews[pageIndex] = false
        Log.e("PDFViewFragment","!!!!!!!!!!!!!!!!!!!!!!!!!!页面被销毁"+pageIndex)
    }

    override fun onStart() {
        super.onStart()
        // In mode 4 no playback starts and rectangle visibility is left alone. Otherwise,
        // automatic paging with flagE set starts the activity's media, and the other case applies
        // the translation setting to the rectangles. The cast requires the host to be a
        // BookStudyActivity.
        if(viewModel.pageIndex != 4){
            if(viewModel.isAutoPage&&viewModel.flagE){
                (requireActivity() as BookStudyActivity).playBookMedia()
            } else {
                dataBinding.secondImage.setRectsVisible(viewModel.isShowTranslated, true)
            }

        }
        if(!viewModel.bookPageList[pageIndex].isFree && pageIndex >= viewModel.countD){
            SpeechGlobalState.pendingRequests
        }
        viewModel.bookPageList[pageIndex].pageUrl

    }

}
