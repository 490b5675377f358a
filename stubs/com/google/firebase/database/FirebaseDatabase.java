package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database client: there is no server here, so the database is
 * a JSON tree read from the file that the system property firebase.database.file names, by
 * default stubs/firebase-database.json.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(System.getProperty("firebase.database.file", "stubs/firebase-database.json"), path);
    }
}
