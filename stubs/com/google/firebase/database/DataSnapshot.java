package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Stand-in for the Firebase Realtime Database's snapshot: one node of the JSON tree. */
public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); )
                children.add(new DataSnapshot(((JSONObject) value).opt(keys.next())));
        }
        return children;
    }

    /** Makes a new T and sets each of its fields that the node has a key for. */
    public <T> T getValue(Class<T> type) {
        try {
            T object = type.getDeclaredConstructor().newInstance();
            JSONObject node = (JSONObject) value;
            for (Field field : type.getDeclaredFields()) {
                if (node.has(field.getName())) {
                    field.setAccessible(true);
                    field.set(object, node.get(field.getName()));
                }
            }
            return object;
        } catch (Exception e) {
            throw new RuntimeException("Can't convert " + value + " to " + type.getName(), e);
        }
    }
}
