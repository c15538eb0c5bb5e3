// Stand-in for Cloud Firestore's DocumentSnapshot: tells whether the document exists.
package com.google.firebase.firestore;

public class DocumentSnapshot {
  private final Object data;

  DocumentSnapshot(Object data) {
    this.data = data;
  }

  public boolean exists() {
    return data != null;
  }
}
