/*
 * Injects MyApplication's context field. injectMembers pulls a Context from the provider on every
 * call and passes it to injectContext, which writes the field directly, so that field cannot be
 * private.
 */
package com.renvenia.ekagratagkquiz;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyApplication_MembersInjector implements MembersInjector<MyApplication> {
  private final Provider<Context> contextProvider;

  public MyApplication_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<MyApplication> create(Provider<Context> contextProvider) {
    return new MyApplication_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(MyApplication instance) {
    // A fresh get() runs on each injection; the provider itself is never stored on the
    // application.
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(MyApplication instance, Context context) {
    instance.context = context;
  }
}
