// Stand-in for Urban Airship's com.urbanairship.Predicate (SDK not served here).
package com.urbanairship;

public interface Predicate<T> {
    boolean apply(T object);
}
