package kotlin.reflect;

import com.mirilor.android.cn.domain.model.AnswerRecordBean;
import com.mirilor.android.cn.domain.model.SmallTopicData;

import java.util.List;

/**
 * The answer session shared by the topic screens: the record being answered, the small topics of
 * its big topic, the one to resume at and the number of small-topic libs in all.
 */
public final class TopicSession {
    public static AnswerRecordBean answerRecord;
    public static List<SmallTopicData> smallTopicList;
    public static int currentIndex;
    public static int libNum;

    /** Number of the last lib of small topic index, counting the libs of the topics up to it. */
    public static int getCurrentTopicLibIndex(int index) {
        int number = 0;
        if (smallTopicList == null) return number;
        for (int i = 0; i <= index && i < smallTopicList.size(); i++) {
            List<?> libs = smallTopicList.get(i).getWrittenLibList();
            if (libs != null) number += libs.size();
        }
        return number;
    }
}
