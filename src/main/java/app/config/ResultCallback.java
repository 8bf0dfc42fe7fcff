/*
 * Callback contract for logging status codes, creating or recording typed name and value entries,
 * parsing override maps, applying lists, pausing and flushing.
 */
package app.config;

import java.util.HashMap;
import java.util.List;

public interface ResultCallback {
    void log(int code, String message);

    com.google.android.gms.tasks.Task createEntry(int id, int type, String name, String value);

    void recordEntry(int id, int type, String name, String value);

    com.google.android.gms.tasks.Task parseOverrides(HashMap values);

    void applyList(List items);

    void pause(int code);

    void flush();
}
