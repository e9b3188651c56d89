// Stand-in for com.google.firebase.auth.AuthResult: the result type of sign-in tasks.
package com.google.firebase.auth;

public interface AuthResult {
}
