package app.intent

import com.mirilor.android.cn.domain.model.AnswerJsonBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

/**
 * Intents and states are values, as the Kotlin data classes they were: equal content is equal and
 * hashes alike (distinct but equal lists included), and a difference in any one field, a null
 * included, makes them unequal.
 */
class IntentValueTest {

    private fun answers(sort: Int) = mutableListOf(AnswerJsonBean(11L, sort, null))

    @Test
    fun equalContentIsEqualAndAnyFieldApartIsNot() {
        val record = UserAnswerRecord(0, 7L, 2, 1, answers(1), 3)
        val same = UserAnswerRecord(0, 7L, 2, 1, answers(1), 3)
        assertEquals(record, same)
        assertEquals(record.hashCode(), same.hashCode())
        listOf(
            UserAnswerRecord(1, 7L, 2, 1, answers(1), 3),
            UserAnswerRecord(0, 8L, 2, 1, answers(1), 3),
            UserAnswerRecord(0, 7L, 3, 1, answers(1), 3),
            UserAnswerRecord(0, 7L, 2, 2, answers(1), 3),
            UserAnswerRecord(0, 7L, 2, 1, answers(2), 3),
            UserAnswerRecord(0, 7L, 2, 1, answers(1), 4),
        ).forEach { assertNotEquals(record, it) }

        assertEquals(UserLogin("1234", null), UserLogin("1234", null))
        assertEquals(UserLogin("1234", "138").hashCode(), UserLogin("1234", "138").hashCode())
        assertNotEquals(UserLogin("1234", "138"), UserLogin("1234", null))
    }
}
