/*
 * Checks ScreenHolder with a one-method Screen interface. While detached, getView returns a
 * java.lang.reflect.Proxy that ignores calls, and the holder returns that same proxy on every
 * call. While attached, getView returns the real view, so calls reach it. After detach, the holder
 * returns a new proxy, not the first one.
 */
package com.jalsalix.thundercat.base;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenHolderTest {
  interface Screen {
    void show();
  }

  static class Holder extends ScreenHolder<Screen> {
    Holder() {
      super(Screen.class);
    }
  }

  @Test
  public void detachedHolderGivesReusedNoOpProxyAndAttachedGivesView() {
    Holder holder = new Holder();
    Screen proxy = holder.getView();
    assertTrue(Proxy.isProxyClass(proxy.getClass()));
    // Calling the detached proxy must not throw; this is what lets a presenter call the view
    // before it is attached.
    proxy.show();
    assertSame(proxy, holder.getView());

    boolean[] shown = {false};
    Screen view = () -> shown[0] = true;
    holder.attach(view);
    assertSame(view, holder.getView());
    holder.getView().show();
    assertTrue(shown[0]);

    holder.detach();
    Screen after = holder.getView();
    assertTrue(Proxy.isProxyClass(after.getClass()));
    after.show();
    assertSame(after, holder.getView());
    // detach replaces the proxy, so this checks that a new instance is created rather than the
    // first one being cached for good.
    assertNotSame(proxy, after);
  }
}
