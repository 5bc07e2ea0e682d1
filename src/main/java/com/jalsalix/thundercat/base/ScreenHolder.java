package com.jalsalix.thundercat.base;

import android.util.Log;

import com.jalsalix.thundercat.noop.NoOpFactory;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to a given view and returns a no-op stand-in
 * when it has been detached.
 */
public abstract class ScreenHolder<V> {

  protected final String tag = getClass().getSimpleName();

  private Class<V> viewClass;
  private WeakReference<V> viewRef;
  private V proxy;

  public ScreenHolder(Class<V> viewClass) {
    this.viewClass = viewClass;
  }

  /**
   * Store our view as a WeakReference to prevent any memory leaks
   */
  public void attach(V view) {
    this.viewRef = new WeakReference<>(view);
    // Clears any earlier proxy so a later detach starts fresh.
    this.proxy = null;
  }

  public void detach() {
    if (viewRef != null) {
      viewRef.clear();
      viewRef = null;
      proxy = null;
    }
  }

  /**
   * Returns the proxy only when nothing is attached; while attached, this may return null once the
   * view has been collected.
   */
  public V getView() {
    if (viewRef == null) {
      Log.w(tag, "Screen is detached, using proxy: " + viewClass);
      return getOrCreateProxy();
    } else {
      return viewRef.get();
    }
  }

  /**
   * The proxy is built lazily and reused until the next attach or detach discards it.
   */
  private V getOrCreateProxy() {
    if (proxy == null) {
      proxy = createProxy();
    }

    return proxy;
  }

  private V createProxy() {
    return NoOpFactory.create(viewClass);
  }
}
