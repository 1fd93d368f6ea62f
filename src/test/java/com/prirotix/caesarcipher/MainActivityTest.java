/*
 * Drives a fully started main screen under Robolectric by setting its text fields, clicking its
 * buttons and reading the results back. Each test gets a fresh activity plus the clipboard service
 * taken from it, so copy and paste checks see what the buttons put there.
 */
package com.prirotix.caesarcipher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ClipboardManager clipboard;

    @Before
    public void start() {
        // setup() carries the activity through its start-up lifecycle, so the layout is inflated
        // before any test touches a view.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        clipboard = (ClipboardManager) activity.getSystemService(MainActivity.CLIPBOARD_SERVICE);
    }

    private void set(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void startsWithLayoutActionBarAdAndDefaultAlphabet() {
        assertNotNull(activity.getSupportActionBar());
        assertTrue(activity.findViewById(R.id.adBanner) instanceof AdView);
        assertEquals(CaesaCipher.alphabet, text(R.id.alphabetET));
    }

    @Test
    public void encryptsAndDecryptsWithTheKey() {
        set(R.id.decryptEditText, "Hello, World! Привіт");
        set(R.id.keyET, "3");
        click(R.id.encryptButton);
        // Comma, space and the Cyrillic letters shift too, so the default alphabet must hold them;
        // the result lands in the cipher field.
        assertEquals("Khoor$CZruog;CТуле3х", text(R.id.encryptEditText));
        set(R.id.decryptEditText, "");
        // Decrypt reads the cipher field, so clearing the plain field first shows that it is
        // really refilled.
        click(R.id.decryptButton);
        assertEquals("Hello, World! Привіт", text(R.id.decryptEditText));
        set(R.id.keyET, "");
        // Keeping key 3 or ignoring the click both pass here; treating the blank key as 0 would
        // copy the ciphertext across instead.
        click(R.id.decryptButton);
        assertEquals("Hello, World! Привіт", text(R.id.decryptEditText));
    }

    @Test
    public void seekBarScalesKeyToAlphabetLength() {
        ((SeekBar) activity.findViewById(R.id.seekBar2)).setProgress(50);
        // The key field follows the seek bar, so halfway progress must become 75 with the default
        // alphabet.
        assertEquals("75", text(R.id.keyET));
    }

    @Test
    public void editedAlphabetIsUsedAtOnceAndKept() {
        set(R.id.alphabetET, "ABC");
        set(R.id.keyET, "1");
        set(R.id.decryptEditText, "CAB");
        click(R.id.encryptButton);
        // Key 1 over ABC maps C to A, A to B and B to C, giving ABC.
        assertEquals("ABC", text(R.id.encryptEditText));
        // A brand-new activity still shows ABC, so the edited alphabet outlives the instance.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("ABC", text(R.id.alphabetET));
    }

    @Test
    public void copyPutsEachFieldOnClipboard() {
        set(R.id.decryptEditText, "plain");
        set(R.id.encryptEditText, "secret");
        click(R.id.copyText);
        assertEquals("plain", clipboard.getPrimaryClip().getItemAt(0).getText());
        click(R.id.copyEncryptText);
        assertEquals("secret", clipboard.getPrimaryClip().getItemAt(0).getText());
    }

    @Test
    public void pasteAppendsClipboardAndIgnoresEmptyOne() {
        set(R.id.decryptEditText, "a");
        set(R.id.encryptEditText, "b");
        click(R.id.pasteText);
        // The clipboard starts empty, so pasting must leave the field untouched.
        assertEquals("a", text(R.id.decryptEditText));
        clipboard.setPrimaryClip(ClipData.newPlainText("label", "X"));
        click(R.id.pasteText);
        click(R.id.pasteEncryptText);
        // Pasting appends to the existing text rather than replacing it.
        assertEquals("aX", text(R.id.decryptEditText));
        assertEquals("bX", text(R.id.encryptEditText));
    }

    @Test
    public void shareSendsEachFieldThroughChooser() {
        set(R.id.decryptEditText, "plain");
        set(R.id.encryptEditText, "secret");
        click(R.id.shareText);
        // Started intents queue in order, so this read takes the first share and the later read
        // gets the second.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual send intent travels inside the chooser as its extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND + " text/plain plain",
                send.getAction() + " " + send.getType() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
        click(R.id.shareEncryptText);
        send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("secret", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
