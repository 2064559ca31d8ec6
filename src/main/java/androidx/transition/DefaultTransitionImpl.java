package androidx.transition;

/**
 * Declares nothing of its own; every behaviour comes from FragmentTransitionSupport.
 */
public final class DefaultTransitionImpl extends FragmentTransitionSupport {
}
