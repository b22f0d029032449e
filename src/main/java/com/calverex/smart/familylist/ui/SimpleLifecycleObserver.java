package com.calverex.smart.familylist.ui;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * A lifecycle observer whose callbacks all default to nothing, so a user overrides only the ones
 * it needs.
 */
public interface SimpleLifecycleObserver extends DefaultLifecycleObserver {
}
