/*
 * Empty final class with no members or behavior.
 */
package com.evveria.socialdownloader.ui.base;

public final class BaseFragmentKt {
}
