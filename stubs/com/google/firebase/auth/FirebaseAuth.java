// Stand-in for Firebase Authentication (a sign-in service, not served here): signing in with a
// Google credential makes a user whose uid is derived from the credential's token, that is from
// the Google account id (see GoogleSignInAccount.getIdToken), always the same for one account.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {
  private static final FirebaseAuth instance = new FirebaseAuth();
  private FirebaseUser currentUser;

  public static FirebaseAuth getInstance() {
    return instance;
  }

  public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
    String token = credential.getIdToken();
    if (token == null || token.isEmpty()) {
      return Tasks.forException(new IllegalArgumentException("The credential carries no id token"));
    }
    String uid = UUID.nameUUIDFromBytes(("google:" + token).getBytes(StandardCharsets.UTF_8))
        .toString().replace("-", "");
    FirebaseUser user = new FirebaseUser(uid);
    currentUser = user;
    return Tasks.forResult(() -> user);
  }

  public synchronized FirebaseUser getCurrentUser() {
    return currentUser;
  }

  public synchronized void signOut() {
    currentUser = null;
  }
}
