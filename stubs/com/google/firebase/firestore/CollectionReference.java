// Stand-in for Cloud Firestore's CollectionReference: hands out references to its documents.
package com.google.firebase.firestore;

import java.util.Map;

public class CollectionReference {
  private final Map<String, Object> documents;

  CollectionReference(Map<String, Object> documents) {
    this.documents = documents;
  }

  public DocumentReference document(String documentPath) {
    return new DocumentReference(documents, documentPath);
  }
}
