package com.example.a55clubclone.common

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import com.example.a55clubclone.R

/**
 * One shared dialog for every caller; repeated show calls from the same screen reuse a visible
 * dialog instead of stacking another. The dialog is let go once hidden.
 */
class LoadingScreen {
    companion object {
        var mAlertDialog: AlertDialog? = null

        fun showLoadingDialog(context: Context) {
            val mDialogView = LayoutInflater.from(context).inflate(R.layout.loading_dialog_box, null)
            val mBuilder = AlertDialog.Builder(context).setView(mDialogView).setCancelable(false)
            // A dialog still showing for another screen, such as one closed or recreated since, is
            // not reused: it is closed if its screen is still alive, and this screen gets its own.
            if (mAlertDialog?.isShowing == true && mAlertDialog?.ownerActivity !== context) {
                if (mAlertDialog?.ownerActivity?.isDestroyed == false) mAlertDialog?.dismiss()
                mAlertDialog = null
            }
            if (mAlertDialog != null) {
                // A new dialog is built only when the stored one is not showing.
                if (!mAlertDialog?.isShowing!!) {
                    mAlertDialog = mBuilder.show()
                }
            } else {
                mAlertDialog = mBuilder.show()
            }
            mAlertDialog?.setOwnerActivity(context as Activity)
            mAlertDialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Back key closes the dialog and the hosting activity
            mAlertDialog?.setOnKeyListener(object : DialogInterface.OnKeyListener {
                // The listener is set again on every call, so the latest context is the one
                // finished on Back.
                override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent?): Boolean {
                    // The context passed in must be an Activity, or this cast throws on Back.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss()
                        (context as Activity).finish()
                        return true
                    }
                    return false
                }
            })
        }

        /**
         * Does nothing if no dialog was ever shown or it is already hidden. The hidden dialog is let
         * go, and with it the screen it was shown on.
         */
        fun hideLoadingDialog() {
            if (mAlertDialog != null && mAlertDialog!!.isShowing)
                mAlertDialog?.dismiss()
            mAlertDialog = null
        }
    }
}
