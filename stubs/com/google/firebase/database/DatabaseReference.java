// Stand-in for com.google.firebase.database.DatabaseReference: a path in the in-memory database
// that can be read, written and listened to.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, false, null);
    }

    /** The reference at path (which may hold "/") under this one. */
    public DatabaseReference child(String path) {
        List<String> childPath = new ArrayList<>(this.path);
        childPath.addAll(FirebaseDatabase.split(path));
        return new DatabaseReference(database, childPath);
    }

    /** A child with a new key that sorts after every key push() gave before. */
    public DatabaseReference push() {
        return child(database.nextPushKey());
    }

    /** The last segment of the path; null at the root. */
    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** Replaces the data here; null deletes it. The returned task has already succeeded. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return new Task<>(true);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    public void keepSynced(boolean keepSynced) {
    }

    /** Gives the data at once, then again after every change to it. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }
}
