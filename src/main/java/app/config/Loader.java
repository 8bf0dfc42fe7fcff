/*
 * Declares one no-argument load method that returns an untyped Object.
 */
package app.config;

public interface Loader {
    Object load();
}
