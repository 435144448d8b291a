/*
 * Checks the consent dialog that AppActivity shows on a first start: its title, its single link
 * over the policy text, and what each button does to the dialog, the screen and the stored flag.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class PrivacyConsentTest extends AppTestBase {

    @Test
    public void firstStartAsksForConsentUntilAgreed() {
        AppActivity activity = startApp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.privacy_title),
                ((TextView) dialog.findViewById(R.id.privacy_title)).getText().toString());
        // The content is a Spanned because showPrivacyDialog passes a SpannableStringBuilder.
        Spanned content = (Spanned) ((TextView) dialog.findViewById(R.id.privacy_content)).getText();
        URLSpan[] links = content.getSpans(0, content.length(), URLSpan.class);
        assertEquals(1, links.length);
        assertEquals(activity.getString(R.string.privacy_url), links[0].getURL());
        // The span bounds must cut out exactly the policy string.
        assertEquals(activity.getString(R.string.privacy_policy), content.subSequence(
                content.getSpanStart(links[0]), content.getSpanEnd(links[0])).toString());

        // Agree goes through doCofirm, which stores 1 and dismisses without finishing.
        dialog.findViewById(R.id.privacy_yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // A second start reads the stored 1 and shows no dialog, so the latest dialog is still the
        // first one.
        startApp();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeClosesTheApp() {
        AppActivity activity = startApp();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Disagree goes through doCancel, which dismisses and finishes, leaving the flag at 0.
        dialog.findViewById(R.id.privacy_no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
    }
}
