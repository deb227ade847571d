package ca;

/**
 * Stands in for a Play services measurement internal: a call that ConfigHelper.callWithClearedIdentity
 * runs, retrying it with the binder identity cleared.
 */
public interface BinderCall {
    Object call();
}
