/*
 * Declares the call that injects MyApplication; SingletonC implements this interface.
 */
package com.renvenia.ekagratagkquiz;

public interface MyApplication_GeneratedInjector {
  void injectMyApplication(MyApplication myApplication);
}
