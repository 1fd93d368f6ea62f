/*
 * Android screen that joins two text fields through the cipher, one for plain text and one for
 * cipher text. Public View-taking handlers encrypt, decrypt, share, copy or paste between these
 * fields. The key is read from a text field that a seek bar can fill. The alphabet comes from an
 * editable field whose value is stored in activity preferences and mirrored in the alphabet field,
 * which the cipher handlers and the seek bar read. An ad banner is requested when the screen is
 * created.
 */
package com.prirotix.caesarcipher;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    private EditText decryptEditText, encryptEditText, keyET, alphabetET;
    private SeekBar seekBar;
    private AdView adBanner;
    /**
     * Current alphabet, updated on each edit of alphabetET and read when a key or cipher result is
     * computed.
     */
    String alphabet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        decryptEditText = findViewById(R.id.decryptEditText);
        encryptEditText = findViewById(R.id.encryptEditText);
        keyET = findViewById(R.id.keyET);
        seekBar = findViewById(R.id.seekBar2);
        alphabetET = findViewById(R.id.alphabetET);
        adBanner = findViewById(R.id.adBanner);

        AdRequest adrequest = new AdRequest.Builder().build();
        adBanner.loadAd(adrequest);
        // The saved alphabet wins over this default.
        alphabet = getPreferences(MODE_PRIVATE).getString("alphabet", CaesaCipher.alphabet);
        // The text is filled before the watcher is attached, so this initial fill does not write
        // back to preferences.
        alphabetET.setText(alphabet);

        alphabetET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so the stored and in-memory alphabet follow the field. An
                // emptied field makes the cipher return its input unchanged and the seek bar yield
                // key 0.
                getPreferences(MODE_PRIVATE).edit().putString("alphabet", alphabetET.getText().toString()).apply();
                alphabet = alphabetET.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Scales progress by the alphabet length with integer division: for 60 characters,
                // progress 50 gives 50*60/100 = 30. This overwrites any key typed into keyET.
                keyET.setText(progress*alphabet.length()/100+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void encrypt(View view) {
        String input = decryptEditText.getText().toString();
        try {
            // An empty or non-numeric key throws here, and the catch leaves the output field
            // unchanged.
            int key = Integer.parseInt(keyET.getText().toString());
            encryptEditText.setText(CaesaCipher.encrypt(input, key, alphabet));
        } catch (NumberFormatException e) {

        }
    }

    public void decrypt(View view) {
        // Reads the cipher-text field and replaces the plain-text field with the result, the
        // reverse direction of encrypt.
        String input = encryptEditText.getText().toString();
        try {
            int key = Integer.parseInt(keyET.getText().toString());
            decryptEditText.setText(CaesaCipher.decrypt(input, key, alphabet));
        } catch (NumberFormatException e) {

        }
    }

    public void share(View view) {
        String message = "";
        // The clicked view's id picks which field is shared. Any other id shares an empty message.
        if (view.getId() == R.id.shareEncryptText) {
            message = encryptEditText.getText().toString();
        } else if (view.getId() == R.id.shareText) {
            message = decryptEditText.getText().toString();
        }
        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_SEND);
        myIntent.putExtra(Intent.EXTRA_TEXT, message);
        myIntent.setType("text/plain");
        // The chooser asks the user to pick a receiving app instead of sending straight to a
        // default one.
        startActivity(Intent.createChooser(myIntent, null));
    }

    public void copy(View view) {
        String message = "";
        // Same id-based choice as share. Any other id copies an empty string.
        if (view.getId() == R.id.copyEncryptText) {
            message = encryptEditText.getText().toString();
        } else if (view.getId() == R.id.copyText) {
            message = decryptEditText.getText().toString();
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText ("label", message);
        clipboard.setPrimaryClip(clip);
    }

    public void paste(View view) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        try {
            // Throws if the clipboard has no clip or its first item has no text, and the catch
            // then skips the paste.
            CharSequence message = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
            if (view.getId() == R.id.pasteEncryptText) {
                // Appends to the field's existing text rather than replacing it.
                encryptEditText.setText(encryptEditText.getText().toString() + message);
            } else if (view.getId() == R.id.pasteText) {
                decryptEditText.setText(decryptEditText.getText().toString() + message);
            }
        } catch (Exception e) {

        }
    }
}
