package com.google.firebase.database;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for a Firebase Realtime Database location: reads the JSON file, walks to the path and
 * reports its data, or the reason it could not.
 */
public class DatabaseReference {
    private final String file;
    private final String path;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    public void addValueEventListener(ValueEventListener listener) {
        Object node;
        try {
            node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String key : path.split("/")) {
                if (!key.isEmpty())
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
        } catch (Exception e) {
            listener.onCancelled(new DatabaseError(e.toString()));
            return;
        }
        if (node == null)
            listener.onCancelled(new DatabaseError("No data at " + path));
        else
            listener.onDataChange(new DataSnapshot(node));
    }
}
