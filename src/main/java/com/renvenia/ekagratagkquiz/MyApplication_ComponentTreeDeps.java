/*
 * Empty final class with no fields, constructors or methods.
 */
package com.renvenia.ekagratagkquiz;

public final class MyApplication_ComponentTreeDeps {
}
