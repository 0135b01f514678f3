package com.mitevik.championshipracing2013;

import android.app.Activity;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class UiProxyHandler implements InvocationHandler {

  private final Object target;
  private final ContextProvider callback;

  public UiProxyHandler(Object target, ContextProvider callback) {
    this.target = target;
    this.callback = callback;
  }

  public static Object createProxy(Object target, Class type, ContextProvider callback) {
    ClassLoader classLoader = UiProxyHandler.class.getClassLoader();
    Class[] interfaces = new Class[] { type };
    InvocationHandler handler = new UiProxyHandler(target, callback);
    return Proxy.newProxyInstance(classLoader, interfaces, handler);
  }

  final Object invokeTarget(Method method, Object[] args) {
    Object result = null;
    try {
        result = method.invoke(target, args);
    } catch (IllegalArgumentException e) {
    } catch (IllegalAccessException e) {
    } catch (InvocationTargetException e) {
    }
    return result;
  }

  private boolean isVoidReturn(Method method) {
    Class returnType = method.getReturnType(); 
    return returnType == void.class;
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    Object result = null;
    if (isVoidReturn(method)) {
      Activity activity = callback.getActivity();
      Runnable invoker = new MethodInvoker(this, method, args);
      activity.runOnUiThread(invoker);
    } else {
      Activity activity = callback.getActivity();
      result = new ResultInvoker(this, activity, method, args).execute();
    }
    return result;
  }
}
