/*
 * Builds, once when the class loads, the fixed list of five Koin modules: view-model, repository,
 * database, DAO and network, in that order. Passing false keeps each module's definitions from
 * being created at start.
 */
package com.mirilor.android.cn.di;

import java.util.List;

import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public abstract class AppModules {
    public static final List<Module> modules;

    static {
        Module[] moduleArray = new Module[5];
        Module repoModule = ModuleDSLKt.module(false, RepoModuleBlock.INSTANCE);
        moduleArray[0] = ModuleDSLKt.module(false, ViewModelModuleBlock.INSTANCE);
        moduleArray[1] = repoModule;
        moduleArray[2] = ModuleDSLKt.module(false, DatabaseModuleBlock.INSTANCE);
        moduleArray[3] = ModuleDSLKt.module(false, DaoModuleBlock.INSTANCE);
        moduleArray[4] = ModuleDSLKt.module(false, NetworkModuleBlock.INSTANCE);
        modules = CollectionsKt.listOf(moduleArray);
    }
}
