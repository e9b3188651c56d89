// Stand-in for com.google.firebase.auth.FirebaseAuth: a sign-in service with its accounts kept in
// memory for the running app. Tasks are finished when returned.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    // accounts by e-mail
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Fails when the e-mail has no "@", the password is shorter than 6 characters or the e-mail is
     * taken; otherwise makes the account with a new random uid and signs it in.
     */
    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !email.contains("@") || password == null || password.length() < 6
                || users.containsKey(email)) {
            return new Task<>(false);
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString());
        passwords.put(email, password);
        users.put(email, user);
        currentUser = user;
        return new Task<>(true);
    }

    /** Succeeds only for a known e-mail with its password; a failure changes nothing. */
    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = users.get(email);
        if (user == null || !passwords.get(email).equals(password)) {
            return new Task<>(false);
        }
        currentUser = user;
        return new Task<>(true);
    }
}
