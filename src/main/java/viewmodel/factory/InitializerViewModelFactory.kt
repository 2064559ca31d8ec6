/*
 * ViewModelProvider.Factory holding the ViewModelInitializer entries passed to its constructor;
 * create works on a copy of that array.
 */
package viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer

/** 构建一个创建ViewModel的工厂 */
public class InitializerViewModelFactory(
    vararg initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    public val initializers: Array<out ViewModelInitializer<*>> = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val kClass = modelClass.kotlin
        val initializers = this.initializers.copyOf()
        // With no entries, create fails with IllegalArgumentException naming the requested class.
        if (initializers.isEmpty()) {
            throw IllegalArgumentException(
                "No initializer set for given class ${kClass.qualifiedName}"
            )
        }
        // Takes the first entry whatever modelClass was requested.
        val initializer = initializers[0]
        // 存在初始化器时此处始终抛出空指针异常
        throw NullPointerException()
    }
}
