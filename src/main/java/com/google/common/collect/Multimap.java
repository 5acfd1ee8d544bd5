/*
 * Declares a map where each key holds a collection of values, also viewable as a plain Map.
 */
package com.google.common.collect;

import java.util.Collection;
import java.util.Map;

public interface Multimap<K, V> {
    Map<K, Collection<V>> asMap();

    Collection<V> get(K k);

    boolean put(K k, V v);

    boolean putAll(K k, Iterable<? extends V> iterable);
}
