package com.renvenia.ekagratagkquiz;

import android.content.Context;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;

/**
 * Hands the application context to the classes that ask for a plain Context.
 */
@Module
@InstallIn(SingletonComponent.class)
public final class AppModule {
  /**
   * Holds only a static provider, so it is never instantiated.
   */
  private AppModule() {
  }

  /**
   * Lets a plain Context be injected without the qualifier; it is always the application context,
   * never an activity.
   */
  @Provides
  static Context context(@ApplicationContext Context context) {
    return context;
  }
}
