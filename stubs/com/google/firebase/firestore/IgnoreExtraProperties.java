// Local replacement for Cloud Firestore's client (not served by any reachable registry): @IgnoreExtraProperties mapping annotation.
package com.google.firebase.firestore;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface IgnoreExtraProperties {}
