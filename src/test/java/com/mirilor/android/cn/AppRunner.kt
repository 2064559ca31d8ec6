package com.mirilor.android.cn

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric's runner, except that the app's own classes parked in kotlin.* packages load in the
 * sandbox with the rest of the app. Robolectric leaves every kotlin.* class to the JVM's class
 * loader, where such a class would see the plain android-all classes (no shadows) and a second
 * copy of the app's classes.
 */
class AppRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private val appClasses = listOf("kotlin.reflect.AppState", "kotlin.reflect.TopicSession", "kotlin.text.AppHelpers")

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        with(InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))) {
            object : InstrumentationConfiguration(classNameTranslations, interceptedMethods, instrumentedPackages,
                instrumentedClasses, classesToNotAcquire, packagesToNotAcquire, classesToNotInstrument,
                packagesToNotInstrument, classesToNotInstrumentRegex) {
                override fun shouldAcquire(name: String) =
                    super.shouldAcquire(name) || appClasses.any { name == it || name.startsWith("$it$") }
            }
        }
}
