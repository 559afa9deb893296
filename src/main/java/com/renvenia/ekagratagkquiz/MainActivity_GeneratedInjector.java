/*
 * Declares the call that injects MainActivity; ActivityC implements this interface.
 */
package com.renvenia.ekagratagkquiz;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
