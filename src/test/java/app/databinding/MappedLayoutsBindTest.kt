/*
 * Walks the layout ids of both mappers and inflates each layout twice. The plain inflation checks
 * that its tag maps back and asks its own mapper for the expected class. The DataBindingUtil
 * inflation must give that class with every public View field set.
 */
package app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.mirilor.android.cn.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/**
 * Every layout that the two mappers map inflates through DataBindingUtil (the merged mapper) into
 * the binding class its own mapper names, its tag maps back to the layout, and every view field of
 * the binding is bound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MappedLayoutsBindTest {

    @Test
    fun everyMappedLayoutBindsAllItsViews() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        // With attachToRoot false, each root gets layout params from this parent without being
        // added to it, so the parent stays empty across iterations.
        val parent = FrameLayout(context)
        val mappers = listOf(
            com.mirilor.android.cn.DataBinderMapperImpl() to com.mirilor.android.cn.DataBinderMapperImpl.layoutIds,
            com.obrotor.pdfview.DataBinderMapperImpl() to com.obrotor.pdfview.DataBinderMapperImpl.layoutIds,
        )
        var layouts = 0
        for ((mapper, ids) in mappers) for (i in 0 until ids.size()) {
            val layoutId = ids.keyAt(i)
            val name = context.resources.getResourceEntryName(layoutId)
            val plain = inflater.inflate(layoutId, parent, false)
            // The cast fails the test if a layout's root has no String tag.
            assertEquals(name, layoutId, DataBindingUtil.sMapper.getLayoutId(plain.tag as String))
            // The plain view is bound here only to learn the class; the !! fails the test if the
            // mapper returns null for the layout.
            val expected = mapper.getDataBinder(null, plain, layoutId)!!.javaClass
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, parent, false)
            assertEquals(name, expected, binding.javaClass)
            // getFields lists only public fields, inherited ones included; static ones are
            // dropped.
            binding.javaClass.fields
                .filter { View::class.java.isAssignableFrom(it.type) && !Modifier.isStatic(it.modifiers) }
                .forEach { assertNotNull("$name: ${it.name}", it.get(binding)) }
            layouts++
        }
        // The sum over both mappers' id tables, so adding or removing a mapped layout changes it.
        assertEquals(89, layouts)
    }
}
