/*
 * Checks two ClickDispatcher cases on one EditText. Case 3 wraps a PasswordToggle that drops the
 * password transformation and restores it on the next click, with the caret still at 3. Case 2
 * wraps a ClearField that empties the text.
 */
package app.dialogs;

import static org.junit.Assert.*;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ClickDispatcherFieldTest {
  EditText f = new EditText(RuntimeEnvironment.getApplication());

  @Test
  public void clearAndPasswordToggle() {
    f.setText("secret");
    f.setTransformationMethod(PasswordTransformationMethod.getInstance());
    f.setSelection(3);
    ClickDispatcher toggle = new ClickDispatcher(new forminputs.PasswordToggle(f), 3);
    toggle.onClick(f);
    assertNull(f.getTransformationMethod());
    toggle.onClick(f);
    assertTrue(f.getTransformationMethod() instanceof PasswordTransformationMethod);
    assertEquals(3, f.getSelectionEnd());
    new ClickDispatcher(new forminputs.ClearField(f), 2).onClick(f);
    assertEquals("", f.getText().toString());
  }
}
