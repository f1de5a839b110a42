/*
 * Keeps one static map from a class to an object, filled by put and read back by get, which
 * returns null for an unknown class.
 */
package com.app.common.registry;

import java.util.HashMap;
import java.util.Map;

public final class ServiceRegistry {

  private static final Map<Class<?>, Object> instances = new HashMap<Class<?>, Object>();

  @SuppressWarnings("unchecked")
  public static <T> T get(Class<T> clazz){
    return (T) instances.get(clazz);
  }

  public static <T> void put(Class<? extends T> clazz, T instance) {
    // Stores only when nothing sits under the instance's runtime class; a null instance throws
    // NullPointerException here.
    if(!instances.containsKey(instance.getClass())) {
      instances.put(clazz, instance);
    }
  }
}
