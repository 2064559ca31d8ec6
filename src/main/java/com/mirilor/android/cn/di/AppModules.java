package com.mirilor.android.cn.di;

import java.util.List;

import kotlinx.coroutines.selects.b_2;
import modules.DependencyModule;

/**
 * The module list is built once, when this class is loaded.
 */
public abstract class AppModules {
    public static final List modules;

    static {
        // The list order follows the array indexes. The repo module is built first but stored at
        // index 1, after the view-model module.
        DependencyModule[] moduleArray = new DependencyModule[5];
        DependencyModule repoModule = b_2.h(KoinModuleKt$repoModule$1.INSTANCE);
        moduleArray[0] = b_2.h(KoinModuleKt$viewModelModule$1.INSTANCE);
        moduleArray[1] = repoModule;
        moduleArray[2] = b_2.h(KoinModuleKt$databaseModule$1.INSTANCE);
        moduleArray[3] = b_2.h(KoinModuleKt$daoModule$1.INSTANCE);
        moduleArray[4] = b_2.h(KoinModuleKt$networkModule$1.INSTANCE);
        modules = kotlin.reflect.b_2.H0(moduleArray);
    }
}
