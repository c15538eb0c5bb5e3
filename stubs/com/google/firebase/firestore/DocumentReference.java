// Stand-in for Cloud Firestore's DocumentReference: reads and stores one in-memory document.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Map;

public class DocumentReference {
  private final Map<String, Object> documents;
  private final String id;

  DocumentReference(Map<String, Object> documents, String id) {
    this.documents = documents;
    this.id = id;
  }

  /**
   * Completes at once from memory, unlike Firestore, whose get finishes later after reading the
   * server or cache.
   */
  public Task<DocumentSnapshot> get() {
    synchronized (documents) {
      return Tasks.forResult(new DocumentSnapshot(documents.get(id)));
    }
  }

  public Task<Void> set(Object data) {
    synchronized (documents) {
      documents.put(id, data);
    }
    return Tasks.forResult(null);
  }
}
