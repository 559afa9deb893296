// Local replacement for Cloud Firestore's client (not served by any reachable registry): @ServerTimestamp mapping annotation.
package com.google.firebase.firestore;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ServerTimestamp {}
