package androidx.transition;

/**
 * Declares nothing of its own; every behaviour comes from w_2.
 */
public final class DefaultTransitionImpl extends w_2 {
}
