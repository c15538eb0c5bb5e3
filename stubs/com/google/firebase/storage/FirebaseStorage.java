// Stand-in for Firebase Storage (not served by any registry here): files are kept in the folder
// "firebase-storage" of the app's files directory, under the path of their reference.
package com.google.firebase.storage;

public class FirebaseStorage {
  private static final FirebaseStorage instance = new FirebaseStorage();

  public static FirebaseStorage getInstance() {
    return instance;
  }

  public StorageReference getReference() {
    return new StorageReference("");
  }
}
