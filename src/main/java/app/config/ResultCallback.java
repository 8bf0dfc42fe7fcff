package app.config;

import java.util.HashMap;
import java.util.List;

/**
 * Receives log codes, flag entries, parsed override maps and pause or flush signals.
 */
public interface ResultCallback {
    void log(int code, String message);

    androidx.emoji2.text.s_2 createEntry(int id, int type, String name, String value);

    void recordEntry(int id, int type, String name, String value);

    androidx.emoji2.text.s_2 parseOverrides(HashMap values);

    void applyList(List items);

    void pause(int code);

    void flush();
}
