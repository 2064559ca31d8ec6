/*
 * Flow collector whose variant decides what each emitted value is: a view state rendered by an
 * activity or fragment, or a UI intent passed to a view model's handleUiIntent. For an activity, a
 * LoadingState also shows or dismisses the shared loading dialog before render runs.
 */
package com.mirilor.android.cn.base;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import org.koin.core.component.KoinComponent;

/**
 * 收集视图状态并交给页面渲染，或将界面意图交给 ViewModel 处理。
 */
public final class ViewStateCollector implements FlowCollector {
    public final KoinComponent target;
    /**
     * Variant 0 means the target is a BaseMviActivity receiving states, and 1 a BaseMviFragment
     * receiving states. Any other value means a BaseViewModel receiving intents.
     */
    public final int variant;

    public ViewStateCollector(KoinComponent koinComponent, int variant) {
        this.variant = variant;
        this.target = koinComponent;
    }

    /**
     * Variant 1 and every other value fall to the fragment branch here, but emit only calls this
     * for variants 0 and 1.
     */
    public final Unit dispatchState(ViewStateBase viewStateBase) {
        switch (this.variant) {
            case 0:
                // Other states skip the dialog step, and every state, LoadingState included, is
                // still passed to render.
                if (viewStateBase instanceof LoadingState) {
                    if (((LoadingState) viewStateBase).isLoading) {
                        BaseBindingActivity.collectState((BaseMviActivity) this.target);
                    } else {
                        ((BaseMviActivity) this.target).dismissLoadingDialog();
                    }
                }
                ((BaseMviActivity) this.target).render(viewStateBase);
                return Unit.INSTANCE;
            default:
                ((BaseMviFragment) this.target).render(viewStateBase);
                return Unit.INSTANCE;
        }
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object obj2;
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        switch (variant) {
            case 0:
                dispatchState((ViewStateBase) obj);
                obj2 = unit;
                return obj2;
            case 1:
                dispatchState((ViewStateBase) obj);
                obj2 = unit;
                return obj2;
            default:
                // Emitted values must be ViewIntent here and ViewStateBase in the other variants,
                // or the cast throws.
                ViewIntent uiIntent = (ViewIntent) obj;
                ((BaseViewModel) this.target).handleUiIntent(uiIntent);
                obj2 = unit;
                return obj2;
        }
    }
}
