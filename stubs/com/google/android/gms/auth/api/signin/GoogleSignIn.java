// Stand-in for Google Sign-In (a sign-in service; its client needs Google Play services): the
// sign-in intent starts no real service, and the account is the one carried back in the extras
// of that intent's result: EXTRA_ID, EXTRA_EMAIL and EXTRA_DISPLAY_NAME. No id there is a failed
// sign-in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
  public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.SIGN_IN";
  public static final String EXTRA_ID = "com.google.android.gms.auth.api.signin.ID";
  public static final String EXTRA_EMAIL = "com.google.android.gms.auth.api.signin.EMAIL";
  public static final String EXTRA_DISPLAY_NAME = "com.google.android.gms.auth.api.signin.DISPLAY_NAME";

  private GoogleSignIn() {}

  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    return new GoogleSignInClient();
  }

  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    String id = data == null ? null : data.getStringExtra(EXTRA_ID);
    if (id == null) {
      return Tasks.forException(new IllegalStateException("Google sign-in gave no account"));
    }
    return Tasks.forResult(new GoogleSignInAccount(id, data.getStringExtra(EXTRA_EMAIL),
        data.getStringExtra(EXTRA_DISPLAY_NAME)));
  }
}
