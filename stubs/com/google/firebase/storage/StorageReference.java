// Stand-in for Firebase Storage's StorageReference: putFile copies the bytes behind a uri into
// the stand-in's folder (see FirebaseStorage), and getDownloadUrl answers the stored file's uri.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
  private final String path;

  StorageReference(String path) {
    this.path = path;
  }

  public StorageReference child(String pathString) {
    return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
  }

  private File file(Context context) {
    return new File(new File(context.getFilesDir(), "firebase-storage"), path);
  }

  /** Answers the stored file's uri; a uri that can't be read fails the task. */
  public Task<Uri> putFile(Uri uri) {
    Context context = FirebaseApp.getInstance().getApplicationContext();
    File target = file(context);
    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
      if (in == null) {
        throw new FileNotFoundException(uri.toString());
      }
      target.getParentFile().mkdirs();
      try (OutputStream out = new FileOutputStream(target)) {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
          out.write(buffer, 0, n);
        }
      }
      return Tasks.forResult(Uri.fromFile(target));
    } catch (Exception e) {
      target.delete();
      return Tasks.forException(e);
    }
  }

  public Task<Uri> getDownloadUrl() {
    File target = file(FirebaseApp.getInstance().getApplicationContext());
    if (!target.isFile()) {
      return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
    }
    return Tasks.forResult(Uri.fromFile(target));
  }
}
