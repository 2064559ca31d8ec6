/*
 * Lists a control's sentences in a popup and drives a record button through recording and playback
 * of the learner's voice. onBind copies the sentences out of the control's content and hands them
 * to a SentenceOptionAdapter. The adapter's item callback forwards each chosen sentence to
 * onItemAction. For a reviewed sentence, a positive action code starts the recording animation and
 * code 0 plays the learner's voice. Button and container clicks go to SentenceTestClickListener
 * instances, which tell their actions apart by codes 0 to 3. playMyVoice reads currentSentence
 * without a null check, so currentSentence must be set before that path runs; startRecordAnim does
 * nothing while it is null.
 */
package com.mirilor.android.cn.domain.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.RecordBinding;

import com.mirilor.android.cn.R;
import com.mirilor.android.cn.base.BasePopup;
import com.mirilor.android.cn.domain.model.Control;
import com.mirilor.android.cn.domain.model.Sentence;
import com.mirilor.android.cn.domain.ui.activity.BookStudyActivity;
import com.mirilor.android.cn.domain.ui.activity.ScaleAnimatorListener;
import com.mirilor.android.cn.domain.ui.adapter.SentenceOptionAdapter;
import com.mirilor.android.cn.domain.vm.BookStudyViewModel;
import com.mirilor.android.cn.widget.RecordButton;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 句子测试选择弹窗
 */
public final class SentenceTestPopup extends BasePopup {
    public final Control control;
    public final BookStudyViewModel viewModel;
    public final RecordBinding binding;
    public final Function2 onItemAction;
    public final Function1 onStatusChange;
    public final Function0 onDismiss;
    public final Function0 onRecordStart;
    public final Function0 onRecordEnd;
    public final Function0 onFinish;
    /** 所有句子 */
    public final ArrayList<Sentence> sentences;
    public final LinkedHashSet<Integer> selectedSentences;
    public SentenceOptionAdapter sentenceAdapter;
    public int pageIndex;
    /**
     * The sentence whose section begin and end times, in seconds, set how long the record button
     * animates in playMyVoice and startRecordAnim.
     */
    public Sentence currentSentence;
    public long elapsedTime;

    public SentenceTestPopup(final BookStudyActivity context,
                             final Control control,
                             final BookStudyViewModel viewModel,
                             final Function2 onItemAction,
                             final Function1 onStatusChange,
                             final Function0 onDismiss,
                             final Function0 onRecordStart,
                             final Function0 onRecordEnd,
                             final Function0 onFinish) {
        super(R.layout.layout_pop_sentence_test, context, null);
        // The base popup inflates the layout and owns the binding; it is narrowed here to
        // RecordBinding, so a layout with a different binding class would fail this cast.
        this.binding = (RecordBinding) super.binding;
        this.control = control;
        this.viewModel = viewModel;
        this.onItemAction = onItemAction;
        this.onStatusChange = onStatusChange;
        this.onDismiss = onDismiss;
        this.onRecordStart = onRecordStart;
        this.onRecordEnd = onRecordEnd;
        this.onFinish = onFinish;
        sentences = new ArrayList<>();
        selectedSentences = new LinkedHashSet<>();
    }

    @Override
    public void onBind(ViewDataBinding viewBinding) {
        // Clearing first keeps a repeated onBind from appending the control's sentences a second
        // time.
        sentences.clear();
        sentences.addAll(control.getContent().getSentences());
        //监听关闭
        popupWindow.setOnDismissListener(new DismissListener(this));
        sentenceAdapter = new SentenceOptionAdapter(viewModel, sentences, viewModel.getPageReviewData(),
                new Function2<Integer, Object, Unit>() {
                    @Override
                    public Unit invoke(Integer integer, Object item) {
                        // A null item ends the callback before any action or animation, so
                        // onItemAction never receives null.
                        Sentence sentence = (Sentence) item;
                        if (sentence == null) return Unit.INSTANCE;
                        // The integer code becomes a boolean: any positive code is true, while 0
                        // or a negative code is false.
                        onItemAction.invoke(sentence, integer > 0);
                        // Example: a reviewed sentence with code 1 starts recording and one with
                        // code 0 plays the learner's voice; an unreviewed sentence only reaches
                        // onItemAction.
                        if (sentence.isReviewed() && integer > 0) {
                            startRecordAnim();
                        }
                        if (sentence.isReviewed() && integer == 0) {
                            playMyVoice(onFinish);
                        }
                        return Unit.INSTANCE;
                    }
                });
        this.binding.itemList.setLayoutManager(new LinearLayoutManager(this.binding.itemList.getContext()));
        this.binding.itemList.setAdapter(sentenceAdapter);

        // Each listener shares this popup, and its code (0 record button, 1 original audio, 2 my
        // voice, 3 left icon) picks the action it performs.
        this.binding.recordButton.setOnClickListener(new SentenceTestClickListener(this, 0));
        //试听原音
        this.binding.rightContainer.setOnClickListener(new SentenceTestClickListener(this, 1));
        //试听我的声音
        this.binding.leftContainer.setOnClickListener(new SentenceTestClickListener(this, 2));
        this.binding.leftIcon.setOnClickListener(new SentenceTestClickListener(this, 3));
    }

    /**
     * 试听我的声音
     */
    public void playMyVoice(final Function0 onFinish) {
        Log.e("SentenceTestPop", "播放我的声音");
        binding.hintText.setText("结束播放");
        binding.rightContainer.setVisibility(View.GONE);
        binding.leftContainer.setVisibility(View.GONE);
        // The duration is twice the section length in milliseconds: begin 1.5 s and end 3.0 s give
        // 1.5 × 1000 × 2 = 3000 ms.
        binding.recordButton.setStateAnimated((long) ((currentSentence.getSectionEndTime() -
                        currentSentence.getSectionBeginTime()) * 1000 * 2), RecordButton.State.REVIEWS,
                new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        binding.hintText.setText("试听我的");
                        binding.rightContainer.setVisibility(View.VISIBLE);
                        binding.leftContainer.setVisibility(View.VISIBLE);
                        binding.recordButton.setState(RecordButton.State.INIT);
                        onFinish.invoke();
                        return Unit.INSTANCE;
                    }
                });
    }

    /**
     * 开始动画
     */
    public void startRecordAnim() {
        Log.e("SentenceTestPop", "开始动画");
        if (currentSentence != null) {
            final double start = currentSentence.getSectionBeginTime();
            // Each end of the section is truncated to whole milliseconds separately: begin 1.2345
            // s and end 2.5 s give (2500 − 1234) × 2 = 2532 ms.
            final long end = (long) (currentSentence.getSectionEndTime() * 1000);
            final long beginTime = (long) (start * 1000);
            binding.rightContainer.setVisibility(View.GONE);
            binding.leftContainer.setVisibility(View.GONE);
            binding.hintText.setText("录音");
            binding.recordButton.setStateAnimated((end - beginTime) * 2,
                    RecordButton.State.RECORDING, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            return Unit.INSTANCE;
                        }
                    });
        }
    }

    /**
     * 缩放动画
     */
    public static void zoomView(final View itemView) {
        // Both axes grow from 1 to 1.2 together over 150 ms; ScaleAnimatorListener, built with 3
        // and the view, receives the set's callbacks.
        ObjectAnimator animatorX =
                ObjectAnimator.ofFloat(itemView, "scaleX", 1f, 1.2f);
        ObjectAnimator animatorY =
                ObjectAnimator.ofFloat(itemView, "scaleY", 1f, 1.2f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(150);
        animatorSet.start();
        animatorSet.addListener(new ScaleAnimatorListener(3, itemView));
    }
}
