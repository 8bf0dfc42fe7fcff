// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
// registry here serves. The tree is read once from the JSON file that the system property
// "firebase.database.file" points at (stubs/firebase-database.json is the sample); without it
// the tree is empty. Listeners get their snapshots on the main thread, as with the real SDK.
package com.google.firebase.database;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static FirebaseDatabase instance;

    final Object root;

    FirebaseDatabase(Object root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase(readTree(System.getProperty(FILE_PROPERTY)));
        }
        return instance;
    }

    private static Object readTree(String file) {
        if (file == null || file.isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new DatabaseException("Failed to read the database file " + file + ": " + e.getMessage());
        }
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
