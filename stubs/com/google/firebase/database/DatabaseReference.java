// Stand-in for Firebase Realtime Database's DatabaseReference (see FirebaseDatabase): a path in
// the tree whose listeners get the value at that path on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;
    private final List<ValueEventListener> listeners = new ArrayList<>();

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public String getKey() {
        String[] parts = path.split("/");
        return parts[parts.length - 1];
    }

    public DatabaseReference child(String childPath) {
        return new DatabaseReference(database, path + "/" + childPath);
    }

    /**
     * Delivers one snapshot, and only while the listener stays registered; the tree is read once
     * and never changes, so unlike the real SDK no later change events follow and onCancelled is
     * never called.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
        deliver(listener, true);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        deliver(listener, false);
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private void deliver(ValueEventListener listener, boolean onlyWhileRegistered) {
        DataSnapshot snapshot = new DataSnapshot(getKey(), valueAt());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onlyWhileRegistered) {
                synchronized (listeners) {
                    if (!listeners.contains(listener)) {
                        return;
                    }
                }
            }
            listener.onDataChange(snapshot);
        });
    }

    private Object valueAt() {
        Object node = database.root;
        for (String part : path.split("/")) {
            if (part.isEmpty()) {
                continue;
            }
            if (node instanceof JSONObject) {
                node = ((JSONObject) node).opt(part);
            } else if (node instanceof JSONArray) {
                node = ((JSONArray) node).opt(Integer.parseInt(part));
            } else {
                return null;
            }
        }
        return node;
    }
}
