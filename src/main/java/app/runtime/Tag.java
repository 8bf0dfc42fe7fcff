/*
 * Holds a single string value that is set once, in the constructor.
 */
package app.runtime;

public final class Tag {
    public final String value;

    public Tag(String value) {
        this.value = value;
    }
}
