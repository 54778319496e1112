/*
 * Opens a new exit dialog screen for each of its yes and no buttons and checks that either click
 * finishes it.
 */
package com.torlaro.pikashowfreecricketvtricks.market;

import static org.junit.Assert.assertTrue;

import com.torlaro.pikashowfreecricketvtricks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitDialogActivityTest {

    @Test
    public void yesAndNoBothCloseTheDialog() {
        for (int button : new int[]{R.id.btn_yes, R.id.btn_no}) {
            ExitDialogActivity screen = Robolectric.setupActivity(ExitDialogActivity.class);
            screen.findViewById(button).performClick();
            assertTrue(screen.isFinishing());
        }
    }
}
