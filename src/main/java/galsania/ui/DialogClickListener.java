/*
 * Dialog click handler whose mode picks the action, and target must have the type that mode casts
 * to. Mode 0 removes the password on MainActivity and resets the password UI. Mode 1 records the
 * clicked index in an AtomicInteger. Mode 2 calls b on an h_2. Any other mode opens a help URI
 * through E_2.q, using the owner's g.
 */
package galsania.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.concurrent.atomic.AtomicInteger;

import u0.E_2;
import u0.h_2;
import u0.j_2;

import solvotor.galsania.MainActivity;
import solvotor.galsania.R;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int mode;

    public DialogClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // The password is cleared in two steps: the protection flag through
                // settings.putInt, and the stored string through a direct editor commit on prefs,
                // which writes synchronously.
                mainActivity.settings.putInt("password_protected", 0);
                SharedPreferences.Editor editor = mainActivity.settings.prefs.edit();
                editor.putString("password", "");
                editor.commit();
                // The UI then shows the cleared state: the buttons are refreshed, the text field
                // is emptied, the set-password container is hidden and the switch is unchecked.
                mainActivity.updatePasswordButtons();
                EditText editText = mainActivity.findViewById(R.id.txtpassword);
                editText.setText("");
                mainActivity.findViewById(R.id.setpasswordcontainer).setVisibility(View.GONE);
                mainActivity.setPasswordSwitch.setChecked(false);
                Toast.makeText(mainActivity, "Password removed", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                ((AtomicInteger) this.target).set(which);
                return;
            case 2:
                ((h_2) this.target).b();
                return;
            default:
                j_2 owner = (j_2) this.target;
                E_2.q(owner.g, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
        }
    }
}
