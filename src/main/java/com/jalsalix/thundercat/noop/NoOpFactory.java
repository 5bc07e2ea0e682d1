/*
 * Creates a dynamic proxy for an interface in which every call does nothing and returns null.
 * Proxy.newProxyInstance rejects a class that is not an interface. A non-void call logs a warning,
 * and a method returning a primitive throws NullPointerException because null cannot be unboxed.
 */
package com.jalsalix.thundercat.noop;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class NoOpFactory {
    public static <T> T create(Class<T> noopable) {
        return (T) Proxy.newProxyInstance(noopable.getClassLoader(),
                new Class[]{noopable},
                new NoOpHandler());
    }

    private static class NoOpHandler implements InvocationHandler {
        final String tag = getClass().getSimpleName();

        NoOpHandler() {
        }

        @Override
        public Object invoke(Object o, Method method, Object[] args) {
            if (!method.getReturnType().equals(void.class)) {
                Log.w(tag, "Non-empty methods in NoOp implementation will always return a null object.");
            }
            return null;
        }
    }
}
