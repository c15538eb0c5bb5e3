// Stand-in for Cloud Firestore (not served by any registry here): documents are kept in memory,
// per collection, for the life of the process.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
  private static final FirebaseFirestore instance = new FirebaseFirestore();
  private final Map<String, Map<String, Object>> collections = new HashMap<>();

  public static FirebaseFirestore getInstance() {
    return instance;
  }

  public synchronized CollectionReference collection(String collectionPath) {
    Map<String, Object> documents = collections.get(collectionPath);
    if (documents == null) {
      documents = new HashMap<>();
      collections.put(collectionPath, documents);
    }
    return new CollectionReference(documents);
  }
}
