/*
 * Signs a user in with either a user name and password or a Google account, then stores the token,
 * sets the logged-in flag and restarts the app at MainActivity. Password login goes through
 * loginViewModel, whose loginResponseModel, errorMessage and isLoading values drive navigation,
 * toasts and the loading dialog. Google login opens the Google sign-in screen and gets its result
 * in onActivityResult. It then signs in to Firebase and chains view-model lookups until a token
 * reaches openMainActivity. The remaining two buttons only open the forgot-password and register
 * screens.
 */
package com.example.a55clubclone

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.example.a55clubclone.common.LoadingScreen
import com.example.a55clubclone.databinding.ActivityLoginBinding
import com.example.a55clubclone.dataclass.auth.UserItem
import com.example.a55clubclone.login.ForgotPasswordActivity
import com.example.a55clubclone.utils.StorageUtil
import com.example.a55clubclone.viewmodel.LoginViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    private val loginViewModel: LoginViewModel by viewModels()
    private val localStorage = StorageUtil.getInstance()
    /**
     * Request code that ties the Google sign-in launch to its result in onActivityResult.
     */
    private val RC_SIGN_IN = 9001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Set at the top of onCreate, so it is in place before any listener below can reach
        // openMainActivity.
        localStorage.sharedPref = getSharedPreferences("sharedPref", MODE_PRIVATE)

        binding.loginBtn.setOnClickListener {
            // Only the first empty field gets a toast and focus. The user name is trimmed when
            // sent, but the password is sent as typed.
            if (binding.userName.text.toString().isEmpty()) {
                Toast.makeText(this, "Enter your user name", Toast.LENGTH_SHORT).show()
                binding.userName.requestFocus()
            } else if (binding.password.text.toString().isEmpty()) {
                Toast.makeText(this, "Enter your password", Toast.LENGTH_SHORT).show()
                binding.password.requestFocus()
            } else {
                loginViewModel.loginUser(binding.userName.text.toString().trim(), binding.password.text.toString())
            }
        }
        binding.googleSignInBtn.setOnClickListener {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
            startActivityForResult(GoogleSignIn.getClient(this, gso).signInIntent, RC_SIGN_IN)
        }
        binding.forgotPasswordBtn.setOnClickListener {
            startActivity(Intent(this, ForgotPasswordActivity::class.java))
        }
        binding.registerBtn.setOnClickListener {
            startActivity(Intent(this, RegisterAcitivity::class.java))
        }

        // Each response value goes straight to openMainActivity with its token.
        loginViewModel.loginResponseModel.observe(this) {
            openMainActivity(it.token)
        }
        loginViewModel.errorMessage.observe(this) {
            // Null and empty strings are ignored, so a cleared message shows nothing.
            if (it != null && it != "")
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }
        loginViewModel.isLoading.observe(this) {
            if (it) LoadingScreen.showLoadingDialog(this)
            else LoadingScreen.hideLoadingDialog()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored. A cancelled or failed Google sign-in ends in the
        // failure listener.
        if (requestCode == RC_SIGN_IN) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener { firebaseSignIn(it) }
                .addOnFailureListener {
                    Toast.makeText(this, "Google sign in failed", Toast.LENGTH_SHORT).show()
                }
        }
    }

    /**
     * The Google account signs in to Firebase; its uid keys the user document, which is stored
     * when new, and then the server gives the token.
     */
    private fun firebaseSignIn(account: GoogleSignInAccount) {
        // The second argument, an access token, is left null, so only the ID token is used.
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener { task ->
            val uid = FirebaseAuth.getInstance().currentUser?.uid
            if (!task.isSuccessful || uid == null) {
                Toast.makeText(this, "Authentication failed", Toast.LENGTH_SHORT).show()
                return@addOnCompleteListener
            }
            // A true value goes straight to fetchToken. A false value first calls registerUser
            // with a UserItem built from the account's display name and email, and fetchToken
            // follows only if that call reports true.
            loginViewModel.checkIfUserExists(uid).observe(this) { exists ->
                if (exists) fetchToken(uid)
                else loginViewModel.registerUser(UserItem(uid, account.displayName, account.email)).observe(this) {
                    if (it) fetchToken(uid)
                }
            }
        }
    }

    private fun fetchToken(uid: String) {
        loginViewModel.getUserToken(uid, "").observe(this) { openMainActivity(it) }
    }

    private fun openMainActivity(token: String) {
        localStorage.token = token
        localStorage.isLoggedIn = true
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK empties the current task, so Back from MainActivity cannot
        // return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
