// Stand-in for com.google.firebase.database.ValueEventListener: told the data read from the
// in-memory database.
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
