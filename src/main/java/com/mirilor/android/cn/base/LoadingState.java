/*
 * Immutable view state carrying one flag; ViewStateCollector shows the loading dialog for true and
 * dismisses it for false.
 */
package com.mirilor.android.cn.base;

/**
 * 加载状态，isLoading 表示是否正在加载。
 */
public final class LoadingState extends ViewStateBase {
    public final boolean isLoading;

    public LoadingState(boolean isLoading) {
        this.isLoading = isLoading;
    }

    /**
     * Two states are equal exactly when both are LoadingState with the same flag, which matches
     * the boolean-based hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean sameType;
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj instanceof LoadingState) {
            sameType = true;
        } else {
            sameType = false;
        }
        if (!sameType) {
            return false;
        }
        if (this.isLoading != ((LoadingState) obj).isLoading) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        // Prints as Loading(isLoading=true) or Loading(isLoading=false).
        return "Loading(isLoading=" + this.isLoading + ")";
    }
}
